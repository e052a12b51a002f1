/*
 * Shows one progress card per Category, using a single layout. Each row gets its title and, when
 * the category has indefinite access, a visible banner. Unless the first progress entry is a final
 * exam or info type, the row also shows an overall percentage, a status icon and per-content-type
 * counters built from the CourseProgress entries. Rows without indefinite access get a click
 * listener on the whole card. The constructor has the application component inject into the
 * adapter before it stores the context and list.
 */
package app.adapter;

import de.selvivo.android.R;
import app.ui.binding.ProgressCardBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.presentation.home.notes.ActionClickListener;
import de.selvivo.android.model.Category;
import de.selvivo.android.module.qbank.model.ContentType;

import io.realm.RealmList;

import java.util.List;
import java.util.Locale;

import model.CategoryProgress;
import model.CourseProgress;
import model.MasteryProgress;
import androidx.core.content.ContextCompat;

public final class ProgressAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Holds the RealmList given to the constructor. getItemCount treats null as empty.
     */
    private final List<Category> items;


    /**
     * The application context must be a SelvivoApplication, and injection happens before the
     * fields are set.
     */
    public ProgressAdapter(Context context, RealmList<Category> items) {
        ((SelvivoApplication) context.getApplicationContext()).getAppComponent().injectProgressAdapter(this);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        List<Category> items = this.items;
        if (items == null) {
            return 0;
        }
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProgressViewHolder holder = (ProgressViewHolder) viewHolder;
        Category item = (Category) this.items.get(position);
        holder.binding.labelThree.setText(item.getTitle());
        // progress is read without a null check below, so every category needs a CourseProgress.
        CourseProgress progress = item.getProgress();
        MasteryProgress indefiniteAccess = item.getMasteryBasedProgress();

        // Shown only for indefinite access. It is reset to GONE first for recycled
        // holders.
        holder.binding.layout.setVisibility(View.GONE);
        if(null != indefiniteAccess) {
            boolean isIndefiniteAccess = indefiniteAccess.isIndefiniteAccess();
            if (isIndefiniteAccess) {
                holder.binding.layout.setVisibility(View.VISIBLE);
            }
        }

        // Only the first progress entry is inspected. If its content type has the final exam or
        // info index, the progress bar, footer and percentage are hidden for the whole card. A
        // null or empty entry list makes both flags false.
        boolean isQotd = progress.getItems() != null && !progress.getItems().isEmpty() && ((CategoryProgress) progress.getItems().get(0)).getContentType() == ContentType.FINAL_EXAM.getIndex();
        boolean isInfo = progress.getItems() != null && !progress.getItems().isEmpty() && ((CategoryProgress) progress.getItems().get(0)).getContentType() == ContentType.INFO.getIndex();

        if (!isQotd && !isInfo) {
            if (progress.getItems() != null) {
                holder.binding.footerLayout.setVisibility(View.VISIBLE);
                holder.binding.titleText.setVisibility(View.VISIBLE);
                holder.binding.titleText.setText(progress.getPercentage() + "%");
                // Status icon thresholds: exactly 100 is done with a green tint, any other
                // positive percentage is in progress, and zero or below is open.
                if (progress.getPercentage() == 100) {
                    holder.binding.image.setBackgroundResource(R.drawable.ic_status_done);
                    holder.binding.image.setBackgroundTintList(ContextCompat.getColorStateList(this.context, R.color.status_green));
                } else if (progress.getPercentage() > 0) {
                    holder.binding.image.setBackgroundResource(R.drawable.ic_status_in_progress);
                } else {
                    holder.binding.image.setBackgroundResource(R.drawable.ic_status_open);
                }
                // Both labels are hidden before the loop so that only content types with totals
                // show them again.
                holder.binding.labelTwo.setVisibility(View.GONE);
                holder.binding.labelOne.setVisibility(View.GONE);
                // Each entry sets the bar to the same overall percentage and dispatches on its own
                // content type. Type 1 fills the slide and answered-question labels, 2 the
                // question counter and 4 the case counter; other types change nothing. Later
                // entries of the same type overwrite earlier text.
                for (CategoryProgress subProgress : progress.getItems()) {
                    holder.binding.progressBar.setVisibility(View.VISIBLE);
                    holder.binding.progressBar.setProgress(progress.getPercentage());
                    holder.binding.progressBar.setSecondaryProgress(0);
                    int f = subProgress.getContentType();
                    if (f != 1) {
                        if (f != 2) {
                            if (f == 4) {
                                holder.binding.textView13.setVisibility(View.VISIBLE);
                                // For example, 3 finished of 10 cases gives "3/10" followed by the
                                // cases label. Locale.US keeps the digits ASCII.
                                holder.binding.textView13.setText(String.format(Locale.US, "%d/%d %s", new Object[]{
                                        Integer.valueOf(subProgress.getFinishedCases()),
                                        Integer.valueOf(subProgress.getTotalCases()),
                                        this.context.getString(R.string.label_cases)
                                }));
                            }
                        } else {
                            holder.binding.subtitleText.setVisibility(View.VISIBLE);
                            // Answered counts incorrect plus correct, so 4 incorrect and 11
                            // correct of 30 read "15/30" before the questions label.
                            holder.binding.subtitleText.setText(String.format(Locale.US, "%d/%d %s", new Object[]{
                                    Integer.valueOf(subProgress.getIncorrectCount() + subProgress.getCorrectCount()),
                                    subProgress.getTotalCount(),
                                    this.context.getString(R.string.label_questions)
                            }));
                        }
                    } else {
                        // A zero total skips the label, which was hidden before the loop for
                        // recycled holders.
                        if (subProgress.getTotalQuestions() > 0) {
                            holder.binding.labelTwo.setVisibility(View.VISIBLE);
                            holder.binding.labelTwo.setText(String.format(Locale.US, "%d/%d %s", new Object[]{
                                    Integer.valueOf(subProgress.getAnsweredQuestions()),
                                    Integer.valueOf(subProgress.getTotalQuestions()),
                                    this.context.getString(R.string.label_answered_questions)
                            }));
                        }
                        // Slides are shown only when there are any; 6 viewed of 20 reads "6/20"
                        // before the slides label.
                        if (subProgress.getTotalSlides() > 0) {
                            holder.binding.labelOne.setVisibility(View.VISIBLE);
                            holder.binding.labelOne.setText(String.format(Locale.US, "%d/%d %s", new Object[]{
                                    Integer.valueOf(subProgress.getViewedSlides()),
                                    Integer.valueOf(subProgress.getTotalSlides()),
                                    this.context.getString(R.string.label_slides)
                            }));
                        }
                    }
                }
            } else {
                // A progress without an entry list hides the bar and footer, while the percentage
                // text keeps its current visibility.
                holder.binding.progressBar.setVisibility(View.GONE);
                holder.binding.footerLayout.setVisibility(View.GONE);

            }
        } else {
            // Final exam and info cards show no bar, footer or percentage.
            holder.binding.progressBar.setVisibility(View.GONE);
            holder.binding.footerLayout.setVisibility(View.GONE);
            holder.binding.titleText.setVisibility(View.GONE);
        }


        // The click is attached only without indefinite access. An existing listener is
        // cleared otherwise.
        if(null == indefiniteAccess || !indefiniteAccess.isIndefiniteAccess())
            holder.binding.getRootLayout().setOnClickListener(new ActionClickListener(item, 2));
        else
            holder.binding.getRootLayout().setOnClickListener(null);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent, final int viewType) {

        // Every row uses the same card layout, whatever viewType says.
        ProgressCardBinding binding =
                ProgressCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);

        return new ProgressViewHolder(binding);
    }
}
