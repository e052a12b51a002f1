package perf;

public final class PerfInitCallback
implements com.google.firebase.perf.application.AppStateMonitor.AppColdStartCallback {
    public PerfInitCallback() {
    }

    /**
     * Passes FirebasePerformance.class to the call below; any returned value is discarded.
     */
    @Override
    public final void onColdStart() {
        com.google.firebase.FirebaseApp.getInstance().get(com.google.firebase.perf.FirebasePerformance.class);
    }
}
