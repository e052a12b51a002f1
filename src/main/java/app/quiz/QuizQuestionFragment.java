/*
 * Shows one quiz question at a time from a list of question ids, checks the chosen answers
 * locally, marks each answer button correct or wrong and saves the choice through the view model.
 * loadNextQuestion resets per-question state and requests the question by id. The reply arrives as
 * an EventBus event in onQuestionReceived, which shuffles the answers and builds radio buttons or
 * checkboxes. The submit button has two phases, switched by submitted: the first press evaluates
 * and saves, and the next loads the following question or finishes the activity.
 */
package app.quiz;

import app.ui.binding.LectureImageBinding;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import questions.QuestionReceivedEvent;
import app.image.ImageLoader;
import app.image.ImageLoaderImpl;
import app.prefs.AnalyticsTracker;
import app.prefs.AppSharedPreferences;
import app.prefs.FileUtils;
import app.ui.RefreshableFragment;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.dao.model.quiz.Answer;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.model.AnswerSubmission;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.QuizAnswerRecord;
import de.selvivo.android.model.User;
import de.selvivo.android.module.lecture.quiz.QuizExamViewModel;
import de.selvivo.android.service.api.ApiService;

import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.graphics.drawable.Drawable;

public class QuizQuestionFragment extends RefreshableFragment {

    public static final int INITIAL_INDEX = 0;

    @Inject
    QuizExamViewModel viewModel;

    private final String tag;

    @Inject
    AppSharedPreferences sessionTracker;

    @Inject
    ImageLoader imageLoader;

    private LectureImageBinding binding;

    /**
     * Ids of every question in this session, read from arguments in onActivityCreated;
     * loadNextQuestion indexes into this list with position.
     */
    private ArrayList questionIds;

    protected User user;

    /**
     * Answer buttons of the current question, rebuilt by onQuestionReceived. Each button's view id
     * is its answer id, which submitAnswer uses to look answers up.
     */
    private ArrayList answerButtons;

    private QuizQuestion question;

    /**
     * Index of the next question to load: loadNextQuestion requests questionIds[position] and then
     * increments it, so while question k (0-based) is shown this holds k + 1.
     */
    private int position;

    /**
     * Answer id of the checked radio button of a single-choice question; -1 until one is picked.
     */
    private int selectedAnswerId;

    /**
     * False while the user can still choose; true once submitAnswer has evaluated and saved, which
     * turns the submit button into next or finish.
     */
    private boolean submitted;

    private final ArrayList answerViews;

    /**
     * Holds the applications id's representation of selected answer/ answers.
     */
    private ArrayList selectedAnswerIds;

    @Inject
    SelvivoApplication application;

    /**
     * True until onActivityCreated; the finish-label check and the end branch of loadNextQuestion
     * read it.
     */
    private boolean isFirstLoad;

    @Inject
    AnalyticsTracker tracker;

    @Inject
    ActivityMediator moduleMediator;

    private String lectureId;
    /**
     * Holds the listener most recently built by setupExplanation; each call replaces it.
     */
    View.OnClickListener answerClickListener;

    public QuizQuestionFragment() {
        tag = QuizQuestionFragment.class.getSimpleName();
        position = INITIAL_INDEX;
        answerViews = new ArrayList();
        selectedAnswerIds = new ArrayList();
        isFirstLoad = true;
    }

    /**
     * Called for each emission of the view model's answer items, re-enabling the button that
     * submitAnswer disabled.
     */
    public static void enableSubmitButton(QuizQuestionFragment fragment) {
        fragment.binding.includeBar.submitButton.setEnabled(true);
    }

