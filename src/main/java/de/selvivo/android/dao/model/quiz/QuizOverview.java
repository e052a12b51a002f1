/*
 * Tallies quiz results into correct, wrong and total counters, which Gson can also fill from JSON.
 * The response overload of update sums each entry's correct and wrong values without touching all.
 * The question overloads count each question once in all, and add to wrong for state 0 or to
 * correct for state 1. The derived getters compute answered and open counts from these counters,
 * and the should* checks use them to decide between starting and restarting a quiz. No method here
 * changes the *Available counters.
 */
package de.selvivo.android.dao.model.quiz;

import com.google.gson.annotations.SerializedName;

import quizprogress.QuizProgressEntry;
import quizprogress.QuizProgressResponse;

import de.selvivo.android.model.Question;

import java.io.Serializable;
import java.util.List;

public class QuizOverview implements Serializable {

    private static final long serialVersionUID = 7586022625033590385L;

    @SerializedName("all")
    private int all;

    @SerializedName("allAvailable")
    private int allAvailable;

    /**
     * correct is read from "memorized" or "correct", and wrong below from "wrong" or "due".
     */
    @SerializedName(value = "memorized", alternate = "correct")
    private int correct;

    @SerializedName("correctAvailable")
    private int correctAvailable;

    @SerializedName(value = "wrong", alternate = "due")
    private int wrong;

    @SerializedName("wrongAvailable")
    private int wrongAvailable;

    public QuizOverview() {
    }

    /**
     * Adds to the existing totals rather than replacing them, so applying the same response twice
     * counts its entries twice. A null response, data, entry list, progress or count is skipped.
     */
    public void update(final QuizProgressResponse response) {
        if (response != null && response.getData() != null && response.getData().getEntries() != null) {
            for (QuizProgressEntry entry : response.getData().getEntries()) {
                if (entry.getProgress() != null) {
                    if (entry.getProgress().getCorrect() != null) {
                        correct += entry.getProgress().getCorrect();
                    }
                    if (entry.getProgress().getWrong() != null) {
                        wrong += entry.getProgress().getWrong();
                    }
                }
            }
        }
    }

    /**
     * The state is unboxed from an Integer, so a null state throws NullPointerException. Any state
     * other than 0 or 1 still raises all and leaves the question open, e.g. states 0, 1 and 2 give
     * wrong 1, correct 1, all 3, open 1.
     */
    public void update(final QuizQuestion question) {
        final int userAnswerState = question.getUserAnswerState();
        if (userAnswerState == 0) {
            wrong++;
        } else if (userAnswerState == 1) {
            correct++;
        }
        all++;
    }

    public void update(final Question question) {
        final int userAnswerState = question.getUserAnswerState();
        if (userAnswerState == 0) {
            wrong++;
        } else if (userAnswerState == 1) {
            correct++;
        }
        all++;
    }

    /**
     * Applies the same per-question tally to each element of the list, in list order.
     */
    public void update(final List<Question> questions) {
        for (Question question : questions) {
            final int userAnswerState = question.getUserAnswerState();
            if (userAnswerState == 0) {
                wrong++;
            } else if (userAnswerState == 1) {
                correct++;
            }
            all++;
        }
    }

    public int getAll() {
        return all;
    }

    public int getAllAvailable() {
        return allAvailable;
    }

    public int getAnswered() {
        return correct + wrong;
    }

    public int getAnsweredAvailable() {
        return correctAvailable + wrongAvailable;
    }

    public int getCorrect() {
        return correct;
    }

    public int getCorrectAvailable() {
        return correctAvailable;
    }

    /**
     * The result is not clamped: response updates raise correct and wrong without raising all, so
     * it can drop below 0.
     */
    public int getOpen() {
        return all - correct - wrong;
    }

    public int getOpenAvailable() {
        return allAvailable - correctAvailable - wrongAvailable;
    }

    public int getWrong() {
        return wrong;
    }

    public int getWrongAvailable() {
        return wrongAvailable;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }

    /**
     * True when every counted question is correct; with all and correct both 0 it is also true.
     */
    public boolean shouldRestartQuiz() {
        return getCorrect() == getAll();
    }

    /**
     * True until at least one correct or wrong answer has been counted.
     */
    public boolean shouldStartQuiz() {
        return getAnswered() == 0;
    }

    @Override
    public String toString() {
        return "QuizOverview{" +
                "correct=" + correct +
                ", wrong=" + wrong +
                ", all=" + all +
                ", correctAvailable=" + correctAvailable +
                ", wrongAvailable=" + wrongAvailable +
                ", allAvailable=" + allAvailable +
                '}';
    }
}
