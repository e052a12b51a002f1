/*
 * Holds a textbook entry parsed by Gson. Its text fields are passed on as sent, and the two cover
 * colour strings are turned into Android colour ints on demand.
 */
package de.selvivo.android.dao.model.bookmatcher;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A textbook the book matcher knows, with the two colours ("#rrggbb") of its cover.
 */
public class BookModel implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("edition")
    private String edition;
    @SerializedName("year")
    private String year;
    @SerializedName("color1")
    private String color1;
    @SerializedName("color2")
    private String color2;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getEdition() {
        return edition;
    }

    public String getYear() {
        return year;
    }

    /**
     * Parsed again on every call. "#1a2b3c" gives 0xFF1A2B3C, because the six-digit form is read
     * as fully opaque. An unparsable string makes Color.parseColor throw IllegalArgumentException.
     */
    public int getColor1Int() {
        return Color.parseColor(color1);
    }

    public int getColor2Int() {
        return Color.parseColor(color2);
    }
}
