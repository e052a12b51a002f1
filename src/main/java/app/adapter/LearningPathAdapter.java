/*
 * Renders a learning path as RecyclerView cards, one per CategoryItem, and starts the screens
 * those cards lead to. An item's getType value is its view type. onCreateViewHolder inflates one
 * of five card bindings for types 1 to 5, or a fallback card otherwise, inside a
 * BindingViewHolder. onBindViewHolder casts that binding back to the class the type implies, so
 * the two must stay in step. The constructor has the application component inject the presenter
 * and mediator fields. Every listener built during binding is handed the adapter, and the static
 * launcher methods read its context and ids.
 */
package app.adapter;

import de.selvivo.android.R;
import app.ui.binding.CardActionBinding;
import app.ui.binding.CardItemBinding2;
import app.ui.binding.CardWithFooterBinding;
import app.ui.binding.ActionCardBinding;
import app.ui.binding.CardInfoBinding;
import app.ui.binding.LearningPathUnsupportedCardBinding;

import app.home.SpacedRepetitionClickListener;
import app.home.AdapterClickListener;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.urls.ApiUrls;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.presentation.conceptpages.ConceptPageWebViewActivity;
import de.selvivo.android.app.presentation.videolecture.NextLectureNavigationListener;
import de.selvivo.android.app.presentation.videolecture.NextLectureSpacedRepetitionListener;
import de.selvivo.android.app.presentation.videolecture.ViewClickListener;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.module.lecture.quiz.QuizOverviewActivity;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.model.QbankUrlType;

import events.RefreshEvent;

import java.util.List;
import java.util.Locale;

import model.CategoryItem;
import model.CategoryProgress;

import org.greenrobot.eventbus.EventBus;
import androidx.core.content.ContextCompat;
import coil.size.DurationFormat;

public final class LearningPathAdapter extends RecyclerView.Adapter {

    /**
     * Injected preferences. Binding a type-2 card calls hasFreeTrial on it, so it must be set
     * before those rows bind. It is package-private so the injection helpers in this package can
     * assign it.
     */
    app.prefs.AppSharedPreferences presenter;
    /**
     * Injected mediator, used only by openMediatorScreen.
     */
    de.selvivo.android.app.modules.module_mediators.ActivityMediator mediator;
    private final Context context;
    /**
     * Kept as passed in. getItemCount treats null as an empty list, while getItemViewType and
     * onBindViewHolder index it directly.
     */
    private final List<CategoryItem> items;
    /**
     * Sent as the selected category by openFinalExam. Together with the two ids below, it is
     * placed in the browser path by openLearningPathInBrowser.
     */
    private final int categoryId;
    private final int subjectId;
    private final int learningPathId;


    /**
     * The injection call runs before any field below is assigned and casts the application
     * context. The app's Application object must therefore be a SelvivoApplication, or
     * construction throws ClassCastException.
     */
    public LearningPathAdapter(FragmentActivity context, List<CategoryItem> items, int categoryId, int subjectId, int learningPathId) {
        ((SelvivoApplication) context.getApplicationContext()).getAppComponent().injectLearningPathAdapter(this);
        this.context = context;
        this.items = items;
        this.categoryId = categoryId;
        this.subjectId = subjectId;
        this.learningPathId = learningPathId;
    }


    // Click actions invoked by the item listeners.
    public static void openReviewTest(LearningPathAdapter adapter, CategoryItem.ListItemContent listItemContent) {
        // Only the id is set on this QbankItem, and the REVIEW_TEST url type is passed with it to
        // createIntent.
        QbankItem qbankItem = new QbankItem();
        qbankItem.setId(listItemContent.getId());
        adapter.context.startActivity(QOTDWebviewActivity.createIntent(adapter.context, qbankItem, QbankUrlType.REVIEW_TEST));
    }

