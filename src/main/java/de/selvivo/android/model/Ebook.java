/*
 * Stores an e-book in Realm, with id, title and url filled from matching JSON keys through Gson;
 * only title and url have getters.
 */
package de.selvivo.android.model;

import io.realm.RealmObject;
import com.google.gson.annotations.SerializedName;

/**
 * The model object for e-books.
 */
public class Ebook extends RealmObject {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    public Ebook() {

    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
