/*
 * Shows a pie chart and counts of correct, wrong and open answers for one quiz scope, and prepares
 * the question list that the header button starts. A refresh asks ApiService for the overview. The
 * reply arrives as an EventBus event, which is matched against this fragment's scope and scope id,
 * drawn, and then used to choose which questions to fetch. A second event delivers that question
 * list and enables the button. Events are received only between onResume and onPause, and
 * startQuiz either sends the restart request or launches QuizActivity with the loaded question
 * ids.
 */
package app.quiz;

import app.ui.binding.QuizOverviewBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.chart.DialogClickListener;
import events.QuizOverviewFailedEvent;
import events.QuizOverviewReceivedEvent;
import apievents.QuizQuestionsListReceivedEvent;
import app.prefs.PieChartStyler;
import app.ui.RefreshableFragment;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.dao.model.quiz.QuizQuestionsList;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionVideoPreviewActivity;
import de.selvivo.android.service.api.ApiService;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Use to display a general overview about a specific quiz(a quiz scope eg: course, lecture, diagnosis, etc.) and available questions.
 */
public class QuizOverviewFragment extends RefreshableFragment {

    /**
     * Set when every available question is already answered correctly; startQuiz then sends a
     * restart instead of launching, and the next matching question list clicks the button once.
     */
    private boolean startQuizOnLoad;

    private QuizOverviewBinding binding;

    private String scope;

    /**
     * Read from arguments: -1 if the key is absent, 0 if there are no arguments. Incoming events
     * must carry the same id.
     */
    private long scopeId;

    /**
     * Both start as empty instances, so the first chart draw and startQuiz have objects to read
     * before any reply arrives.
     */
    private QuizOverview overview = new QuizOverview();

    private QuizQuestionsList questionsList = new QuizQuestionsList();

    @Inject
    SelvivoApplication application;

    @Inject
    PieChartStyler tracker;

    @Inject
    ActivityMediator moduleMediator;

    public static final int DEFAULT_INDEX = 0;

