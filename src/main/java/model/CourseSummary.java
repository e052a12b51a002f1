package model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's spaced-repetition deck: how many cards it holds, and the correct answers per
 * confidence level.
 */
public class CourseSummary {
    @SerializedName("total")
    private Total total;
    @SerializedName("answers")
    private List<Answer> answers = new ArrayList<>();

    public Total getTotal() {
        return total;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    /**
     * How many cards the deck holds.
     */
    public static class Total {
        @SerializedName("count")
        private int count;

        public int getCount() {
            return count;
        }
    }

    /**
     * How many correct answers a confidence level has.
     */
    public static class Answer {
        @SerializedName("value")
        private float value;

        public float getValue() {
            return value;
        }
    }
}
