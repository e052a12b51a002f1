/*
 * Realm-persisted block of lecture content holding a type string and a list of Media items, filled
 * from JSON keys "type" and "media". Each instance receives a random UUID id on construction.
 * Access goes through realmGet$/realmSet$ so a managed proxy can redirect it to the database.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.de_selvivo_android_model_LectureContentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

public class LectureContent extends RealmObject implements de_selvivo_android_model_LectureContentRealmProxyInterface {
    private String id;
    @SerializedName("media")
    protected RealmList<Media> lectureMedia;
    @SerializedName("type")
    protected String type;

    /**
     * A managed proxy has its object context injected before the id setter runs, so the UUID is
     * written through Realm.
     */
    public LectureContent() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(UUID.randomUUID().toString());
    }

    public RealmList<Media> getLectureMedia() {
        return realmGet$lectureMedia();
    }

    public void setLectureMedia(RealmList<Media> realmList) {
        realmSet$lectureMedia(realmList);
    }

    public String realmGet$id() {
        return this.id;
    }

    /**
     * Returns the raw RealmList type; getLectureMedia gives it the Media element type.
     */
    public RealmList realmGet$lectureMedia() {
        return this.lectureMedia;
    }

    public String realmGet$type() {
        return this.type;
    }

    public void realmSet$id(String value) {
        this.id = value;
    }

    public void realmSet$lectureMedia(RealmList realmList) {
        this.lectureMedia = realmList;
    }

    public void realmSet$type(String value) {
        this.type = value;
    }
}
