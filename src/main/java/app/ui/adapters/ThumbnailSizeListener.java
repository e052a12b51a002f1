package app.ui.adapters;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public final class ThumbnailSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DownloadListAdapter.DownloadViewHolder holder;

    public ThumbnailSizeListener(DownloadListAdapter.DownloadViewHolder downloadViewHolder) {
        this.holder = downloadViewHolder;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Starts from -1 (match parent) in both directions. The height is then replaced with the
        // row's measured height, so the overlay covers the full row. Setting the parameters asks
        // for another layout pass, so they are set only when the height changed.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        DownloadListAdapter.DownloadViewHolder downloadViewHolder = this.holder;
        layoutParams.height = downloadViewHolder.binding.getRootLayout().getHeight();
        if (downloadViewHolder.binding.overlay.getLayoutParams().height != layoutParams.height) {
            downloadViewHolder.binding.overlay.setLayoutParams(layoutParams);
        }
    }
}
