/*
 * Gson fills each public field from the JSON key named in its annotation. A key missing from the
 * response leaves the field at its default value.
 */
package courseitems;

import com.google.gson.annotations.SerializedName;

/**
 * A course of a phase as the course list sends it, with its counts.
 */
public class CourseItemResponse {
    @SerializedName("uid")
    public String uid;
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("normalizedTitle")
    public String normalizedTitle;
    /**
     * Boxed and preset to 0, so an absent duration reads as 0, while an explicit JSON null sets
     * the field to null.
     */
    @SerializedName("duration")
    public Integer duration = 0;
    @SerializedName("lecturesCount")
    public int lecturesCount;
    @SerializedName("articlesCount")
    public int articlesCount;
    @SerializedName("questionsCount")
    public int questionsCount;
    @SerializedName("freeLecturesCount")
    public int freeLecturesCount;
    @SerializedName("freeQuestionsCount")
    public int freeQuestionsCount;
}
