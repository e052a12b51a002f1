/*
 * Runs a spaced-repetition quiz screen: it takes its question list from fragment arguments, the
 * API or a lecture's stored questions, shows one question at a time with shuffled answers, grades
 * the selection and submits it with a confidence level through the view model. The view model's
 * answers LiveData then either shows a result snackbar and updates the score, or, for a scoped or
 * search list that has run out, fetches the next batch and defers the snackbar. questionPosition
 * is the shared cursor: displayQuestion increments it, so after a question is shown it points at
 * the next one, and every advance or finish decision compares it with questions.size(). EventBus
 * subscribers are registered in onResume and unregistered in onPause, so fetched questions,
 * removals and connection changes arrive only while the screen is resumed. The static helpers take
 * the fragment as a parameter so outside listener classes can reach its private state.
 */
package de.selvivo.android.module.spaced_repetition;

import app.ui.binding.LectureDetailBinding;

import purchases.RestorePurchasesFragment;
import purchases.ZoomClickListener;

import app.home.CategoryClickListener;
import app.home.SpacedRepetitionClickListener;

import events.RefreshEvent;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.snackbar.Snackbar;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.app.presentation.home.SettingsActivity;
import de.selvivo.android.app.presentation.videolecture.ReportMistakeActivity;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.model.quiz.Answer;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.User;
import de.selvivo.android.model.QuizAnswerRecord;
import de.selvivo.android.model.AnswerSubmission;
import de.selvivo.android.module.authentication.AuthClickListener;
import de.selvivo.android.module.authentication.VerifyEmailClickListener;
import de.selvivo.android.module.authentication.DispatchClickListener;
import de.selvivo.android.service.api.ApiService;

import app.ui.assignments.DialogActionListener;
import app.ui.assignments.DismissDialogListener;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlinx.coroutines.BuildersKt;

import questions.QuestionReceivedEvent;
import apievents.QuizQuestionsListReceivedEvent;

import app.ui.RefreshableFragment;
import app.prefs.AppSharedPreferences;
import app.prefs.FileUtils;
import app.prefs.AnalyticsTracker;
import app.prefs.MessageHelper;
import app.rating.AppRatingHelper;
import app.presentation.duedate.RenameListEvent;
import calvonix.FilterClickListener;
import listeners.ConfidenceButtonListener;
import app.image.ImageLoader;
import quizprogress.QuizProgressEntry;
import quizprogress.QuizProgressResponse;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Keeps all quiz state in fields that live across callbacks, so the order of lifecycle calls
 * matters: onCreateView injects dependencies and binds views, onActivityCreated reads arguments
 * and loads the first question, and onPrepareOptionsMenu supplies the menu that later updates
 * need.
 */
public class SpacedRepetitionQuestionFragment extends RefreshableFragment {

    /**
     * Static, so it is shared by every instance; when true, each removal counts toward
     * skippedCount whatever the open count is.
     */
    public static boolean skipOpenCountCheck;

    /**
     * These dependencies are filled by the application component's inject call in onCreateView, so
     * nothing may use them before that call.
     */
    ImageLoader imageLoader;
    SpacedRepetitionQuestionViewModel viewModel;
    SelvivoApplication application;
    AppRatingHelper lectureHelper;
    ActivityMediator navigator;
    AnalyticsTracker tracker;
    AppSharedPreferences preferences;

    /**
     * The question being shown and graded; each path sets it before calling displayQuestion, and
     * the grading, icon marking and menu code all read it.
     */
    private QuizQuestion currentQuestion;
    private Lecture lecture;
    /**
     * Indexed by questionPosition; onQuestionReceived replaces it with a one-element list and a
     * list event replaces it with the received batch.
     */
    private List<QuizQuestion> questions;
    /**
     * Stored by submitAnswer so the asynchronous answers observer and onQuizQuestionsListReceived
     * can build the result snackbar later.
     */
    boolean lastAnswerCorrect;
    int confidenceLevel;
    RowClickListener answerClickListener;

    /**
     * True from submitAnswer until the next loadQuestion; while true, selectRadioAnswer checks
     * nothing and loadQuestion skips resetting the next button.
     */
    private boolean answerSubmitted;
    /**
     * From the arguments; when true, running out of questions does not trigger a new fetch.
     */
    private boolean questionPopUp;

    /**
     * -1 means no radio answer is chosen; only single-choice questions use it.
     */
    private int selectedAnswerId;
    /**
     * Added to the open count on screen by updateScoreDisplay; raised only by the removal handler.
     */
    private int skippedCount = 0;
    /**
     * Read with getInt, so an absent argument gives 0, and 0 together with null scope and search
     * term selects the argument-list path in loadQuestion.
     */
    private int extraQuestionId;

    /**
     * Latest save result, kept only when a scope or search term is set, so it can still be shown
     * after a new batch arrives.
     */
    private QuizProgressResponse pendingResult;

    private String lectureUid;
    private String scope;
    private String searchTerm;
    private String questionsStatus;

    /**
     * -1 when the argument is absent; onQuizQuestionsListReceived must see the same id to accept a
     * batch.
     */
    private long scopeId;

    private Snackbar snackbar;
    private QuizOverview quizOverview;
    private Menu optionsMenu;
    private LectureDetailBinding binding;

    private final String logTag = SpacedRepetitionQuestionFragment.class.getSimpleName();

    /**
     * Explanation rows of the current question, hidden while answering and all made visible by
     * submitAnswer; displayQuestion clears it.
     */
    private final ArrayList explanationViews = new ArrayList();

    private int questionsCount;
    /**
     * Starts at the question_position argument and then means the index of the next question to
     * show, because displayQuestion increments it.
     */
    private int questionPosition = 0;
    /**
     * Answer ids collected by isAnswerCorrect; loadQuestion replaces the list for each question.
     */
    private ArrayList<Integer> selectedAnswerIds = new ArrayList();
    /**
     * The answer buttons of the current question; each button's view id is set to its answer id,
     * which is how grading maps views back to answers.
     */
    private ArrayList<CompoundButton> answerViews;

    protected User user;

