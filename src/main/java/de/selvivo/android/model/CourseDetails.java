/*
 * Holds per-item counts and durations for a course or lecture as a Realm object filled from JSON.
 * Lecture links one through its details field, and Lecture.update replaces that link with a
 * managed copy of the incoming one. Lecture's subline texts read articlesCount and questionsCount
 * from it.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Counts and durations of what a course or lecture holds, with the parts that are free.
 */
public class CourseDetails extends RealmObject {
    /**
     * Plain ints: a key missing from the JSON stays 0. Lecture's subline helpers also use 0 when
     * no details object is linked at all, so the two cases read the same.
     */
    @SerializedName("lecturesCount")
    private int lecturesCount;
    @SerializedName("lecturesDuration")
    private int lecturesDuration;
    @SerializedName("articlesCount")
    private int articlesCount;
    @SerializedName("questionsCount")
    private int questionsCount;
    /**
     * The free counts are stored apart from the totals, and nothing here checks that they stay at
     * or below them.
     */
    @SerializedName("freeLecturesCount")
    private int freeLecturesCount;
    @SerializedName("freeArticlesCount")
    private int freeArticlesCount;
    @SerializedName("freeQuestionsCount")
    private int freeQuestionsCount;

    public int getLecturesCount() {
        return lecturesCount;
    }

    public void setLecturesCount(int lecturesCount) {
        this.lecturesCount = lecturesCount;
    }

    public int getLecturesDuration() {
        return lecturesDuration;
    }

    public void setLecturesDuration(int lecturesDuration) {
        this.lecturesDuration = lecturesDuration;
    }

    public int getArticlesCount() {
        return articlesCount;
    }

    public void setArticlesCount(int articlesCount) {
        this.articlesCount = articlesCount;
    }

    public int getQuestionsCount() {
        return questionsCount;
    }

    public void setQuestionsCount(int questionsCount) {
        this.questionsCount = questionsCount;
    }

    public int getFreeLecturesCount() {
        return freeLecturesCount;
    }

    public void setFreeLecturesCount(int freeLecturesCount) {
        this.freeLecturesCount = freeLecturesCount;
    }

    public int getFreeArticlesCount() {
        return freeArticlesCount;
    }

    public void setFreeArticlesCount(int freeArticlesCount) {
        this.freeArticlesCount = freeArticlesCount;
    }

    public int getFreeQuestionsCount() {
        return freeQuestionsCount;
    }

    public void setFreeQuestionsCount(int freeQuestionsCount) {
        this.freeQuestionsCount = freeQuestionsCount;
    }
}
