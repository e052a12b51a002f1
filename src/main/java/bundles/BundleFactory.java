package bundles;

import android.os.Bundle;

/**
 * Builds the argument bundles that the screens hand to the mediator. Written from its caller
 * (the course screen's free-trial path).
 */
public final class BundleFactory {
    private BundleFactory() {
    }

    /** A bundle holding the one int value under key. */
    public static Bundle create(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }
}
