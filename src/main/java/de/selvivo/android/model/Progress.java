/*
 * Holds one learning-progress record as a Realm object: nested objects for the video, review and
 * question parts and for the finish definition, plus plain counts. Lecture links one through its
 * progress field, and Lecture.update replaces that link with a managed copy of the progress in a
 * fresh server copy. Only the id is made locally; every other field comes from JSON or setters,
 * and an int count missing from the JSON stays 0.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * Learning progress of a course or lecture: its video, review and question parts and the counts
 * shown on the progress card.
 */
public class Progress extends RealmObject {
    /**
     * Realm primary key; copyToRealmOrUpdate matches existing rows by this value.
     */
    @PrimaryKey
    private String id;
    /**
     * The nested parts are null when the JSON leaves them out, so readers need a null check before
     * following them.
     */
    @SerializedName("video")
    private Video video;
    @SerializedName("reviews")
    private ReviewProgress reviews;
    @SerializedName("questions")
    private QuestionProgress questions;
    @SerializedName("finishDefinition")
    private FinishDefinition finishDefinition;
    /**
     * Plain ints: a missing key leaves 0, which cannot be told apart from a real count of 0.
     */
    @SerializedName("total")
    private int total;
    @SerializedName("lecturesCount")
    private int lecturesCount;
    @SerializedName("finishedCount")
    private int finishedCount;
    @SerializedName("videosCount")
    private int videosCount;
    @SerializedName("watchedCount")
    private int watchedCount;
    @SerializedName("questionsCount")
    private int questionsCount;
    @SerializedName("answersCount")
    private int answersCount;
    @SerializedName("correctAnswersCount")
    private int correctAnswersCount;

    /**
     * Each new instance gets a random UUID primary key.
     */
    public Progress() {
        // Each call makes a new key, so when Lecture.update calls copyToRealmOrUpdate on a newly
        // built progress, it is stored as a row of its own instead of overwriting the one the
        // lecture linked before.
        this.id = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public ReviewProgress getReviews() {
        return reviews;
    }

    public void setReviews(ReviewProgress reviews) {
        this.reviews = reviews;
    }

    public QuestionProgress getQuestions() {
        return questions;
    }

    public void setQuestions(QuestionProgress questions) {
        this.questions = questions;
    }

    public FinishDefinition getFinishDefinition() {
        return finishDefinition;
    }

    public void setFinishDefinition(FinishDefinition finishDefinition) {
        this.finishDefinition = finishDefinition;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getLecturesCount() {
        return lecturesCount;
    }

    public void setLecturesCount(int lecturesCount) {
        this.lecturesCount = lecturesCount;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public void setFinishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
    }

    public int getVideosCount() {
        return videosCount;
    }

    public void setVideosCount(int videosCount) {
        this.videosCount = videosCount;
    }

    public int getWatchedCount() {
        return watchedCount;
    }

    public void setWatchedCount(int watchedCount) {
        this.watchedCount = watchedCount;
    }

    public int getQuestionsCount() {
        return questionsCount;
    }

    public void setQuestionsCount(int questionsCount) {
        this.questionsCount = questionsCount;
    }

    public int getAnswersCount() {
        return answersCount;
    }

    public void setAnswersCount(int answersCount) {
        this.answersCount = answersCount;
    }

    public int getCorrectAnswersCount() {
        return correctAnswersCount;
    }

    public void setCorrectAnswersCount(int correctAnswersCount) {
        this.correctAnswersCount = correctAnswersCount;
    }
}
