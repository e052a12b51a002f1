package de.selvivo.android.dao.model.assignments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the user's assignments with the counts of the whole list.
 */
public class AssignmentsResponse {
    @SerializedName("items")
    private List<Item> items;
    @SerializedName("meta")
    private Meta meta;

    public List<Item> getItems() {
        return items;
    }

    public Meta getMeta() {
        return meta;
    }

    /**
     * How many assignments the user has, and how many of them the user set.
     */
    public static class Meta {
        @SerializedName("assignmentsCount")
        private int assignmentsCount;
        @SerializedName("selfAssignmentsCount")
        private int selfAssignmentsCount;

        public int getAssignmentsCount() {
            return assignmentsCount;
        }

        public int getSelfAssignmentsCount() {
            return selfAssignmentsCount;
        }
    }
}
