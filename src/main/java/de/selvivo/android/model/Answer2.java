package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One answer of a question, with whether it is correct and its explanation.
 */
public class Answer2 extends RealmObject {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("correct")
    private boolean correct;
    @SerializedName("explanation")
    private String explanation;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCorrect() {
        return correct;
    }

    public String getExplanation() {
        return explanation;
    }
}