    /**
     * Asks the API to drop the current question from repetition and closes the dialog; the score
     * change and the move to the next question happen in the RefreshEvent subscriber.
     */
    public static void confirmDeleteQuestion(SpacedRepetitionQuestionFragment fragment, DialogInterface dialog) {
        ApiService.removeQuestionFromSpacedRepetition(fragment.currentQuestion.getId(), fragment.getActivity());
        dialog.dismiss();
    }

    /**
     * Refreshes the flag menu item before submitting; the item depends on the answer state the
     * question already had, not on this submission.
     */
    public static void submitAnswerConfidence1(SpacedRepetitionQuestionFragment fragment) {
        fragment.updateReportMenuItem(fragment.optionsMenu);
        fragment.submitAnswer(1);
    }

    /**
     * With a true argument, enables the three confidence buttons and, only if no snackbar is held,
     * builds an indefinite lecture_downloader_offline snackbar with white centered text; a false
     * argument changes nothing.
     */
    public static void setAnswerButtonsEnabled(SpacedRepetitionQuestionFragment fragment, boolean isNetworkAvailable) {
        if (isNetworkAvailable) {
            fragment.binding.detailsBinding.secondButton.setEnabled(true);
            fragment.binding.detailsBinding.firstButton.setEnabled(true);
            fragment.binding.detailsBinding.thirdButton.setEnabled(true);
            if (fragment.snackbar == null) {
                Snackbar currentSnackbar = Snackbar.make(fragment.binding.coordinator, R.string.lecture_downloader_offline, Snackbar.LENGTH_INDEFINITE);
                fragment.snackbar = currentSnackbar;
                TextView textView = (TextView) currentSnackbar.getView().findViewById(R.id.snackbar_text);
                textView.setTextColor(fragment.getResources().getColor(R.color.white));
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                fragment.snackbar.show();
            }
        }
    }

