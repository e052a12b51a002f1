/*
 * Lists notes in a RecyclerView, one row per note with its short content, a collapsible full text,
 * a formatted position and a creation date. Rows bind collapsed unless the note is marked
 * expanded. A check posted after layout shows the read-more label only when the short text is
 * ellipsized. The options menu sends edit and delete choices to the listener given at
 * construction. The expand toggle stores its state on the note, so the state survives row
 * recycling.
 */
package app.presentation.comments;

import app.ui.binding.DetailRowBinding;

import android.content.Context;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.model.Note;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import coil.size.DurationFormat;

public final class QuestionAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Null until setItems is called; getItemCount then reports 0, so RecyclerView never asks to
     * bind a row from a null list.
     */
    private List<Note> items = null;
    private final QuestionActionListener listener;

    public interface QuestionActionListener {
        void onDelete(Note note);
        void onEdit(Note note);
    }

    public QuestionAdapter(Context context, QuestionActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Anchors the popup to the row's avatar image. Edit and delete call the listener and report
     * the click as handled; any other item returns false.
     */
    public static void showOptionsMenu(QuestionAdapter adapter, QuestionViewHolder viewHolder, Note note) {
        ImageView anchor = viewHolder.binding.avatarImage;
        PopupMenu menu = new PopupMenu(adapter.context, anchor);
        menu.getMenuInflater().inflate(R.menu.question_options, menu.getMenu());
        menu.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();
            boolean handled = true;
            QuestionActionListener actionListener = adapter.listener;
            if (itemId != R.id.edit) {
                if (itemId != R.id.delete) {
                    handled = false;
                } else {
                    actionListener.onDelete(note);
                }
            } else {
                actionListener.onEdit(note);
            }
            return handled;
        });
        menu.show();
    }

    /**
     * Flips the row using the full text's current visibility (0 is View.VISIBLE) and records the
     * new state on the note. It then refreshes the whole list so every bound row reapplies its
     * stored state.
     */
    public static void toggleExpanded(QuestionAdapter adapter, QuestionViewHolder viewHolder, Note note) {
        int visibility = viewHolder.binding.scoreText.getVisibility();
        Context context = adapter.context;
        if (visibility == 0) {
            viewHolder.binding.nameText.setText(context.getString(R.string.read_more));
            viewHolder.binding.scoreText.setVisibility(View.GONE);
            note.setExpanded(false);
        } else {
            viewHolder.binding.nameText.setText(context.getString(R.string.read_less));
            viewHolder.binding.scoreText.setVisibility(View.VISIBLE);
            note.setExpanded(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        List<Note> items = this.items;
        return items != null ? items.size() : 0;
    }

    public final void setItems(List<Note> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final QuestionViewHolder viewHolder = (QuestionViewHolder) holder;
        final Note item = this.items.get(position);
        viewHolder.binding.dateText.setText(item.getContent());
        // The ellipsis check must wait until the text view is laid out, so it runs in a posted
        // runnable. If getLayout is still null, the toggle label's visibility is left unchanged.
        viewHolder.binding.dateText.post(new Runnable() {
            @Override
            public void run() {
                boolean expanded = item.isExpanded();
                // 8 is View.GONE; it becomes 0 (View.VISIBLE) only when the last line is
                // ellipsized, so short notes get no read-more label.
                int i = 8;
                if (expanded) {
                    viewHolder.binding.nameText.setText(context.getString(R.string.read_less));
                    viewHolder.binding.scoreText.setVisibility(View.VISIBLE);
                    viewHolder.binding.nameText.setVisibility(View.VISIBLE);
                    return;
                }
                viewHolder.binding.nameText.setText(context.getString(R.string.read_more));
                viewHolder.binding.scoreText.setVisibility(View.GONE);
                Layout dateTextLayout = viewHolder.binding.dateText.getLayout();
                if (dateTextLayout != null) {
                    TextView textView = viewHolder.binding.nameText;
                    if (dateTextLayout.getEllipsisCount(dateTextLayout.getLineCount() - 1) > 0) {
                        i = 0;
                    }
                    textView.setVisibility(i);
                }
            }
        });
        viewHolder.binding.scoreText.setText(item.getContent());
        viewHolder.binding.nameText.setOnClickListener(new TransactionClickListener(item, this, viewHolder));
        ((View) viewHolder.binding.footerBinding.divider).setVisibility(this.items.size() == 1 ? 8 : 0);
        viewHolder.binding.totalText.setText(this.context.getString(R.string.video_time_remaining, DurationFormat.formatDuration(item.getPosition())).toUpperCase());
        // createdAt is in seconds; the long literal gives milliseconds without int overflow, e.g.
        // 1500 becomes 1500000.
        Date date = new Date(item.getCreatedAt() * 1000L);
        // Retrieval-practice notes show the extra label and the bare date and hide the position;
        // other notes add a separator after the date and show the position.
        if (item.isRetrievalPractice()) {
            viewHolder.binding.noteText.setVisibility(View.VISIBLE);
            viewHolder.binding.statusText.setText(new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(date));
            viewHolder.binding.totalText.setVisibility(View.GONE);
        } else {
            viewHolder.binding.noteText.setVisibility(View.GONE);
            viewHolder.binding.statusText.setText(new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(date) + " | ");
            viewHolder.binding.totalText.setVisibility(View.VISIBLE);
        }
        viewHolder.binding.avatarImage.setOnClickListener(new ClickListener(item, this, viewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(DetailRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }
}
