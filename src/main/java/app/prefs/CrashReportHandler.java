/*
 * Acts as an uncaught-exception handler: it logs the failure, may relaunch AutoLoginActivity with
 * the stack trace, and then ends the process.
 */
package app.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import de.selvivo.android.module.autologin.AutoLoginActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    private final String tag = CrashReportHandler.class.getSimpleName();
    private Class<?> activityClass;
    private Activity activity;
    private Context context;

    /**
     * Only this constructor sets context and the target activity class, so only a handler built
     * from a Context starts a new screen on a crash; one built from an Activity just finishes that
     * activity.
     */
    public CrashReportHandler(Context context) {
        this.context = context;
        this.activityClass = AutoLoginActivity.class;
    }

    public CrashReportHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void uncaughtException(Thread t, final Throwable e){
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        e.printStackTrace(printWriter);
        Log.e(tag, "", e);
        if (context != null){
            Intent intent = new Intent(context, this.activityClass);
            String stacktrace = result.toString();
            intent.putExtra("uncaughtException", "Exception is: "+result);
            intent.putExtra("stacktrace", stacktrace);
            // FLAG_ACTIVITY_NEW_TASK is required because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        if (activity != null)
            activity.finish();
        // Exits with status 2 whichever path was taken.
        System.exit(2);
    }

}
