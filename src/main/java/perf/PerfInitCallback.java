package perf;

public final class PerfInitCallback
implements com.google.firebase.perf.application.a_2.a_3 {
    public PerfInitCallback() {
    }

    /**
     * Passes PerfTrace.class to the call below; any returned value is discarded.
     */
    @Override
    public final void a() {
        int ignored = PerfTrace.placeholder;
        com.google.firebase.d_2.k().h(PerfTrace.class);
    }
}
