/*
 * Lists learning materials as cards, shows the download state of each one, and opens, downloads or
 * deletes its file. Binding reads the item's flags and checks for the user's local file to set the
 * badge, icon, progress bar and text. onFileClicked opens an existing file or starts a download. A
 * download marks the item in Realm and asks the lecture repository for a URL. The URL then passes
 * through DownloadUrlCallback and UpdateDownloadTransaction to onDownloadUrlReceived, which queues
 * the copy or reports failure. Thumbnail taps lead through showFileMenu and showDeleteConfirmation
 * to DeleteFileClickListener.
 */
package app.ui.adapters;

import app.ui.binding.DetailCardBinding;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadQueueManager;
import app.prefs.AnalyticsTracker;
import app.prefs.FileUtils;
import app.prefs.MessageHelper;
import app.transactions.LearnMaterialTransaction;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.core.repository.lecture.LectureDataSource;
import de.selvivo.android.app.core.repository.lecture.LectureUpdateHandler;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.app.presentation.search.SearchResultClickListener;
import de.selvivo.android.app.presentation.videolecture.notes.NoteDialogDismissListener;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.User;
import de.selvivo.videoplayer.player_lib.PlaybackController;
import de.selvivo.videoplayer.player_lib.PlayerAction;
import de.selvivo.videoplayer.player_lib.PlayerHolder;

