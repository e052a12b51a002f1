/*
 * Stores in Realm the number of free questions, topic reviews and videos, filled from JSON through
 * Gson and read or replaced through plain accessors.
 */
package de.selvivo.android.model;

import io.realm.RealmObject;
import com.google.gson.annotations.SerializedName;

/**
 * The model object containing different number of free items per item type.
 */
public class FreeCount extends RealmObject {

    /**
     * The fields are boxed Integers, so a count missing from the JSON stays null rather than 0,
     * and callers must check for null before unboxing.
     */
    @SerializedName("questions")
    private Integer questions;

    @SerializedName("topic_reviews")
    private Integer topicReviews;

    @SerializedName("videos")
    private Integer videos;

    public Integer getQuestions() {
        return questions;
    }

    public Integer getTopicReviews() {
        return topicReviews;
    }

    public Integer getVideos() {
        return videos;
    }

    public void setQuestions(Integer questions) {
        this.questions = questions;
    }

    public void setTopicReviews(Integer topicReviews) {
        this.topicReviews = topicReviews;
    }

    public void setVideos(Integer videos) {
        this.videos = videos;
    }
}