    /**
     * Moves on to the next question once the answer was submitted, otherwise evaluates the
     * selected answers, marks them as correct or wrong and saves them.
     */
    public static void submitAnswer(QuizQuestionFragment fragment) {
        // Second press after evaluation: moves on only with a network connection, since the next
        // question is requested through ApiService.
        if (fragment.submitted) {
            if (fragment.application.isNetworkAvailable()) {
                fragment.loadNextQuestion();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                builder.setTitle(fragment.getString(R.string.no_network_connection))
                        .setMessage(fragment.getString(R.string.info_no_network_connection));
                builder.setPositiveButton(fragment.getString(R.string.ok), new DismissDialogListener()).show();
            }
        } else {
            fragment.tracker.logEvent(null, "quiz_answer_submit");
            View submitButton = fragment.binding.includeBar.submitButton;
            // Disabled during evaluation; it comes back through enableSubmitButton or an answer
            // check listener.
            submitButton.setEnabled(false);
            boolean correct;
            // Multiple choice is correct only if every selected answer exists and is correct, and
            // the number selected equals the number of correct answers. Example: with correct
            // answers {A, B}, selecting A alone fails the count check, and selecting A, B and
            // wrong C fails the loop.
            if (!fragment.question.isSingleChoice()) {
                for (CompoundButton button : (ArrayList<CompoundButton>) fragment.answerButtons) {
                    if (button.isChecked()) {
                        fragment.selectedAnswerIds.add(Integer.valueOf(button.getId()));
                    }
                }
                List<Answer> selectedAnswers = fragment.question.getAnswersById(fragment.selectedAnswerIds);
                boolean allCorrect = true;
                for (Answer answer : selectedAnswers) {
                    if (answer == null || !answer.isCorrect()) {
                        allCorrect = false;
                        break;
                    }
                }
                // With nothing selected the loop passes trivially, so the result rests on the
                // count check alone.
                correct = allCorrect && selectedAnswers.size() == fragment.question.getCorrectAnswers().size();
            } else {
                // Single choice records selectedAnswerId even while it is still -1; a null answer
                // from the lookup counts as wrong.
                fragment.selectedAnswerIds.add(Integer.valueOf(fragment.selectedAnswerId));
                Answer answer = fragment.question.getAnswerById(fragment.selectedAnswerId);
                correct = answer != null && answer.isCorrect();
            }

            // Marking order matters: every button is reset, the selected one gets the result
            // drawable, then every correct answer is overwritten with the correct drawable. This
            // relies on each button id matching an answer of the question.
            if (fragment.question.isSingleChoice()) {
                for (CompoundButton button : (ArrayList<CompoundButton>) fragment.answerButtons) {
                    button.setButtonDrawable(R.drawable.radio_answer_default);
                    if (button.getId() == fragment.selectedAnswerId) {
                        button.setButtonDrawable(correct ? R.drawable.radio_answer_correct : R.drawable.radio_answer_wrong);
                    }
                    if (fragment.question.getAnswerById(button.getId()).isCorrect()) {
                        button.setButtonDrawable(R.drawable.radio_answer_correct);
                    }
                }
            } else {
                // A wrong overall result first marks every selected box wrong, then restores the
                // correct ones, so selecting correct A and wrong C leaves A marked correct and C
                // wrong.
                for (CompoundButton button : (ArrayList<CompoundButton>) fragment.answerButtons) {
                    button.setButtonDrawable(R.drawable.checkbox_answer_default);
                    if (fragment.selectedAnswerIds.contains(button.getId())) {
                        button.setButtonDrawable(correct ? R.drawable.checkbox_answer_correct : R.drawable.checkbox_answer_wrong);
                    }
                    if (fragment.question.getAnswerById(button.getId()).isCorrect()) {
                        button.setButtonDrawable(R.drawable.checkbox_answer_correct);
                    }
                }
            }

            (correct ? fragment.binding.dividerTop : fragment.binding.dividerBottom).setVisibility(View.VISIBLE);

            // Runs SubmitDelayRunnable on this thread's looper one second after the evaluation.
            new Handler().postDelayed(new SubmitDelayRunnable(fragment), 1000L);

            TextView submitLabel = fragment.binding.includeBar.submitButton;
            Resources resources = fragment.getResources();
            int labelId;
            // position already points past the shown question, so equality with the list size
            // means the last question is shown. Example: with 3 ids and the third question shown,
            // position is 3 and the finish label is used.
            if (fragment.position == fragment.questionIds.size() && !fragment.isFirstLoad) {
                labelId = R.string.btn_finish_quiz;
            } else {
                labelId = R.string.btn_next_question;
            }
            submitLabel.setText(resources.getString(labelId));

            ArrayList selectedIds = fragment.selectedAnswerIds;
            AnswerSubmission submission = new AnswerSubmission();
            RealmList<Integer> answers = new RealmList<>();
            for (int i = 0; i < selectedIds.size(); i++) {
                answers.add((Integer) selectedIds.get(i));
            }
            // The answer time is stored as whole seconds since the epoch, cast to int.
            long time = new Date().getTime();
            QuizAnswerRecord record = new QuizAnswerRecord();
            record.setTime((int) (time / 1000L));
            record.setAnswers(answers);
            RealmList<QuizAnswerRecord> records = new RealmList<>();
            records.add(record);
            // Each submission carries a single record holding only the selected answer ids.
            submission.setQuestions(records);
            Log.d(fragment.tag, "trigger save quiz answers");
            fragment.viewModel.saveAnswers(submission);
            fragment.submitted = true;
        }
    }

