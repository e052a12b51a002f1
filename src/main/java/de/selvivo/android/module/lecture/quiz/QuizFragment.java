package de.selvivo.android.module.lecture.quiz;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import app.image.ImageLoaderImpl;
import app.prefs.AnalyticsTracker;
import app.ui.RefreshableFragment;
import app.ui.binding.LectureImageBinding;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.presentation.videolecture.VideoLectureClickListener;
import de.selvivo.android.app.presentation.videolecture.VideoLectureNavClickListener;
import de.selvivo.android.app.presentation.videolecture.VideoPlayerActionClickListener;
import de.selvivo.android.app.presentation.videolecture.VideoPlayerChoiceClickListener;
import de.selvivo.android.app.presentation.videolecture.VideoPlayerNavigationClickListener;
import de.selvivo.android.dao.model.quiz.Answer;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.model.AnswerSubmission;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.QuizAnswerRecord;
import de.selvivo.android.module.authentication.StoreOrFinishClickListener;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The old quiz of a final exam, which QuizActivity shows when "use_old_quiz" is set. It asks the
 * questions of "question_ids_lis" one at a time, reading them from Realm, where the exam's question
 * list was stored. The submit button first grades the answer, stores the question's answer state
 * and the answer (the sync adapter sends stored answers) and shows the explanations, then moves on.
 * After the last question a learning-path exam ("param_selected_category_id") sends all answers and
 * the activity finishes once they are saved; any other exam finishes at once. Written from its
 * callers: the listeners of this package and of the video lecture package, and QuizActivity.
 */
public class QuizFragment extends RefreshableFragment {

    /** The selected answer id while no single-choice answer is picked. */
    public static final int NO_ID = -1;

    ImageLoaderImpl imageLoader;

    AnalyticsTracker tracker;

    QuizExamViewModel examViewModel;

    private LectureImageBinding binding;

    private Realm realm;

    private final List<Question> questions = new ArrayList<>();

    /** Index of the question on screen. */
    private int position;

    private QuizQuestion question;

    private ArrayList<CompoundButton> answerButtons = new ArrayList<>();

    private final List<View> explanationViews = new ArrayList<>();

    private int selectedAnswerId = NO_ID;

    private boolean submitted;

    /** Every answer given so far, sent as one submission at the end of a learning-path exam. */
    private final RealmList<QuizAnswerRecord> records = new RealmList<>();

    private AlertDialog leaveDialog;

    static LectureImageBinding getBinding(QuizFragment fragment) {
        return fragment.binding;
    }

    static List getAnswerButtons(QuizFragment fragment) {
        return fragment.answerButtons;
    }

    /** Once the answer is graded, submit stays enabled: it then moves on to the next question. */
    static boolean isSubmitAlwaysEnabled(QuizFragment fragment) {
        return fragment.submitted;
    }