    public static void resumeTest(LearningPathAdapter adapter, CategoryItem.ListItemContent listItemContent) {
        // Posts a RefreshEvent to the default EventBus before starting the webview. Of the
        // launchers, only resumeTest, createAttempt and createNewAttempt post it.
        EventBus.getDefault().post(new RefreshEvent());
        QbankItem qbankItem = new QbankItem();
        qbankItem.setId(listItemContent.getId());
        adapter.context.startActivity(QOTDWebviewActivity.createIntent(adapter.context, qbankItem, QbankUrlType.RESUME_TEST));
    }

    public static void openFinalExam(LearningPathAdapter adapter) {
        Intent intent = new Intent(adapter.context, QuizOverviewActivity.class);
        // The quiz overview screen receives a fragment selector string and the adapter's
        // categoryId under these two extra keys. No item content is involved.
        intent.putExtra("arg_fragment_intance", "learning_path_final_exam");
        intent.putExtra("param_selected_category_id", adapter.categoryId);
        adapter.context.startActivity(intent);
    }

    public static void showResults(LearningPathAdapter adapter, CategoryItem.ListItemContent listItemContent) {
        QbankItem qbankItem = new QbankItem();
        qbankItem.setId(listItemContent.getId());
        // Same pattern as openReviewTest but with the SHOW_RESULTS url type. The QbankItem carries
        // only the item id.
        adapter.context.startActivity(QOTDWebviewActivity.createIntent(adapter.context, qbankItem, QbankUrlType.SHOW_RESULTS));
    }

    public static void openConceptPage(LearningPathAdapter adapter, CategoryItem.ListItemContent listItemContent) {
        // The item's article id is used twice: ApiUrls turns it into the article webview URL, and
        // it is passed again as its decimal string.
        adapter.context.startActivity(ConceptPageWebViewActivity.IntentFactory.createIntent(adapter.context, ApiUrls.getArticleWebviewUrl(listItemContent.getArticleId()), String.valueOf(listItemContent.getArticleId())));
    }

    public static void createAttempt(LearningPathAdapter adapter, CategoryItem.ListItemContent listItemContent) {
        EventBus.getDefault().post(new RefreshEvent());
        QbankItem qbankItem = new QbankItem();
        // Attempts are identified by slug, not id: the slug is stored in the QbankItem title and
        // no id is set.
        qbankItem.setTitle(listItemContent.getSlug());
        adapter.context.startActivity(QOTDWebviewActivity.createIntent(adapter.context, qbankItem, QbankUrlType.CREATE_ATTEMPT_SLUG));
    }

    public static void openLearningPathInBrowser(LearningPathAdapter adapter) {
        // The three ids become path segments in the order learning path, category, subject. For
        // example, learningPathId 7, categoryId 12 and subjectId 3 end the URI with 7/12/3. The
        // ACTION_VIEW intent lets the system choose the app that handles it.
        adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app.learning.example/#/learning-path/l/" + adapter.learningPathId + "/" + adapter.categoryId + "/" + adapter.subjectId)));
    }

    public static void openMediatorScreen(LearningPathAdapter adapter) {
        de.selvivo.android.app.modules.module_mediators.ActivityMediator activityMediator = adapter.mediator;
        new Bundle();
        // Reads the injected mediator and only calls onStop on it. If the mediator was never
        // injected, this throws NullPointerException.
        activityMediator.onStop();
    }

    public static void createNewAttempt(LearningPathAdapter adapter, CategoryItem.ListItemContent listItemContent) {
        // Does the same as createAttempt: posts a RefreshEvent, then opens the CREATE_ATTEMPT_SLUG
        // webview for the item's slug.
        EventBus.getDefault().post(new RefreshEvent());
        QbankItem qbankItem = new QbankItem();
        qbankItem.setTitle(listItemContent.getSlug());
        adapter.context.startActivity(QOTDWebviewActivity.createIntent(adapter.context, qbankItem, QbankUrlType.CREATE_ATTEMPT_SLUG));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        List<CategoryItem> items = this.items;
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type is used unchanged as the view type. RecyclerView passes it to
        // onCreateViewHolder, where 1 to 5 get dedicated bindings and any other value gets the
        // fallback card.
        return this.items.get(position).getType();
    }


