/*
 * Holds one quiz answer, which the constructor copies field by field from an Answer2. No method
 * changes a field after construction, and Gson maps the fields to the "correct", "explanation",
 * "id" and "title" keys. toString lists all four values.
 */
package de.selvivo.android.dao.model.quiz;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.model.Answer2;

import java.io.Serializable;

public class Answer implements Serializable {
    private static final long serialVersionUID = -3527174636450894095L;

    @SerializedName("correct")
    private final boolean correct;

    @SerializedName("explanation")
    private final String explanation;

    @SerializedName("id")
    private final int id;

    @SerializedName("title")
    private final String title;

    public Answer(Answer2 answer2) {
        this.id = answer2.getId();
        this.correct = answer2.isCorrect();
        this.title = answer2.getTitle();
        this.explanation = answer2.getExplanation();
    }

    public String getExplanation() {
        return this.explanation;
    }

    public int getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isCorrect() {
        return this.correct;
    }

    /**
     * Wraps title and explanation in single quotes; null values print as the text null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Answer{id=");
        sb.append(this.id);
        sb.append(", title='");
        sb.append(this.title);
        sb.append('\'');
        sb.append(", explanation='");
        sb.append(this.explanation);
        sb.append('\'');
        sb.append(", correct=");
        sb.append(this.correct);
        sb.append('}');
        return sb.toString();
    }
}