    /**
     * Each radio button sits in its own row, so exclusivity is kept here. A graded answer no longer
     * changes.
     */
    public static void selectAnswer(QuizFragment fragment, View view) {
        if (fragment.submitted) {
            return;
        }
        for (CompoundButton button : fragment.answerButtons) {
            button.setChecked(false);
        }
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(true);
            fragment.selectedAnswerId = view.getId();
        }
    }

    /**
     * A click on a radio button selects it while its explanation is hidden. Once the explanation
     * block is shown, clicks open and close the explanation text; the label tells which state it
     * is in.
     */
    static void toggleExplanation(QuizFragment fragment, View container, TextView titleView, TextView summaryView, ImageView iconView, View view) {
        if (container.getVisibility() != View.VISIBLE) {
            if (view instanceof RadioButton) {
                selectAnswer(fragment, view);
            }
        } else if (titleView.getText().equals(fragment.getString(R.string.quiz_explanation_how))) {
            summaryView.setVisibility(View.VISIBLE);
            titleView.setText(fragment.getString(R.string.quiz_explanation_describe_hide));
            iconView.setImageResource(R.drawable.ic_explanation_arrow_up);
        } else {
            summaryView.setVisibility(View.GONE);
            titleView.setText(fragment.getString(R.string.quiz_explanation_how));
            iconView.setImageResource(R.drawable.ic_explanation_arrow_down);
        }
    }

    /** The back key asks before an exam with answers is left; other keys pass on. */
    static boolean onKeyBack(QuizFragment fragment, int keyCode) {
        if (keyCode != KeyEvent.KEYCODE_BACK || fragment.canNavigate()) {
            return false;
        }
        fragment.onBackRequested();
        return true;
    }

    /**
     * Grades the selected answers: single choice is right when the picked answer is correct,
     * multiple choice when every checked answer is correct and all correct ones are checked. The
     * correct answers are marked, the answer is stored, and submit turns into next.
     */
    public static void submitAnswer(QuizFragment fragment) {
        if (fragment.submitted) {
            return;
        }
        fragment.tracker.logEvent(null, "quiz_answer_submit");
        QuizQuestion question = fragment.question;
        ArrayList<Integer> selectedIds = new ArrayList<>();
        boolean correct;
        if (question.isSingleChoice()) {
            selectedIds.add(fragment.selectedAnswerId);
            Answer answer = question.getAnswerById(fragment.selectedAnswerId);
            correct = answer != null && answer.isCorrect();
        } else {
            for (CompoundButton button : fragment.answerButtons) {
                if (button.isChecked()) {
                    selectedIds.add(button.getId());
                }
            }
            List<Answer> selected = question.getAnswersById(selectedIds);
            correct = selected != null && selected.size() == question.getCorrectAnswers().size();
            if (selected != null) {
                for (Answer answer : selected) {
                    correct &= answer.isCorrect();
                }
            }
        }
        fragment.submitted = true;

        for (CompoundButton button : fragment.answerButtons) {
            Answer answer = question.getAnswerById(button.getId());
            boolean chosen = selectedIds.contains(button.getId());
            if (question.isSingleChoice()) {
                button.setButtonDrawable(answer.isCorrect() ? R.drawable.radio_answer_correct : chosen ? R.drawable.radio_answer_wrong : R.drawable.radio_answer_default);
            } else {
                button.setButtonDrawable(answer.isCorrect() ? R.drawable.checkbox_answer_correct : chosen ? R.drawable.checkbox_answer_wrong : R.drawable.checkbox_answer_default);
            }
            button.setEnabled(false);
        }
        for (View explanation : fragment.explanationViews) {
            explanation.setVisibility(View.VISIBLE);
        }

        fragment.saveAnswer(selectedIds, correct);

        TextView submitButton = fragment.binding.answerActions.submitButton;
        submitButton.setText(fragment.position == fragment.questions.size() - 1 ? R.string.btn_finish_quiz : R.string.btn_next_question);
        submitButton.setEnabled(true);
        submitButton.setOnClickListener(new VideoPlayerNavigationClickListener(fragment, 2));
    }

    /** Shows the next question, or ends the exam after the last one. */
    public static void showNextQuestion(QuizFragment fragment) {
        if (fragment.position + 1 < fragment.questions.size()) {
            fragment.position++;
            fragment.showQuestion();
        } else {
            fragment.finishExam();
        }
    }

    /** True while no answer was given, so leaving loses nothing. */
    public boolean canNavigate() {
        return records.isEmpty();
    }

    /** Asks whether to leave the exam; yes finishes the activity. */
    public void onBackRequested() {
        if (leaveDialog != null && leaveDialog.isShowing()) {
            return;
        }
        leaveDialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.cancel_action_title)
                .setPositiveButton(R.string.ok, new StoreOrFinishClickListener(this, 1))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** Shows the question's image full size. */
    public void onQuizActionClick() {
        ActionBar actionBar = getActionBarCompat();
        if (actionBar != null) {
            actionBar.hide();
        }
        binding.zoomImage.setVisibility(View.VISIBLE);
    }

    /** Closes the full-size image. */
    public void onQuizControlClick() {
        ActionBar actionBar = getActionBarCompat();
        if (actionBar != null) {
            actionBar.show();
        }
        binding.zoomImage.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LectureImageBinding.inflate(inflater, container);
        ((SelvivoApplication) requireActivity().getApplication()).getAppComponent().injectQuizFragment(this);
        realm = Realm.getDefaultInstance();

        questions.clear();
        ArrayList<Integer> questionIds = (ArrayList<Integer>) requireArguments().getSerializable("question_ids_lis");
        if (questionIds != null) {
            for (Integer questionId : questionIds) {
                Question question = realm.where(Question.class).equalTo("questionId", questionId).findFirst();
                if (question != null) {
                    questions.add(question);
                }
            }
        }

        binding.thumbnail.setOnClickListener(new VideoLectureClickListener(this, 1));
        binding.zoomImage.setOnClickListener(new VideoLectureNavClickListener(this, 2));
        binding.zoomImage.setVisibility(View.GONE);

        View root = binding.getRoot();
        root.setFocusableInTouchMode(true);
        root.requestFocus();
        root.setOnKeyListener(new QuizKeyListener(this));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        examViewModel.getFinalExamResult().observe(getViewLifecycleOwner(), new FinishObserver(this));
        examViewModel.getFinalExamError().observe(getViewLifecycleOwner(), new ErrorObserver(this));
        if (questions.isEmpty()) {
            requireActivity().finish();
        } else {
            showQuestion();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (leaveDialog != null) {
            leaveDialog.dismiss();
        }
        realm.close();
    }

    /** Builds the rows of the question at position: radio buttons or check boxes. */
    private void showQuestion() {
        question = new QuizQuestion(questions.get(position));
        selectedAnswerId = NO_ID;
        submitted = false;
        answerButtons = new ArrayList<>();
        explanationViews.clear();

        ActionBar actionBar = getActionBarCompat();
        if (actionBar != null) {
            actionBar.setTitle(String.format(Locale.US, "%s %d/%d", getString(R.string.session_label), position + 1, questions.size()));
        }
        binding.caption.setText(question.getTitle());
        if (question.getImage() != null) {
            binding.thumbnail.setVisibility(View.VISIBLE);
            imageLoader.load(binding.thumbnail, question.getImage());
            imageLoader.load(binding.zoomImage, question.getImage());
        } else {
            binding.thumbnail.setVisibility(View.GONE);
        }

        boolean singleChoice = question.isSingleChoice();
        LinearLayout panel = singleChoice ? binding.footer : binding.contentPanel;
        binding.footer.removeAllViews();
        binding.contentPanel.removeAllViews();
        List<Answer> answers = question.getAnswers();
        for (int i = 0; i < answers.size(); i++) {
            Answer answer = answers.get(i);
            View row = getLayoutInflater().inflate(singleChoice ? R.layout.item_answer_radio : R.layout.item_quiz_answer, panel, false);
            CompoundButton button = (CompoundButton) row.findViewById(singleChoice ? R.id.answer_radio : R.id.answer_checkbox);
            button.setText(answer.getTitle());
            // Grading maps each button back to its answer through this id.
            button.setId(answer.getId());
            View explanation = row.findViewById(R.id.explanation);
            explanation.setVisibility(View.GONE);
            if (answer.getExplanation() != null && !answer.getExplanation().isEmpty()) {
                TextView explanationText = (TextView) explanation.findViewById(R.id.explanation_text);
                explanationText.setText(answer.getExplanation());
                explanationText.setVisibility(View.GONE);
                QuizClickListener listener = new QuizClickListener(this, explanation, (TextView) explanation.findViewById(R.id.how_to_text_view), explanationText, (ImageView) explanation.findViewById(R.id.how_to_image_view));
                explanation.setOnClickListener(listener);
                if (singleChoice) {
                    button.setOnClickListener(listener);
                }
                explanationViews.add(explanation);
            } else if (singleChoice) {
                button.setOnClickListener(new VideoPlayerActionClickListener(this, 2));
            }
            if (i == answers.size() - 1) {
                row.findViewById(R.id.divider).setVisibility(View.GONE);
            }
            answerButtons.add(button);
            panel.addView(row);
        }
        // Check listeners go on once every button is in answerButtons, which the group listener
        // scans.
        for (CompoundButton button : answerButtons) {
            button.setOnCheckedChangeListener(button instanceof CheckBox ? new CheckBoxGroupListener(this) : new CheckBoxEnableListener(this));
        }

        TextView submitButton = binding.answerActions.submitButton;
        submitButton.setText(R.string.btn_check_answer);
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new VideoPlayerChoiceClickListener(this, 3));
    }

    /**
     * Stores the question's answer state and the answer for the sync adapter, and keeps the answer
     * for the exam's submission. The time is in whole seconds.
     */
    private void saveAnswer(List<Integer> selectedIds, boolean correct) {
        RealmList<Integer> answerIds = new RealmList<>();
        answerIds.addAll(selectedIds);
        QuizAnswerRecord record = new QuizAnswerRecord();
        record.setQuestionId(question.getId());
        record.setAnswers(answerIds);
        record.setTime((int) (new Date().getTime() / 1000L));
        records.add(record);

        RealmList<QuizAnswerRecord> single = new RealmList<>();
        single.add(record);
        AnswerSubmission submission = new AnswerSubmission();
        submission.setQuestions(single);
        // A course's final exam (FinalExamFragment names its course) saves its answers to that exam.
        String courseTitle = requireArguments().getString("normalized_title");
        submission.setExam(courseTitle != null);
        submission.setCourseNormalizedTitle(courseTitle);
        realm.executeTransaction(new UserAnswerTransaction(questions.get(position), correct));
        realm.executeTransaction(new CopyToRealmTransaction(submission, realm));
    }

    /**
     * A learning-path exam sends all answers; FinishObserver ends the activity once they are saved
     * and ErrorObserver tells of a failure, after which finish can be pressed again. Any other exam
     * ends at once.
     */
    private void finishExam() {
        Bundle arguments = requireArguments();
        if (arguments.containsKey("param_selected_category_id")) {
            AnswerSubmission submission = new AnswerSubmission();
            submission.setQuestions(records);
            examViewModel.getRepository().sendQuizResult(requireContext(), arguments.getInt("param_selected_category_id"), submission, new FinalExamSavedCallback(examViewModel), new FinalExamErrorCallback(examViewModel));
        } else {
            requireActivity().finish();
        }
    }
}