    /**
     * Accessors used by listener classes in this package, such as AnswerCheckListener.
     */
    static List getAnswerButtons(QuizQuestionFragment fragment) {
        return fragment.answerButtons;
    }

    static LectureImageBinding getBinding(QuizQuestionFragment fragment) {
        return fragment.binding;
    }

    static boolean isSubmitted(QuizQuestionFragment fragment) {
        return fragment.submitted;
    }

    /**
     * Unchecks every button first, then checks the clicked radio and records its id only while the
     * answer is not yet submitted.
     */
    static void selectRadioAnswer(QuizQuestionFragment fragment, View view) {
        for (CompoundButton button : (ArrayList<CompoundButton>) fragment.answerButtons) {
            button.setChecked(false);
        }
        if (view instanceof RadioButton && !fragment.submitted) {
            ((RadioButton) view).setChecked(true);
            fragment.selectedAnswerId = view.getId();
        }
    }

    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        // The arguments must hold "question_ids_lis", "question_position" and "lecture_id", and
        // must not be null.
        questionIds = (ArrayList<Integer>) this.getArguments().getSerializable("question_ids_lis");
        position = this.getArguments().getInt("question_position");
        lectureId = this.getArguments().getString("lecture_id");
        sessionTracker.requireUserUid();
        // Cleared before the first loadNextQuestion call, so later loads and submissions see it as
        // false.
        isFirstLoad = false;
        loadNextQuestion();
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        binding = LectureImageBinding.inflate(layoutInflater, viewGroup);
        viewModel = obtainViewModel(QuizExamViewModel.class);

        ((SelvivoApplication) requireActivity().getApplication()).getAppComponent().injectQuizQuestionFragment(this);
        // Registered unless already registered; paired with the unregister in onDestroy.
        // onQuestionReceived only receives events while registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        viewModel.getAnswerItems().observe(this.getViewLifecycleOwner(), manager -> QuizQuestionFragment.enableSubmitButton(QuizQuestionFragment.this));

