/*
 * Drives the home screen's list of cards. Each entry in sections is a RankedItem whose rank serves
 * as both the view type and the key of one card. Setter methods store a card's data and then add,
 * redraw or drop its entry, re-sorting sections after each insert so card order follows
 * RankedItem's ordering. onCreateViewHolder inflates the binding for a rank, and onBindViewHolder
 * fills it from the stored fields and attaches click listeners that hold the adapter. The static
 * helpers at the end take the adapter as an argument and carry out the card actions: switching
 * bottom tabs, starting activities or forwarding to the mediator.
 */
package app.home;

import app.ui.binding.AssignmentsCardBinding;
import app.ui.binding.BannerCardBinding;
import app.ui.binding.BookmarksCardBinding;
import app.ui.binding.WelcomeCardBinding;
import app.ui.binding.LayoutRoundedCardItemBinding;
import app.ui.binding.CurriculumCardBinding;
import app.ui.binding.DownloadsCardBinding;
import app.ui.binding.FooterCardBinding;
import app.ui.binding.ListCardBinding;
import app.ui.binding.PieCardBinding;
import app.ui.binding.QbankStatsCardBinding;
import app.privovan.QotdResultsAdapter;
import app.ui.binding.RecommendationsCardBinding;
import app.ui.binding.ResumeWatchingCardBinding;

import app.actions.ActionListener;
import app.bookmark.ui.ToolbarClickListener;
import bookmarks.BookmarksAdapter;
import app.bridge.BundleLayoutHelper;
import app.events.DownloadsEmptyEvent;
import app.events.LiveEvents;
import app.events.PieStatsResult;
import calvonix.FilterClickListener;
import app.prefs.AnalyticsTracker;
import app.prefs.AppSharedPreferences;
import model.CourseProgress;
import app.qbank.Question;
import qotd.QotdQuestion;
import app.stats.PieStats;
import app.ui.BottomTabBaseActivity;
import app.ui.assignments.LectureListPresenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.app.presentation.home.DownloadsActivity;
import de.selvivo.android.app.presentation.videolecture.ActionClickListener;
import de.selvivo.android.app.presentation.videolecture.NextLectureActionListener;
import de.selvivo.android.app.presentation.videolecture.NextLectureClickListener;
import de.selvivo.android.app.presentation.videolecture.NextLectureSwitchListener;
import de.selvivo.android.app.presentation.videolecture.ReportMistakeClickListener;
import de.selvivo.android.dao.model.assignments.AssignmentsResponse;
import de.selvivo.android.dao.model.assignments.MetaDatas;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.authentication.VerifyEmailClickListener;
import de.selvivo.android.module.bookmarks.BookmarksActivity;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.QbankActivity;
import de.selvivo.android.module.structure.CurriculumPickerFragment;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.greenrobot.eventbus.EventBus;

/**
 * Uses one holder type, CategoryViewHolder, for every card, so each bind casts the holder and then
 * the binding inside it to the type chosen for that rank.
 */
public final class HomeDashboardAdapter extends RecyclerView.Adapter {

    /**
     * Filled by the application component's inject call in the constructor. These four fields stay
     * null until that call runs, and they are package-visible so the injector can set them.
     */
    SelvivoApplication application;
    AppSharedPreferences userSession;
    ActivityMediator mediator;
    AnalyticsTracker analytics;
    /**
     * Raw list of RankedItem entries, one per visible card, whose index is the adapter position.
     * It is re-sorted with Collections.sort after every insert.
     */
    private final ArrayList sections = new ArrayList<>();
    private final Context context;
    private final SwipeRefreshLayout refreshLayout;
    private AssignmentsResponse assignments;
    private List<Bookmark> downloads;
    /**
     * Static, so a question set through any instance is shared by all instances and can be read by
     * the static openQuestionOfTheDay without an adapter.
     */
    protected static QotdQuestion statistics;
    private List<Item> recommendations;
    private List<Item> courses;
    private CourseProgress scoreStats;
    private MetaDatas metaData;
    private List<Item> recentItems;
    private List<Item> qotdItems;
    /**
     * Live Realm results for downloaded lectures. The change listener below is registered on this
     * exact instance, so it must be detached before the field is replaced.
     */
    private RealmResults<Lecture> downloadedLectures;
    /**
     * The single listener currently attached to downloadedLectures. It is replaced on every bind
     * of section 4 and on every setDownloadedLectures call.
     */
    private SectionCollectionListener downloadsChangeListener;
    private Question qbankStats;
    private LiveEvents liveEvents;
    private PieStats pieStats;


