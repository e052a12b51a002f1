// Stand-in for a helper inside the Braze SDK (package bo.app, which the SDK itself ships
// obfuscated), called by the project's copy of a Braze task listener (videolecture.LecturePageMenuListener) when its task
// succeeds, with the context and the list the task was started for. Braze cannot be reached here
// and starts no such task, so there is nothing to record.
package bo.app;

import android.content.Context;

import java.util.List;

public final class r1_2 {

    private r1_2() {
    }

    public static void h(Context context, List<?> items, Void result) {
    }
}
