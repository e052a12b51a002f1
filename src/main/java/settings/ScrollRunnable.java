/*
 * Runs fullScroll(130) on the support fragment's scroll view; SupportFragment posts it with a 300
 * ms delay.
 */
package settings;

final class ScrollRunnable
implements Runnable {
    ScrollRunnable(SupportFragment supportFragment) {
        this.fragment = supportFragment;
    }

    final SupportFragment fragment;

    @Override
    public final void run() {
        SupportFragment.getBinding(this.fragment).scrollView.fullScroll(130);
    }
}