    /**
     * Keeps the context for inflating and starting activities. Several helpers cast it to
     * BottomTabBaseActivity, so there it must be that activity.
     */
    public HomeDashboardAdapter(Context context, SwipeRefreshLayout refreshLayout) {
        this.context = context;
        this.refreshLayout = refreshLayout;

        ((SelvivoApplication) context.getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    public int getItemCount() {
        // Counts cards, not inner rows. sections is final and never null, so the zero branch is
        // only a guard.
        return sections != null ? sections.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Returns the card's rank, so each section id is its own view type and RecyclerView only
        // reuses a holder for the same kind of card.
        return ((RankedItem) sections.get(position)).rank;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        // May be null when nobody is signed in; the banner check below allows for that.
        User user = application.getCurrentUser();

        // Every card rebinds from the adapter fields, so a notifyItemChanged after a setter is
        // enough to show new data. A rank without a case leaves the holder untouched.
        switch (categoryViewHolder.getItemViewType()) {
            case 1: // welcome card
                WelcomeCardBinding welcomeBinding = (WelcomeCardBinding) categoryViewHolder.binding;
                welcomeBinding.actionButton.setOnClickListener(new CardClickListener(this, user));
                throw null;

            case 2: // banner
                BannerCardBinding bannerBinding = (BannerCardBinding) categoryViewHolder.binding;
                // The badge shows only when a user exists and the question of the day is not yet
                // marked answered for today's date in yyyy-MM-dd form. With no user it is hidden.
                if (user != null && !userSession.isQotdAnswered(user.getUId(),
                        HomeFragment.formatDate("yyyy-MM-dd")))
                    bannerBinding.newBadge.setVisibility(View.VISIBLE);
                else
                    bannerBinding.newBadge.setVisibility(View.GONE);

                // Reads the shared static statistics, so the title is blank until setStatistics
                // has run.
                bannerBinding.titleView.setText(statistics != null ? statistics.getTitle() : "");
                bannerBinding.openButton.setOnClickListener(new NextLectureSwitchListener(this, 1));
                bannerBinding.cardView.setOnClickListener(new ToolbarClickListener(this, 1));
                break;

            case 3: // assignments
                // setAssignments only stores responses with a non-empty item list, so inside this
                // branch getItems() has at least one entry.
                if (assignments != null) {

                    List<de.selvivo.android.dao.model.assignments.Item> items = assignments.getItems();
                    AssignmentAdapter assignmentAdapter =
                            new AssignmentAdapter(context, items, 3, false);

                    AssignmentsCardBinding assignmentBinding = (AssignmentsCardBinding) categoryViewHolder.binding;
                    assignmentBinding.recyclerView.setAdapter(assignmentAdapter);
                    assignmentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

                    assignmentBinding.viewAllButton.setOnClickListener(new SectionActionClickListener(this, 0));

                    // The subtitle comes from the response's meta counts; buildAssignmentsText
                    // covers the zero and non-zero cases.
                    String assignmentsText = buildAssignmentsText(assignments, context);

                    assignmentBinding.subtitleView.setText(assignmentsText);
                    // Holders are recycled and rebound many times, so the old scroll listener is
                    // cleared before a new one is added. Without this, listeners would pile up on
                    // the same RecyclerView; the other cards repeat the same pair of calls.
                    assignmentBinding.recyclerView.clearOnScrollListeners();
                    assignmentBinding.recyclerView.addOnScrollListener(new HomeScrollListener(this, assignmentBinding.recyclerView));
                }
                break;

            case 4: // downloaded lectures
                // setDownloadedLectures already drops section 4 for null or empty results, so this
                // guard matters only if the live results empty out before the section is removed.
                if (downloadedLectures != null && !downloadedLectures.isEmpty()) {
                    DownloadsCardBinding downloadsBinding = (DownloadsCardBinding) categoryViewHolder.binding;

                    downloadsBinding.recyclerView.setVisibility(View.VISIBLE);

                    Log.d("http", "downloadedLectures:" + downloadedLectures.size());
                    // At most three lectures are listed. With 2 lectures the live results are used
                    // as they are; with 5, a limited query returns the first 3, while the count
                    // text below still reports 5.
                    RealmResults<Lecture> top3 = downloadedLectures.size() < 3 ? downloadedLectures :
                            downloadedLectures.where().limit(3).findAll();
                    LectureListPresenter downloadsAdapter = new LectureListPresenter(
                            context, top3, 0);
                    downloadsBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    downloadsBinding.recyclerView.setAdapter(downloadsAdapter);
                    downloadsBinding.recyclerView.clearOnScrollListeners();
                    downloadsBinding.recyclerView.addOnScrollListener(new HomeScrollListener(this, downloadsBinding.recyclerView));

                    downloadsBinding.viewAllButton.setOnClickListener(new NextLectureActionListener(this, 1));

                    // Both the plural form and the number use the full size of downloadedLectures,
                    // not the three rows listed.
                    downloadsBinding.countView.setText(String.format(Locale.US, String.format(Locale.US,
                            context.getResources().getQuantityString(R.plurals.downloads_title,
                                    downloadedLectures == null ? 0 : downloadedLectures.size()),
                            downloadedLectures == null ? 0 : downloadedLectures.size())));

                    // keeps the count in sync and drops the section once all downloads are deleted
                    if (downloadsChangeListener != null)
                        downloadedLectures.removeChangeListener(downloadsChangeListener);
                    // Detaching the previous listener first keeps exactly one listener on the
                    // results. The new one is given this holder so later changes can update this
                    // card's count.
                    downloadsChangeListener = new SectionCollectionListener(this, categoryViewHolder);
                    downloadedLectures.addChangeListener(downloadsChangeListener);

                }
                break;

            case 5: // recent items
                // recentItems feeds only this card; section 6 reads the items from setQotdItems.
                if (recentItems != null) {
                    ListCardBinding recentItemsBinding = (ListCardBinding) categoryViewHolder.binding;
                    // The third argument is passed to ItemPreviewAdapter as it is; how many rows
                    // show is read back through getVisibleCount below.
                    ItemPreviewAdapter previews = new ItemPreviewAdapter(context, recentItems, 6);
                    recentItemsBinding.recyclerView.setAdapter(previews);
                    recentItemsBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recentItemsBinding.recyclerView.setVisibility(View.VISIBLE);

                    recentItemsBinding.actionButton.setOnClickListener(new HomeSectionMenuClickListener(this));
                    recentItemsBinding.secondaryButton.setOnClickListener(new HomeSectionActionClickListener(this));

                    String missionTitle = userSession.getMissionTitle();
                    recentItemsBinding.subtitleView.setText(missionTitle);

                    // The more button shows only when there are more recent items than the preview
                    // adapter shows: 8 items with 6 visible shows it, 6 items with 6 visible hides
                    // it.
                    recentItemsBinding.moreButton.setVisibility(
                            recentItems.size() > previews.getVisibleCount() ? View.VISIBLE : View.GONE);

                    // The listener receives both the preview adapter and this holder so it can
                    // change what the card lists.
                    recentItemsBinding.moreButton.setOnClickListener(new AdapterClickListener(previews, categoryViewHolder, 0));

                    recentItemsBinding.recyclerView.clearOnScrollListeners();
                    recentItemsBinding.recyclerView.addOnScrollListener(new HomeScrollListener(this, recentItemsBinding.recyclerView));
                }
                break;

            // This card shows at most the first 6 of qotdItems. Of 10 items, indexes 0 to 5 are
            // shown; of 4 items, all 4 are shown.
            case 6: // question of the day items
                if (qotdItems != null) {
                    ArrayList<Item> shortList = new ArrayList<>();
                    // subList is only a view of qotdItems, so the items are copied into a list
                    // of their own before they go to the adapter.
                    shortList.addAll(qotdItems.size() < 6 ? qotdItems.subList(0, qotdItems.size()) : qotdItems.subList(0, 6));
                    CourseItemAdapter itemAdapter = new CourseItemAdapter(context, shortList);
                    // Uses the same ListCardBinding layout as section 5, so the title, the action
                    // text and the hidden buttons are set here to turn it into the
                    // question-of-the-day card.
                    ListCardBinding recentItemsBinding = (ListCardBinding) categoryViewHolder.binding;
                    recentItemsBinding.recyclerView.setAdapter(itemAdapter);
                    recentItemsBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recentItemsBinding.recyclerView.setVisibility(View.VISIBLE);

                    recentItemsBinding.titleView.setText(R.string.home_qotd_title);
                    recentItemsBinding.actionButton.setText(R.string.qotd_section);

                    recentItemsBinding.actionButton.setOnClickListener(new NextLectureClickListener(this, 1));
                    recentItemsBinding.secondaryButton.setVisibility(View.GONE);
                    recentItemsBinding.moreButton.setVisibility(View.GONE);

                    // Without meta data, the subtitle keeps whatever text it last showed.
                    if (this.metaData != null) {
                        String catalogName = "";
                        if (metaData.getCatalog() != null)
                            catalogName = metaData.getCatalog().getTitle();

                        // Gives "catalog - category" when both exist and just the catalog title
                        // when there is no category. With only a category it gives " - category",
                        // because catalogName stays empty.
                        String subtitle = metaData.getCategory() != null
                                ? catalogName.concat(" - ").concat(metaData.getCategory().getTitle())
                                : catalogName;

                        recentItemsBinding.subtitleView.setText(subtitle);
                    }

                    recentItemsBinding.recyclerView.clearOnScrollListeners();
                    recentItemsBinding.recyclerView.addOnScrollListener(new HomeScrollListener(this, recentItemsBinding.recyclerView));
                }
                break;

            case 15: // recommendations
                // recommendations may be null, yet the header is hidden and the scroll listener is
                // reset on every bind regardless.
                if (recommendations != null) {
                    RecommendedLectureAdapter courseItemAdapter2 =
                            new RecommendedLectureAdapter(context, recommendations);

                    RecommendationsCardBinding recommendationsBinding = (RecommendationsCardBinding) categoryViewHolder.binding;
                    recommendationsBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recommendationsBinding.recyclerView.setAdapter(courseItemAdapter2);
                }
                RecommendationsCardBinding recommendationsCheckBinding = (RecommendationsCardBinding) categoryViewHolder.binding;

                recommendationsCheckBinding.headerView.setVisibility(View.GONE);
                recommendationsCheckBinding.recyclerView.clearOnScrollListeners();
                recommendationsCheckBinding.recyclerView.addOnScrollListener(new HomeScrollListener(this,
                        recommendationsCheckBinding.recyclerView));
                break;

            case 8: // curriculum
                // The summary list is built whenever courses is set, even when the list is empty.
                if (courses != null) {
                    CourseSummaryAdapter courseSummaryAdapter = new CourseSummaryAdapter(context,
                            courses);

                    CurriculumCardBinding curriculumBinding = (CurriculumCardBinding) categoryViewHolder.binding;
                    curriculumBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    curriculumBinding.recyclerView.setAdapter(courseSummaryAdapter);
                }

                // The continue button appears only when there is a first course to open; with a
                // null or empty list it is hidden.
                if (courses != null && !courses.isEmpty()) {
                    CurriculumCardBinding curriculumNextCourseBinding = (CurriculumCardBinding) categoryViewHolder.binding;

                    curriculumNextCourseBinding.continueButton.setVisibility(View.VISIBLE);

                    // The first list entry is the course that gets continued, so the order passed
                    // to setCourses decides which one.
                    Item nextCourse = courses.get(0);
                    curriculumNextCourseBinding.continueButton.setOnClickListener(
                            new LectureOpenClickListener(this, nextCourse));

                } else {
                    CurriculumCardBinding curriculumNextCourseBinding = (CurriculumCardBinding) categoryViewHolder.binding;

                    curriculumNextCourseBinding.continueButton.setVisibility(View.GONE);
                }

                CurriculumCardBinding curriculumNextCourseCheckBinding = (CurriculumCardBinding) categoryViewHolder.binding;
                curriculumNextCourseCheckBinding.recyclerView.clearOnScrollListeners();
                curriculumNextCourseCheckBinding.recyclerView.addOnScrollListener(new HomeScrollListener(this,
                        curriculumNextCourseCheckBinding.recyclerView));
                break;

            case 10: // stats card
                LayoutRoundedCardItemBinding cardStatsBinding = (LayoutRoundedCardItemBinding) categoryViewHolder.binding;

                // The three buttons are wired on every bind, even before any score data arrives.
                cardStatsBinding.reviewButton.setOnClickListener(new ReportMistakeClickListener(this, 1));
                cardStatsBinding.filterButton.setOnClickListener(new FilterClickListener(this, 1));
                cardStatsBinding.startButton.setOnClickListener(new ActionListener(this, 2));

                if (scoreStats != null) {
                    cardStatsBinding.totalView.setText(String.valueOf(scoreStats.getTotalCount()));
                    cardStatsBinding.correctView.setText(String.valueOf(scoreStats.getCorrectCount()));
                    cardStatsBinding.answeredView.setText(String.valueOf(scoreStats.getAnsweredCount()));
                    // Once counts are known, the stats container is switched to wrap its content;
                    // until then it keeps the height set by the layout.
                    cardStatsBinding.statsContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                break;

            case 11: // qbank stats
                // setQbankStats removes this section when the question or its items are empty, so
                // an empty list does not normally reach this branch.
                if (qbankStats != null) {
                    QotdResultsAdapter statsAdapter = new QotdResultsAdapter(context, qbankStats.getItems());
                    QbankStatsCardBinding statsBinding = (QbankStatsCardBinding) categoryViewHolder.binding;
                    statsBinding.recyclerView.setAdapter(statsAdapter);
                    statsBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

                    statsBinding.recyclerView.clearOnScrollListeners();
                    statsBinding.recyclerView.addOnScrollListener(new HomeScrollListener(this, statsBinding.recyclerView));
                }
                break;

            case 9: // spaced repetition pie chart
                // With no pie data, only the empty view shows, and its button uses
                // HomeSectionClickListener instead of the chart actions.
                if (pieStats != null) {

                    PieChart chart = ((PieCardBinding) categoryViewHolder.binding).chart;

                    ((PieCardBinding) categoryViewHolder.binding).emptyView.setVisibility(View.GONE);
                    chart.setVisibility(View.VISIBLE);
                    ((PieCardBinding) categoryViewHolder.binding).detailLayout.setVisibility(View.VISIBLE);


                    PieStats finalPieStats = pieStats;

                    Description description = new Description();
                    description.setText("");
                    chart.setDescription(description);

                    // Values are shown as shares of the whole and touch is off, so the chart is
                    // display-only; the click action lives on the button below.
                    chart.setUsePercentValues(true);
                    chart.getDescription().setEnabled(false);

                    chart.setTouchEnabled(false);

                    // draw inner circle
                    chart.setDrawHoleEnabled(true);
                    chart.setHoleColor(Color.WHITE);

                    // set transparent inner circle the same color as outer circle
                    chart.setTransparentCircleColor(Color.WHITE);
                    chart.setTransparentCircleAlpha(110);

                    // The hole takes 70 percent of the radius, leaving a thin ring. A transparent
                    // circle radius of 0 draws no translucent band around the hole.
                    chart.setHoleRadius(70f);
                    chart.setTransparentCircleRadius(0);

                    chart.setDrawCenterText(true);

                    // get reference to the legend
                    Legend legend = chart.getLegend();
                    legend.setEnabled(false);

                    //disable rotation of the chart with a finger
                    chart.setRotationEnabled(false);
                    chart.setHighlightPerTapEnabled(true);

                    // A 180 degree maximum angle spreads the slices over half a circle. The start
                    // rotation and the center text offset place the arc and the label relative to
                    // each other.
                    chart.setMaxAngle(180f); // HALF CHART
                    chart.setRotationAngle(180f);
                    chart.setCenterTextOffset(0, -30);

                    int[] colors = new int[]{};

                    TextView tv = ((PieCardBinding) categoryViewHolder.binding).titleText;

                    ArrayList<PieEntry> entries = new ArrayList<>();
                    String[] titles = null;

                    // With a total of 0, a single gray slice sized by the pending count is drawn.
                    // Otherwise green is the ready count and red is the rest: a total of 8 with 3
                    // ready gives slices of 3 and 5.
                    if (finalPieStats.getSummary().getTotalCount() == 0) {
                        titles = new String[]{"Gray"};
                        entries.add(new PieEntry(finalPieStats.getSummary().getPendingCount(), titles[0]));

                        colors = new int[]{context.getResources().getColor(R.color.pie_gray)};
                    } else {
                        titles = new String[]{"Green", "Red"};

                        entries.add(new PieEntry(finalPieStats.getSummary().getReadyCount(), titles[0]));
                        entries.add(new PieEntry(finalPieStats.getSummary().getTotalCount()
                                - finalPieStats.getSummary().getReadyCount(), titles[1]));

                        colors = new int[]{context.getResources().getColor(R.color.green_88be41),
                                context.getResources().getColor(R.color.toast_red)};
                    }

                    // Rounds ready/total to a whole percent; 3 of 8 gives 37.5, which rounds to
                    // 38. Math.round on a double returns a long, hence the conversion to int. A
                    // total of 0 yields 0 and avoids dividing by zero.
                    int percentage = finalPieStats.getSummary().getTotalCount() > 0 ?
                            Long.valueOf(
                                    Math.round(finalPieStats.getSummary().getReadyCount() * 1.0d
                                            / finalPieStats.getSummary().getTotalCount() * 100))
                                    .intValue() : 0;
                    String stringPercent = String.valueOf(percentage) + "%";
                    // firstTextLength covers the number and the percent sign, such as 3 for "38%"
                    // and 4 for "100%". It marks where the large bold part ends.
                    int firstTextLength = stringPercent.length(); // will change font size based on this

                    String centerText = stringPercent + context.getString(R.string.percent_ready);

                    SpannableString spannableString =
                            new SpannableString(centerText);
                    // The percent part is drawn 3.3 times larger and bold; the rest of the text is
                    // slightly larger and gray.
                    spannableString.setSpan(new RelativeSizeSpan(3.3f),
                            0, firstTextLength, 2);

                    spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                            0, firstTextLength, 0);

                    spannableString.setSpan(new RelativeSizeSpan(1.1f),
                            firstTextLength, centerText.length(), 0);

                    spannableString.setSpan(new ForegroundColorSpan(Color.GRAY),
                            firstTextLength, centerText.length(), 0);

                    chart.setCenterText(spannableString);

                    // Formats the string resource with the total count first and the pending count
                    // second, then parses the result as HTML, so the resource may carry markup.
                    tv.setText(Html.fromHtml(
                            String.format(context.getString(R.string.times_repeated),
                                    finalPieStats.getSummary().getTotalCount(),
                                    finalPieStats.getSummary().getPendingCount())));

                    // The data set label is blank and values are not drawn, since the legend and
                    // entry labels are off and the center text carries the figure.
                    PieDataSet dataSet = new PieDataSet(entries, "");

                    dataSet.setSliceSpace(2f);

                    dataSet.setDrawValues(false);

                    dataSet.setColors(colors);

                    PieData data = new PieData(dataSet);
                    chart.setData(data);
                    // The slices animate in over 1400 ms each time the card binds.
                    chart.animateY(1400, Easing.EaseInOutQuad);

                    chart.setDrawEntryLabels(false);

                    // When at least one live event exists, the button goes through
                    // LectureClickListener; otherwise it goes to spaced repetition. Both branches
                    // show the same label.
                    if (liveEvents != null && liveEvents.getItems() != null && liveEvents.getItems().size() > 0) {
                        TextView actionView = ((PieCardBinding) categoryViewHolder.binding).actionButton;

                        actionView.setText(context.getString(R.string.go_now));
                        QbankItem qbankItem = new QbankItem();
                        qbankItem.setId(liveEvents.getItems().get(0).getId());

                        actionView.setOnClickListener(new LectureClickListener(this, 0));
                    } else {
                        ((PieCardBinding) categoryViewHolder.binding).actionButton.setText(context.getString(R.string.go_now));
                        ((PieCardBinding) categoryViewHolder.binding).actionButton.setOnClickListener(new SpacedRepetitionClickListener(this, 0));
                    }

                } else {
                    ((PieCardBinding) categoryViewHolder.binding).emptyView.setVisibility(View.VISIBLE);

                    PieChart chart = ((PieCardBinding) categoryViewHolder.binding).chart;
                    chart.setVisibility(View.GONE);
                    ((PieCardBinding) categoryViewHolder.binding).detailLayout.setVisibility(View.GONE);

                    ((PieCardBinding) categoryViewHolder.binding).actionButton.setOnClickListener(new HomeSectionClickListener(this));
                }

                break;

            case 13: // footer
                ((FooterCardBinding) categoryViewHolder.binding).viewMoreButton.setOnClickListener(new CategoryClickListener(this, 0));
                break;

            case 12: // bookmarks
                // The bookmarks card reads the downloads field, which setLatestDownloads fills.
                BookmarksCardBinding downloadsClickBinding = (BookmarksCardBinding) categoryViewHolder.binding;

                downloadsClickBinding.viewAllButton.setOnClickListener(new VerifyEmailClickListener(this, 1));

                // The count is the full list size, or 0 while downloads is null. When downloads is
                // null, the list and empty views keep their previous visibility.
                downloadsClickBinding.countView.setText(String.format(Locale.US,
                        context.getString(R.string.bookmarks_downloads),
                        downloads == null ? 0 : downloads.size()));

                if (downloads != null) {
                    BookmarksCardBinding downloadsContentBinding = (BookmarksCardBinding) categoryViewHolder.binding;

                    if (!downloads.isEmpty()) {
                        downloadsContentBinding.emptyView.setVisibility(View.GONE);
                        downloadsContentBinding.recyclerView.setVisibility(View.VISIBLE);

                        // Copies at most the first three bookmarks out of the subList view: 2 of
                        // 2, or 3 of 7.
                        List<Bookmark> top3 = new ArrayList<>();
                        top3.addAll(downloads.size() < 3 ? downloads.subList(0, downloads.size()) : downloads.subList(0, 3));
                        BookmarksAdapter bookmarkAdapter =
                                new BookmarksAdapter(context, top3);

                        downloadsContentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        downloadsContentBinding.recyclerView.setAdapter(bookmarkAdapter);
                    } else {
                        downloadsContentBinding.recyclerView.setVisibility(View.GONE);
                        downloadsContentBinding.emptyView.setVisibility(View.VISIBLE);
                    }
                }

                BookmarksCardBinding downloadsScrollBinding = (BookmarksCardBinding) categoryViewHolder.binding;
                downloadsScrollBinding.recyclerView.clearOnScrollListeners();
                downloadsScrollBinding.recyclerView.addOnScrollListener(new HomeScrollListener(this, downloadsScrollBinding.recyclerView));

                break;

            case 14: // resume watching
                ResumeWatchingCardBinding resumeWatchingBinding = (ResumeWatchingCardBinding) categoryViewHolder.binding;
                // The resume card has no data of its own; refreshResumeSection decides whether it
                // is in the list at all.
                resumeWatchingBinding.actionButton.setOnClickListener(new ActionClickListener(this, 1));
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int rankOrPosition) {
        // Stays null for a rank without a case, and the holder is then built around null.
        ViewBinding binding = null;

        switch (rankOrPosition) {
            case 1:
                binding = WelcomeCardBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent);
                break;

            case 2:
                binding = BannerCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                break;

            case 3:
                binding = AssignmentsCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                break;

            case 4:
                binding = DownloadsCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                break;

            case 5:
            // Sections 5 and 6 share one layout; onBindViewHolder applies the differences.
            case 6:
                binding = ListCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                break;

            case 15:
                binding = RecommendationsCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                break;

            case 12:
                binding = BookmarksCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                break;
            case 13:
                binding = FooterCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                break;

            case 8:
                binding = CurriculumCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                break;

            case 10:
                // This layout is inflated without attaching it to parent and then bound, unlike
                // the other cards, which use the binding's own inflate.
                binding = LayoutRoundedCardItemBinding.bind(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rounded_card_item, parent, false));
                break;

            case 9:
                binding = PieCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                break;

            case 11:
                binding = QbankStatsCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                break;

            case 14:
                binding = ResumeWatchingCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                break;
        }

        // The holder keeps the binding so onBindViewHolder can cast it back to the type chosen
        // here for the same rank.
        return new CategoryViewHolder(binding);
    }

    /**
     * Only the card entries are removed; the stored data fields keep their values.
     */
    public final void clear() {
        sections.clear();
        notifyDataSetChanged();
    }

    /**
     * Redraws the card in place when it is listed. Otherwise it adds the card, re-sorts and
     * refreshes the whole list, because the new position after sorting is not tracked.
     */
    private void refreshSection(int section) {
        int sectionPos = indexOfSection(section);
        if (sectionPos != -1) {
            notifyItemChanged(sectionPos);
        } else {
            sections.add(new RankedItem(section));
            // Collections.sort relies on RankedItem's natural ordering, and the sorted order is
            // the order of cards on screen.
            Collections.sort(sections);

            notifyDataSetChanged();
        }
    }

    public final void setAssignments(AssignmentsResponse assignments) {
        // A null response, or one with null or empty items, removes the assignments card instead
        // of being stored, so the previous value stays in the field.
        if (assignments != null && assignments.getItems() != null && !assignments.getItems().isEmpty()) {
            this.assignments = assignments;
            refreshSection(3);
        } else {
            removeSection();
        }
    }

    public final void setLatestDownloads(List<Bookmark> downloads) {
        this.downloads = downloads;
        refreshSection(12);
    }

    /**
     * Removes only section 3, the assignments card, and does nothing when that card is not listed.
     */
    public final void removeSection() {
        int position = indexOfSection(3);
        if (position != -1) {
            sections.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Redraws the pie card because its button action depends on whether any live events exist.
     */
    public final void setLiveEvents(LiveEvents liveEvents) {
        this.liveEvents = liveEvents;
        refreshSection(9);
    }

    public final void setStatistics(QotdQuestion statistics) {
        this.statistics = statistics;
        // Writes the static field, so the new question is seen by every instance and by
        // openQuestionOfTheDay, and then redraws the banner.
        refreshSection(2);
    }


    /**
     * The argument must be non-null, since getPieStats is called on it. A result holding null pie
     * stats makes the card show its empty state.
     */
    public final void setPieStats(PieStatsResult pieStats) {
        this.pieStats = pieStats.getPieStats();
        refreshSection(9);

    }

    /**
     * A null argument is ignored, leaving the last stats and the card as they are.
     */
    public final void setScoreStats(CourseProgress scoreStats) {
        if (scoreStats != null) {
            this.scoreStats = scoreStats;
            refreshSection(10);
        }
    }

    public final void setDownloadedLectures(RealmResults<Lecture> downloadedLectures) {
        // Detaches the listener from the old results before swapping them, so those results stop
        // calling back into this adapter with a stale holder.
        if (this.downloadedLectures != null && downloadsChangeListener != null)
            this.downloadedLectures.removeChangeListener(downloadsChangeListener);
        this.downloadedLectures = downloadedLectures;
        int position = indexOfSection(4);

        // Null or empty results remove the card. Non-empty ones add it with a full refresh or
        // redraw it in place.
        if (downloadedLectures == null || downloadedLectures.isEmpty()) {
            if (position != -1) {
                sections.remove(position);
                notifyItemRemoved(position);
            }
        } else {
            if (position == -1) {
                sections.add(new RankedItem(4));
                Collections.sort(sections);

                notifyDataSetChanged();
            } else {
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Stores the items in qotdItems, which only section 6 reads, and redraws only section 6.
     */
    public final void setQotdItems(List<Item> qotdItems, MetaDatas metaData) {
        this.qotdItems = qotdItems;
        this.metaData = metaData;

        // If section 6 is not yet listed, refreshSection adds it and refreshes the whole list.
        refreshSection(6);
    }

    public final void setRecommendations(List<Item> recommendations) {
        this.recommendations = recommendations;
        refreshSection(15);
    }

    /**
     * Stores the question even when it is null or empty, then keeps the card listed only if it has
     * items.
     */
    public final void setQbankStats(Question question) {
        this.qbankStats = question;
        int position = indexOfSection(11);

        if (question == null || question.getItems() == null || question.getItems().isEmpty()) {
            if (position != -1) {
                sections.remove(position);
                notifyItemRemoved(position);
            }
        } else {
            if (position == -1) {
                sections.add(new RankedItem(11));
                Collections.sort(sections);

                notifyDataSetChanged();
            } else {
                notifyItemChanged(position);
            }
        }
    }

    /**
     * The list order matters, because the curriculum card's continue button opens the first item.
     */
    public final void setCourses(List<Item> courses) {
        this.courses = courses;
        refreshSection(8);
    }

    public final void setRecentItems(List<Item> recentItems) {
        this.recentItems = recentItems;
        refreshSection(5);
    }

    public final void refreshBanner() {
        refreshSection(2);
    }

    public final void refreshResumeSection() {
        User user = application.getCurrentUser();

        int position = indexOfSection(14);

        // The resume card is shown only for a signed-in user without a free trial; otherwise it is
        // removed if present.
        if (user == null || userSession.hasFreeTrial()) {
            if (position != -1) {
                sections.remove(position);
                notifyItemRemoved(position);
            }
        } else {
            if (position == -1) {
                sections.add(new RankedItem(14));
                Collections.sort(sections);

                notifyDataSetChanged();
            } else {
                notifyItemChanged(position);
            }
        }
    }

    public final void refreshBookmarks() {
        refreshSection(14);
    }

    public final void refreshFooter() {
        refreshSection(13);
    }

    /**
     * A qbankTabPosition of -1 means there is no qbank tab, so QbankActivity is started instead.
     * Otherwise the context must be a BottomTabBaseActivity so the tab can be selected.
     */
    private void openQbank() {
        if (HomeMedActivity.qbankTabPosition == -1)
            context.startActivity(new Intent(context, QbankActivity.class));
        else
            ((BottomTabBaseActivity) context).selectTab(HomeMedActivity.qbankTabPosition);
    }

    /**
     * Linear scan that returns the index of the last entry with this rank, or -1 when there is
     * none. With one entry per rank, that is the only match.
     */
    public final int indexOfSection(int section) {
        int sectionPos = -1;
        for (int i = 0; i < sections.size(); i++)
            if (((RankedItem) sections.get(i)).rank == section)
                sectionPos = i;

        return sectionPos;
    }

    /**
     * Joins up to two plural phrases, total assignments then self assignments, with ", " only when
     * both are above zero. Total 2 and count 1 give both parts; total 0 and count 3 give only the
     * self part; both 0 give an empty string. getMeta() must be non-null.
     */
    public static String buildAssignmentsText(final AssignmentsResponse assignments, final Context context) {
        int count = assignments.getMeta().getSelfAssignmentsCount();
        int total = assignments.getMeta().getAssignmentsCount();

        String assignmentsText = "";
        if (total > 0) {
            assignmentsText =
                    String.format(
                            Locale.US,
                            context.getResources().getQuantityString(
                                    R.plurals.new_assignments_title_plural,
                                    total),
                            total);
        }

        if (total > 0 && count > 0)
            assignmentsText += ", ";

        if (count > 0)
            assignmentsText +=
                    String.format(
                            Locale.US,
                            context.getResources().getQuantityString(
                                    R.plurals.self_assignments_title_plural,
                                    count),
                            count);

        return assignmentsText;
    }

    /**
     * Updates the count on the given holder from the live results. Once they are empty, it passes
     * them to setDownloadedLectures, which removes section 4, and posts DownloadsEmptyEvent on the
     * default EventBus.
     */
    public static void updateDownloadsCount(HomeDashboardAdapter homeDashboardAdapter, final CategoryViewHolder categoryViewHolder, final RealmResults<Lecture> lectures) {
        ((DownloadsCardBinding) categoryViewHolder.binding).countView.setText(String.format(Locale.US, String.format(Locale.US,
                homeDashboardAdapter.context.getResources().getQuantityString(
                        R.plurals.downloads_title, lectures.size(), lectures.size()))));

        if (lectures.isEmpty()) {
            homeDashboardAdapter.setDownloadedLectures(lectures);
            EventBus.getDefault().post(new DownloadsEmptyEvent());
        }
    }

    public static void startMediatorPrimary(HomeDashboardAdapter adapter) {
        new Bundle();
        // Forwards to the mediator's onBackPressed.
        adapter.mediator.onBackPressed();
    }

    /**
     * The cast requires the context to be a BottomTabBaseActivity; it selects the tab stored in
     * structureTabPosition.
     */
    public static void showCoursesTab(HomeDashboardAdapter adapter) {
        ((BottomTabBaseActivity) adapter.context).selectTab(HomeMedActivity.structureTabPosition);
    }

    public static void showProgressTab(HomeDashboardAdapter adapter) {
        ((BottomTabBaseActivity) adapter.context).selectTab(HomeMedActivity.structureTabPosition);
    }

    public static void openMediatorWithArgs(HomeDashboardAdapter adapter) {
        // Passes an empty Bundle to the mediator's onNewIntent.
        adapter.mediator.onNewIntent(new Bundle());
    }

    public static void openCovidResources(HomeDashboardAdapter adapter) {
        // Opens a fixed web address with ACTION_VIEW; startActivity throws if no app on the device
        // can handle it.
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("https://www.medlearn.example/covid-19-resources/?pc=mbl&utm_source=mobile&utm_medium=in-app&utm_campaign=free-covid-19-resources"));
        adapter.context.startActivity(intent);
    }

    public static void openQbankFromCard(HomeDashboardAdapter adapter) {
        adapter.openQbank();
    }

    public static void showCurriculumPicker(HomeDashboardAdapter adapter) {
        // Shows the curriculum picker on the activity's support fragment manager under a fixed
        // tag.
        FragmentManager fragmentManager = ((BottomTabBaseActivity) adapter.context).getSupportFragmentManager();
        new CurriculumPickerFragment().show(fragmentManager, "tag");
    }

    public static void openCoursesFromQuickAccess(HomeDashboardAdapter adapter) {
        ((BottomTabBaseActivity) adapter.context).selectTab(HomeMedActivity.structureTabPosition);
    }

    public static void openQbankFromStats(HomeDashboardAdapter adapter) {
        adapter.openQbank();
    }

    public static void openCoursesFromOfflineLayout(HomeDashboardAdapter adapter) {
        ((BottomTabBaseActivity) adapter.context).selectTab(HomeMedActivity.structureTabPosition);
    }

    public static void openQuestionOfTheDay(HomeDashboardAdapter adapter) {
        // Does nothing until setStatistics has stored a question. It then logs the open event and
        // passes the question's URL to the web view activity under extra_qotd_url.
        if (statistics != null) {
            adapter.analytics.logEvent(null, "qotd_open");
            String url = statistics.getUrl();
            Intent intent = new Intent(adapter.context, QOTDWebviewActivity.class);
            intent.putExtra("extra_qotd_url", url);
            adapter.context.startActivity(intent);
        }
    }

    public static void openDownloads(HomeDashboardAdapter adapter) {
        adapter.context.startActivity(new Intent(adapter.context, DownloadsActivity.class));
    }

    public static void openBookmarks(HomeDashboardAdapter adapter) {
        // Users without a free trial and with no bookmarks get a bundle sent to the mediator
        // instead of the bookmarks screen. In that branch downloads must already be set, since
        // isEmpty is called on it.
        if (!adapter.userSession.hasFreeTrial() && adapter.downloads.isEmpty()) {
            Bundle bundle = BundleLayoutHelper.createBundle("free_trial_on_demand_view_state", 0);
            adapter.mediator.onConfigChanged(bundle);
        } else {
            adapter.context.startActivity(new Intent(adapter.context, BookmarksActivity.class));
        }
    }

    public static void dismissWelcome(HomeDashboardAdapter adapter, User user) {
        // Saves the welcome card as shown for this user before removing section 1, so the flag is
        // stored even when the card is not currently listed.
        adapter.userSession.setWelcomeCardShown(user.getUId(), true);
        int position = adapter.indexOfSection(1);
        if (position != -1) {
            adapter.sections.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    public static void openQbankFromChart(HomeDashboardAdapter adapter) {
        adapter.openQbank();
    }

    public static void openQbankFromEmptyChart(HomeDashboardAdapter adapter) {
        adapter.openQbank();
    }

    static SwipeRefreshLayout getRefreshLayout(HomeDashboardAdapter adapter) {
        // Gives code in this package the swipe refresh layout passed to the constructor.
        return adapter.refreshLayout;
    }

}
