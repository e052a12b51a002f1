package app.ui.assignments;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppSharedPreferences;
import app.ui.binding.ProgressSwitchBinding;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.model.Lecture;

import java.util.List;

import javax.inject.Inject;

/**
 * Binds downloaded lectures into progress-switch rows. In edit mode each row shows its download
 * switch: turning it on asks the listener to download the lecture, turning it off asks first
 * whether the download is to be deleted, and puts the switch back on when the user declines.
 */
public final class LectureListPresenter extends RecyclerView.Adapter<ContentItemViewHolder> {
    @Inject
    ActivityMediator mediator;
    @Inject
    SelvivoApplication app;
    @Inject
    AppSharedPreferences preferences;
    private final Context context;
    private final List<Lecture> lectures;
    /**
     * The download progress, in percent, shown on a row whose lecture is still downloading.
     */
    private final int progress;
    private LectureActionListener listener;
    private boolean editMode;
    /**
     * The delete question last shown; while it is open, a rebind keeps the switch as the user
     * left it.
     */
    private AlertDialog dialog;

    public LectureListPresenter(Context context, List<Lecture> lectures, int progress) {
        this.context = context;
        this.lectures = lectures;
        this.progress = progress;
        ((SelvivoApplication) context.getApplicationContext()).getAppComponent().inject(this);
    }

    public static void onLectureChecked(LectureListPresenter presenter, Lecture lecture, CompoundButton button) {
        if (button.isChecked()) {
            presenter.listener.onDownloadLecture(presenter.context, lecture);
        } else {
            presenter.dialog = new AlertDialog.Builder(presenter.context)
                    .setTitle(R.string.delete_download_title)
                    .setMessage(R.string.delete_download_message)
                    .setPositiveButton(R.string.yes, new LectureConfirmListener(presenter, lecture))
                    .setNegativeButton(R.string.no, new LectureRevertCheckListener(presenter, button, lecture))
                    .show();
        }
    }

    public static void confirmLecture(LectureListPresenter presenter, Lecture lecture) {
        presenter.listener.onDeleteLecture(lecture);
        presenter.notifyDataSetChanged();
    }

    public void setListener(LectureActionListener listener) {
        this.listener = listener;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return lectures != null ? lectures.size() : 0;
    }

    @NonNull
    @Override
    public ContentItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProgressSwitchBinding binding = ProgressSwitchBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ContentItemViewHolder(binding, preferences);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentItemViewHolder holder, int position) {
        Lecture lecture = lectures.get(position);
        // In edit mode the row shows the download switch in place of the bookmark icon.
        holder.bindLecture(lecture, context, false, "contentTypeVideo", editMode, app, mediator, progress, dialog);
        CompoundButton downloadSwitch = holder.itemView.findViewById(R.id.switch_trigger);
        downloadSwitch.setOnCheckedChangeListener(new LectureCheckChangeListener(this, lecture));
    }
}
