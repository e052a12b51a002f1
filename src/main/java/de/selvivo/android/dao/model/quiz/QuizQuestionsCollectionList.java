/*
 * Holds the "items" array that Gson reads as untyped objects; getItems returns that list, or null
 * when the key is absent.
 */
package de.selvivo.android.dao.model.quiz;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuizQuestionsCollectionList implements Serializable {
    private static final long serialVersionUID = -8347047744901501173L;
    @SerializedName("items")
    private List<Object> items;

    public List<Object> getItems() {
        return this.items;
    }
}
