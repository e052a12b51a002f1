/*
 * A thread that shows the same toast about every 1.75 seconds until the measured elapsed time goes
 * past the given limit in milliseconds.
 */
package app.prefs;

import android.util.Log;
import android.widget.Toast;

final class ToastRepeater extends Thread {

    long duration = 0L;
    final long time;
    final Toast toast;

    ToastRepeater(long time, Toast toast) {
        this.time = time;
        this.toast = toast;
    }

    @Override
    public final void run() {
        try {
            while (this.duration <= this.time) {
                long start = System.currentTimeMillis();
                toast.show();

                sleep(1750L);

                // Elapsed time adds up pass by pass. With time 3000, the passes end at about 1750
                // and 3500 ms, so the toast is shown twice.
                duration += System.currentTimeMillis() - start;
            }

        } catch (InterruptedException interruptedException) {
            Log.e("n", interruptedException.toString());
        }

    }
}
