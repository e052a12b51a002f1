/*
 * Binds assignment items to list rows and turns taps on them into navigation, menus and removal
 * prompts. onBindViewHolder fills each row from the item and its first content entry (cover icon,
 * status badge, progress, due date and who assigned it) and attaches click listeners that carry
 * the content, the item and this adapter. The static methods take an adapter as an argument and
 * use its context and mediator. The show*Menu methods pop up the options menu, and the on*MenuItem
 * methods either post a NavigateEvent for the due date or ask before removing.
 * openAssignmentContent picks a destination from the content type. The rows shown come from the
 * items list, capped by maxItems.
 */
package app.home;

import app.ui.binding.ArticleDetailBinding;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import api.urls.ApiUrls;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.core.data.lobby.AssignmentContent;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.app.presentation.billing.DialogDismissTypeListener;
import de.selvivo.android.app.presentation.conceptpages.ConceptPageWebViewActivity;
import de.selvivo.android.app.presentation.learningpath.navigation.LPCatalogActivity;
import de.selvivo.android.app.presentation.learningpath.navigation.NavigationRoute;
import de.selvivo.android.app.presentation.lobby.LobbyActivity;
import de.selvivo.android.app.presentation.search.SearchDismissDialogListener;
import de.selvivo.android.dao.model.assignments.Item;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;

import dates.DateFormatter;

import app.presentation.duedate.NavigateEvent;

import app.prefs.AppSharedPreferences;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Rows are ListItemHolder instances wrapping an ArticleDetailBinding. A view is hidden as well as
 * shown on each bind because RecyclerView reuses holders, so a view hidden for one item would
 * otherwise stay hidden for the next.
 */
public final class AssignmentAdapter extends RecyclerView.Adapter<ListItemHolder> {

    /**
     * Filled by the constructor's injection call. openAssignmentContent hands the navigation
     * bundles for courses and lectures to it.
     */
    @Inject ActivityMediator mediator;
    /**
     * Read on every bind: requireUserUid gives the current user's id, which decides the 'assigned
     * by' line and whether the thumbnail action shows.
     */
    @Inject AppSharedPreferences     userSession;

    /**
     * Not final, so setItems can swap it. The constructor stores the caller's list itself, so
     * addItems appends to that same list.
     */
    private List<Item> items;
    /**
     * Compared against the list size in getItemCount; items past the cap stay in the list but are
     * never bound.
     */
    private final Integer maxItems;
    private final boolean showActions;

    /**
     * Used for popups, dialogs, string and color lookups and starting activities.
     */
    private final Context context;

    /**
     * A null maxItems means no cap. showActions controls the percentage text and the thumbnail
     * action. Injection needs the application context to be a SelvivoApplication.
     */
    public AssignmentAdapter(
            final Context context,
            final List<Item> items,
            final Integer maxItems,
            final boolean showActions
    ) {
        this.items      = items;
        this.maxItems   = maxItems;
        this.showActions = showActions;

        // Injection runs in the constructor, so mediator and userSession are set before
        // onBindViewHolder or openAssignmentContent reads them.
        this.context = context;
        ((SelvivoApplication) context.getApplicationContext())
                .getAppComponent()
                .inject(this);
    }

    /**
     * Shows the assignment_options menu anchored to view. The three show*Menu methods differ only
     * in which listener class receives the menu clicks.
     */
    public static void showContentMenu(
            final View view,
            final AssignmentContent content,
            final Item item,
            final AssignmentAdapter adapter
    ) {
        // Menu popup on click
        final PopupMenu popup = new PopupMenu(adapter.context, view);
        //Inflating the Popup using xml file
        popup.setOnMenuItemClickListener(
                new AssignmentMenuListener(content, item, adapter)
        );
        popup.inflate(R.menu.assignment_options);
        popup.show();
    }