    public QuizOverviewFragment() {
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (this.getArguments() != null) {
            scope = this.getArguments().getString("scope");
            scopeId = this.getArguments().getLong("scope_id", -1L);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        binding = QuizOverviewBinding.inflate(layoutInflater, viewGroup);

        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().injectQuizOverviewFragment(this);

        ((Button) binding.headerBinding.button).setOnClickListener(new DialogClickListener(this, 3));

        return binding.getRootLayout();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onQuizOverviewFailed(final QuizOverviewFailedEvent quizOverviewFailedEvent) {
        RefreshableFragment.stopRefreshing(binding.getRootLayout());
    }

    @Subscribe
    public void onQuizOverviewReceived(final QuizOverviewReceivedEvent quizOverviewReceivedEvent) {
        // The overview and question-list events reach every registered instance, so replies for
        // another scope or id are ignored here.
        if (quizOverviewReceivedEvent.getScopeId() == scopeId && TextUtils.equals(quizOverviewReceivedEvent.getScope(), scope)) {
            Log.d("p", quizOverviewReceivedEvent.getOverview().toString());
            overview = quizOverviewReceivedEvent.getOverview();

            // With no questions at all, the card and the start button are hidden rather than
            // showing an empty chart.
            if (overview.getAll() > 0) {
                binding.card.setVisibility(View.VISIBLE);
                ((Button) binding.headerBinding.button).setVisibility(View.VISIBLE);
                showProgress(overview);

                binding.valueTwo.setText(String.format("%d %s", overview.getCorrect(), getString(R.string.correct_quiz_answers)));

                binding.valueThree.setText(String.format("%d %s", overview.getWrong(), getString(R.string.wrong_quiz_answers)));

                binding.valueOne.setText(String.format("%d %s", overview.getOpen(), getString(R.string.open_quiz_answers)));

                binding.header.setText(String.valueOf(overview.getAnswered()));

                binding.summary.setText(String.valueOf(overview.getAll()));

                showStartButtonLabel(overview);
            } else {
                binding.card.setVisibility(View.GONE);
                ((Button) binding.headerBinding.button).setVisibility(View.GONE);
            }

            // Open questions are fetched first, then wrong ones. When only correct questions
            // remain, no list is fetched, so refreshing stops here and the button is enabled
            // directly. Example: openAvailable 0 and wrongAvailable 2 fetches "wrong".
            if (overview.getOpenAvailable() > 0L) {
                ApiService.getQuestions(getContext(), scope, scopeId, "open");
            } else if (overview.getWrongAvailable() > 0L) {
                ApiService.getQuestions(getContext(), scope, scopeId, "wrong");
            } else if (overview.getCorrectAvailable() > 0L && overview.getCorrectAvailable() == overview.getAllAvailable()) {
                // The next start becomes a restart only when the overview counts cover every
                // available question.
                if (overview.getAll() == overview.getAllAvailable()) {
                    this.startQuizOnLoad = true;
                }
                RefreshableFragment.stopRefreshing(binding.getRootLayout());
                ((Button) binding.headerBinding.button).setEnabled(true);
            } else {
                // Nothing is available to fetch, so only the refresh indicator is stopped and the
                // button's enabled state is left as it was.
                RefreshableFragment.stopRefreshing(binding.getRootLayout());
            }
        }
    }

    @Subscribe
    public void onQuizQuestionsListReceived(final QuizQuestionsListReceivedEvent quizQuestionsListReceivedEvent) {
        if (quizQuestionsListReceivedEvent.getScopeId() == scopeId && TextUtils.equals(quizQuestionsListReceivedEvent.getScope(), scope)) {
            // Replaces the list that startQuiz turns into question ids; an empty list disables the
            // start button.
            questionsList = quizQuestionsListReceivedEvent.getQuestionsList();
            Log.d("p", quizQuestionsListReceivedEvent.toString());
            ((Button) binding.headerBinding.button).setEnabled(questionsList.getItems().size() > 0);

            // Cleared before the click, so a later list event does not click again and startQuiz,
            // if reached, launches rather than restarts.
            if (this.startQuizOnLoad) {
                this.startQuizOnLoad = false;
                ((Button) binding.headerBinding.button).performClick();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Only sends the request; the result comes back through onQuizOverviewReceived or
        // onQuizOverviewFailed.
        ApiService.getQuizOverview(scope, scopeId, getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Refreshes on resume only while visible; setUserVisibleHint handles the refresh when the
        // fragment becomes visible later.
        if (this.getUserVisibleHint()) {
            this.onRefresh();
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Draws with the current overview: the empty initial one on first creation, or the last
        // received one when the view is recreated.
        showProgress(overview);
        showStartButtonLabel(overview);
    }

    @Override
    public void setUserVisibleHint(boolean userVisibleHint) {
        super.setUserVisibleHint(userVisibleHint);
        if (userVisibleHint) {
            onRefresh();
        }
    }

    private void showProgress(QuizOverview overview) {
        int open = overview.getOpen();

        // With all three counts zero, open is treated as 100, so the divisor is 100 instead of
        // zero and the chart shows a full open slice.
        if (overview.getOpen() == 0 && overview.getCorrect() == 0 && overview.getWrong() == 0) {
            open = 100;
        }

        // Integer division happens before the float cast, so slices are whole percents that may
        // not sum to 100: correct 1, wrong 1 and open 1 give 33, 33 and 33.
        final float n = (float) ((open * 100) / (overview.getCorrect() + (open + overview.getWrong())));

        final float n2 = (float) ((overview.getCorrect() * 100) / (overview.getCorrect() + (open + overview.getWrong())));

        final float n3 = (float) ((overview.getWrong() * 100) / (overview.getCorrect() + (open + overview.getWrong())));

        // The styler receives the slices in the order correct, wrong, open.
        final float[] array = {n2, n3, n};

        tracker.stylePieChart(binding.chart, array);
    }

    /**
     * Starts quiz
     */
    public static void startQuiz(QuizOverviewFragment quizOverviewFragment) {
        // Without a network connection, an alert is shown and nothing is requested or launched.
        if (quizOverviewFragment.application.isNetworkAvailable()) {
            // The restart case set by onQuizOverviewReceived only sends the restart request; no
            // activity is launched here.
            if (quizOverviewFragment.startQuizOnLoad) {
                ApiService.restartQuizAndGetQuestions(quizOverviewFragment.getContext(), quizOverviewFragment.scope, quizOverviewFragment.scopeId);
            } else {
                final Intent intent = new Intent(quizOverviewFragment.getContext(), QuizActivity.class);
                // Collects the ids of the loaded questions in list order; an empty list launches
                // the activity with no ids.
                final ArrayList questionIdList = new ArrayList();

                final Iterator iterator = quizOverviewFragment.questionsList.getItems().iterator();
                while (iterator.hasNext()) {
                    questionIdList.add(((QuizQuestion) iterator.next()).getId());
                }

                // QuizQuestionFragment reads its question ids from its arguments under this same
                // key.
                intent.putExtra("question_ids_lis", questionIdList);

                // Sent as the enum ordinal, so the receiver must map the int back using the same
                // enum order.
                intent.putExtra("VIDEO_PREVIEW_ORIGIN", SpacedRepetitionVideoPreviewActivity.VideoPreviewOrigin.QUIZ.ordinal());

                quizOverviewFragment.startActivity(intent);
            }
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(quizOverviewFragment.getContext());
            builder.setTitle(quizOverviewFragment.getString(R.string.no_network_connection)).setMessage(
                    quizOverviewFragment.getString(R.string.info_no_network_connection));
            builder.setPositiveButton(quizOverviewFragment.getString(R.string.ok), new DismissDialogListener2());
            builder.show();
        }
    }

    private void showStartButtonLabel(QuizOverview overview) {
        // Label priority is start when shouldStartQuiz is true, otherwise restart when
        // shouldRestartQuiz is true, otherwise new questions.
        String value = this.getResources().getString(overview.shouldStartQuiz() ? R.string.btn_start_quiz :
                (overview.shouldRestartQuiz() ? R.string.btn_restart_quiz : R.string.btn_new_questions));

        ((Button) binding.headerBinding.button).setText(value);
    }
}
