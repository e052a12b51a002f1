/*
 * Carries a course's item counts per type as parsed from JSON, and is Serializable, so it can
 * travel in Java-serialized form.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The number of items per item type of a course.
 */
public class CourseCount implements Serializable {
    /**
     * Boxed Integers: a key missing from the JSON gives null rather than 0, so unboxing a getter's
     * result without a null check throws NullPointerException.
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

    public void setQuestions(Integer questions) {
        this.questions = questions;
    }

    public Integer getTopicReviews() {
        return topicReviews;
    }

    public void setTopicReviews(Integer topicReviews) {
        this.topicReviews = topicReviews;
    }

    public Integer getVideos() {
        return videos;
    }

    public void setVideos(Integer videos) {
        this.videos = videos;
    }
}
