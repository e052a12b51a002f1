package qotd;

import com.google.gson.annotations.SerializedName;

/**
 * A question of the day the user answered: how many users answered it correctly, in percent, and
 * the id of the user's result.
 */
public class Question {
    @SerializedName("id")
    private int id;
    @SerializedName("resultId")
    private int resultId;
    @SerializedName("title")
    private String title;
    @SerializedName("percentage")
    private int percentage;

    public int getId() {
        return id;
    }

    public int getResultId() {
        return resultId;
    }

    public String getTitle() {
        return title;
    }

    public int getPercentage() {
        return percentage;
    }
}
