/*
 * Gson-mapped record of the user's progress on one learning-path item. Each field is filled from
 * the JSON key in its SerializedName annotation, and each getter returns the field as
 * deserialized, with no setters or derived values. Through Progress it also carries the inherited
 * progress percentage and that class's icon, tint and label mapping. Keys missing from the JSON
 * leave ints at 0 and booleans false, so a 0 count cannot tell an empty item from an absent key.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * The user's progress on one item of a learning-path category. Which counts are filled depends on
 * the content type: questions and slides (1), test answers and score (2), cases (4), the final
 * exam (5), and lessons, points and coins of a course.
 */
public class CategoryProgress extends Progress {
    /**
     * Chooses which group of counts below carries data; it reads 0 when the JSON omits it.
     */
    @SerializedName("contentType")
    private int contentType;
    /**
     * A separate key from the inherited progress field; the icon, tint and label mapping in
     * Progress read only progress, never this value.
     */
    @SerializedName("percentage")
    private int percentage;
    @SerializedName("lastScore")
    private int lastScore;
    @SerializedName("score")
    private int score;
    @SerializedName("incorrectScore")
    private int incorrectScore;
    @SerializedName("consolidationProgress")
    private int consolidationProgress;
    @SerializedName("testProgress")
    private int testProgress;
    /**
     * Together with correctCount, incorrectCount and skippedCount, this gives the answer breakdown
     * of a test, for example 20 total split as 14 correct, 4 incorrect and 2 skipped.
     */
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("correctCount")
    private int correctCount;
    @SerializedName("incorrectCount")
    private int incorrectCount;
    @SerializedName("skippedCount")
    private int skippedCount;
    @SerializedName("answeredCount")
    private int answeredCount;
    @SerializedName("unansweredCount")
    private int unansweredCount;
    /**
     * Paired with answeredQuestions, as totalSlides is with viewedSlides and totalCases with
     * finishedCases. A caller forming a ratio must check for a total of 0, since a missing key
     * deserializes to 0.
     */
    @SerializedName("totalQuestions")
    private int totalQuestions;
    @SerializedName("answeredQuestions")
    private int answeredQuestions;
    @SerializedName("totalSlides")
    private int totalSlides;
    @SerializedName("viewedSlides")
    private int viewedSlides;
    @SerializedName("totalCases")
    private int totalCases;
    @SerializedName("finishedCases")
    private int finishedCases;
    /**
     * Course counts: lessons and questions each pair a total with a completed count, for example
     * 12 lessons and 3 completed, followed by the points and coins earned.
     */
    @SerializedName("lessons")
    private int lessons;
    @SerializedName("lessonsCompleted")
    private int lessonsCompleted;
    @SerializedName("questions")
    private int questions;
    @SerializedName("questionsCompleted")
    private int questionsCompleted;
    @SerializedName("points")
    private int points;
    @SerializedName("coins")
    private int coins;
    /**
     * The four flags default to false when their keys are absent, so a response without
     * isAvailable reads as unavailable.
     */
    @SerializedName("isStarted")
    private boolean isStarted;
    @SerializedName("isFinished")
    private boolean isFinished;
    @SerializedName("isPassed")
    private boolean isPassed;
    @SerializedName("isAvailable")
    private boolean isAvailable;

    public int getContentType() {
        return contentType;
    }

    public int getPercentage() {
        return percentage;
    }

    public int getLastScore() {
        return lastScore;
    }

    public int getScore() {
        return score;
    }

    public int getIncorrectScore() {
        return incorrectScore;
    }

    public int getConsolidationProgress() {
        return consolidationProgress;
    }

    public int getTestProgress() {
        return testProgress;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }

    public int getSkippedCount() {
        return skippedCount;
    }

    public int getAnsweredCount() {
        return answeredCount;
    }

    public int getUnansweredCount() {
        return unansweredCount;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public int getAnsweredQuestions() {
        return answeredQuestions;
    }

    public int getTotalSlides() {
        return totalSlides;
    }

    public int getViewedSlides() {
        return viewedSlides;
    }

    public int getTotalCases() {
        return totalCases;
    }

    public int getFinishedCases() {
        return finishedCases;
    }

    public int getLessons() {
        return lessons;
    }

    public int getLessonsCompleted() {
        return lessonsCompleted;
    }

    public int getQuestions() {
        return questions;
    }

    public int getQuestionsCompleted() {
        return questionsCompleted;
    }

    public int getPoints() {
        return points;
    }

    public int getCoins() {
        return coins;
    }

    public boolean isStarted() {
        return isStarted;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public boolean isPassed() {
        return isPassed;
    }

    public boolean isAvailable() {
        return isAvailable;
    }
}