        // Each press goes to submitAnswer, whose behaviour depends on submitted.
        binding.includeBar.submitButton.setOnClickListener(v -> QuizQuestionFragment.submitAnswer(QuizQuestionFragment.this));

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onQuestionReceived(final QuestionReceivedEvent questionReceivedEvent) {
        // The event is not checked against the requested id, so any question event received while
        // registered replaces the shown question.
        question = questionReceivedEvent.getQuestion();
        binding.caption.setText(question.getTitle());
        // Both panels are cleared because single-choice rows go into footer and multiple-choice
        // rows into contentPanel.
        binding.contentPanel.removeAllViews();
        binding.footer.removeAllViews();

        if (question.getImage() != null) {
            binding.thumbnail.setVisibility(View.VISIBLE);
            String imagePath = question.getImage();

            File file;
            try {
                // The local copy is sought under the downloads folder, the user uid and the
                // lecture luid, named from the question id via FileUtils.appendExtension. Any
                // exception, including one from a null user, falls back to the image path given by
                // the question.
                String downloadPath = String.format(Locale.US, "%s%s%s%s%s", "selvivo-final-downloads", File.separator, user.getUId(), File.separator, Lecture.getLuid(lectureId));
                String fileName = FileUtils.appendExtension(String.valueOf(question.getId()), imagePath);
                String filePath = FileUtils.getDownloadDirectory(getActivity(), downloadPath).concat(fileName);

                file = new File(filePath);
            } catch (Exception e) {
                Log.d(tag, "Can not Locate the file:" + e.getMessage());
                file = null;
            }

            // A downloaded file, when present, is preferred over the image path given by the
            // question.
            if (file != null && file.exists()) {
                imagePath = "file:///".concat(file.getAbsolutePath());
            }

            ((ImageLoaderImpl) imageLoader).load(binding.thumbnail, imagePath);

            ((ImageLoaderImpl) imageLoader).load(binding.zoomImage, imagePath);
        } else {
            binding.thumbnail.setVisibility(View.GONE);
        }

        final QuizQuestion question = this.question;

        answerButtons = new ArrayList();

        // Shuffles the question's own answer list in place, so the answer order can differ on each
        // display.
        Collections.shuffle(question.getAnswers());

        if (question.isSingleChoice()) {

            List answers = question.getAnswers();

            for (int i = 0; i < answers.size(); i++) {
                LinearLayout linearLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.item_answer_radio, binding.footer, false);

                RadioButton answerButton = (RadioButton) linearLayout.findViewById(R.id.answer_radio);

                Answer answer = (Answer) answers.get(i);

                answerButton.setText(answer.getTitle());

                // The answer id becomes the view id, which submitAnswer and selectRadioAnswer rely
                // on.
                answerButton.setId(answer.getId());

                // Radios with an explanation get their click listener from setupExplanation; the
                // others use ViewClickListener.
                if (answer.getExplanation() != null && !answer.getExplanation().isEmpty()) {

                    setupExplanation(answer, linearLayout.findViewById(R.id.explanation), answerButton);
                } else {
                    answerButton.setOnClickListener(new ViewClickListener(QuizQuestionFragment.this));
                }
                answerButtons.add(answerButton);

                binding.footer.addView(linearLayout);

                // The last row hides its divider.
                if (i == answers.size() - 1) {
                    ((View) linearLayout.findViewById(R.id.divider)).setVisibility(View.GONE);
                }
            }

            Iterator iterator = answerButtons.iterator();
            while (iterator.hasNext()) {
                RadioButton next = (RadioButton) iterator.next();
                next.setOnCheckedChangeListener(new CheckedChangeListener(QuizQuestionFragment.this));
            }
        } else {
            List answers = question.getAnswers();

            for (int i = 0; i < answers.size(); i++) {
                LinearLayout linearLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.item_quiz_answer, binding.contentPanel, false);

                CheckBox checkBox = (CheckBox) linearLayout.findViewById(R.id.answer_checkbox);

                Answer answer = (Answer) answers.get(i);

                checkBox.setText(answer.getTitle());

                checkBox.setId(answer.getId());

                // Checkboxes without an explanation get no click listener; only the check listener
                // below reacts to them.
                if (answer.getExplanation() != null && !answer.getExplanation().isEmpty()) {
                    setupExplanation(answer, linearLayout.findViewById(R.id.explanation), checkBox);

                }
                answerButtons.add(checkBox);

                binding.contentPanel.addView(linearLayout);

                if (i == answers.size() - 1) {
                    ((View) linearLayout.findViewById(R.id.divider)).setVisibility(View.GONE);
                }
            }

