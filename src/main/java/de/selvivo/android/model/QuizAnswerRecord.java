/*
 * Realm object for one quiz answer. Gson maps its four fields to the keys questionId, answers,
 * confidenceLevel and time, and plain getters and setters read and fill them.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The answer the user gave to one question: the chosen answer ids, the confidence and when it was
 * given (seconds since the epoch).
 */
public class QuizAnswerRecord extends RealmObject {
    @Expose
    @SerializedName("questionId")
    private int questionId;
    /**
     * Unlike the answer list of Question, this list has no initial value, so getAnswers returns
     * null until setAnswers or Gson fills it.
     */
    @Expose
    @SerializedName("answers")
    private RealmList<Integer> answers;
    @Expose
    @SerializedName("confidenceLevel")
    private int confidenceLevel;
    @Expose
    @SerializedName("time")
    private int time;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public RealmList<Integer> getAnswers() {
        return answers;
    }

    public void setAnswers(RealmList<Integer> answers) {
        this.answers = answers;
    }

    public int getConfidenceLevel() {
        return confidenceLevel;
    }

    public void setConfidenceLevel(int confidenceLevel) {
        this.confidenceLevel = confidenceLevel;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