    /**
     * action_due_date posts a NavigateEvent on the default EventBus with the content's type and
     * id, the item's due date and its numeric id. option_remove asks for confirmation. Any other
     * id does nothing.
     */
    public static void onContentMenuItem(
            final MenuItem item,
            final AssignmentContent content,
            final Item necessaryItem,
            final AssignmentAdapter adapter
    ) {
        switch (item.getItemId()) {
            case R.id.action_due_date: {
                // The item id is a string, so Integer.valueOf turns "17" into 17. A value that is
                // not a decimal integer throws NumberFormatException before anything is posted.
                EventBus.getDefault().post(
                        new NavigateEvent(
                                content.getType(),
                                content.getId(),
                                necessaryItem.getDueDate(),
                                Integer.valueOf(necessaryItem.getId())
                        )
                );
                break;
            }

            case R.id.option_remove: {
                final Context context = adapter.context;
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Not cancelable, so a back press or an outside touch won't close it; the user has
                // to pick one of the two buttons.
                builder.setCancelable(false);
                // The item goes only to the positive-button listener; the cancel listener never
                // receives it.
                builder.setTitle(R.string.remove_assignment_title)
                        .setMessage(R.string.remove_assignment_message)
                        .setNegativeButton(
                                R.string.action_cancel,
                                new DialogDismissTypeListener(1)
                        )
                        .setPositiveButton(
                                R.string.action_remove_assignment,
                        new AssignmentDismissListener(necessaryItem)
                        ).show();
                break;
            }

            default: break;
        }
    }
    public static void showAssignmentMenu(
            final View view,
            final AssignmentContent content,
            final Item item,
            final AssignmentAdapter adapter
    ) {
        // Menu popup on click
        final PopupMenu popup = new PopupMenu(adapter.context, view);
        //Inflating the Popup using xml file
        popup.setOnMenuItemClickListener(new AssignmentPopupListener(content, item, adapter));
        popup.inflate(R.menu.assignment_options);
        popup.show();
    }

    /**
     * Offers the same two actions as onContentMenuItem, with different dialog listener classes.
     * The item id goes through Integer.parseInt, which fails on the same inputs.
     */
    public static void onAssignmentMenuItem(
            final MenuItem item,
            final AssignmentContent content,
            final Item necessaryItem,
            final AssignmentAdapter adapter
    ) {
        switch (item.getItemId()) {
            case R.id.option_remove: {
                final Context context = adapter.context;
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setCancelable(false);
                builder.setTitle(R.string.remove_assignment_title)
                        .setMessage(R.string.remove_assignment_message)
                        .setNegativeButton(
                                R.string.action_cancel,
                                new SearchDismissDialogListener(1)
                        )
                        .setPositiveButton(
                                R.string.action_remove_assignment,
                        new ItemDialogClickListener(necessaryItem, 0)
                        ).show();
                break;
            }
            case R.id.action_due_date: {
                EventBus.getDefault().post(
                        new NavigateEvent(
                                content.getType(),
                                content.getId(),
                                necessaryItem.getDueDate(),
                                Integer.parseInt(necessaryItem.getId())
                        )
                );
                break;
            }
            default: break;
        }
    }
    public static void showProgressMenu(
            final View view,
            final AssignmentContent content,
            final Item item,
            final AssignmentAdapter adapter
    ) {
        // Menu popup on click
        final PopupMenu popup = new PopupMenu(adapter.context, view);
        //Inflating the Popup using xml file
        popup.setOnMenuItemClickListener(new AssignmentOptionsListener(content, item, adapter));
        popup.inflate(R.menu.assignment_options);
        popup.show();
    }

    /**
     * A third variant of the same handler: cancel uses a DismissDialogListener and confirm uses an
     * AssignmentConfirmListener holding the item.
     */
    public static void onProgressMenuItem(
            final MenuItem item,
            final AssignmentContent content,
            final Item necessaryItem,
            final AssignmentAdapter adapter
    ) {
        switch (item.getItemId()) {
            case R.id.option_remove: {
                final Context context = adapter.context;
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setCancelable(false);
                builder.setTitle(R.string.remove_assignment_title)
                        .setMessage(R.string.remove_assignment_message)
                        .setNegativeButton(
                                R.string.action_cancel,
                                new DismissDialogListener()
                        )
                        .setPositiveButton(
                                R.string.action_remove_assignment,
                        new AssignmentConfirmListener(necessaryItem)
                        ).show();
                break;
            }
            case R.id.action_due_date: {
                EventBus.getDefault().post(
                        new NavigateEvent(
                           content.getType(),
                                content.getId(),
                                necessaryItem.getDueDate(),
                                Integer.parseInt(necessaryItem.getId())
                        )
                );
                break;
            }
            default: break;
        }
    }


