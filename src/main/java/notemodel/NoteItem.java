package notemodel;

import com.google.gson.annotations.SerializedName;

/**
 * A note of the user's notes list: the text, when it was written (seconds since the epoch), the
 * second of the lecture it belongs to, and that lecture. A simple note (a summary) has no
 * position.
 */
public class NoteItem {
    @SerializedName("text")
    private String text;
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("position")
    private int position;
    @SerializedName("isSimple")
    private boolean isSimple;
    @SerializedName("resumeTime")
    private int resumeTime;
    @SerializedName("category")
    private Category category;
    @SerializedName("lecture")
    private LectureRef lecture;

    public String getText() {
        return text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSimple() {
        return isSimple;
    }

    public int getResumeTime() {
        return resumeTime;
    }

    public Category getCategory() {
        return category;
    }

    public LectureRef getLecture() {
        return lecture;
    }

    /**
     * The course or category the note's lecture belongs to.
     */
    public static class Category {
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * The lecture a note belongs to.
     */
    public static class LectureRef {
        @SerializedName("uid")
        private int uid;
        @SerializedName("title")
        private String title;

        public int getUid() {
            return uid;
        }

        public String getTitle() {
            return title;
        }
    }
}
