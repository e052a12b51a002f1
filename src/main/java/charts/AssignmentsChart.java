package charts;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The study planner's workload chart (gw/workload/user-view): for each day, the match score and
 * the minutes of the user's assignments.
 */
public final class AssignmentsChart {
    @SerializedName("items")
    private List<Item> items = new ArrayList<>();

    public List<Item> getItems() {
        return items;
    }

    /**
     * One day of the chart; the date is its x value.
     */
    public static final class Item {
        @SerializedName("date")
        private float date;
        @SerializedName("matchScore")
        private float matchScore;
        @SerializedName("minutes")
        private float minutes;

        public float getDate() {
            return date;
        }

        public float getMatchScore() {
            return matchScore;
        }

        public float getMinutes() {
            return minutes;
        }
    }
}
