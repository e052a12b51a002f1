/*
 * Fragment with four buttons that summarize a lecture's quiz questions and start quizzes from
 * them. loadQuizOverview reads the lecture from Realm, builds a QuizOverview, labels the buttons
 * and splits the questions into due, memorized and open lists. The static entry points pass one
 * list and its count to launchQuiz, which pauses playback and starts QuizActivity. onCreateView
 * sets up the binding, player and Realm before the first load, and onDestroyView closes the Realm.
 * While the fragment is resumed, a broadcast receiver reloads everything when questions change.
 */
package app.presentation.comments;

import app.download.QuizDialogClickListener;
import app.home.LectureClickListener;
import app.home.SectionActionClickListener;
import app.ui.RefreshableFragment;
import app.ui.binding.FourButtonsBinding;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.presentation.videolecture.VideoLectureActionListener;
import de.selvivo.android.app.presentation.videolecture.ReportMistakeClickListener;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.dao.model.quiz.QuizQuestionsList;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionVideoPreviewActivity;
import de.selvivo.videoplayer.player_lib.PlaybackController;
import de.selvivo.videoplayer.player_lib.PlayerAction;
import de.selvivo.videoplayer.player_lib.PlayerHolder;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LectureQuizFragment extends RefreshableFragment {
    // Only read by the dialog listeners, which do nothing else for that button.
    public static final int NO_ACTION;
    private FourButtonsBinding binding;
    /**
     * Read from the arguments under "arg_course_uid". A value of 0 skips loading and leaves the
     * overview null, so every quiz entry point returns early.
     */
    private int lectureUid;
    /**
     * These three lists are rebuilt on each load together with the overview, so they come from the
     * same question list as the counts.
     */
    private QuizQuestionsList memorizedQuestions = new QuizQuestionsList();
    /**
     * Stays null if the player factory throws; launchQuiz then only sends the pause broadcast.
     */
    private PlaybackController player;
    /**
     * Null until a lecture has been loaded; each static entry point checks it first.
     */
    private QuizOverview overview;
    private QuizQuestionsList dueQuestions = new QuizQuestionsList();
    private QuizQuestionsList openQuestions = new QuizQuestionsList();
    private Realm realm;
    /**
     * Registered in onResume and unregistered in onPause, so reloads happen only in the
     * foreground. The two calls must stay paired, because unregistering a receiver that is not
     * registered throws.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LectureQuizFragment.onQuestionsChanged(LectureQuizFragment.this);
        }
    };

    static {
        NO_ACTION = 0;
    }

    /**
     * MemorizedQuizListener calls this method. It uses the correct-answer count as the quiz size,
     * so nothing starts while no question is memorized.
     */
    public static void openMemorizedQuiz(LectureQuizFragment lectureQuizFragment) {
        if (lectureQuizFragment.overview == null) {
            return;
        }
        lectureQuizFragment.launchQuiz(lectureQuizFragment.memorizedQuestions, lectureQuizFragment.overview.getCorrect(), "memorized");
    }

    /**
     * The quiz size is the wrong-answer count, so with no wrong answers launchQuiz does nothing.
     */
    public static void startDueQuiz(LectureQuizFragment lectureQuizFragment) {
        if (lectureQuizFragment.overview == null) {
            return;
        }
        lectureQuizFragment.launchQuiz(lectureQuizFragment.dueQuestions, lectureQuizFragment.overview.getWrong(), "due");
    }

    /**
     * Like openMemorizedQuiz, but it also skips launching when the fragment is detached, since
     * launchQuiz calls requireContext.
     */
    public static void startMemorizedQuiz(LectureQuizFragment lectureQuizFragment) {
        if (lectureQuizFragment.overview == null) {
            return;
        }
        if (lectureQuizFragment.isAdded()) {
            lectureQuizFragment.launchQuiz(lectureQuizFragment.memorizedQuestions, lectureQuizFragment.overview.getCorrect(), "memorized");
        }
    }

    /**
     * Uses the open count, which is the same value that decides whether the fourth button is
     * visible.
     */
    public static void startOpenQuiz(LectureQuizFragment lectureQuizFragment) {
        if (lectureQuizFragment.overview == null) {
            return;
        }
        lectureQuizFragment.launchQuiz(lectureQuizFragment.openQuestions, lectureQuizFragment.overview.getOpen(), "open");
    }

    /**
     * Must run after binding is set, because it writes button labels. Realm.refresh() first moves
     * this instance to the latest data, so the counts include writes made elsewhere.
     */
    private void loadQuizOverview() {
        if (this.lectureUid != 0) {
            this.realm.refresh();
            Lecture lecture = Lecture.getLecture(this.realm, Lecture.getLuid(this.lectureUid));
            if (lecture != null) {
                List<Question> questionList = lecture.getQuestions();
                QuizOverview quizOverview = new QuizOverview();
                quizOverview.update(questionList);
                this.overview = quizOverview;
                // The third button's label follows progress: nothing answered; all correct with
                // none wrong; none wrong but not all correct; or some wrong. E.g. 10 of 10 correct
                // gives all done, while 6 correct and 0 wrong gives practice-more-open.
                if (this.overview.getAnswered() == 0) {
                    this.binding.thirdButton.setText(R.string.button_start_quiz);
                    this.binding.secondButton.setText(String.format(this.getString(R.string.button_memorized), new Object[]{this.overview.getCorrect()}));
                } else if (this.overview.getWrong() == 0 && this.overview.getCorrect() == this.overview.getAll()) {
                    this.binding.thirdButton.setText(R.string.nugget_questions_all_done);
                    this.binding.secondButton.setText(String.format(this.getString(R.string.button_memorized), new Object[]{this.overview.getCorrect()}));
                } else if (this.overview.getWrong() == 0) {
                    this.binding.thirdButton.setText(R.string.button_practice_more_open);
                    this.binding.secondButton.setText(String.format(this.getString(R.string.button_memorized), new Object[]{this.overview.getCorrect()}));
                } else {
                    this.binding.thirdButton.setText(R.string.button_practice_now);
                    this.binding.secondButton.setText(String.format(this.getString(R.string.button_memorized), new Object[]{this.overview.getCorrect()}));
                }
                this.binding.firstButton.setText(String.format(this.getString(R.string.button_due), new Object[]{this.overview.getWrong()}));
                this.binding.fourthButton.setText(String.format(this.getString(R.string.button_open_question), new Object[]{this.overview.getOpen()}));
                // Hides the fourth button while no question is open.
                this.binding.fourthButton.setVisibility(this.overview.getOpen() == 0 ? View.GONE : View.VISIBLE);
                // Creates fresh lists on each load, so questions from an earlier load are not
                // carried over.
                this.dueQuestions = new QuizQuestionsList();
                this.openQuestions = new QuizQuestionsList();
                this.memorizedQuestions = new QuizQuestionsList();
                Iterator<Question> iterator = questionList.iterator();
                while (iterator.hasNext()) {
                    Question question= iterator.next();
                    // Answer state 0 goes to the due list, 1 to memorized, and any other value to
                    // open.
                    switch (question.getUserAnswerState()) {
                        case 0: {
                            dueQuestions.getItems().add(new QuizQuestion(question));
                            continue;
                        }
                        case 1: {
                            memorizedQuestions.getItems().add(new QuizQuestion(question));
                            continue;
                        }
                        default: {
                            openQuestions.getItems().add(new QuizQuestion(question));
                            continue;
                        }
                    }

                }
            }
        }
    }

    /**
     * number is the count from the overview, not the list size, and 0 means there is nothing to
     * start. Playback is paused both by broadcast and, when a player exists, through its command
     * stream before the quiz opens.
     */
    private void launchQuiz(QuizQuestionsList questionsList, int number, String type) {
        if (number != 0) {
            if (getActivity() != null) {
                getActivity().sendBroadcast(new Intent("action_video_paused"));
            }

            if(player != null) {
                player.getCommandSubject().onNext(PlayerAction.PauseAction.instance);
            }
            // The intent carries both the full question list and their ids. The scope is the
            // lecture, identified by lectureUid as a long and again with an "l_" prefix.
            ArrayList<Integer> questionIds = new ArrayList<>();
            Iterator<QuizQuestion> iterator = questionsList.getItems().iterator();
            while (iterator.hasNext()) {
                questionIds.add(iterator.next().getId());
            }

            Intent intent = new Intent(requireContext(), QuizActivity.class);
            intent.putExtra("quiz_overview", overview);
            intent.putExtra("param_quiz_questions_count", number);
            intent.putExtra("lecture_question", (Serializable) questionsList.getItems());
            intent.putExtra("arg_lecture_uid", "l_" + lectureUid);
            intent.putExtra("scope_id", (long) lectureUid);
            intent.putExtra("question_ids_lis", questionIds);
            intent.putExtra("questions_status", type);
            intent.putExtra("scope", "lecture");
            intent.putExtra("VIDEO_PREVIEW_ORIGIN", SpacedRepetitionVideoPreviewActivity.VideoPreviewOrigin.VIDEO_LECTURE.ordinal());
            startActivity(intent);
        }
    }

    /**
     * Offers to reset the questions once all of them are memorized.
     */
    public void showResetExamDialog() {
        // The positive button goes to QuizDialogClickListener with mode 1. The negative button
        // uses DialogChoiceListener mode 0, which does nothing itself; AlertDialog closes after
        // the button press anyway.
        new AlertDialog.Builder(getContext()).setTitle(getString(R.string.dialog_title_quiz_over)).setMessage(R.string.dialog_message_quiz_over).setPositiveButton(R.string.reset_questions, new QuizDialogClickListener(this, 1)).setNegativeButton(R.string.reset_questions_no, new DialogChoiceListener(0)).show();
    }

    /**
     * Chooses what the third button starts. With nothing answered, it starts the open questions.
     * With everything correct and none wrong, it shows the reset dialog instead of a quiz. With
     * any wrong answers, it starts the due ones; otherwise it starts the remaining open ones. E.g.
     * 3 wrong of 10 starts a due quiz of 3.
     */
    public static void onStartQuizClick(LectureQuizFragment fragment) {
        if (fragment.overview == null) {
            return;
        }
        QuizQuestionsList quizQuestionsList;
        int count;
        String type;
        if (fragment.overview.getAnswered() == 0) {
            quizQuestionsList = fragment.openQuestions;
            count = fragment.overview.getOpen();
            type = "open";
        } else if (fragment.overview.getWrong() == 0 && fragment.overview.getCorrect() == fragment.overview.getAll()) {
            fragment.showResetExamDialog();
            return;
        } else if (fragment.overview.getWrong() != 0) {
            quizQuestionsList = fragment.dueQuestions;
            count = fragment.overview.getWrong();
            type = "due";
        } else {
            quizQuestionsList = fragment.openQuestions;
            count = fragment.overview.getOpen();
            type = "open";
        }
        fragment.launchQuiz(quizQuestionsList, count, type);

    }


    /**
     * The refresh receiver calls this; it reloads the overview, labels and lists in place.
     */
    static void onQuestionsChanged(LectureQuizFragment lectureQuizFragment) {
        lectureQuizFragment.loadQuizOverview();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View view = layoutInflater.inflate(R.layout.four_buttons, viewGroup, false);
        this.binding = FourButtonsBinding.bind(view);
        ((SelvivoApplication) this.getActivity().getApplication()).getAppComponent().inject(this);
        try {
            // Player lookup can fail when the player environment is not set up. The fragment then
            // works without pausing playback directly.
            this.player = PlayerHolder.PlayerFactory.getOrCreatePlayer(requireContext()).getPlayer();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("PlayerEnvironment", "PlayerEnvironment is not initialized.");
        }

        this.lectureUid = this.getArguments().getInt("arg_course_uid", 0);
        this.realm = Realm.getDefaultInstance();
        // Runs only after binding and realm are assigned, since the load writes labels and queries
        // the lecture.
        this.loadQuizOverview();

        this.binding.firstButton.setOnClickListener(new SectionActionClickListener(this, 1));
        this.binding.secondButton.setOnClickListener(new ReportMistakeClickListener(this, 2));
        this.binding.thirdButton.setOnClickListener(new LectureClickListener(this, 1));
        this.binding.fourthButton.setOnClickListener(new VideoLectureActionListener(this, 2));
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Matches the getDefaultInstance call in onCreateView; each Realm instance that is opened
        // has to be closed to release it.
        if (this.realm != null) {
            this.realm.close();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.getActivity().unregisterReceiver(this.refreshReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.getActivity().registerReceiver(this.refreshReceiver, new IntentFilter("action_questions_changed"));
    }

}
