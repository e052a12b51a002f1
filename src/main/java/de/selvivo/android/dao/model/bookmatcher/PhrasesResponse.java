package de.selvivo.android.dao.model.bookmatcher;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The key phrases found in the text of a scanned page, each with its weight in the text.
 */
public class PhrasesResponse implements Serializable {
    @SerializedName("entities")
    private List<Entity> entities;

    public List<Entity> getEntities() {
        return entities;
    }

    /**
     * One phrase and its weight (salience) in the text.
     */
    public static class Entity implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("salience")
        private double salience;

        public String getName() {
            return name;
        }

        public double getSalience() {
            return salience;
        }
    }
}
