package model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One step of a learning-path category: its content (a course, test, question set, SCORM course,
 * text or info), the user's progress on it, and the card type that shows it.
 */
public class CategoryItem {
    @SerializedName("type")
    private int type;
    @SerializedName("content")
    private ListItemContent content;
    @SerializedName("progress")
    private CategoryProgress progress;

    public int getType() {
        return type;
    }

    public ListItemContent getContent() {
        return content;
    }

    /**
     * The content of a course step.
     */
    public ListItemContent getCourse() {
        return content;
    }

    /**
     * The content of a text step.
     */
    public ListItemContent item() {
        return content;
    }

    public CategoryProgress getProgress() {
        return progress;
    }

    public String getTitle(Context context) {
        return content != null && content.getTitle() != null ? content.getTitle() : "";
    }

    public String getDetail(Context context) {
        return content != null && content.getDescription() != null ? content.getDescription() : "";
    }

    public String getDate(Context context) {
        return content != null && content.getDate() != null ? content.getDate() : "";
    }

    /**
     * What a step holds. Which fields are filled depends on the type of the step.
     */
    public static class ListItemContent implements Serializable {
        @SerializedName("id")
        private int id;
        /** A course's uid as the stored Course has it ("c_12"). */
        @SerializedName("uid")
        private String uid;
        @SerializedName("name")
        private String name;
        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;
        @SerializedName("details")
        private Details details;
        @SerializedName("date")
        private String date;
        @SerializedName("mode")
        private String mode;
        @SerializedName("isPremium")
        private boolean isPremium;
        @SerializedName("isResumable")
        private boolean isResumable;
        @SerializedName("isReviewed")
        private boolean isReviewed;
        @SerializedName("isLocked")
        private boolean isLocked;
        @SerializedName("topics")
        private List<String> topics;
        @SerializedName("bookReferences")
        private List<String> bookReferences;
        @SerializedName("info")
        private ListItemInfo info;
        @SerializedName("statistics")
        private Statistics statistics;
        @SerializedName("slug")
        private String slug;
        @SerializedName("articleId")
        private int articleId;

        public int getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public Details getDetails() {
            return details;
        }

        public String getDate() {
            return date;
        }

        public String getMode() {
            return mode;
        }

        public String getSlug() {
            return slug;
        }

        public int getArticleId() {
            return articleId;
        }

        public boolean isPremium() {
            return isPremium;
        }

        public boolean isResumable() {
            return isResumable;
        }

        public boolean isReviewed() {
            return isReviewed;
        }

        public boolean isLocked() {
            return isLocked;
        }

        public List<String> getTopics() {
            return topics;
        }

        public List<String> getBookReferences() {
            return bookReferences;
        }

        public ListItemInfo getInfo() {
            return info;
        }

        public Statistics getStatistics() {
            return statistics;
        }
    }

    /**
     * The summary of a question set: how many questions and sessions it has and how long it takes,
     * or a title with a list of lines.
     */
    public static class ListItemInfo implements Serializable {
        @SerializedName("title")
        private String title;
        @SerializedName("items")
        private List<String> items;
        @SerializedName("duration")
        private int duration;
        @SerializedName("questionCount")
        private int questionCount;
        @SerializedName("sessionCount")
        private int sessionCount;

        public String getTitle() {
            return title;
        }

        public List<String> getItems() {
            return items;
        }

        public int getDuration() {
            return duration;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getSessionCount() {
            return sessionCount;
        }
    }

    /**
     * The body of a text step: its instructions and the links shown under them.
     */
    public static class Details implements Serializable {
        @SerializedName("instructionalText")
        private String instructionalText;
        @SerializedName("links")
        private List<Link> links;

        public String getInstructionalText() {
            return instructionalText;
        }

        public List<Link> getLinks() {
            return links;
        }
    }

    /**
     * A link of a text step: the text shown and the address it opens.
     */
    public static class Link implements Serializable {
        @SerializedName("text")
        private String text;
        @SerializedName("url")
        private String url;

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * How long a course takes and how many lectures and questions it has.
     */
    public static class Statistics implements Serializable {
        @SerializedName("duration")
        private int duration;
        @SerializedName("lectureCount")
        private int lectureCount;
        @SerializedName("questionCount")
        private int questionCount;

        public int getDuration() {
            return duration;
        }

        public int getLectureCount() {
            return lectureCount;
        }

        public int getQuestionCount() {
            return questionCount;
        }
    }
}
