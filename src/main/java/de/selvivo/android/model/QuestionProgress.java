package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The question part of a Progress: how many questions there are and how many were answered right and
 * wrong.
 */
public class QuestionProgress extends RealmObject {
    @SerializedName("all")
    private int all;
    @SerializedName("correct")
    private int correct;
    @SerializedName("wrong")
    private int wrong;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getWrong() {
        return wrong;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }

    /**
     * Share of all questions answered correctly, in percent rounded down; 0 without questions.
     */
    public int getPercentCorrect() {
        return all > 0 ? correct * 100 / all : 0;
    }

    /**
     * Share of all questions answered wrongly, in percent rounded down; 0 without questions.
     */
    public int getPercentWrong() {
        return all > 0 ? wrong * 100 / all : 0;
    }
}
