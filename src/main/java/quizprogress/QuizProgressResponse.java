package quizprogress;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's answer to submitted quiz answers: one entry per answered question.
 */
public class QuizProgressResponse {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The entries of the answered questions.
     */
    public static class Data {
        @SerializedName("entries")
        private List<QuizProgressEntry> entries;

        public List<QuizProgressEntry> getEntries() {
            return entries;
        }
    }
}
