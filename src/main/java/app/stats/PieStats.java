package app.stats;

import com.google.gson.annotations.SerializedName;

/**
 * The workload of the user's study planner as the pie chart shows it.
 */
public class PieStats {
    @SerializedName("summary")
    private Summary summary;

    public Summary getSummary() {
        return summary;
    }

    /**
     * How many tasks there are, how many are ready (done) and how many are pending.
     */
    public static class Summary {
        @SerializedName("totalCount")
        private int totalCount;
        @SerializedName("readyCount")
        private int readyCount;
        @SerializedName("pendingCount")
        private int pendingCount;

        public int getTotalCount() {
            return totalCount;
        }

        public int getReadyCount() {
            return readyCount;
        }

        public int getPendingCount() {
            return pendingCount;
        }
    }
}