import io.realm.Realm;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public final class DownloadListAdapter extends RecyclerView.Adapter<DownloadListAdapter.DownloadViewHolder> {

    private final List<LearnMaterial> items;
    private final Context context;
    private final User userSession;

    /**
     * Injected fields are package-private so DownloadListAdapterInjector can set them.
     */
    @Inject
    AnalyticsTracker analytics;

    @Inject
    MessageHelper toaster;

    @Inject
    SelvivoApplication app;

    @Inject
    LectureDataSource lectureRepository;

    @Inject
    DownloadQueueManager downloadManager;

    @Inject
    ActivityMediator mediator;

    @Nullable
    private PlaybackController player;

    public DownloadListAdapter(Context context, List<LearnMaterial> items) {
        this.context = context;

        this.items = items;

        SelvivoApplication app = (SelvivoApplication) context.getApplicationContext();
        app.getAppComponent().inject(this);
        // This must follow the inject call, because this.app is null until then.
        userSession = this.app.getCurrentUser();

        try {

            player = PlayerHolder.PlayerFactory.getOrCreatePlayer(context).getPlayer();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("PlayerEnvironment", "PlayerEnvironment is not initialized.");
        }
    }

    @NonNull
    @Override
    public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DetailCardBinding detailCardBinding = DetailCardBinding.inflate(inflater, parent);
        return new DownloadViewHolder(detailCardBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadViewHolder holder, int position) {
        LearnMaterial item = items.get(position);

        DetailCardBinding b = holder.binding;
        b.subtitle.setText(item.getName());
        // The overlay covers rows whose item has no download URL; onFileClicked shows a dialog for
        // those items instead.
        b.overlay.setVisibility(item.getDownloadUrl() != null ? View.GONE : View.VISIBLE);
        b.getRootLayout().setOnClickListener(new SearchResultClickListener(this, item, 2));


        // The name must be non-empty or binding throws. The extension is the text after the last
        // dot: "notes.pdf" gives "pdf", while ".pdf" and "notes" give "". The comparison is
        // case-sensitive, so "PDF" gets the other badge.
        String filename = item.getName();
        if (filename == null || filename.isEmpty()) {
            throw new NullPointerException("The file name can not be empty. The extension can not be extracted.");
        }
        int s = filename.lastIndexOf('.');
        String ext = s > 0 ? filename.substring(s + 1) : "";
        if (TextUtils.equals(ext, "pdf")) {
            b.badge.setImageResource(R.drawable.ic_badge_downloaded);
        } else {
            b.badge.setImageResource(R.drawable.ic_badge_not_downloaded);
        }

        // One lookup for the current user's file decides both the icon here and the thumbnail
        // below.
        File f = item.getDownloadedMedia(context, userSession.getUId());
        if (f != null && f.exists()) {
            // Each bind of a row whose file exists runs a LectureUpdateHandler write;
            // try-with-resources closes this Realm instance.
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(new LectureUpdateHandler(item, 1));
            }
            b.icon.setVisibility(View.GONE);
        } else {
            b.icon.setVisibility(View.VISIBLE);
        }

        // Preparing takes priority over downloading for the title. With neither flag set, the size
        // is shown with one decimal and its unit, so 12.345 with "MB" shows "12.3MB".
        b.progress.setVisibility(item.isDownloading() || item.isPreparing() ? View.VISIBLE : View.GONE);
        if (item.isPreparing()) {
            b.title.setText(context.getString(R.string.download_preparing));
        } else if (!item.isDownloading()) {
            b.title.setText(String.format("%2.1f%s", item.getSize(), item.getSizeMetric()));
        } else {
            b.title.setText(context.getString(R.string.download_waiting));
        }

        // A listener is added on every bind; it sizes the overlay to the row height once layout
        // has measured the row.
        b.getRootLayout().getViewTreeObserver().addOnGlobalLayoutListener(new ThumbnailSizeListener(holder));

        if (f != null && f.exists()) {
            b.thumbnail.setVisibility(View.VISIBLE);
            b.thumbnail.setOnClickListener(new DownloadClickListener(this, holder, f));
        } else {
            b.thumbnail.setVisibility(View.GONE);
        }

        // Only the last row hides its header: with three items, that is position 2.
        b.header.getRoot().setVisibility(position == (items.size() - 1) ? View.GONE : View.VISIBLE);
    }

    /**
     * Needs an Activity context, because the file is opened through a cast to Activity. If the
     * item has a download URL, an existing file is opened, a pause broadcast is sent and the
     * player is paused. With no file and a network, a download starts; with no network, a message
     * is shown. If the item has no URL, a dialog is shown.
     */
    public static void onFileClicked(DownloadListAdapter adapter, LearnMaterial item) {
        Context context = adapter.context;
        try (Realm realm = Realm.getDefaultInstance()) {

            File file = item.getDownloadedMedia(context, adapter.userSession.getUId());
            if (item.getDownloadUrl() != null) {
                if (file != null && file.exists()) {
                    context.sendBroadcast(new Intent("action_video_paused"));

                    FileUtils.openFile((Activity) context, file);
                    if (adapter.player != null) {
                        adapter.player.getCommandSubject().onNext(PlayerAction.PauseAction.instance);
                    }
                } else if (adapter.app.isNetworkAvailable()) {
                    adapter.analytics.getClass();
                    Bundle params = new Bundle();
                    String name = item.getName();
                    // Logged file names are cut to 100 characters, so a 150-character name logs
                    // only its first 100.
                    params.putString("file_name", name.length() > 100 ? name.substring(0, 100) : name);
                    adapter.analytics.logEvent(params, "file_download");

                    realm.executeTransaction(new LearnMaterialTransaction(item, 1));
                    adapter.notifyDataSetChanged();
                    // The callback gets its own Realm instance because the one in this try block
                    // is closed when the method returns. DownloadUrlCallback closes its instance
                    // after use.
                    adapter.lectureRepository.downloadDlms(item.getDownloadUrl(), new DownloadUrlCallback(adapter, Realm.getDefaultInstance(), item));
                } else {
                    MessageHelper.showMessage(context, context.getString(R.string.no_network_message));
                }
            } else {
                // The first branch only applies to a flavor that does not match this build
                AlertDialog.Builder dialog = TextUtils.equals("medicalwl", "medicine")
                        ? new AlertDialog.Builder(context).setMessage(context.getString(R.string.download_needs_subscription_message)).setPositiveButton(context.getString(R.string.action_subscribe).toUpperCase(), new DialogClickListener(adapter, 0)).setNegativeButton(context.getString(R.string.action_ok), new DismissDialogListener())
                        : new AlertDialog.Builder(context).setMessage(context.getString(R.string.download_not_available_message)).setPositiveButton(context.getString(R.string.action_ok), new NoteDialogDismissListener(1));
                dialog.show();
            }
        }
    }

    /**
     * Anchors the download_options menu on the row's thumbnail; menu clicks go to
     * FileMenuClickListener with the same file.
     */
    public static void showFileMenu(DownloadListAdapter downloadListAdapter, DownloadViewHolder downloadViewHolder, File file) {
        downloadListAdapter.getClass();
        ImageView imageView = downloadViewHolder.binding.thumbnail;
        Context context = downloadListAdapter.context;
        PopupMenu popupMenu = new PopupMenu(context, imageView);
        popupMenu.getMenuInflater().inflate(R.menu.download_options, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new FileMenuClickListener(downloadListAdapter, file));
        popupMenu.show();
    }

    /**
     * Clears the preparing flag in every case. A non-null URL marks the item as downloading and
     * schedules a copy named after the item for the current user. A null URL clears the
     * downloading flag and shows a failure message.
     */
    public static void onDownloadUrlReceived(LearnMaterial item, DownloadListAdapter downloadListAdapter, @Nullable String downloadUrl) {
        downloadListAdapter.getClass();
        item.setPreparing(false);
        if (downloadUrl != null) {
            item.setDownloading(true);
            downloadListAdapter.downloadManager.scheduleCopy(downloadUrl, item.getName(), downloadListAdapter.userSession.getUId());
        } else {
            item.setDownloading(false);
            MessageHelper.showTitledMessage(downloadListAdapter.context, downloadListAdapter.context.getString(R.string.error_title_generic), downloadListAdapter.context.getString(R.string.download_failed_message));
        }
    }

    /**
     * Only the delete menu item opens the dialog. The dialog cannot be cancelled, so the user must
     * pick delete or keep.
     */
    public static void showDeleteConfirmation(DownloadListAdapter downloadListAdapter, File file, MenuItem menuItem) {
        downloadListAdapter.getClass();
        if (menuItem.getItemId() == R.id.action_delete_file) {
            Context context = downloadListAdapter.context;
            new AlertDialog.Builder(context).setTitle(context.getString(R.string.delete_download_title)).setMessage(context.getString(R.string.delete_download_message)).setPositiveButton(R.string.action_delete_file, new DeleteFileClickListener(downloadListAdapter, file)).setNegativeButton(R.string.action_keep_file, new DismissDialogListener()).setCancelable(false).show();
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static final class DownloadViewHolder extends RecyclerView.ViewHolder {

        DetailCardBinding binding;

        public DownloadViewHolder(DetailCardBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }
}