    /**
     * Course and lecture types go through the injected mediator and return early. Catalog
     * categories, topic reviews, qbank_exam and qbank_test build an Intent that falls through to
     * startActivity at the end. Secure and proctored exams and unknown types only show a dialog. A
     * null type throws NullPointerException from the string switch.
     */
    public static void openAssignmentContent(
            final AssignmentContent content,
            final Item necessaryItem,
            final AssignmentAdapter adapter
    ) {
        final Bundle arguments = new Bundle();
        final Intent intent;
        final Context context = adapter.context;
        switch (content.getType()) {
            case "course":
            case "basic_course": {
                // The course is built from the content and stored in Realm before the mediator is
                // called; the bundle carries only its uid.
                final Course course = new Course();
                course.setNormalizedTitle(content.getNormalizedTitle());
                course.setTitle(content.getTitle());
                // The course's uid ("c_42" for id 42) under the number as its key, as the course list stores it.
                course.setUId("c_" + content.getId());
                course.realmSet$internalId(content.getId());
                // Try-with-resources closes this Realm instance once executeTransaction has run
                // the write synchronously on this thread.
                try (final Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(new UpdateTransaction(course, 0));
                }
                arguments.putString("arg_course_uid", course.getUId());
                adapter.mediator.onRestoreState(arguments);
                return;
            }
            // Nothing is stored for a lecture: the uid from Lecture.getLuid and both titles go in
            // the bundle handed to onLoadState.
            case "lecture": {
                arguments.putString("arg_lecture_uid",
                        Lecture.getLuid(content.getId())
                );
                arguments.putString("normalized_title",
                        content.getNormalizedTitle()
                );
                arguments.putString("title",
                        content.getTitle()
                );
                adapter.mediator.onLoadState(arguments);
                return;
            }
            // Opens LPCatalogActivity on its catalog route, passing the category title, its
            // catalog id and its own id.
            case "catalog_category": {
                intent = new Intent(context, LPCatalogActivity.class);
                intent.putExtra(
                        "screen_extra",
                        NavigationRoute.CatalogRoute.INSTANCE.getName()
                );
                intent.putExtra(
                        "param_selected_category_title",
                        content.getTitle()
                );
                intent.putExtra(
                        "param_selected_catalog_id",
                        content.getCatalogId()
                );
                intent.putExtra(
                        "param_selected_category_id",
                        content.getId()
                );
                break;
            }
            case "topic_review": {
                // Both the web view URL and the id string passed to the factory come from the
                // content id.
                final String topicUrl = ApiUrls.getArticleWebviewUrl(content.getId());

                intent = ConceptPageWebViewActivity.IntentFactory.createIntent(
                        context,
                        topicUrl,
                        String.valueOf(content.getId())
                );
                break;
            }
            case "proctored_exam":
            case "secure_qbank_exam":
            case "qbank_exam":
            case "qbank_test": {
                // Secure and proctored exams are not opened in the app. A dialog with a
                // type-specific title is shown instead, and the method returns without starting an
                // activity.
                if (content.getType().equals("secure_qbank_exam") || content.getType().equals("proctored_exam")) {
                    // Inside this branch, any type other than secure_qbank_exam is proctored_exam.
                    String title = TextUtils.equals(content.getType(), "secure_qbank_exam") ?
                            context.getString(R.string.secure_exam_title) :
                            context.getString(R.string.proctored_exam_title);
                    // The message resource holds a format placeholder, which is filled with a
                    // fixed web address.
                    String message = String.format(
                            context.getString(R.string.exam_on_web_message),
                            "https://portal.example/"
                    );
                    AlertDialog dialog = new AlertDialog.Builder(context)
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveButton(R.string.action_ok, new CloseButtonListener())
                            .create();
                    dialog.show();
                } else {
                    // LobbyActivity gets the user assignment id and the content object. The break
                    // then leads to startActivity below.
                    intent = new Intent(context, LobbyActivity.class);
                    intent.putExtra(
                            "assignmentId",
                            necessaryItem.getUserAssignmentId()
                    );
                    intent.putExtra(
                            "assignment",
                            content
                    );
                    break;
                }
                // Reached only after the exam dialog, because the other branch breaks out of the
                // switch.
                return;
            }
            // Any other type, including those bound with the default cover, ends with a
            // not-supported dialog and no navigation.
            default: {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.assignment_not_supported_title)
                        .setMessage(R.string.assignment_not_supported_message)
                        .setPositiveButton(
                                R.string.action_ok,
                                new DismissClickListener()
                        )
                        .show();
                return;
            }
        }
        // intent is definitely assigned here, because each case that breaks instead of returning
        // sets it.
        context.startActivity(intent);
    }



    /**
     * Returns the list size capped by maxItems: 5 items with a cap of 3 give 3, 2 items with a cap
     * of 3 give 2, and a null list gives 0.
     */
    @Override
    public int getItemCount() {
        final int size = (this.items != null) ? this.items.size() : 0;
        return (this.maxItems != null && this.maxItems < size) ? this.maxItems : size;
    }

    /**
     * Appends to the current list, so that list must be non-null and mutable. The full refresh
     * then redraws every row.
     */
    public void addItems(final List<Item> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Replaces the reference without copying, so later changes the caller makes to this list show
     * up on the next refresh.
     */
    public void setItems(final List<Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ListItemHolder holder, final int position) {
        // position is below getItemCount, which never exceeds the list size, so this get stays in
        // range even when a cap applies.
        final Item necessaryItem = this.items.get(position);
        holder.itemBinding.footerText.setText(necessaryItem.getTitle());

        // The stored user uid is parsed as an integer to compare with assigner ids. A non-numeric
        // uid throws NumberFormatException on bind.
        final int userId = Integer.valueOf(this.userSession.requireUserUid());
        final Context context = this.context;
        // The 'assigned by' line appears only when someone other than the current user assigned
        // the item. Self-assigned and unassigned items hide it.
        if (necessaryItem.getAssigner() != null && necessaryItem.getAssigner().getId() != userId) {
            holder.itemBinding.titleText.setVisibility(View.VISIBLE);
            holder.itemBinding.titleText.setText(
                    String.format(
                            Locale.US,
                            context.getString(R.string.assigned_by_name),
                            necessaryItem.getAssigner().getFirstName(),
                            necessaryItem.getAssigner().getLastName()
                    )
            );
        } else {
            holder.itemBinding.titleText.setVisibility(View.GONE);
        }

        // A null result hides the subtitle with GONE, so the row takes no space for it instead of
        // leaving a blank line.
        final String temporaryDate = DateFormatter.formatDueDate(context, necessaryItem.getDueDate());
        if (temporaryDate != null) {
            holder.itemBinding.subtitleText.setVisibility(View.VISIBLE);
            holder.itemBinding.subtitleText.setText(temporaryDate);
        } else {
            holder.itemBinding.subtitleText.setVisibility(View.GONE);
        }

        // Mandatory items show ratingText; all others hide it.
        holder.itemBinding.ratingText.setVisibility(
                necessaryItem.isMandatory() ? View.VISIBLE : View.GONE
        );

        if (necessaryItem.getExam() != null) {
            holder.itemBinding.authorText.setVisibility(View.VISIBLE);
            holder.itemBinding.summaryText.setVisibility(View.VISIBLE);

            // The summary background is tinted by exam state: red for FAILED, green for COMPLETED
            // and gray for NON_COMPLETED. Each case sets the drawable before tinting it.
            switch (necessaryItem.getExam().getExamState()) {
                case FAILED:
                    holder.itemBinding.summaryText.setBackgroundResource(
                            R.drawable.bg_exam_state
                    );
                    holder.itemBinding.summaryText.setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                    context,
                                    R.color.status_red
                            )
                    );
                    break;
                case COMPLETED:
                    holder.itemBinding.summaryText.setBackgroundResource(
                            R.drawable.bg_exam_state
                    );
                    holder.itemBinding.summaryText.setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                    context,
                                    R.color.status_green
                            )
                    );
                    break;
                case NON_COMPLETED:
                    holder.itemBinding.summaryText.setBackgroundResource(
                            R.drawable.bg_exam_state
                    );
                    holder.itemBinding.summaryText.setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                    context,
                                    R.color.status_gray
                            )
                    );
                    break;
            }
        } else {
            holder.itemBinding.authorText.setVisibility(View.GONE);
            holder.itemBinding.summaryText.setVisibility(View.GONE);
        }
        // Set from the overall percentage for every item. The topic_review case below overwrites
        // it.
        holder.itemBinding.progressBar.setProgress(necessaryItem.getProgress().getPercentage());

        // Only the first content entry is used. With an empty content list, the icon and click
        // listener are cleared, and the badge and actions are left unset.
        if ( ! necessaryItem.getContent().isEmpty()) {
            // A null first entry skips the cover, badge, click and action binding for this row.
            final AssignmentContent content = necessaryItem.getContent().get(0);
            if (content != null) {
                // Both texts are hidden first and shown again only for proctored_exam
                // (categoryText) and secure_qbank_exam (tagsText).
                holder.itemBinding.categoryText.setVisibility(View.GONE);
                holder.itemBinding.tagsText.setVisibility(View.GONE);
                switch (content.getType()) {
                    case "basic_course":
                    case "course":
                        holder.itemBinding.coverImage.setImageResource(R.drawable.ic_cover_course);
                        break;
                    case "lecture":
                        holder.itemBinding.coverImage.setImageResource(R.drawable.ic_cover_lecture);
                        break;
                    case "catalog_category":
                        holder.itemBinding.coverImage.setImageResource(R.drawable.ic_cover_category);
                        break;
                    case "proctored_exam":
                        holder.itemBinding.coverImage.setImageResource(R.drawable.ic_cover_exam);
                        holder.itemBinding.categoryText.setVisibility(View.VISIBLE);
                        break;
                    case "qbank_exam":
                        holder.itemBinding.coverImage.setImageResource(R.drawable.ic_cover_exam);
                        break;
                    case "secure_qbank_exam":
                        holder.itemBinding.coverImage.setImageResource(R.drawable.ic_cover_exam);
                        holder.itemBinding.tagsText.setVisibility(View.VISIBLE);
                        break;
                    case "qbank_test":
                        holder.itemBinding.coverImage.setImageResource(R.drawable.ic_tab_qbank);
                        break;
                    case "topic_review":
                        holder.itemBinding.coverImage.setImageResource(R.drawable.ic_cover_topic_review);
                        // Topic reviews show all or nothing: 100 stays 100, while 99 or 40 shows
                        // as 0.
                        holder.itemBinding.progressBar.setProgress(
                                necessaryItem.getProgress().getPercentage() == 100 ? 100 : 0
                        );
                        break;
                    default:
                        holder.itemBinding.coverImage.setImageResource(R.drawable.ic_cover_default);
                        break;
                }
                // With no progress or no status, the row falls back to the open badge, the same as
                // not-attempted.
                if (
                        necessaryItem.getProgress() != null &&
                                necessaryItem.getProgress().getStatus() != null
                ) {
                    final String progress = necessaryItem.getProgress().getStatus();
                    switch (progress) {
                        case "overdue":
                            holder.itemBinding.badgeImage.setBackgroundResource(
                                    R.drawable.ic_assignment_overdue
                            );
                            break;
                        case "completed":
                            holder.itemBinding.badgeImage.setBackgroundResource(
                                    R.drawable.ic_assignment_completed
                            );
                            break;
                        case "in-progress":
                            holder.itemBinding.badgeImage.setBackgroundResource(
                                    R.drawable.ic_status_in_progress
                            );
                            break;
                        case "not-on-track":
                            holder.itemBinding.badgeImage.setBackgroundResource(
                                    R.drawable.ic_assignment_not_on_track
                            );
                            break;
                        // unknown statuses get the not-attempted badge too
                        case "not-attempted":
                        default:
                            holder.itemBinding.badgeImage.setBackgroundResource(
                                    R.drawable.ic_status_open
                            );
                            break;
                    }
                } else {
                    holder.itemBinding.badgeImage.setBackgroundResource(R.drawable.ic_status_open);
                }

                // The click on the whole row goes to a listener holding the content, the item and
                // this adapter.
                holder.itemView.setOnClickListener(
                        new AssignmentContentClickListener(content, necessaryItem, this)
                );

                // default is written first, but Java takes it only when no other case matches. It
                // therefore handles every type except catalog_category and topic_review.
                switch (content.getType()) {
                    default: {
                        holder.itemBinding.durationText.setVisibility(View.GONE);
                        holder.itemBinding.dateText.setText(
                                necessaryItem.getFormattedSublineTextVideo(context)
                        );
                        final boolean isVideoContent = content.getType().equals("lecture")
                                || content.getType().equals("basic_course")
                                || content.getType().equals("course");
                        // The thumbnail shows only for lectures and courses, only with showActions
                        // on, and only when the current user is the assigner. With assigner 7 and
                        // user 7 it is VISIBLE; with user 8 or no assigner it is GONE. Its click
                        // listener is set even while it is hidden.
                        holder.itemBinding.thumbnail.setVisibility(
                                !isVideoContent || !showActions || necessaryItem.getAssigner() == null
                                        || necessaryItem.getAssigner().getId() != userId ? View.GONE : View.VISIBLE
                        );
                        holder.itemBinding.thumbnail.setOnClickListener(
                                new AssignmentCardClickListener(content, necessaryItem, this)
                        );
                        break;
                    }
                    // Catalog categories show the raw percentage as text (45 becomes "45%") and a
                    // fixed preparation subline. Their thumbnail rule has no content-type check.
                    case "catalog_category":
                    holder.itemBinding.durationText.setVisibility(
                            showActions ? View.VISIBLE : View.GONE
                    );
                    holder.itemBinding.durationText.setText(
                            necessaryItem.getProgress().getPercentage() + "%"
                    );
                    holder.itemBinding.dateText.setText(R.string.exam_preparation_title);
                    holder.itemBinding.thumbnail.setVisibility(
                            !showActions || necessaryItem.getAssigner() == null
                                    || necessaryItem.getAssigner().getId() != userId ? View.GONE : View.VISIBLE
                    );
                    holder.itemBinding.thumbnail.setOnClickListener(
                            new AssignmentRowClickListener(content, necessaryItem, this)
                    );
                    break;
                    // Topic reviews repeat the all-or-nothing percentage as text ("100%" or "0%")
                    // and show a fixed no-due-date subline.
                    case "topic_review":
                    holder.itemBinding.durationText.setVisibility(
                            showActions ? View.VISIBLE : View.GONE
                    );
                    holder.itemBinding.durationText.setText(
                            necessaryItem.getProgress().getPercentage() == 100 ? "100%" : "0%"
                    );
                    holder.itemBinding.dateText.setText(R.string.assignment_no_due_date);
                    holder.itemBinding.thumbnail.setVisibility(
                            !showActions || necessaryItem.getAssigner() == null
                                    || necessaryItem.getAssigner().getId() != userId ? View.GONE : View.VISIBLE
                    );
                    holder.itemBinding.thumbnail.setOnClickListener(
                            new AssignmentViewClickListener(content, necessaryItem, this)
                    );
                    break;
                }
            }
        } else {
            holder.itemView.setOnClickListener(null);
            holder.itemBinding.coverImage.setImageDrawable(null);
        }
    }

    /**
     * viewType is ignored because every row uses the same ArticleDetailBinding layout.
     */
    @NonNull
    @Override
    public ListItemHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final ArticleDetailBinding view =
                ArticleDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ListItemHolder(view);
    }

}
