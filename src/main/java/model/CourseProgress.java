package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Progress through a category or deck: the overall percentage with the progress of each item,
 * and the spaced-repetition counts (cards due now, later and overdue; answered, correct and total
 * questions).
 */
public class CourseProgress {
    @SerializedName("percentage")
    private int percentage;
    @SerializedName("items")
    private List<CategoryProgress> items;
    @SerializedName("due")
    private int due;
    @SerializedName("later")
    private int later;
    @SerializedName("overdue")
    private int overdue;
    @SerializedName("answeredCount")
    private int answeredCount;
    @SerializedName("correctCount")
    private int correctCount;
    @SerializedName("totalCount")
    private int totalCount;

    public int getPercentage() {
        return percentage;
    }

    public List<CategoryProgress> getItems() {
        return items;
    }

    public int getDue() {
        return due;
    }

    public int getLater() {
        return later;
    }

    public int getOverdue() {
        return overdue;
    }

    public int getAnsweredCount() {
        return answeredCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
