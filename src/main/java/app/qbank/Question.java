package app.qbank;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's question-bank statistics: one entry per question of the day answered.
 */
public class Question {
    @SerializedName("items")
    private List<qotd.Question> items;

    public List<qotd.Question> getItems() {
        return items;
    }
}
