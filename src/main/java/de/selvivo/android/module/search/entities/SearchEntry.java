/*
 * Gson-mapped model of one search hit. The top-level fields come from the _id, _type and total
 * keys, and the nested Source holds the document body under _source. Entries are built either by
 * Gson from a response or by hand in SearchResult.convert(List), which fills only some Source
 * fields. Both classes implement Serializable, and serializing an entry also serializes its
 * Source.
 */
package de.selvivo.android.module.search.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchEntry implements Serializable {
    /**
     * Fixed value, so serialized instances stay readable as long as the fields remain compatible.
     */
    private static final long serialVersionUID = 3672466067735055980L;

    @SerializedName("_source")
    private Source source;
    @SerializedName("total")
    private int total;
    @SerializedName("_type")
    private String type;
    @SerializedName("_id")
    private String id;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Source is an inner (non-static) class, so each instance needs an enclosing SearchEntry,
     * which is why SearchResult writes new SearchEntry().new Source(). Because the hidden outer
     * reference is an instance field, Java serialization of a Source also writes that enclosing
     * entry.
     */
    public class Source implements Serializable{

        /**
         * duration is an int, while lecturesDuration below is a string. Hand-built entries set
         * both from the same item duration.
         */
        @SerializedName("duration")
        private int duration;
        @SerializedName("is_basic")
        private boolean isBasic;
        @SerializedName("name")
        private String name;
        @SerializedName("title")
        private String title;
        @SerializedName("size")
        private double size;
        @SerializedName("size_metric ")
        private String sizeMetric;
        @SerializedName("url")
        private String url;
        @SerializedName("normalized_title")
        private String normalizedTitle;
        @SerializedName("description")
        private String description;
        /**
         * The counts and durations here are strings, not numbers. Hand-built entries fill them
         * with String.valueOf of integers, for example "12".
         */
        @SerializedName("lectures_count")
        private String lecturesCount;
        @SerializedName("lectures_duration")
        private String lecturesDuration;
        @SerializedName("image_url")
        private String imageUrl;

        /**
         * Carried as a raw string; nothing in this class checks its value.
         */
        @SerializedName("state")
        private String state;

        public String getState() {
            return state;
        }

        public int getDuration() {
            return duration;
        }

        public boolean isBasic() {
            return isBasic;
        }

        public String getSizeMetric() {
            return sizeMetric;
        }

        public String getDescription() {
            return description;
        }

        public double getSize() {
            return size;
        }

        public String getName() {
            return name;
        }

        public String getLecturesCount() {
            return lecturesCount;
        }

        public String getLecturesDuration() {
            return lecturesDuration;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getNormalizedTitle() {
            return normalizedTitle;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setSize(double size) {
            this.size = size;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLecturesDuration(String lecturesDuration) {
            this.lecturesDuration = lecturesDuration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setBasic(boolean basic) {
            isBasic = basic;
        }

        public void setSizeMetric(String sizeMetric) {
            this.sizeMetric = sizeMetric;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setLecturesCount(String lecturesCount) {
            this.lecturesCount = lecturesCount;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setNormalizedTitle(String normalizedTitle) {
            this.normalizedTitle = normalizedTitle;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setState(String state) {
            this.state = state;
        }
    }

    public Source getSource() {
        return source;
    }

    public int getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * source prints through Object's default toString, because Source does not override it, so its
     * fields never appear in this text.
     */
    @Override
    public String toString() {
        return "SearchEntry{" +
                "total=" + total +
                ", type='" + type + '\'' +
                ", id='" + id + '\'' +
                ", source=" + source +
                '}';
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(String type) {
        this.type = type;
    }
}
