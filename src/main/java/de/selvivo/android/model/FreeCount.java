package de.selvivo.android.model;

import io.realm.RealmObject;

/**
 * The model object containing different number of free items per item type.
 */
public class FreeCount extends RealmObject {

    /**
     * These are boxed so a count can be null, which is distinct from zero. Unboxing a missing
     * count throws NullPointerException.
     */
    @C6.c_2("questions")
    private Integer questions;

    @C6.c_2("topic_reviews")
    private Integer topicReviews;

    @C6.c_2("videos")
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
