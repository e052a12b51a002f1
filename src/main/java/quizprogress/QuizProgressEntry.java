package quizprogress;

import com.google.gson.annotations.SerializedName;

/**
 * The progress an answered question added, and the confidence level the question now has.
 */
public class QuizProgressEntry {
    @SerializedName("confidenceLevel")
    private Integer confidenceLevel;
    @SerializedName("progress")
    private Progress progress;

    public Integer getConfidenceLevel() {
        return confidenceLevel;
    }

    public Progress getProgress() {
        return progress;
    }

    /**
     * How many answers counted as correct and as wrong.
     */
    public static class Progress {
        @SerializedName("correct")
        private Integer correct;
        @SerializedName("wrong")
        private Integer wrong;

        public Integer getCorrect() {
            return correct;
        }

        public Integer getWrong() {
            return wrong;
        }
    }
}
