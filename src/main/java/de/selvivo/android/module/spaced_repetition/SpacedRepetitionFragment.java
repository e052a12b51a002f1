/*
 * Shows a spaced-repetition quiz overview for one scope: a pie chart, count buttons and start
 * buttons, plus optional cards fed by the view model's LiveData. onResume registers the fragment
 * on the default EventBus and calls onRefresh. Online, onRefresh calls ApiService and the view
 * model; offline, it rebuilds the overview and question lists from Realm for a lecture scope. Bus
 * events replace the shared overview and the due, open and memorized lists, and bindOverview
 * pushes the overview into the chart, count texts and title. Buttons and menu items read that
 * shared state to start QuizActivity with the matching question ids, or to change the scope
 * through PhaseSelectedEvent and ScopeEvent.
 */
package de.selvivo.android.module.spaced_repetition;

import app.ui.binding.MainScreenBinding;

import app.presentation.comments.DialogChoiceListener;
import app.presentation.comments.DismissDialogListener;

import app.download.QuizDialogClickListener;

import events.QuizOverviewFailedEvent;
import events.QuizOverviewReceivedEvent;
import apievents.QuizQuestionsListReceivedEvent;

import app.ui.insets.RecyclerLayoutKt;

import app.prefs.AppSharedPreferences;
import app.prefs.PieChartStyler;

import model.CourseInfo;
import model.CourseProgress;
import model.CourseSummary;

