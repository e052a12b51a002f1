package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

/**
 * A quiz question of a lecture or course, with its answers and the state of the user's last answer.
 */
public class Question extends RealmObject {
    @PrimaryKey
    @SerializedName("id")
    private int questionId;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("image")
    private String image;
    @SerializedName("orderNumber")
    private int orderNumber;
    @SerializedName("userAnswerState")
    private int userAnswerState;
    @SerializedName("answers")
    private RealmList<Answer2> answers = new RealmList<>();
    /**
     * The lectures whose question list holds this question, filled in by Realm.
     */
    @LinkingObjects("questions")
    private RealmResults<Lecture> lectures;

    public int getQuestionId() {
        return questionId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public int getUserAnswerState() {
        return userAnswerState;
    }

    public void setUserAnswerState(int userAnswerState) {
        this.userAnswerState = userAnswerState;
    }

    public RealmList<Answer2> getAnswers() {
        return answers;
    }

    /**
     * The first lecture that holds this question, or null for an unmanaged question or one that
     * belongs to no lecture.
     */
    public Lecture getLecture() {
        return (lectures == null || lectures.isEmpty()) ? null : lectures.first();
    }
}
