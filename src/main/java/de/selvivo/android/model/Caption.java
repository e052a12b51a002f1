/*
 * Stores a caption track as a Realm object: Gson fills the server fields, and only the app sets
 * localUri.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One caption track of a lecture: the language, the server URL and, once downloaded, the local file.
 */
public class Caption extends RealmObject {
    /**
     * Caption has no primary key, so every stored copy is its own row, even for the same url.
     */
    @SerializedName("url")
    private String url;
    @SerializedName("languageCode")
    private String languageCode;
    @SerializedName("translatedLanguageCode")
    private String translatedLanguageCode;
    private String localUri;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getTranslatedLanguageCode() {
        return translatedLanguageCode;
    }

    public void setTranslatedLanguageCode(String translatedLanguageCode) {
        this.translatedLanguageCode = translatedLanguageCode;
    }

    public String getLocalUri() {
        return localUri;
    }

    /**
     * Null until set; nothing here checks that the file exists.
     */
    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }
}
