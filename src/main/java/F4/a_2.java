package F4;

import android.app.Activity;

/**
 * A helper that R8 moved out of the app under this name; AutoLoginActivity hands itself to
 * {@link #b} as the screen and as the {@link a_3} it implements. Nothing in the tree says what
 * the helper did (a_3 declares no method, and no other file names it), so it does nothing.
 */
public final class a_2 {
    private a_2() {
    }

    public static void b(Activity activity, a_3 listener) {
    }

    /**
     * The type of the screens handed to {@link #b}.
     */
    public interface a_3 {
    }
}
