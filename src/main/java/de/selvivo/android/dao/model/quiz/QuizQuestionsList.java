/*
 * Wraps the "items" list of quiz questions read by Gson. The no-argument constructor starts with
 * an empty list, so getItems returns a list until setItems or parsed JSON replaces it. toString
 * embeds the list's own string form.
 */
package de.selvivo.android.dao.model.quiz;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuizQuestionsList implements Serializable {
    private static final long serialVersionUID = -986512541207008512L;

    @SerializedName("items")
    private List<QuizQuestion> items;

    public QuizQuestionsList() {
        this.items = new ArrayList<>();
    }

    public List<QuizQuestion> getItems() {
        return this.items;
    }

    public void setItems(List<QuizQuestion> items) {
        this.items = items;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("QuizQuestionsList{items=");
        sb.append(this.items);
        sb.append('}');
        return sb.toString();
    }
}