import app.ui.RefreshableFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.presentation.spaced_repetition.SpacedRepetitionViewModel;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.dao.model.quiz.QuizQuestionsList;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Phase;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.home.SpacedRepetitionResetDeskActivity;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.structure.CurriculumPickerFragment;
import de.selvivo.android.module.structure.PhaseSelectedEvent;
import de.selvivo.android.module.structure.ScopeEvent;
import de.selvivo.android.service.api.ApiService;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpacedRepetitionFragment extends RefreshableFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Package-private so SpacedRepetitionFragmentInjector can assign these. onCreateView reads
     * phaseRepository and viewModel right after the inject call, and onRefresh reads
     * application12, so injection has to happen before any of them is used.
     */
    SelvivoApplication application12;
    AppSharedPreferences phaseRepository;
    de.selvivo.android.app.modules.module_mediators.ActivityMediator moduleMediator;
    SpacedRepetitionViewModel viewModel;
    PieChartStyler chart;

    /**
     * Read from the arguments. When true it hides the open-count button and switches the chart to
     * two slices for a concrete scope. It also shows the reset_course menu item and makes
     * onPhaseSelectedEvent use the stored topic id instead of the selected mission.
     */
    private boolean quizOverviewSpecialCase;
    private MainScreenBinding binding;

    /**
     * Read from the arguments in onCreate; a missing key leaves each false except hasBackButton,
     * which defaults to true. With showNewCharts set, onQuizOverviewReceived no longer redraws the
     * overview, and onRefresh also fetches the view-model cards.
     */
    private boolean hasSettingsMenu;
    private boolean showToolbar;
    private boolean hasBackButton;
    private boolean showEmptyScreen;
    private boolean showNewCharts;

    /**
     * Decides which overview onRefresh requests and which bus events are accepted;
     * onQuizOverviewRefreshEvent overwrites both. A scopeId of 0 or -1 is treated as no concrete
     * scope in the count texts and the chart.
     */
    private String scope;
    private long scopeId;
    private String searchTerm;

    /**
     * Holds the reset_course item; it stays null until onPrepareOptionsMenu runs, and
     * updateMenuAndEmptyState skips the toggle while it is null.
     */
    private MenuItem infoMenuItem;

    /**
     * Shared by binding, startQuiz and the quiz intent. It starts empty and is replaced by the
     * spacedQuizOverview argument in onCreate, by any non-null overview from
     * onQuizOverviewReceived, or by the offline build in onRefresh.
     */
    private QuizOverview overview = new QuizOverview();
    /**
     * Question lists per status, each replaced whole by a matching QuizQuestionsListReceivedEvent
     * or by the offline build. Until then they are empty, so a quiz started early gets an empty id
     * list.
     */
    private QuizQuestionsList dueQuestions = new QuizQuestionsList();
    private QuizQuestionsList openQuestions = new QuizQuestionsList();
    private QuizQuestionsList memorizedQuestions = new QuizQuestionsList();

    /**
     * onRefresh runs at once and reads application12, so this must only be called after injection.
     * The stored term is only sent for the search scope, and only when it is non-empty.
     */
    public final void setSearchTerm(String term) {
        this.searchTerm = term;
        onRefresh();
    }

    /**
     * The empty screen is forced on here, so updateMenuAndEmptyState never swaps in contentLayout
     * or the empty state for an empty overview. Toolbar, new charts and the special case stay off
     * because their keys are absent.
     */
    public static SpacedRepetitionFragment newInstance(long scopeId, String scope) {
        SpacedRepetitionFragment fragment = new SpacedRepetitionFragment();

        Bundle bundle = new Bundle();
        bundle.putString("scope", scope);
        bundle.putLong("scope_id", scopeId);
        bundle.putBoolean("SHOULD_SHOW_EMPTY_SCREEN", true);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MainScreenBinding.inflate(inflater, container);
        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().inject(this);

        // scopeId is already set here because onCreate runs before onCreateView. The long is cast
        // to int, so ids beyond the int range wrap.
        phaseRepository.setSelectedSpacedRepetitionTopicId((int) scopeId);

        setHasOptionsMenu(true);

        if (showToolbar) {
            binding.toolbar.setVisibility(View.VISIBLE);
            ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);

            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(hasBackButton);
        } else {
            binding.toolbar.setVisibility(View.GONE);
        }

        // Resets a static flag shared with SpacedRepetitionQuestionFragment each time this view is
        // created.
        SpacedRepetitionQuestionFragment.skipOpenCountCheck = false;

        // The observers are bound to the view lifecycle, so they stop with the view. Each hands
        // the cast value to a static show method, which returns early when the fragment is
        // detached or the value is null.
        viewModel.getCurrentLiveData().observe(getViewLifecycleOwner(), value -> showTotalDueCard(this, (CourseProgress) value));
        viewModel.getCorrectAnswersLiveData().observe(getViewLifecycleOwner(), value -> showTotalDeckCard(this, (CourseSummary) value));
        viewModel.getVideoContentLiveData().observe(getViewLifecycleOwner(), value -> showVideoContentCard(this, (List<Item>) value));
        viewModel.getTrendLiveData().observe(getViewLifecycleOwner(), value -> showAnsweredOnTimeCard(this, (CourseInfo) value));
        binding.chip.setOnClickListener(view -> onResetClick(this));
        RecyclerLayoutKt.limitWidthToShortSide(binding.scrollView);
        binding.headerBinding.thirdButton.setOnClickListener(v -> onStartClick(this));
        // The first button starts the due questions with the wrong count, the second the memorized
        // ones with the correct count, and the fourth the open ones. The third button and
        // actionButton go through startQuiz, which picks the list itself.
        binding.headerBinding.firstButton.setOnClickListener(v -> showDueQuestions(this));
        binding.headerBinding.secondButton.setOnClickListener(v -> showMemorizedCard(this));
        binding.headerBinding.fourthButton.setOnClickListener(v -> showOpenCard(this));
        binding.actionButton.setOnClickListener(v -> onStartAgain(this));
        return binding.getRootLayout();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The scroll view stays hidden until updateMenuAndEmptyState finds a non-empty overview.
        // The initial overview, empty or from the arguments, is drawn once so the header has texts
        // before any event arrives.
        binding.scrollView.setVisibility(View.GONE);
        updateChart(overview);
        updateTitle(overview);
        updateCountTexts(overview);
    }

    private void updateCountTexts(final QuizOverview quizOverview) {
        // The second button shows the correct count and the first the wrong count, matching the
        // lists their click handlers start in onCreateView.
        binding.headerBinding.secondButton.setText(String.format(getString(R.string.quiz_overview_total_answered), quizOverview.getCorrect()));
        binding.headerBinding.firstButton.setText(String.format(getString(R.string.quiz_overview_total_query), quizOverview.getWrong()));
        binding.headerBinding.fourthButton.setText(String.format(getString(R.string.quiz_overview_open), quizOverview.getOpen()));

        // Correct share of all questions: 3 correct of 8 gives 37.5 and shows 37%, while 2 of 3
        // gives 66.67 and shows 67%. With getAll() and getCorrect() both 0, the float division
        // gives NaN, which casts to int as 0, so 0% is shown.
        float percent = (float) quizOverview.getCorrect() / (float) quizOverview.getAll() * 100f;
        // rounds to the nearest whole percent; an exact half is rounded down
        binding.subtitleText.setText(
                String.format(
                        Locale.US,
                        "%d%%",
                        ((percent + 0.5f) - (int) (percent + 0.5f)) % 2 == 0 ? (int) percent : (int) (percent + 0.5f)
                )
        );

        // With open questions left and no special case, the title reads answered out of all and
        // the fourth button offers the open ones. Otherwise the button is hidden and the title
        // counts questions.
        if (quizOverview.getOpen() != 0 && !quizOverviewSpecialCase) {
            binding.headerBinding.fourthButton.setVisibility(View.VISIBLE);
            binding.titleText.setText(
                    String.format(
                            getString(R.string.spaced_repetition_answered_count),
                            quizOverview.getAnswered(), quizOverview.getAll()
                    )
            );
        } else {
            binding.headerBinding.fourthButton.setVisibility(View.GONE);

            if (this.scopeId != 0 && this.scopeId != -1) {
                // For a concrete scope the subtitle is replaced by the correct share of answered
                // questions only: 3 correct and 1 wrong give 75%, with open questions not counted.
                float percentage = ((float) quizOverview.getCorrect() / (float) (quizOverview.getWrong() + quizOverview.getCorrect())) * 100f;

                binding.subtitleText.setText(
                        String.format(
                                Locale.US,
                                "%d%%",
                                ((percentage + 0.5f) - (int) (percentage + 0.5f)) % 2 == 0 ? (int) percentage : (int) (percentage + 0.5f)
                        )
                );
                // The plural and the number both use the answered count for a concrete scope, and
                // the total count in the else branch.
                binding.titleText.setText(getResources().getQuantityString(R.plurals.quiz_overview_questions, quizOverview.getAnswered(), quizOverview.getAnswered()));
            } else {
                binding.titleText.setText(getResources().getQuantityString(R.plurals.quiz_overview_questions, quizOverview.getAll(), quizOverview.getAll()));
            }
        }
    }

    private void updateChart(QuizOverview quizOverview) {
        float[] float3;

        // open is a local copy, so the substitute value below changes only the chart, not the
        // overview.
        int open = quizOverview.getOpen();

        // The card is only shown here, never hidden, so an empty overview leaves its visibility as
        // it was.
        if (quizOverview.getAll() != 0) {
            binding.card.setVisibility(View.VISIBLE);
            binding.progress.setVisibility(View.GONE);
        }

        // With all three counts zero the chart draws a full open slice: open becomes 100, so all
        // is 100 rather than zero and the divisions below are defined.
        if (quizOverview.getOpen() == 0 &&
                quizOverview.getCorrect() == 0 &&
                quizOverview.getWrong() == 0) {
            open = 100;
        }

        // networkError is just open plus wrong; all is the sum of the three counts.
        int networkError = open + quizOverview.getWrong();
        int all = networkError + quizOverview.getCorrect();

        // Integer division runs before the float conversion, so shares are truncated. For example,
        // 1 correct, 1 wrong and 1 open give 33, 33 and 33, which leaves 1 of the 100 unassigned.
        float percentCorrect = quizOverview.getCorrect() * 100 / all;
        float percentWrong = quizOverview.getWrong() * 100 / all;
        float percentOpen = open * 100 / all;

        float3 = new float[]{percentCorrect, percentWrong, percentOpen};
        // In the special case with a concrete scope, the chart gets two values instead of three:
        // the correct share of answered questions, and the remaining share. This needs at least
        // one answered question.
        if (quizOverviewSpecialCase && this.scopeId != 0 && this.scopeId != -1
                && quizOverview.getWrong() + quizOverview.getCorrect() != 0) {
            // Example: 2 correct and 1 wrong give about 66.7 and 33.3, with open questions left
            // out of this two-value chart.
            float percentage = ((float) quizOverview.getCorrect() / ((float) quizOverview.getWrong() + quizOverview.getCorrect())) * 100f;
            float3 = new float[]{percentage, 100f - percentage};
        }

        chart.stylePieChart(binding.chart, float3);
    }

    private void updateTitle(final QuizOverview quizOverview) {
        // Title for the start button: nothing answered asks to start, and any wrong answer asks to
        // repeat. Some answered with no wrong asks to query, and all correct with none wrong
        // counts as completed.
        int res = R.string.quiz_overview_title_completed;
        if (quizOverview.getAnswered() == 0) {
            res = R.string.quiz_overview_title_do_spaced_repetition;
        } else if (quizOverview.getWrong() != 0 || quizOverview.getCorrect() != quizOverview.getAll()) {
            if (quizOverview.getWrong() == 0) {
                res = R.string.quiz_overview_title_query;
            } else {
                res = R.string.quiz_overview_title_repeat_questions;
            }
        }
        binding.headerBinding.thirdButton.setText(res);
    }

    private void startQuiz() {
        // Mirrors updateTitle. All correct offers the completed dialog, and any wrong answer
        // starts the due list with the wrong count. Otherwise, including when nothing is answered
        // yet, the open list starts with the open count.
        if (overview.getAnswered() != 0) {
            if (overview.getWrong() == 0 && overview.getCorrect() == overview.getAll()) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                dialog.setTitle(getString(R.string.quiz_overview_completed_title))
                        .setMessage(R.string.quiz_overview_completed_message)
                        .setPositiveButton(R.string.quiz_overview_completed_repeat, new QuizDialogClickListener(this, 2))
                        .setNegativeButton(R.string.quiz_overview_completed_close, new DialogChoiceListener(2))
                        .show();
                return;
            }
            if (overview.getWrong() != 0) {
                startQuizActivity(dueQuestions, overview.getWrong(), "due");
                return;
            }
        }
        startQuizActivity(openQuestions, overview.getOpen(), "open");
    }

    private void updateMenuAndEmptyState() {
        if (infoMenuItem != null) {
            infoMenuItem.setVisible(quizOverviewSpecialCase);
        }

        // An overview counts as empty inside SpacedRepetitionActivity when it has no correct and
        // no wrong answers, with open questions ignored. Elsewhere it counts as empty when it has
        // no questions at all.
        if ((requireActivity() instanceof SpacedRepetitionActivity && overview.getCorrect() == 0 && overview.getWrong() == 0) ||
                (!(requireActivity() instanceof SpacedRepetitionActivity) && overview.getAll() == 0)) {
            // With showEmptyScreen set neither branch runs, so the views keep their current
            // visibility. Online, the content layout replaces the scroll view; offline, only the
            // empty-state view is shown.
            if (!showEmptyScreen && application12.isNetworkAvailable()) {
                binding.scrollView.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
            } else if (!showEmptyScreen && !application12.isNetworkAvailable()) {
                binding.emptyState.setVisibility(View.VISIBLE);
            }
        } else {
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts nothing when numberOfQuestions is 0, even if the list has items, and offline it only
     * shows a dialog. The count and the ids come from separate sources, so the count can differ
     * from the list size.
     */
    private void startQuizActivity(QuizQuestionsList questions, int numberOfQuestions, String questionsStatus) {
        // getContext() returns null when the fragment is detached, so the application is used
        // instead.
        Context context = getContext() != null ? getContext() : application12;
        Intent startQuiz;
        if (!application12.isNetworkAvailable()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getString(R.string.lectures_video_no_connection_title))
                    .setMessage(context.getString(R.string.header_no_internet));
            builder.setPositiveButton(context.getString(R.string.ok), new DismissDialogListener(1))
                    .show();
        } else if (numberOfQuestions != 0) {
            // Only the ids are passed; QuizActivity receives them together with the whole
            // overview, the scope and the search term.
            ArrayList<Integer> questionsIds = new ArrayList<>();
            for (QuizQuestion questionsID : questions.getItems()) {
                questionsIds.add(questionsID.getId());
            }

            startQuiz = new Intent(context, QuizActivity.class);
            startQuiz.putExtra("quiz_overview", overview);
            startQuiz.putExtra("param_quiz_questions_count", numberOfQuestions);
            // Uses the same "l_" prefix as the offline Realm lookup of the lecture in onRefresh.
            startQuiz.putExtra("arg_lecture_uid", "l_" + scopeId);
            startQuiz.putExtra("question_ids_lis", questionsIds);
            startQuiz.putExtra("questions_status", questionsStatus);
            startQuiz.putExtra("scope", scope);
            startQuiz.putExtra("scope_id", scopeId);
            startQuiz.putExtra("search_term", searchTerm);
            // Passed as the enum ordinal, so the receiver must map the int back through the same
            // enum order.
            startQuiz.putExtra("VIDEO_PREVIEW_ORIGIN", SpacedRepetitionVideoPreviewActivity.VideoPreviewOrigin.SPACED_REPETITION.ordinal());

            startActivity(startQuiz);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so scope, scopeId and the flags are set by the time the view
        // is built. Without arguments they keep their defaults, and scope stays null.
        if (getArguments() != null) {
            scope = getArguments().getString("scope");
            scopeId = getArguments().getLong("scope_id", 0L);
            searchTerm = getArguments().getString("search_term");
            hasSettingsMenu = getArguments().getBoolean("HAS_SETTINGS_MENU");
            showToolbar = getArguments().getBoolean("SHOULD_SHOW_TOOLBAR");
            hasBackButton = getArguments().getBoolean("HAS_BACK_BUTTON", true);
            showEmptyScreen = getArguments().getBoolean("SHOULD_SHOW_EMPTY_SCREEN", false);
            showNewCharts = getArguments().getBoolean("SHOULD_SHOW_NEW_CHARTS", false);
            quizOverviewSpecialCase = getArguments().getBoolean("QUIZ_OVERVIEW_SPECIAL_CASE", false);

            // The stored overview replaces the empty default and is what onViewCreated draws
            // first.
            if (getArguments().getSerializable("spacedQuizOverview") != null) {
                overview = (QuizOverview) getArguments().getSerializable("spacedQuizOverview");
            }
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.spaced_repetition_menu, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case R.id.reset_deck:
                startActivity(new Intent(getActivity(), SpacedRepetitionResetDeskActivity.class));
                result = true;
                break;

            case R.id.info:
                AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();

                String bold = getString(R.string.quiz_overview_info_bold);
                String part1 = getString(R.string.quiz_overview_info_part_1);
                String url = getString(R.string.quiz_overview_info_link_url);

                // The message is the bold text, a blank line, the first paragraph, then the url on
                // its own line. The spans below find their ranges from these lengths and from
                // indexOf.
                String message = bold + "\n\n" + part1 + "\n" + url;

                SpannableStringBuilder spanTxt = new SpannableStringBuilder(message);

                spanTxt.setSpan(new StyleSpan(Typeface.BOLD), 0, bold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The link span runs from the url to the end, and the sp_14 size span from part1
                // to the end, so the url gets both.
                spanTxt.setSpan(new LinkSpan(this, dialog), message.indexOf(url), message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTxt.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_16_quiz_overview_info)), 0, bold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTxt.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_14_quiz_overview_info)), message.indexOf(part1), message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // LinkMovementMethod is what lets clickable spans in the text receive taps inside
                // the dialog.
                TextView messageDialog = new TextView(getActivity());

                messageDialog.setClickable(true);
                messageDialog.setMovementMethod(LinkMovementMethod.getInstance());
                messageDialog.setLinksClickable(true);
                messageDialog.setText(spanTxt);
                messageDialog.setPadding(
                        getResources().getDimensionPixelSize(R.dimen.dp_24),
                        getResources().getDimensionPixelSize(R.dimen.dp_24),
                        getResources().getDimensionPixelSize(R.dimen.dp_24),
                        getResources().getDimensionPixelSize(R.dimen.dp_24)
                );

                dialog.setView(messageDialog);
                dialog.show();

                result = true;
                break;

            case R.id.reset_course:
                FragmentManager fragmentManager = getChildFragmentManager();

                CurriculumPickerFragment curriculumPickerFragment = new CurriculumPickerFragment();

                Bundle args = new Bundle();
                // The picker is shown through the child fragment manager with a filter query for
                // answered questions. Its callback writes the chosen phase and topic into the
                // course chip.
                args.putString("filter", "?filter=answered-questions&includeLpCategories=1");
                curriculumPickerFragment.setArguments(args);

                curriculumPickerFragment.setCallback((phase, topic) -> updateCourseTitle(this, phase, topic));
                curriculumPickerFragment.show(fragmentManager, "tag");

                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Visibility comes from the argument flags; the settings item is always hidden here.
        MenuItem menuItem = menu.findItem(R.id.reset_deck);
        if (menuItem != null) menuItem.setVisible(hasSettingsMenu);

        menuItem = menu.findItem(R.id.button_spaced_repetition_settings);
        if (menuItem != null) menuItem.setVisible(false);

        menuItem = menu.findItem(R.id.info);
        if (menuItem != null) menuItem.setVisible(showNewCharts);

        // Stored so that later overview events can re-apply the special-case visibility through
        // updateMenuAndEmptyState.
        infoMenuItem = menu.findItem(R.id.reset_course);
        if (infoMenuItem != null) {
            infoMenuItem.setVisible(quizOverviewSpecialCase);
        }
    }

    @Subscribe
    public void onQuizOverviewReceived(QuizOverviewReceivedEvent event) {
        // Any non-null overview replaces the stored one, even one from another scope. Only a
        // matching scope without new charts is drawn.
        if (event.getOverview() != null) {
            overview = event.getOverview();
        }
        // A scope matches either when both scopes are null, with scopeId not compared, or when
        // scopeId is equal and the scope strings are equal.
        if (event.getOverview() != null && !showNewCharts && (this.scope == null && event.getScope() == null || (event.getScopeId() == this.scopeId && TextUtils.equals(event.getScope(), this.scope)))) {
            Log.d("o", event.getOverview().toString());
            overview = event.getOverview();
            bindOverview(overview);
        }
        // Runs for every event, matching or not, and uses the stored overview.
        updateMenuAndEmptyState();
    }

    private void bindOverview(QuizOverview quizOverview) {
        // Progress and empty state are hidden first, so an empty result does not leave the spinner
        // showing. The card and the three header updates run only for a non-empty overview, using
        // the same emptiness rule as updateMenuAndEmptyState.
        binding.progress.setVisibility(View.GONE);
        binding.emptyState.setVisibility(View.GONE);
        if ((requireActivity() instanceof SpacedRepetitionActivity && quizOverview.getCorrect() == 0 && quizOverview.getWrong() == 0) ||
                (!(requireActivity() instanceof SpacedRepetitionActivity) && quizOverview.getAll() == 0)) {
            updateMenuAndEmptyState();
            binding.card.setVisibility(View.GONE);
        } else {
            binding.card.setVisibility(View.VISIBLE);
            updateChart(quizOverview);
            updateCountTexts(quizOverview);
            updateTitle(quizOverview);
        }
    }

    @Subscribe
    public void onQuizQuestionsListReceived(QuizQuestionsListReceivedEvent event) {
        // Lists for other scopes are dropped and unknown statuses are ignored. A list replaces the
        // previous one of its status whole.
        if (event.getScopeId() == scopeId && TextUtils.equals(event.getScope(), scope)) {
            switch (event.getStatus()) {
                case "due":
                    dueQuestions = event.getQuestions();
                    break;

                case "open":
                    openQuestions = event.getQuestions();
                    break;

                case "memorized":
                    memorizedQuestions = event.getQuestions();
                    break;

                default:
                    break;
            }
            Log.d("o", event.toString());
        }
    }

    @Subscribe
    public void onQuizOverviewFailed(QuizOverviewFailedEvent event) {
        // ignore this value
    }

    @Subscribe
    public void onNetworkConnectionChanged(de.selvivo.android.config.receivers.ConnectionChangeReceiver.ConnectionEvent event) {
        // Only a reconnect triggers a refresh; losing the connection leaves the view as it is.
        if (event.getConnected()) {
            onRefresh();
        }
    }

    @Subscribe
    public void onPhaseSelectedEvent(PhaseSelectedEvent event) {
        // In the special case the topic id stored by onCreateView or onResetClick is used,
        // otherwise the selected mission. Either 0 or -1 means no concrete phase and falls back to
        // the spaced-repetition scope.
        int mission = phaseRepository.getSelectedSpacedRepetitionTopicId();
        if (!quizOverviewSpecialCase) {
            mission = phaseRepository.getSelectedMission();
        }
        scope = mission != 0 && mission != -1 ? "phase" : "spaced-repetition";

        // While this fragment is registered it receives its own ScopeEvent in
        // onQuizOverviewRefreshEvent, which takes over the scope and id and refreshes.
        EventBus.getDefault().post(new ScopeEvent(scope, mission));
    }

    @Override
    public final void onRefresh() {
        // Online, nothing is drawn directly. Offline, the overview is rebuilt for a lecture scope;
        // for any other scope the stored overview is drawn again.
        if (application12.isNetworkAvailable()) {
            if (showNewCharts) {
                binding.card.setVisibility(View.GONE);
                viewModel.fetchCurrent(scopeId);
                viewModel.fetchCorrectAnswers(scopeId);
                viewModel.fetchTrend(scopeId);
                // Without a concrete scope the video card is hidden and its content is not
                // fetched.
                if (scopeId == 0) {
                    binding.frameFour.setVisibility(View.GONE);
                } else {
                    viewModel.fetchVideoContent(scopeId);
                }
            }

            // scope must be non-null on the online path, because equals is called on it. The
            // spaced-repetition scope always requests id 0, and a search with a null or empty term
            // requests nothing.
            if (scope.equals("search")) {
                if (searchTerm != null && !searchTerm.isEmpty()) {
                    ApiService.getSrOverviewSearch(getContext(), searchTerm);
                }
            } else if (scope.equals("spaced-repetition")) {
                ApiService.getQuizOverview("spaced-repetition", 0, getContext());
            } else {
                ApiService.getQuizOverview(scope, scopeId, getContext());
            }
        } else {
            // offline: build the overview from the questions stored locally for the lecture
            if (TextUtils.equals(scope, "lecture")) {
                String lectureUid = "l_" + scopeId;
                // The outer Realm stays open until the lists are built and is closed below. Each
                // question is then looked up again by questionId in a short-lived instance that
                // try-with-resources closes.
                Realm realm = Realm.getDefaultInstance();
                Lecture lecture = realm
                        .where(Lecture.class)
                        .equalTo("uId", lectureUid)
                        .findFirst();

                List<Question> questions = null;
                if (lecture != null) {
                    questions = lecture.getQuestions();
                }

                List<Question> filteredQuestions = new ArrayList<>();

                if (questions != null) {
                    for (Question question : questions) {
                        try (Realm subRealm = Realm.getDefaultInstance()) {
                            Question savedQuestion = subRealm
                                    .where(Question.class)
                                    .equalTo("questionId", question.getQuestionId())
                                    .findFirst();

                            if (savedQuestion != null) {
                                filteredQuestions.add(savedQuestion);
                            }
                        }
                    }

                    // If none of the lecture's questions is found by id, the lecture's own list is
                    // used instead, so an unmatched lookup still yields questions.
                    if (filteredQuestions.isEmpty()) {
                        filteredQuestions.addAll(questions);
                    }
                }


                overview = new QuizOverview();
                overview.update(filteredQuestions);

                dueQuestions = new QuizQuestionsList();
                openQuestions = new QuizQuestionsList();
                memorizedQuestions = new QuizQuestionsList();
                // The lists are recreated first so earlier items do not pile up. Each question
                // then goes into exactly one list by its answer state: 0 to due, 1 to memorized
                // and any other value to open.
                for (Question question : filteredQuestions) {
                    switch (question.getUserAnswerState()) {
                        case 0:
                            dueQuestions.getItems().add(new QuizQuestion(question));
                            break;
                        case 1:
                            Log.d("Spaced", "ID:" + question.getQuestionId());
                            memorizedQuestions.getItems().add(new QuizQuestion(question));
                            break;
                        default:
                            openQuestions.getItems().add(new QuizQuestion(question));
                            break;
                    }
                }
                // Closed only inside the lecture branch, which is the only place it is opened.
                realm.close();
            }

            // For scopes other than lecture, going offline just draws the stored overview again.
            bindOverview(overview);
        }
    }

    @Subscribe
    public void onQuizOverviewRefreshEvent(ScopeEvent event) {
        Log.e("onQuizOverviewRefresh", "onQuizOverviewRefreshEvent: " + event.getScope() + ", " + event.getScopeId());
        // Takes over the event's scope pair whole, so later overview and list events must match
        // the new pair to be accepted.
        this.scope = event.getScope();
        this.scopeId = event.getScopeId();
        onRefresh();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps each register paired, since EventBus
        // rejects a second registration. Bus events are only handled while the fragment is
        // resumed, and the refresh runs after registering.
        EventBus.getDefault().register(this);

        onRefresh();
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    public static void updateCourseTitle(SpacedRepetitionFragment fragment, Phase phase, Phase topic) {
        // A topic uid of 0 or -1 hides the chip. Otherwise, with phase "A" and topic "B" the chip
        // reads "A - B", and with equal titles or a null phase just "B".
        if (topic.getUid() != 0 && topic.getUid() != -1) {
            if (phase != null && !phase.getTitle().equals(topic.getTitle())) {
                fragment.binding.chip.setText(String.format("%s - %s", phase.getTitle(), topic.getTitle()));
            } else {
                fragment.binding.chip.setText(topic.getTitle());
            }
            fragment.binding.chip.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.chip.setVisibility(View.GONE);
        }
    }

    public static void showTotalDeckCard(SpacedRepetitionFragment fragment, CourseSummary item) {
        // Returns when the fragment is detached or the LiveData value is null. A missing child
        // fragment in frame_two leaves that frame's visibility unchanged.
        if (fragment.getActivity() == null || item == null) {
            return;
        }

        CardTotalDeckFragment frameFragment = (CardTotalDeckFragment) fragment.getChildFragmentManager().findFragmentById(R.id.frame_two);
        if (frameFragment != null) {
            frameFragment.showCorrectAnswers(item);
            fragment.binding.frameTwo.setVisibility(View.VISIBLE);
        }
    }

    public static void showTotalDueCard(SpacedRepetitionFragment fragment, CourseProgress item) {
        // Progress and empty state are hidden before the null check, so even a null value clears
        // the spinner. The card's click goes through startQuiz, like the start button.
        fragment.binding.progress.setVisibility(View.GONE);
        fragment.binding.emptyState.setVisibility(View.GONE);
        if (fragment.getActivity() == null || item == null) {
            return;
        }

        CardTotalDueFragment frameFragment = (CardTotalDueFragment) fragment.getChildFragmentManager().findFragmentById(R.id.frame_three);
        if (frameFragment != null) {
            frameFragment.showSpacedRepetition(v -> {
                fragment.startQuiz();
            }, item);
            fragment.binding.frameThree.setVisibility(View.VISIBLE);
        }
    }

    public static void showVideoContentCard(SpacedRepetitionFragment fragment, List<Item> item) {
        // No items, or no concrete scope, hides the video frame. Otherwise only items whose
        // progress has at least one correct or wrong answer are shown, and if none qualifies the
        // frame is hidden again.
        if (fragment.getActivity() == null || item == null || item.isEmpty() || fragment.scopeId == 0) {
            fragment.binding.frameFour.setVisibility(View.GONE);
            return;
        }

        fragment.binding.frameFour.setVisibility(View.VISIBLE);

        CardVideoContentFragment frameFragment = (CardVideoContentFragment) fragment.getChildFragmentManager().findFragmentById(R.id.frame_video_content);
        if (frameFragment == null) {
            return;
        }
        ArrayList<Item> filteredItem = new ArrayList<>();

        for (Item i : item) {
            if (i.getProgress() != null && (i.getProgress().getQuestions().getCorrect() > 0 || i.getProgress().getQuestions().getWrong() > 0)) {
                filteredItem.add(i);
            }
        }

        if (!filteredItem.isEmpty()) {
            frameFragment.showItems(filteredItem);
            fragment.binding.frameFour.setVisibility(View.VISIBLE);
            return;
        }
        fragment.binding.frameFour.setVisibility(View.GONE);
    }

    public static void showAnsweredOnTimeCard(SpacedRepetitionFragment fragment, CourseInfo item) {
        if (fragment.getActivity() == null || item == null) {
            return;
        }

        CardQuestionsAnsweredOnTimeFragment frameFragment = (CardQuestionsAnsweredOnTimeFragment) fragment.getChildFragmentManager().findFragmentById(R.id.frame_trend);
        if (frameFragment != null) {
            frameFragment.showTrend(item);
            fragment.binding.frameTrend.setVisibility(View.VISIBLE);
        }
    }

    public static void showDueQuestions(SpacedRepetitionFragment fragment) {
        // The count passed is the wrong count, the same one updateCountTexts shows on the first
        // button.
        fragment.startQuizActivity(
                fragment.dueQuestions,
                fragment.overview.getWrong(),
                "due"
        );
    }

    public static void showOpenCard(SpacedRepetitionFragment fragment) {
        fragment.startQuizActivity(
                fragment.openQuestions,
                fragment.overview.getOpen(),
                "open"
        );
    }

    /**
     * The count passed is the correct count, matching the second button's text.
     */
    public static void showMemorizedCard(SpacedRepetitionFragment fragment) {
        fragment.startQuizActivity(
                fragment.memorizedQuestions,
                fragment.overview.getCorrect(),
                "memorized"
        );
    }

    public static void onStartClick(SpacedRepetitionFragment fragment) {
        fragment.startQuiz();
    }

    /** The unit-rating dialog's positive button: opens the app's store page to rate it. */
    public static void openStoreListing(SpacedRepetitionFragment fragment) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + fragment.requireContext().getPackageName())));
    }

    public static void onStartAgain(SpacedRepetitionFragment fragment) {
        fragment.startQuiz();
    }

    public static void onMemorizedClick(SpacedRepetitionFragment fragment) {
        // Makes the same call as showMemorizedCard.
        fragment.startQuizActivity(
                fragment.memorizedQuestions,
                fragment.overview.getCorrect(),
                "memorized"
        );
    }

    public static void onResetClick(SpacedRepetitionFragment fragment) {
        // Sets the topic id to 0, which onPhaseSelectedEvent treats as no concrete phase in the
        // special case. The event is posted sticky, so EventBus keeps it as the latest of its
        // type.
        fragment.binding.chip.setVisibility(View.GONE);
        fragment.phaseRepository.setSelectedSpacedRepetitionTopicId(0);
        EventBus.getDefault().postSticky(new PhaseSelectedEvent());
    }
}
