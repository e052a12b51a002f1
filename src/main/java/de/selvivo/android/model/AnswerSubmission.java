/*
 * Keeps a pending answer submission as a Realm row. Each new object gets its own random key and
 * records whether it targets an exam and which course it belongs to.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * Answers waiting to be sent to the server. Only questions goes into the request body; an exam
 * submission goes to the exam of courseNormalizedTitle.
 */
public class AnswerSubmission extends RealmObject {
    @PrimaryKey
    private String id;
    @Expose
    @SerializedName("questions")
    private RealmList<QuizAnswerRecord> questions;
    /**
     * Defaults to false, so a submission counts as not an exam unless setExam(true) is called.
     */
    private boolean isExam;
    private String courseNormalizedTitle;

    /**
     * A random UUID for each new object keeps two submissions of the same answers from sharing,
     * and overwriting, one primary-key row.
     */
    public AnswerSubmission() {
        this.id = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public RealmList<QuizAnswerRecord> getQuestions() {
        return questions;
    }

    public void setQuestions(RealmList<QuizAnswerRecord> questions) {
        this.questions = questions;
    }

    public boolean isExam() {
        return isExam;
    }

    public void setExam(boolean isExam) {
        this.isExam = isExam;
    }

    public String getCourseNormalizedTitle() {
        return courseNormalizedTitle;
    }

    public void setCourseNormalizedTitle(String courseNormalizedTitle) {
        this.courseNormalizedTitle = courseNormalizedTitle;
    }
}
