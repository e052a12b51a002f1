/*
 * Gson-mapped search hit: an id string plus a nested Item holding what a result row displays. Both
 * classes have only getters, so every value comes from deserialization.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * A search hit: the id of the course, lecture or question found, and what is shown of it.
 */
public class SearchHit {
    /**
     * Held as a String, in the form the JSON gives it.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("item")
    private Item item;

    public String getId() {
        return id;
    }

    public Item getItem() {
        return item;
    }

    /**
     * What the result list shows of a hit. type 2 marks a question of the free trial.
     */
    public static class Item {
        @SerializedName("title")
        private String title;
        @SerializedName("subtitle")
        private String subtitle;
        @SerializedName("normalizedTitle")
        private String normalizedTitle;
        @SerializedName("imageUrl")
        private String imageUrl;
        /**
         * A primitive int, so a missing key reads as 0, not null.
         */
        @SerializedName("type")
        private int type;
        /**
         * The boxed Long, Integer and Boolean fields stay null when the JSON lacks their key, so
         * callers must check for null before unboxing, or unboxing throws NullPointerException.
         */
        @SerializedName("duration")
        private Long duration;
        @SerializedName("totalDuration")
        private Long totalDuration;
        @SerializedName("itemCount")
        private Integer itemCount;
        @SerializedName("bookmarked")
        private Boolean bookmarked;
        @SerializedName("status")
        private Integer status;
        @SerializedName("answerState")
        private Integer answerState;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getNormalizedTitle() {
            return normalizedTitle;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getType() {
            return type;
        }

        public Long getDuration() {
            return duration;
        }

        public Long getTotalDuration() {
            return totalDuration;
        }

        public Integer getItemCount() {
            return itemCount;
        }

        /**
         * Three states: true, false, or null when the hit carries no bookmarked key.
         */
        public Boolean getBookmarked() {
            return bookmarked;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getAnswerState() {
            return answerState;
        }
    }
}
