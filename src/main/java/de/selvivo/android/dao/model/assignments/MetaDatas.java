package de.selvivo.android.dao.model.assignments;

import com.google.gson.annotations.SerializedName;

/**
 * The catalog and category a list of items belongs to.
 */
public class MetaDatas {
    @SerializedName("catalog")
    private Entry catalog;
    @SerializedName("category")
    private Entry category;

    public Entry getCatalog() {
        return catalog;
    }

    public Entry getCategory() {
        return category;
    }

    /**
     * The id and title of a catalog or category.
     */
    public static class Entry {
        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