    /**
     * Binds in two passes. The first, keyed on the item's type and on whether content is null,
     * sets one title or status text. The second, keyed on the holder's view type, fills the full
     * card and attaches its listeners. Both keys come from getType, so they agree unless the
     * item's type changed after its holder was created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only returns BindingViewHolder, so this cast holds for every row of
        // this adapter.
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        CategoryItem categoryItem = (CategoryItem) this.items.get(position);
        CategoryItem.ListItemContent content = categoryItem.getContent();
        int type = categoryItem.getType();
        int itemViewType = holder.getItemViewType();
        // Progress may be null. The type-1 branch guards every read of it, but types 2, 4 and 5
        // read it unguarded in places, so items of those types need progress.
        CategoryProgress categoryProgress = categoryItem.getProgress();
        // For type 4 the first pass writes a fixed course label into statusText, whatever the
        // content holds.
        if (type == 4) {
            ((CardActionBinding) holder.binding).statusText.setText(R.string.card_status_course);
        } else if (content != null) {
            ViewBinding binding = holder.binding;
            // With content present, the title's target view depends on the binding class.
            // CardInfoBinding and LearningPathUnsupportedCardBinding get nothing in this pass.
            if (binding instanceof ActionCardBinding) {
                ActionCardBinding actionCardBinding = (ActionCardBinding) binding;
                actionCardBinding.footerText.setText(content.getTitle());
            } else if (binding instanceof CardItemBinding2) {
                CardItemBinding2 itemBinding = (CardItemBinding2) binding;
                itemBinding.statusText.setText(content.getTitle());
            } else if (binding instanceof CardWithFooterBinding) {
                CardWithFooterBinding footerBinding = (CardWithFooterBinding) binding;
                footerBinding.subtitleText.setText(content.getTitle());
            }
        } else {
            // Null content is expected only for type 5 and the fallback layout. Any other type
            // reaches the LearningPathUnsupportedCardBinding cast.
            ViewBinding binding2 = holder.binding;
            // Type 5 without content gets the final-exam label in the info card's valueText.
            if (type == 5) {
                ((CardInfoBinding) binding2).valueText.setText(context.getString(R.string.card_info_final_exam));
            } else {
                ((LearningPathUnsupportedCardBinding) binding2).subtitle.setText(this.context.getString(R.string.learning_path_unsupported_card_title));
            }
        }

        // Branches 1 to 4 dereference content without a check, so items of those types need
        // non-null content. Only type 5 and the fallback card can bind with null content. For type
        // 1, the count line fills the qbank_test_info format with question count, localized
        // duration and session count, in that order.
        if (itemViewType == 1) {
            ((CardItemBinding2) holder.binding).imageView.setImageResource(R.drawable.ic_cover_course);
            ((CardItemBinding2) holder.binding).countText.setText(String.format(this.context.getString(R.string.qbank_test_info), new Object[]{
                    Integer.valueOf(content.getInfo().getQuestionCount()),
                    DurationFormat.formatDurationLocalized(content.getInfo().getDuration(), context),
                    Integer.valueOf(content.getInfo().getSessionCount())
            }));

            // With null progress the thumbnail keeps the background of a recycled holder. The
            // button text below treats null progress as zero.
            if (categoryProgress != null) {
                // Picks the status icon from consolidation progress. Exactly 100 gives the done
                // icon with a green tint, any other positive value the in-progress icon, and zero
                // or below the open icon. For example, 100, 40 and 0 give done, in progress and
                // open.
                if (categoryProgress.getConsolidationProgress() == 100) {
                    ((CardItemBinding2) holder.binding).thumbnailView.setBackgroundResource(R.drawable.ic_status_done);
                    ((CardItemBinding2) holder.binding).thumbnailView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.status_green));
                } else if (categoryProgress.getConsolidationProgress() > 0) {
                    ((CardItemBinding2) holder.binding).thumbnailView.setBackgroundResource(R.drawable.ic_status_in_progress);
                } else {
                    ((CardItemBinding2) holder.binding).thumbnailView.setBackgroundResource(R.drawable.ic_status_open);
                }
            }

            ((CardItemBinding2) holder.binding).titleText.setText(categoryItem.getTitle(this.context));
            ((CardItemBinding2) holder.binding).detailText.setText(categoryItem.getDetail(this.context));
            ((CardItemBinding2) holder.binding).progressBar.setProgress(categoryItem.getProgress() != null ? categoryItem.getProgress().getConsolidationProgress() : 0);
            ((CardItemBinding2) holder.binding).dateText.setVisibility(View.VISIBLE);
            ((CardItemBinding2) holder.binding).dateText.setText(categoryItem.getDate(this.context));
            ((CardItemBinding2) holder.binding).subtitleText.setText((categoryProgress != null ? Integer.valueOf(categoryProgress.getConsolidationProgress()) : "0") + "%");
            ((CardItemBinding2) holder.binding).button.setText(this.context.getString(categoryProgress != null && categoryProgress.getConsolidationProgress() > 0 ? R.string.action_continue : R.string.action_start));
            ((CardItemBinding2) holder.binding).button.setOnClickListener(new OpenQuestionListener(this, content));


        } else if (itemViewType == 2) {
            ((ActionCardBinding) holder.binding).iconView.setImageResource(R.drawable.ic_tab_qbank);

            // Applies the same thresholds as the type-1 thumbnail to test progress on the badge.
            // With null progress the badge keeps what a recycled holder had.
            if (categoryProgress != null) {
                if (categoryProgress.getTestProgress() == 100) {
                    ((ActionCardBinding) holder.binding).badgeImage.setBackgroundResource(R.drawable.ic_status_done);
                    ((ActionCardBinding) holder.binding).badgeImage.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.status_green));
                } else if (categoryProgress.getTestProgress() > 0) {
                    ((ActionCardBinding) holder.binding).badgeImage.setBackgroundResource(R.drawable.ic_status_in_progress);
                } else {
                    ((ActionCardBinding) holder.binding).badgeImage.setBackgroundResource(R.drawable.ic_status_open);
                }
            }

            ((ActionCardBinding) holder.binding).priceText.setText((categoryProgress != null ? Integer.valueOf(categoryProgress.getTestProgress()) : "0") + "%");

            // The mode must be non-null, since equals is called on it. "test" and "tutor" each set
            // a label; any other mode leaves statusText with whatever a recycled holder put there.
            String type2 = content.getMode();
            if (type2.equals("test")) {
                ((ActionCardBinding) holder.binding).statusText.setText(this.context.getString(R.string.qbank_mode_test));
            } else if (type2.equals("tutor")) {
                ((ActionCardBinding) holder.binding).statusText.setText(this.context.getString(R.string.qbank_mode_tutor));
            }
            // A non-zero id marks an existing attempt: the in-progress info is shown and the label
            // gets answered, total and score. Answered is incorrect plus correct, so 8 incorrect
            // and 12 correct of 50 with score 40 fill the format with 20, 50 and 40. With id 0 the
            // info is hidden and only answered and total appear. The button logic below tests id >
            // 0 instead, so a negative id shows attempt details here but the start label there.
            if (content.getId() != 0) {
                ((ActionCardBinding) holder.binding).infoText.setVisibility(View.VISIBLE);
                ((ActionCardBinding) holder.binding).infoText.setText(this.context.getString(R.string.qbank_test_in_progress));
                ((ActionCardBinding) holder.binding).labelText.setText(String.format(Locale.US, this.context.getString(R.string.qbank_answered_of_total_score), new Object[]{
                        Integer.valueOf(categoryProgress.getIncorrectCount() + categoryProgress.getCorrectCount()),
                        categoryProgress.getTotalCount(),
                        categoryProgress.getScore()
                }));
            } else {
                ((ActionCardBinding) holder.binding).infoText.setVisibility(View.GONE);
                ((ActionCardBinding) holder.binding).labelText.setText(String.format(Locale.US, this.context.getString(R.string.qbank_answered_of_total), new Object[]{
                        Integer.valueOf(categoryProgress.getIncorrectCount() + categoryProgress.getCorrectCount()),
                        categoryProgress.getTotalCount()
                }));
            }
            if (content.getTopics() != null) {
                ((ActionCardBinding) holder.binding).titleText.setVisibility(View.VISIBLE);
                // Builds one bullet line per topic, with newlines only between lines. Topics A and
                // B give a bullet before A, a newline, then a bullet before B. An empty list
                // leaves the text empty but still visible.
                String topicsText = "";
                for (int i = 0; i < content.getTopics().size(); i++) {
                    topicsText = topicsText.concat("\u2022 ").concat((String) content.getTopics().get(i));
                    if (i != content.getTopics().size() - 1) {
                        topicsText = topicsText.concat("\n");
                    }
                }
                ((ActionCardBinding) holder.binding).titleText.setText(topicsText);
            } else {
                ((ActionCardBinding) holder.binding).titleText.setVisibility(View.GONE);
            }
            ((ActionCardBinding) holder.binding).progressBar.setVisibility(View.VISIBLE);
            ((ActionCardBinding) holder.binding).progressBar.setProgress(categoryProgress.getScore());
            ((ActionCardBinding) holder.binding).progressBar.setSecondaryProgress(categoryProgress.getScore() + categoryProgress.getIncorrectScore());
            // The progress bar above stacks score and incorrect score; for example, 40 and 15 give
            // primary 40 and secondary 55. For the primary label, an id of 0 or below gives the
            // start label. A positive id gives review-test when reviewed and concept-page
            // otherwise. The primary text set inside the block is replaced by the setText after
            // it, so only the secondary and tertiary labels from the block remain.
            String string = this.context.getString(R.string.action_start);
            if (content.getId() > 0) {
                if (content.isReviewed()) {
                    string = this.context.getString(R.string.action_review_test);
                } else {
                    string = this.context.getString(R.string.action_concept_page);
                }
                ((ActionCardBinding) holder.binding).primaryButton.setText(this.context.getString(R.string.action_review_test));
                ((ActionCardBinding) holder.binding).secondaryButton.setText(R.string.action_test_results);
                ((ActionCardBinding) holder.binding).tertiaryButton.setText(R.string.action_review);
            }
            ((ActionCardBinding) holder.binding).primaryButton.setText(string);
            // Listeners are chosen in priority order. Locked content without a free trial disables
            // the primary button and wires the tertiary button to SpacedRepetitionClickListener.
            // Otherwise, reviewed content gets ViewClickListener. A positive id gets
            // OpenConceptListener, OpenResultsListener and AdapterClickListener on the three
            // buttons. Anything else gets OpenTestListener. presenter must be injected before this
            // runs.
            if (content.isLocked() && !this.presenter.hasFreeTrial()) {
                ((ActionCardBinding) holder.binding).primaryButton.setEnabled(false);
                ((ActionCardBinding) holder.binding).primaryButton.setBackgroundColor(this.context.getResources().getColor(R.color.neutral_gray));
                ((ActionCardBinding) holder.binding).primaryButton.setTextColor(this.context.getResources().getColor(R.color.text_on_neutral_gray));
                ((ActionCardBinding) holder.binding).primaryButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_small, 0, 0, 0);
                ((ActionCardBinding) holder.binding).tertiaryButton.setText(R.string.action_review_answers);
                ((ActionCardBinding) holder.binding).tertiaryButton.setVisibility(View.VISIBLE);
                ((ActionCardBinding) holder.binding).tertiaryButton.setOnClickListener(new SpacedRepetitionClickListener(this, 1));
            } else if (content.isReviewed()) {
                ((ActionCardBinding) holder.binding).primaryButton.setOnClickListener(new ViewClickListener(this, content, 2));
            } else if (content.getId() > 0) {
                ((ActionCardBinding) holder.binding).primaryButton.setOnClickListener(new OpenConceptListener(this, content));


                ((ActionCardBinding) holder.binding).secondaryButton.setVisibility(View.VISIBLE);
                ((ActionCardBinding) holder.binding).secondaryButton.setOnClickListener(new OpenResultsListener(this, content));
                ((ActionCardBinding) holder.binding).tertiaryButton.setVisibility(View.VISIBLE);
                ((ActionCardBinding) holder.binding).tertiaryButton.setOnClickListener(new AdapterClickListener(this, content, 1));
            } else {
                ((ActionCardBinding) holder.binding).primaryButton.setOnClickListener(new OpenTestListener(this, content));
            }
        } else if (itemViewType == 3) {
            ((CardWithFooterBinding) holder.binding).iconView.setImageResource(R.drawable.ic_card_footer);
            // Without info, the title and nested list keep what a recycled holder had. With info,
            // a new ContentListAdapter and a vertical LinearLayoutManager are created on every
            // bind of this row.
            CategoryItem.ListItemInfo info = content.getInfo();
            if (info != null) {
                ((CardWithFooterBinding) holder.binding).titleText.setText(info.getTitle());
                ((CardWithFooterBinding) holder.binding).footer.recyclerView.setAdapter(new ContentListAdapter(this.context, info.getItems()));
                ((CardWithFooterBinding) holder.binding).footer.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
                ((CardWithFooterBinding) holder.binding).footer.recyclerView.setVisibility(View.VISIBLE);
            }
        } else if (itemViewType == 4) {
            ((CardActionBinding) holder.binding).titleText.setText(content.getTitle());
            ((CardActionBinding) holder.binding).subtitleText.setText(content.getDescription());
            // There are three lesson states: neither started nor finished, started but not
            // finished, and everything else, which includes finished without started. Each state
            // sets the right-hand compound drawable just before tinting getCompoundDrawables index
            // 2, the right slot, so that entry is non-null when the color filter is applied.
            if (!categoryProgress.isStarted() && !categoryProgress.isFinished()) {
                ((CardActionBinding) holder.binding).actionButton.setText(R.string.action_start_lesson);
                ((CardActionBinding) holder.binding).priceText.setText(R.string.lesson_status_not_started);
                ((CardActionBinding) holder.binding).priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_time, 0);
                ((CardActionBinding) holder.binding).priceText.getCompoundDrawables()[2].setColorFilter(ContextCompat.getColor(this.context, R.color.status_progress_icon), PorterDuff.Mode.SRC_IN);
            } else if (categoryProgress.isStarted() && !categoryProgress.isFinished()) {
                ((CardActionBinding) holder.binding).actionButton.setText(R.string.action_continue);
                ((CardActionBinding) holder.binding).priceText.setText(R.string.lesson_status_in_progress);
                ((CardActionBinding) holder.binding).priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_status_in_progress, 0);
                ((CardActionBinding) holder.binding).priceText.getCompoundDrawables()[2].setColorFilter(ContextCompat.getColor(this.context, R.color.status_done_icon), PorterDuff.Mode.SRC_IN);
            } else {
                ((CardActionBinding) holder.binding).actionButton.setText(R.string.action_repeat_lesson);
                ((CardActionBinding) holder.binding).priceText.setText(R.string.lesson_status_done);
                ((CardActionBinding) holder.binding).priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_status_done, 0);
                ((CardActionBinding) holder.binding).priceText.getCompoundDrawables()[2].setColorFilter(ContextCompat.getColor(this.context, R.color.status_green), PorterDuff.Mode.SRC_IN);
            }
            ((CardActionBinding) holder.binding).actionButton.setOnClickListener(new CreateAttemptClickListener(1, this, content));
        } else if (itemViewType == 5) {
            ((CardInfoBinding) holder.binding).statusText.setText(context.getResources().getQuantityString(R.plurals.label_questions_count, categoryProgress.getTotalCount(), new Object[]{
                    Integer.valueOf(categoryProgress.getTotalCount())
            }));
            // The question-count plural is chosen by total count, which is also its argument. An
            // unavailable exam hides name and date and offers a view action. An available one
            // shows skipped plus correct out of total, with score. For example, 5 skipped and 30
            // correct of 40 with score 75 fill the format with 35, 40 and 75.
            if (!categoryProgress.isAvailable()) {
                ((CardInfoBinding) holder.binding).nameText.setVisibility(View.GONE);
                ((CardInfoBinding) holder.binding).dateText.setVisibility(View.GONE);
                ((CardInfoBinding) holder.binding).button.setText(R.string.action_view_exam);
                ((CardInfoBinding) holder.binding).timeText.setText(R.string.lesson_status_not_started);
                ((CardInfoBinding) holder.binding).timeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_time, 0);
                ((CardInfoBinding) holder.binding).timeText.getCompoundDrawables()[2].setColorFilter(ContextCompat.getColor(this.context, R.color.status_progress_icon), PorterDuff.Mode.SRC_IN);
            } else {
                ((CardInfoBinding) holder.binding).nameText.setVisibility(View.VISIBLE);
                ((CardInfoBinding) holder.binding).dateText.setText(String.format(Locale.US, this.context.getString(R.string.qbank_answered_of_total_score), new Object[]{
                        Integer.valueOf(categoryProgress.getSkippedCount() + categoryProgress.getCorrectCount()),
                        categoryProgress.getTotalCount(),
                        categoryProgress.getScore()
                }));
                ((CardInfoBinding) holder.binding).dateText.setVisibility(View.VISIBLE);
                ((CardInfoBinding) holder.binding).button.setText(R.string.action_show_results);
                // Pass or fail only matters once the exam is available. Each outcome sets and
                // tints its own right-hand icon in the same way as the lesson states.
                if (categoryProgress.isPassed()) {
                    ((CardInfoBinding) holder.binding).timeText.setText(R.string.exam_status_passed);
                    ((CardInfoBinding) holder.binding).timeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_status_done, 0);
                    ((CardInfoBinding) holder.binding).timeText.getCompoundDrawables()[2].setColorFilter(ContextCompat.getColor(this.context, R.color.status_green), PorterDuff.Mode.SRC_IN);
                } else {
                    ((CardInfoBinding) holder.binding).timeText.setText(R.string.exam_status_failed);
                    ((CardInfoBinding) holder.binding).timeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_exam_failed, 0);
                    ((CardInfoBinding) holder.binding).timeText.getCompoundDrawables()[2].setColorFilter(ContextCompat.getColor(this.context, R.color.status_red), PorterDuff.Mode.SRC_IN);
                }
            }
            ((CardInfoBinding) holder.binding).button.setOnClickListener(new NextLectureNavigationListener(this, 1));

        } else {
            ((LearningPathUnsupportedCardBinding) holder.binding).subtitle.setText(this.context.getString(R.string.learning_path_unsupported_card_title));
            ((LearningPathUnsupportedCardBinding) holder.binding).titleText.setText(this.context.getString(R.string.learning_path_unsupported_card_status));
            ((LearningPathUnsupportedCardBinding) holder.binding).image.setImageResource(R.drawable.ic_lp_unsupported);
            ((LearningPathUnsupportedCardBinding) holder.binding).button.setOnClickListener(new NextLectureSpacedRepetitionListener(this, 2));
        }
    }


    /**
     * View types 1 to 5 map to specific bindings. Every other value gets LearningPathUnsupportedCardBinding,
     * matching the final else branch of onBindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent, final int viewType) {

        // Every branch inflates with the parent's LayoutInflater and passes parent. This mapping
        // must match the casts in onBindViewHolder; for example, type 3 is read there as
        // CardWithFooterBinding.
        ViewBinding binding =
                viewType == 1
                        ? CardItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent)
                        : viewType == 2
                        ? ActionCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent)
                        : viewType == 3
                        ? CardWithFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent)
                        : viewType == 4
                        ? CardActionBinding.inflate(LayoutInflater.from(parent.getContext()), parent)
                        : viewType == 5 ? CardInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent)
                        : LearningPathUnsupportedCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);

        return new BindingViewHolder(binding);
    }
}
