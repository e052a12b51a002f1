package de.selvivo.android.model;

import io.realm.RealmObject;

/**
 * The model object for e-books.
 */
public class Ebook extends RealmObject {

    @C6.c_2("id")
    private int id;

    @C6.c_2("title")
    private String title;

    @C6.c_2("url")
    private String url;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public Ebook() {

    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
