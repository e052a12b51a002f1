package summaries;

import com.google.gson.annotations.SerializedName;

/**
 * A course as the course summary list shows it.
 */
public class CourseSummaryItem {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("normalizedTitle")
    private String normalizedTitle;
    @SerializedName("imageUrl")
    private String imageUrl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