            Iterator iterator = answerButtons.iterator();
            while (iterator.hasNext()) {
                CheckBox next = (CheckBox) iterator.next();
                // Each checkbox change rechecks whether any box is checked and enables or disables
                // the submit button to match.
                next.setOnCheckedChangeListener(new AnswerCheckListener(QuizQuestionFragment.this));
            }
        }
    }

    /**
     * Hides the explanation container and gives it and its answer button one shared listener.
     * While the container is hidden, a radio click selects that answer; while it is visible, any
     * click toggles the explanation text, its label and the arrow.
     */
    private void setupExplanation(Answer answer, View explanationContainer, CompoundButton answerInput) {
        final TextView explanationView = (TextView) explanationContainer.findViewById(R.id.explanation_text);

        final ImageView howToImageView = (ImageView) explanationContainer.findViewById(R.id.how_to_image_view);

        explanationView.setText(answer.getExplanation());

        final TextView howToTextView = (TextView) explanationContainer.findViewById(R.id.how_to_text_view);

        explanationContainer.setOnClickListener(answerClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                if (view instanceof RadioButton && explanationContainer.getVisibility() != View.VISIBLE) {
                    selectRadioAnswer(QuizQuestionFragment.this, view);
                } else if (explanationContainer.getVisibility() == View.VISIBLE) {
                    TextView toggleLabel = howToTextView;

                    // The label text holds the toggle state: the "how" label means the explanation
                    // is collapsed.
                    if (toggleLabel.getText().equals(getString(R.string.quiz_explanation_how))) {
                        explanationView.setVisibility(View.VISIBLE);

                        howToTextView.setText(getString(R.string.quiz_explanation_describe_hide));

                        howToImageView.setImageResource(R.drawable.ic_explanation_arrow_up);
                    } else {
                        explanationView.setVisibility(View.GONE);

                        howToTextView.setText(getString(R.string.quiz_explanation_how));

                        howToImageView.setImageResource(R.drawable.ic_explanation_arrow_down);
                    }
                }
            }
        });

        // Replaces any click listener on the input, so explained radios are selected through this
        // listener.
        answerInput.setOnClickListener(answerClickListener);

        explanationContainer.setVisibility(View.GONE);

        answerViews.add(explanationContainer);
    }

    private void loadNextQuestion() {
        // Within range, state is reset and the question is requested; past the end, the session is
        // over and the activity is finished.
        if (position < this.questionIds.size()) {
            // Reset so each new question starts unanswered, with no selection and a fresh button
            // list.
            selectedAnswerId = -1;
            submitted = false;
            answerButtons = new ArrayList();
            selectedAnswerIds = new ArrayList();

            // Shows a 1-based number, e.g. 1/5 for position 0 with 5 ids.
            getActionBarCompat().setTitle(
                    String.format(Locale.US, "%s %d/%d", this.getResources().getString(R.string.session_label),
                            (position + 1), this.questionIds.size()));

            binding.includeBar.submitButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
            binding.includeBar.submitButton.setText(getResources().getString(R.string.btn_check_answer));
            // Stays disabled until an answer check listener or the view model enables it.
            binding.includeBar.submitButton.setEnabled(false);

            binding.thumbnail.setOnClickListener(new RetryClickListener(this));

            binding.zoomImage.setOnClickListener(new HideClickListener(this));

            // get the question
            ApiService.getQuestion(getContext(), (int) (this.questionIds.get(position)));

            // When an overview is available, the title is cleared and the default up indicator is
            // used; otherwise the app icon serves as the up indicator.
            if (getArguments().getBoolean("param_quiz_overview_available", false)) {
                getActionBarCompat().setTitle("");
                getActionBarCompat().setHomeAsUpIndicator((Drawable) null);
                getActionBarCompat().setDisplayHomeAsUpEnabled(true);
            } else {
                getActionBarCompat().setDisplayHomeAsUpEnabled(true);
                getActionBarCompat().setHomeAsUpIndicator(R.drawable.ic_selvivo_white);
            }

            // The user is read after the request is sent; onQuestionReceived needs it to build the
            // local image path.
            this.user = this.application.getCurrentUser();
        } else {
            if (this.position == this.questionIds.size() && isFirstLoad) {
                this.getActivity().finish();
                moduleMediator.onDestroy();
            } else {
                this.getActivity().finish();
            }
        }
        // Incremented in both branches, so position stays one past the last requested index.
        this.position += 1;
    }
}