    /**
     * Hides the action bar and shows the info panel; hideQuizPanel undoes both.
     */
    public static void showQuizPanel(SpacedRepetitionQuestionFragment fragment) {
        fragment.getActionBarCompat().hide();
        fragment.binding.infoPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Unchecks every answer button first so at most one stays checked, then checks only a
     * RadioButton and only before submission; a click after submission leaves every button
     * unchecked.
     */
    private void selectRadioAnswer(View radioSelected) {
        for (CompoundButton checkBox : answerViews) {
            checkBox.setChecked(false);
        }
        if (radioSelected instanceof RadioButton && !this.answerSubmitted) {
            ((RadioButton) radioSelected).setChecked(true);
            this.selectedAnswerId = radioSelected.getId();
        }
    }

    /**
     * Turns the more-options item into a red flag and shows it once the question has a user answer
     * state other than -1; a null menu, such as before onPrepareOptionsMenu, or a null question
     * makes this a no-op, and the item is never hidden here.
     */
    private void updateReportMenuItem(Menu menu) {
        if (menu != null && this.currentQuestion != null && this.currentQuestion.getUserAnswerState() != null && this.currentQuestion.getUserAnswerState().intValue() != -1) {
            MenuItem reportErrorMenu = menu.findItem(R.id.action_more_options);
            reportErrorMenu.setIcon(R.drawable.ic_action_flag_red_36dp);
            reportErrorMenu.setVisible(true);
        }

    }

    /**
     * Fills the explanation text, puts one RowClickListener on both the row and the answer button,
     * and hides the row until submitAnswer reveals every entry of explanationViews. The
     * answerClickListener field is overwritten per answer, so it holds the last one bound.
     */
    private void bindAnswerExplanation(Answer answer, View answerBindingView, CompoundButton checkBox) {
        TextView answerText = (TextView) answerBindingView.findViewById(R.id.text);
        ImageView showHideAnswerText = (ImageView) answerBindingView.findViewById(R.id.icon);
        answerText.setText(answer.getExplanation());
        TextView showAnswerExplanationText = (TextView) answerBindingView.findViewById(R.id.show_explanation);

        this.answerClickListener = new RowClickListener(this, answerBindingView, showAnswerExplanationText, answerText, showHideAnswerText);

        answerBindingView.setOnClickListener(this.answerClickListener);
        checkBox.setOnClickListener(this.answerClickListener);

        answerBindingView.setVisibility(LinearLayout.GONE);
        this.explanationViews.add(answerBindingView);
    }


    /**
     * Prepares the screen for the next question and picks its source; selection state is reset
     * first so grading never sees ids from the previous question.
     */
    private void loadQuestion() {
        this.selectedAnswerId = -1;
        this.answerViews = new ArrayList();
        this.selectedAnswerIds = new ArrayList();
        getActionBarCompat().setTitle("");

        // The next button is reset to its disabled, hidden state only when the previous question
        // was not submitted; the flag is then cleared for the new question.
        if (!this.answerSubmitted) {
            binding.header.nextButton.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), android.R.color.white));
            binding.header.nextButton.setText(getResources().getString(R.string.answer_not));
            binding.header.nextButton.setEnabled(false);
            binding.header.nextButton.setVisibility(View.GONE);
        }
        this.answerSubmitted = false;

        binding.durationText.setText(String.format(Locale.US, getString(R.string.lecture_total_duration), preferences.getMissionTitle()));

        // The hint image is hidden when the mission title equals the pref_nav_sr string or when
        // hints are disabled.
        binding.imageView.setVisibility(Objects.equals(preferences.getMissionTitle(), getString(R.string.pref_nav_sr)) || !preferences.isHintEnabled() ? View.GONE : View.VISIBLE);

        binding.badgeIcon.setOnClickListener(new ZoomClickListener(this, 1));
        binding.zoomImageView.setOnClickListener(new AuthClickListener(this, 2));

        // Online with no scope, search term or extra question id, the question at questionPosition
        // comes from the argument list, and onQuestionReceived then replaces questions with that
        // single question.
        if (application.isNetworkAvailable()) {
            if (this.scope == null && this.searchTerm == null && this.extraQuestionId == 0) {
                if (this.questions != null && !this.questions.isEmpty()) {
                    onQuestionReceived(new QuestionReceivedEvent(this.questions.get(this.questionPosition)));
                }
            } else {
                // With a scope, search term or extra id, either the next item in the list is shown
                // or a request is sent whose result comes back as an event.
                advanceOrFetchQuestions();
            }

        } else {
            // Offline with a lecture and no list, the list is built from the lecture's questions
            // and the one at questionPosition is read again from Realm by questionId; the Realm
            // instance is closed in the finally block even if the lookup throws.
            if (this.lecture != null && (this.questions == null || questions.isEmpty())) {
                List<Question> qaList = this.lecture.getQuestions();
                this.questions = new ArrayList<QuizQuestion>();
                for (Question question : qaList)
                    this.questions.add(new QuizQuestion(question));
                Realm realm = Realm.getDefaultInstance();
                try {
                    Question question = realm.where(Question.class).equalTo("questionId", Integer.valueOf(this.questions.get(this.questionPosition).getId())).findFirst();
                    if (question != null) {
                        QuizQuestion quizQuestion = new QuizQuestion(question);
                        onQuestionReceived(new QuestionReceivedEvent(quizQuestion));
                    }
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
            } else {
                // Offline with a list already loaded, the next question is shown directly, and
                // nothing is shown once the position reaches the end.
                if (this.questions != null && this.questionPosition < this.questions.size()) {
                    this.currentQuestion = questions.get(this.questionPosition);
                    displayQuestion();
                }

            }
        }


        if (getArguments().getBoolean("param_quiz_overview_available", false)) {
            getActionBarCompat().setTitle("");
            getActionBarCompat().setDisplayShowTitleEnabled(false);
            getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        } else {
            getActionBarCompat().setDisplayHomeAsUpEnabled(true);
            getActionBarCompat().setHomeAsUpIndicator(R.drawable.ic_arrow_forward_black_24dp);
        }

        // Caches the current user, whose uid displayQuestion uses to build the downloaded image
        // path.
        this.user = application.getCurrentUser();
    }

    /**
     * Grades the current selection. Single choice: correct only if the selected id maps to an
     * answer marked correct. Multiple choice: every checked answer must be correct and the count
     * must equal the question's number of correct answers. Example with correct answers {A, C}:
     * checking A and C gives true, A alone fails the size check (1 vs 2), and A with B fails on B.
     * Every call appends the chosen ids to selectedAnswerIds, which submitAnswer then uses for
     * icons and the saved record.
     */
    private boolean isAnswerCorrect() {
        if (this.currentQuestion.isSingleChoice()) {
            if (selectedAnswerId != -1) {
                selectedAnswerIds.add(selectedAnswerId);
            }
            Answer selectedAnswer = this.currentQuestion.getAnswerById(selectedAnswerId);

            return (selectedAnswer != null && selectedAnswer.isCorrect()) ? true
                    : false;
        }

        for (Object checkBox : answerViews) {
            if (((CompoundButton) checkBox).isChecked()) {
                selectedAnswerIds.add(((CompoundButton) checkBox).getId());
            }
        }

        List<Answer> clickedAnswers = this.currentQuestion.getAnswersById(selectedAnswerIds);

        // If getAnswersById returns null the loop is skipped and the flag stays true, but the
        // final check also requires a non-null list, so the result is false.
        boolean correctAnswer = true;
        if (clickedAnswers != null) {
            for (Answer clickedAnswer : clickedAnswers) {
                if (clickedAnswer == null || !clickedAnswer.isCorrect()) {
                    correctAnswer = false;
                    break;
                }
            }
        }

        if (correctAnswer && clickedAnswers != null && this.currentQuestion != null && this.currentQuestion.getCorrectAnswers() != null &&
                clickedAnswers.size() == this.currentQuestion.getCorrectAnswers().size()) {
            return true;
        }


        return false;
    }

    /**
     * The origin is stored as an enum ordinal, so it is compared with VIDEO_LECTURE.ordinal(); a
     * missing argument bundle or key gives false.
     */
    private boolean isOpenedFromVideoLecture() {
        return getArguments() != null && getArguments().containsKey("VIDEO_PREVIEW_ORIGIN") &&
                getArguments().getInt("VIDEO_PREVIEW_ORIGIN", -1) == SpacedRepetitionVideoPreviewActivity.VideoPreviewOrigin.VIDEO_LECTURE.ordinal();
    }

    /**
     * Renders currentQuestion. The position is incremented first, so afterwards it points past the
     * shown question; for example, a position of 0 in a one-element list becomes 1, which equals
     * the size and marks the question as the last one.
     */
    private void displayQuestion() {
        questionPosition++;

        binding.questionTitle.setText(currentQuestion.getTitle());

        binding.multipleChoiceContainer.removeAllViews();
        binding.footerPanel.removeAllViews();

        QuizQuestion question = this.currentQuestion;
        if (question.getImage() != null) {
            binding.badgeIcon.setVisibility(View.VISIBLE);
            // Prefers a downloaded copy under selvivo-final-downloads/<user uid>/<luid>, named by
            // question id plus the image's extension. If building the path fails or the file is
            // missing, the original image value is loaded.
            String AbsFileName = question.getImage();
            // Stays null when building the path throws, so the original image value is loaded
            // instead.
            File file = null;
            try {
                String fileName = String.format(Locale.US, "%s%s%s%s%s", "selvivo-final-downloads", File.separator,
                        this.user.getUId(), File.separator, Lecture.getLuid(this.lectureUid));
                String imageFileName = FileUtils.appendExtension(String.valueOf(currentQuestion.getId()), AbsFileName);
                String path = FileUtils.getDownloadDirectory(getActivity(), fileName).concat(imageFileName);
                file = new File(path);

            } catch (Exception e) {
                String err = "Can not Locate the file:" + e.getMessage();
                Log.d(logTag, err);
            }
            if (file != null && file.exists()) {
                AbsFileName = "file:///".concat(file.getAbsolutePath());
            }
            imageLoader.loadImage(binding.badgeIcon, AbsFileName);
            imageLoader.loadImage(binding.zoomImageView, AbsFileName);

        } else {
            binding.badgeIcon.setVisibility(View.GONE);
        }

        QuizQuestion currentQuestion = this.currentQuestion;
        this.answerViews = new ArrayList();
        this.explanationViews.clear();
        // With no answers the containers stay empty and no buttons or explanation rows are bound.
        if (currentQuestion.getAnswers() == null || currentQuestion.getAnswers().isEmpty()) {
            return;
        }
        // Shuffles the question's own answer list in place, so the order changes each time the
        // question is displayed.
        Collections.shuffle(currentQuestion.getAnswers());
        if (currentQuestion.isSingleChoice()) {
            List<Answer> answers = currentQuestion.getAnswers();

            for (int i = 0; i < answers.size(); i++) {
                // Single-choice rows go into footerPanel and multiple-choice rows into
                // multipleChoiceContainer; both containers were emptied above.
                LinearLayout radioBtnBindingView = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.answer_single_choice, binding.footerPanel, false);
                RadioButton radioButton = (RadioButton) radioBtnBindingView.findViewById(R.id.radio_button);
                Answer answer = answers.get(i);
                radioButton.setText(answer.getTitle());
                // The button id is set to the answer id; selectRadioAnswer, isAnswerCorrect and
                // submitAnswer all find answers through this id.
                radioButton.setId(answer.getId());
                if (answer.getExplanation() != null && !answer.getExplanation().isEmpty()) {
                    View answerBindingView = radioBtnBindingView.findViewById(R.id.explanation_layout);
                    bindAnswerExplanation(answer, answerBindingView, radioButton);
                } else {
                    // A radio answer without an explanation still needs a click listener for
                    // selection, which the explanation case gets from RowClickListener.
                    radioButton.setOnClickListener(new DispatchClickListener(this, 4));
                }
                answerViews.add(radioButton);
                binding.footerPanel.addView(radioBtnBindingView);
                // The divider under the last row is hidden so only dividers between rows remain.
                if (i == answers.size() - 1) {
                    radioBtnBindingView.findViewById(R.id.answerDivider).setVisibility(View.GONE);
                }

            }
            // Change listeners are attached only after all rows exist.
            for (Object radioButton : answerViews) {
                ((CompoundButton) radioButton).setOnCheckedChangeListener(new SwitchChangeListener(this));
            }

        } else {
            List<Answer> answers = currentQuestion.getAnswers();

            for (int i = 0; i < answers.size(); i++) {
                LinearLayout checkboxBindingView = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.answer_multiple_choice, binding.multipleChoiceContainer, false);
                CheckBox checkBox = (CheckBox) checkboxBindingView.findViewById(R.id.checkBox1);
                Answer answer = answers.get(i);
                checkBox.setText(answer.getTitle());
                checkBox.setId(answer.getId());
                // A checkbox without an explanation gets no click listener here, only the change
                // listener attached below.
                if (answer.getExplanation() != null && !answer.getExplanation().isEmpty()) {
                    View answerBindingView = checkboxBindingView.findViewById(R.id.explanation_layout);
                    bindAnswerExplanation(answer, answerBindingView, checkBox);
                }
                answerViews.add(checkBox);
                binding.multipleChoiceContainer.addView(checkboxBindingView);
                if (i == answers.size() - 1) {
                    checkboxBindingView.findViewById(R.id.answerDivider).setVisibility(View.GONE);
                }
            }
            for (Object checkBox : answerViews) {
                ((CompoundButton) checkBox).setOnCheckedChangeListener(new RepetitionToggleListener(this));
            }

        }
    }


    /**
     * Fetches when the list is missing or used up and the screen is not a pop-up: a search term
     * wins over a status-based scope request, and neither leads to a single-question request by
     * extraQuestionId. Results come back through the EventBus subscribers. Otherwise the next
     * listed question is shown, or the activity finishes once the position equals the size; with a
     * null list in a pop-up nothing happens.
     */
    private void advanceOrFetchQuestions() {
        if ((this.questions == null || questionPosition == this.questions.size()) && !this.questionPopUp) {
            binding.badgeLayout.setVisibility(View.VISIBLE);
            if (this.searchTerm != null) {
                ApiService.loadQuestionsBySearchTerm(getContext(), this.searchTerm, this.questionsStatus);
            } else if (this.questionsStatus != null) {
                ApiService.getQuestions(getContext(), this.scope, this.scopeId, this.questionsStatus);
            } else {
                ApiService.getQuestion(getContext(), this.extraQuestionId);
            }
        } else {
            if (this.questions != null && questionPosition < this.questions.size()) {
                this.currentQuestion = questions.get(this.questionPosition);
                displayQuestion();
            } else if (this.questions != null && questionPosition == this.questions.size()) {
                requireActivity().finish();
            }
        }
    }

    /**
     * Moves on after an answer or a removal: loads the next question if any remain, otherwise
     * finishes, and without a free trial also sends view state 6 to the navigator. The view resets
     * after that still run in every case.
     */
    private void advanceToNextQuestion() {
        binding.actionButton.setVisibility(View.GONE);
        lectureHelper.onQuestionsAnswered(getActivity());

        boolean freeTrialActivated = this.preferences.hasFreeTrial();

        if (questionPosition < this.questions.size()) {
            loadQuestion();
        } else if (questionPosition == this.questions.size() && !freeTrialActivated) {
            getActivity().finish();
            Bundle bundle = new Bundle();
            bundle.putInt("free_trial_on_demand_view_state", 6);
            this.navigator.onConfigChanged(bundle);
        } else {
            getActivity().finish();
        }

        binding.detailsBinding.getRoot().setVisibility(View.VISIBLE);

        binding.header.nextButton.setVisibility(View.GONE);
        // The confidence buttons start disabled for the new question; updateSubmitButtonState
        // enables them once an answer is checked.
        binding.detailsBinding.secondButton.setEnabled(false);
        binding.detailsBinding.thirdButton.setEnabled(false);
        binding.detailsBinding.firstButton.setEnabled(false);

        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }

        // Refreshes the score from quizOverview without new data, so the shown skippedCount is up
        // to date after a removal.
        updateScoreDisplay(null);
    }

    /**
     * Shows the result of a save and enables the next button. Correct with confidence 0 shows the
     * spaced_repetition_wrong_answer message; correct with a higher confidence shows the
     * confidence level of the first progress entry, and shows nothing if there are no entries; a
     * wrong answer shows an explanation with an error-tinted icon. The action button is shown
     * unless the screen came from a video lecture, and the score is always updated from the
     * response.
     */
    private void showResultSnackbar(QuizProgressResponse progressResponse, boolean lastAnswerCorrect, int lastConfidenceLevel) {
        binding.header.nextButton.setEnabled(true);
        binding.badgeLayout.setVisibility(View.GONE);
        if (lastAnswerCorrect) {
            if (lastConfidenceLevel == 0) {
                if (!isOpenedFromVideoLecture()) binding.actionButton.setVisibility(View.VISIBLE);
                snackbar = Snackbar.make(binding.coordinator, R.string.spaced_repetition_wrong_answer, Snackbar.LENGTH_INDEFINITE);
                TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                snackbar.show();
            } else {
                // Needs a non-null response with data; only this branch reads the response before
                // the final score update.
                List<QuizProgressEntry> quizProgressEntries = progressResponse.getData().getEntries();
                if (!quizProgressEntries.isEmpty()) {
                    Integer confidenceLevelNow = quizProgressEntries.get(0).getConfidenceLevel();
                    if (!isOpenedFromVideoLecture())
                        binding.actionButton.setVisibility(View.VISIBLE);
                    snackbar = Snackbar.make(binding.coordinator, String.format(Locale.US, getString(R.string.sr_snackbar_correct_answer), confidenceLevelNow), Snackbar.LENGTH_INDEFINITE);
                    TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.white));
                    textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);

                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_forward_white_24dp, 0, 0, 0);
                    textView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.padding_small));

                    // The tint is set on the drawable instance the TextView holds, so it takes
                    // effect only after the drawable is attached above.
                    int color = androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.dark_gray, null);
                    Drawable mDrawable = textView.getCompoundDrawables()[0];
                    mDrawable.setTint(color);
                    snackbar.show();
                }
            }
        } else {
            if (!isOpenedFromVideoLecture()) binding.actionButton.setVisibility(View.VISIBLE);
            snackbar = Snackbar.make(binding.coordinator, R.string.quiz_wrong_answer_snackbar_explanation, Snackbar.LENGTH_INDEFINITE);
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_forward_black_24dp);
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);

            // This call sets the icon with its intrinsic bounds, so the icon set just before it is
            // no longer the one shown.
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_snackbar_wrong, 0, 0, 0);
            int btnColor = androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.error, null);
            Drawable mDrawable = textView.getCompoundDrawables()[0];
            mDrawable.setTint(btnColor);

            textView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.padding_small));
            snackbar.show();

        }
        updateScoreDisplay(progressResponse);
    }

    /**
     * A true argument hides the score sheet and shows the footer, a false one does the reverse;
     * callers pass the unmetered-network flag or the connection event's connected flag.
     */
    private void setOfflineState(boolean isOffline) {
        if (isOffline) {
            binding.sheetBinding.getRoot().setVisibility(View.GONE);
            binding.footerBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.sheetBinding.getRoot().setVisibility(View.VISIBLE);
            binding.footerBinding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Merges a response into quizOverview when one is given, then shows correct, wrong and open
     * answers, adding skippedCount to the open count; for example, 4 open and 2 skipped shows 6.
     * quizOverview must not be null, which onActivityCreated ensures.
     */
    private void updateScoreDisplay(QuizProgressResponse progressResponse) {
        if (progressResponse != null) {
            quizOverview.update(progressResponse);
        }

        binding.sheetBinding.nameText.setText(String.valueOf(quizOverview.getCorrect()));
        binding.sheetBinding.statusText.setText(String.valueOf(quizOverview.getWrong()));
        int open = quizOverview.getOpen() + skippedCount;
        binding.sheetBinding.valueText.setText(String.valueOf(open));

    }

    public static void hideQuizPanel(SpacedRepetitionQuestionFragment fragment) {
        fragment.getActionBarCompat().show();
        fragment.binding.infoPanel.setVisibility(View.GONE);
    }

    /**
     * Passes the question's lecture id and forwards the origin argument only when it was given, so
     * the preview can tell where it was opened from.
     */
    public static void openVideoPreview(SpacedRepetitionQuestionFragment fragment) {
        Intent intent = new Intent(fragment.requireContext(), SpacedRepetitionVideoPreviewActivity.class);
        intent.putExtra("lecture_id", fragment.currentQuestion.getLectureId());
        if (fragment.getArguments() != null &&
                fragment.getArguments().containsKey("VIDEO_PREVIEW_ORIGIN")) {
            intent.putExtra("VIDEO_PREVIEW_ORIGIN", fragment.getArguments().getInt("VIDEO_PREVIEW_ORIGIN"));
        }
        fragment.startActivity(intent);
    }

    public static void onAnswerClicked(SpacedRepetitionQuestionFragment fragment, View radioSelected) {
        fragment.selectRadioAnswer(radioSelected);
    }

    /**
     * The hint setting is stored in preferences, so loadQuestion keeps the image hidden for later
     * questions as well.
     */
    public static void dismissHint(SpacedRepetitionQuestionFragment fragment) {
        fragment.preferences.disableHint();
        fragment.binding.imageView.setVisibility(View.GONE);
    }

    /**
     * The next-question item opens SettingsActivity and steps questionPosition back by one, never
     * below 0. The delete item opens a non-cancelable confirmation whose positive button goes to
     * DialogClickListener.
     */
    public static void handleOptionsMenuItem(SpacedRepetitionQuestionFragment fragment, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_next_question:
                fragment.startActivity(new Intent(fragment.getContext(), SettingsActivity.class));
                if (fragment.questionPosition != 0) {
                    fragment.questionPosition = (fragment.questionPosition - 1);
                }
                break;
            case R.id.menu_delete_question:
                final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setCancelable(false);
                builder.setTitle(fragment.getString(R.string.free_trial_on_demand_delete_question_confirmation))
                        .setMessage(fragment.getString(R.string.free_trial_on_demand_delete_question_warning))
                        .setPositiveButton(fragment.getString(R.string.delete_action_title),
                                new DialogClickListener(fragment))
                        .setNegativeButton(fragment.getString(R.string.cancel_action_title), new DialogActionListener(1)).show();
                break;
            default:
                break;
        }
    }

    /**
     * A click on a RadioButton while its explanation row is hidden, which means before submission,
     * counts as selecting it. Once the row is visible, a click toggles the explanation: if the
     * label reads the show_explanation string, the text is shown with an up arrow, otherwise it is
     * hidden with a down arrow.
     */
    public static void onExplanationToggle(SpacedRepetitionQuestionFragment fragment, View answerBindingView, TextView answerText, TextView answerTextBack, ImageView showHideAnswerText, View v) {
        if (v instanceof RadioButton && answerBindingView.getVisibility() != View.VISIBLE) {
            fragment.selectRadioAnswer(v);
        } else {
            if (answerBindingView.getVisibility() == View.VISIBLE) {
                if (answerText.getText().equals(fragment.getString(R.string.show_explanation))) {
                    answerTextBack.setVisibility(View.VISIBLE);
                    answerText.setText(fragment.getString(R.string.hide_explanation));
                    showHideAnswerText.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                } else {
                    answerTextBack.setVisibility(View.GONE);
                    answerText.setText(fragment.getString(R.string.show_explanation));
                    showHideAnswerText.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
                }
            }
        }
    }


    /**
     * Enables the three confidence buttons only while at least one answer is checked; the next
     * button is enabled only after submission.
     */
    public static void updateSubmitButtonState(SpacedRepetitionQuestionFragment fragment) {
        boolean val = false;
        for (Object checkBox : fragment.answerViews) {
            if (((CompoundButton) checkBox).isChecked()) {
                val = true;
            }
        }
        fragment.binding.header.nextButton.setEnabled(fragment.answerSubmitted);
        fragment.binding.detailsBinding.secondButton.setEnabled(val);
        fragment.binding.detailsBinding.firstButton.setEnabled(val);
        fragment.binding.detailsBinding.thirdButton.setEnabled(val);
    }

    public static void submitAnswerConfidence2(SpacedRepetitionQuestionFragment fragment) {
        fragment.updateReportMenuItem(fragment.optionsMenu);
        fragment.submitAnswer(2);
    }

    public static void submitAnswerConfidence0(SpacedRepetitionQuestionFragment fragment) {
        fragment.updateReportMenuItem(fragment.optionsMenu);
        fragment.submitAnswer(0);
    }

    /**
     * Advances when online or when the lecture is downloaded; otherwise it shows the finished
     * dialog and stays on the current question.
     */
    public static void proceedIfDownloaded(SpacedRepetitionQuestionFragment fragment) {
        if (fragment.application.isNetworkAvailable() || (fragment.lecture != null && fragment.lecture.isDownloaded())) {
            fragment.advanceToNextQuestion();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            builder.setTitle(fragment.getString(R.string.sr_finished_title)).setMessage(fragment.getString(R.string.sr_finished_message));
            builder.setPositiveButton(fragment.getString(R.string.refresh), new DismissDialogListener(1)).show();
        }

    }

    /**
     * Grades and records the answer. isAnswerCorrect must run before the icon loops because it
     * fills selectedAnswerIds, which the checkbox marking reads. Every button is reset to an empty
     * icon, the chosen one gets black when correct or red when wrong, and the correct answers then
     * get black, so a wrong choice shows red next to the marked correct ones.
     */
    public final void submitAnswer(int confidenceLevel) {
        this.tracker.logEvent(null, "quiz_answer_submit");
        if (this.application.isNetworkAvailable()) {
            binding.badgeLayout.setVisibility(View.VISIBLE);
        }
        if (snackbar != null)
            snackbar.dismiss();
        snackbar = null;
        binding.detailsBinding.getRoot().setVisibility(View.GONE);
        binding.header.nextButton.setVisibility(View.VISIBLE);
        boolean isAnswerCorrect = isAnswerCorrect();
        if (currentQuestion.isSingleChoice()) {
            for (Object radioButton : answerViews) {
                ((CompoundButton) radioButton).setButtonDrawable(R.drawable.ic_radio_button_unchecked_black_24dp);
                if (((CompoundButton) radioButton).getId() == selectedAnswerId) {
                    int drawableId = isAnswerCorrect ? R.drawable.ic_radio_button_checked_black_24dp : R.drawable.ic_radio_button_checked_red_24dp;
                    ((CompoundButton) radioButton).setButtonDrawable(drawableId);
                }
                // Check correct answers independent of the chosen answer
                if (currentQuestion != null
                        && currentQuestion.getAnswerById(((CompoundButton) radioButton).getId()) != null
                        && currentQuestion.getAnswerById(((CompoundButton) radioButton).getId()).isCorrect()) {

                    ((CompoundButton) radioButton).setButtonDrawable(R.drawable.ic_radio_button_checked_black_24dp);
                }

            }
        } else {
            for (Object checkBox : answerViews) {
                ((CompoundButton) checkBox).setButtonDrawable(R.drawable.ic_outline_check_box_outline_blank_24px);

                if (selectedAnswerIds.contains(((CompoundButton) checkBox).getId())) {
                    int drawableId = isAnswerCorrect ? R.drawable.ic_baseline_check_box_24px : R.drawable.ic_baseline_check_box_red_24px;
                    ((CompoundButton) checkBox).setButtonDrawable(drawableId);
                }
                // Check correct answers independent of the chosen answer
                if (currentQuestion.getAnswerById(((CompoundButton) checkBox).getId()) != null
                        && currentQuestion.getAnswerById(((CompoundButton) checkBox).getId()).isCorrect()) {

                    ((CompoundButton) checkBox).setButtonDrawable(R.drawable.ic_baseline_check_box_24px);
                }

            }
        }

        for (Object explanationView : explanationViews) {
            ((View) explanationView).setVisibility(View.VISIBLE);
        }

        // The top divider flashes for a correct answer and the bottom one for a wrong answer; both
        // are hidden again after 1000 ms.
        View view = isAnswerCorrect ? binding.dividerTop : binding.dividerBottom;
        view.setVisibility(View.VISIBLE);
        new Handler().postDelayed(() -> {
            binding.dividerBottom.setVisibility(View.GONE);
            binding.dividerTop.setVisibility(View.GONE);
        }, 1000L);

        boolean freeTrialActivated = this.preferences.hasFreeTrial();
        // Since displayQuestion already incremented the position, position equal to size means the
        // current question is the last; the qa_finished label is used only then and only with a
        // free trial.
        binding.header.nextButton.setText((questionPosition == this.questions.size()) && freeTrialActivated ? getResources().getString(R.string.qa_finished) : getResources().getString(R.string.answer_next));
        ArrayList<Integer> answers = selectedAnswerIds;
        AnswerSubmission answerSubmission = new AnswerSubmission();
        RealmList<Integer> integerRealmList = new RealmList<Integer>();
        // The chosen ids are copied into a RealmList because the record model stores them in that
        // type.
        for (int i = 0; i < answers.size(); i++) {
            integerRealmList.add(answers.get(i));
        }
        long millis = new Date().getTime();
        QuizAnswerRecord quizAnswerRecord = new QuizAnswerRecord();
        quizAnswerRecord.setQuestionId(currentQuestion.getId());
        quizAnswerRecord.setConfidenceLevel(confidenceLevel);
        // Time is stored as whole seconds since the epoch in an int; for example, 5250 ms becomes
        // 5.
        quizAnswerRecord.setTime((int) (millis / 1000L));
        quizAnswerRecord.setAnswers(integerRealmList);

        RealmList<QuizAnswerRecord> questions = new RealmList<QuizAnswerRecord>();
        questions.add(quizAnswerRecord);

        answerSubmission.setQuestions(questions);

        Log.d(this.logTag, "trigger save quiz answers");

        // Stored before the save, because the answers observer reads these fields when the result
        // arrives.
        this.confidenceLevel = confidenceLevel;
        this.lastAnswerCorrect = isAnswerCorrect;

        // Offline, the next button is enabled here; online, showResultSnackbar enables it when the
        // result arrives.
        if (!application.isNetworkAvailable()) {
            binding.header.nextButton.setEnabled(true);
        }

        SpacedRepetitionQuestionViewModel viewModel = this.viewModel;
        viewModel.saveAnswers(answerSubmission);
        // Set last, so selectRadioAnswer and loadQuestion see the submitted state only after the
        // record has been handed to the view model.
        this.answerSubmitted = true;
    }

    /**
     * Reads the arguments, which must be present because the bundle is dereferenced directly. The
     * lecture request's result comes through the observer set in onCreateView. Scope, search term
     * and extra id are read before loadQuestion because they decide which path it takes.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.questionPosition = getArguments().getInt("question_position");
        this.lectureUid = getArguments().getString("arg_lecture_uid");
        this.quizOverview = (QuizOverview) getArguments().getSerializable("quiz_overview");
        this.questionsCount = getArguments().getInt("param_quiz_questions_count");
        this.questions = (List<QuizQuestion>) getArguments().getSerializable("lecture_question");
        this.questionPopUp = getArguments().getBoolean("question_pop_up");

        binding.thumbnail.setOnClickListener(new RestorePurchasesFragment(this, 1));

        // Keeps updateScoreDisplay from failing when no overview was passed in.
        if (this.quizOverview == null) {
            this.quizOverview = new QuizOverview();
        }
        SpacedRepetitionQuestionViewModel viewModel = this.viewModel;
        String arg_lecture_uid = this.lectureUid;
        viewModel.getLecture(arg_lecture_uid);

        this.questionsStatus = getArguments().getString("questions_status");
        this.scope = getArguments().getString("scope");
        this.scopeId = getArguments().getLong("scope_id", -1L);
        this.searchTerm = getArguments().getString("search_term");
        this.extraQuestionId = getArguments().getInt("extra_question_id");

        setOfflineState(application.isUnmeteredNetworkConnected());

        // A count of 0 or less ends the screen at once and sends view state 6 to the navigator
        // instead of loading a question.
        if (this.questionsCount > 0) {
            loadQuestion();
        } else {
            requireActivity().finish();
            Bundle bundle = new Bundle();
            bundle.putInt("free_trial_on_demand_view_state", 6);
            this.navigator.onConfigChanged(bundle);
        }

        updateScoreDisplay(null);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Injection must come right after inflation, because the view model is used for the
        // observers below.
        binding = LectureDetailBinding.inflate(inflater, container);
        ((SelvivoApplication) requireActivity().getApplication()).getAppComponent().inject(this);
        setHasOptionsMenu(true);
        // badgeLayout stays visible until the lecture LiveData emits or a question is shown.
        binding.badgeLayout.setVisibility(View.VISIBLE);

        viewModel.getLecture().observe(getViewLifecycleOwner(), lecture -> {
            this.lecture = lecture;
            binding.badgeLayout.setVisibility(View.GONE);
        });

        // Ignores null results. When a scope or search term is set, the result is stored; if the
        // list is used up and this is not a pop-up, the next batch is fetched and the snackbar
        // waits for onQuizQuestionsListReceived, which shows the stored result when the position
        // is 0. Otherwise the snackbar is shown at once, and only while the fragment is attached.
        viewModel.getAnswers().observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                return;
            }
            EventBus eventBus = EventBus.getDefault();
            this.currentQuestion.getId();
            isAnswerCorrect();
            eventBus.post(new QuestionAnsweredEvent());
            if (isAdded()) {
                if (this.scope != null || this.searchTerm != null) {
                    this.pendingResult = result;
                    if (questionPosition == this.questions.size() && !questionPopUp) {
                        advanceOrFetchQuestions();
                        return;
                    }
                }
                showResultSnackbar(result, this.lastAnswerCorrect, this.confidenceLevel);
            }
        });


        // Add listeners
        binding.detailsBinding.thirdButton.setOnClickListener(new CategoryClickListener(this, 2));
        binding.detailsBinding.secondButton.setOnClickListener(new FilterClickListener(this, 3));
        binding.detailsBinding.firstButton.setOnClickListener(new ConfidenceButtonListener(this, 3));
        binding.header.nextButton.setOnClickListener(new VerifyEmailClickListener(this, 2));
        // Gets its listener only when not opened from a video lecture, the same case in which
        // showResultSnackbar never shows this button.
        if (!isOpenedFromVideoLecture())
            binding.actionButton.setOnClickListener(new SpacedRepetitionClickListener(this, 2));


        return binding.getRoot();
    }

    /**
     * Shows the default error message.
     */
    @Subscribe
    public void onNotDeliveredErrorEventEvent(RenameListEvent event) {
        this.messageHelper.showMessage(getActivity(), getString(R.string.error_default));
    }

    /**
     * Shows the received question.
     */
    @Subscribe
    public void onQuestionReceived(QuestionReceivedEvent event) {
        // Replaces the list with the single received question, then displayQuestion moves the
        // position on; for example, a position of 0 becomes 1, which equals the new size of 1.
        binding.badgeLayout.setVisibility(View.GONE);
        this.questions = new ArrayList<QuizQuestion>();
        this.questions.add(event.getQuestion());
        this.currentQuestion = event.getQuestion();
        updateReportMenuItem(this.optionsMenu);
        displayQuestion();
    }

    /**
     * Shows the received questions when they belong to the current scope.
     */
    @Subscribe
    public void onQuizQuestionsListReceived(QuizQuestionsListReceivedEvent event) {
        // Ignores batches for another scope or scope id, so only the request this screen sent is
        // used.
        if (TextUtils.equals(event.getScope(), this.scope) && event.getScopeId() == this.scopeId) {
            binding.badgeLayout.setVisibility(View.GONE);
            String str = "Position:" + questionPosition + " Received size:" + event.getResponse().getItems().toString();
            Log.d(logTag, str);
            boolean freeTrialActivated = this.preferences.hasFreeTrial();
            if (!event.getResponse().getItems().isEmpty()) {
                this.questions = event.getResponse().getItems();
                // If the new batch is shorter than the current position, it restarts at the first
                // item; for example, position 10 with 4 items becomes 0.
                if (this.questions.size() <= this.questionPosition) {
                    this.questionPosition = 0;
                }
                this.currentQuestion = questions.get(this.questionPosition);
            } else {
                // An empty batch ends the screen; without a free trial it also sends view state 6
                // to the navigator.
                getActivity().finish();
                if (!freeTrialActivated) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("free_trial_on_demand_view_state", 6);
                    this.navigator.onConfigChanged(bundle);
                }
                return;
            }
            QuizProgressResponse progressResponse = this.pendingResult;
            // With a stored result at position 0, the result snackbar is shown instead of the
            // question; currentQuestion is already set, and the next press goes through
            // loadQuestion, which then shows it since 0 is below the size.
            if (progressResponse != null && questionPosition == 0) {
                showResultSnackbar(progressResponse, this.lastAnswerCorrect, this.confidenceLevel);
                freeTrialActivated = this.preferences.hasFreeTrial();
                binding.header.nextButton.setText((questionPosition == this.questions.size()) && freeTrialActivated ? getResources().getString(R.string.qa_finished) : getResources().getString(R.string.answer_next));

            } else if (questionPosition < this.questions.size()) {
                this.currentQuestion = questions.get(this.questionPosition);
                displayQuestion();
            }


        }
        // Runs for matching and non-matching events alike, so the flag item reflects the current
        // question.
        updateReportMenuItem(this.optionsMenu);

    }


    /**
     * Adjusts the score after the current question was removed and moves on.
     */
    @Subscribe
    public void onSpacedRepetitionSuccessfullyRemoveEvent(RefreshEvent event) {
        // A question whose answer state is 1 takes one from the correct count; any other state,
        // including null and -1, takes one from the wrong count. skippedCount rises when the
        // static flag is set or more than 5 questions are open, the total drops by one, and the
        // screen then advances.
        if (this.currentQuestion != null && this.currentQuestion.getUserAnswerState() != null &&
                this.currentQuestion.getUserAnswerState().intValue() == 1) {
            this.quizOverview.setCorrect(this.quizOverview.getCorrect() - 1);
        } else {
            this.quizOverview.setWrong(this.quizOverview.getWrong() - 1);
        }
        if (SpacedRepetitionQuestionFragment.skipOpenCountCheck || this.quizOverview.getOpen() > 5) {
            this.skippedCount++;
        }
        this.quizOverview.setAll(this.quizOverview.getAll() - 1);

        advanceToNextQuestion();
    }

    /**
     * Handles connection changes.
     */
    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionEvent event) {
        // Passes the connected flag straight to setOfflineState.
        setOfflineState(event.getConnected());
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_quiz, menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Subscriptions are registered in onResume and removed in onPause; this call is a further
        // unregister when the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Report mistake passes the question id under the quiz_overview extra key and the question's
     * lecture id. More options opens a popup in which delete is hidden for questions without an
     * answer state or with state -1, next is always hidden, and PopupMenuListener handles the
     * clicks; returning true marks the item as handled.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_go_to_report_mistake:
                startActivity(new Intent(getActivity(), ReportMistakeActivity.class).putExtra("type", "quiz").putExtra("quiz_overview",
                        currentQuestion.getId()).putExtra("arg_lecture_uid", currentQuestion.getLectureId()));
                break;
            case R.id.action_more_options:
                final PopupMenu popupMenu = new PopupMenu(getContext(), getActivity().findViewById(R.id.action_more_options));
                popupMenu.inflate(R.menu.menu_spaced_repetition_question_delete);
                if (currentQuestion != null && (currentQuestion.getUserAnswerState() == null || currentQuestion.getUserAnswerState().intValue() == -1))
                    popupMenu.getMenu().findItem(R.id.menu_delete_question).setVisible(false);
                popupMenu.getMenu().findItem(R.id.menu_next_question).setVisible(false);
                popupMenu.setOnMenuItemClickListener(new PopupMenuListener(this));
                popupMenu.show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Caches the menu so submitAnswer and the event handlers can update the flag item later;
        // until this runs, those updates do nothing.
        this.optionsMenu = menu;
        updateReportMenuItem(menu);
        MenuItem item = menu.findItem(R.id.menu_speed_control);
        if (item != null) {
            item.setVisible(false);
        }
        MenuItem optionMen = menu.findItem(R.id.menu_go_to_report_mistake);
        if (optionMen != null) {
            optionMen.setVisible(true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered only while resumed, so question, removal and connection events sent while
        // paused never reach this fragment.
        EventBus.getDefault().register(this);
    }

}
