/*
 * Realm-persisted media file reference read from JSON keys "file", "fileSize", "default" and
 * "label", plus a selection flag changed through setSelected. Each instance gets a random UUID id
 * when constructed. Getters and setters route through realmGet$/realmSet$ so a managed proxy
 * stores values in the database rather than in these fields.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.de_selvivo_android_model_MediaRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

public class Media extends RealmObject implements de_selvivo_android_model_MediaRealmProxyInterface {
    @SerializedName("file")
    private String file;
    @SerializedName("fileSize")
    private int fileSize;
    private String id;
    /**
     * Read from the JSON key "default", which is a Java keyword and so cannot be the field name.
     */
    @SerializedName("default")
    private boolean isDefault;
    private boolean isSelected;
    @SerializedName("label")
    private String label;

    /**
     * Injects the proxy's object context first so that assigning the random UUID id goes through
     * Realm on managed instances.
     */
    public Media() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(UUID.randomUUID().toString());
    }

    public String getFile() {
        return realmGet$file();
    }

    public String getLabel() {
        return realmGet$label();
    }

    public boolean isDefault() {
        return realmGet$isDefault();
    }

    public boolean isSelected() {
        return realmGet$isSelected();
    }

    /**
     * Only the selection flag has a public setter here; the JSON-sourced fields change through the
     * realmSet$ accessors.
     */
    public void setSelected(boolean isSelected) {
        realmSet$isSelected(isSelected);
    }

    public String realmGet$file() {
        return this.file;
    }

    public int realmGet$fileSize() {
        return this.fileSize;
    }

    public String realmGet$id() {
        return this.id;
    }

    public boolean realmGet$isDefault() {
        return this.isDefault;
    }

    public boolean realmGet$isSelected() {
        return this.isSelected;
    }

    public String realmGet$label() {
        return this.label;
    }

    public void realmSet$file(String value) {
        this.file = value;
    }

    public void realmSet$fileSize(int value) {
        this.fileSize = value;
    }

    public void realmSet$id(String value) {
        this.id = value;
    }

    public void realmSet$isDefault(boolean value) {
        this.isDefault = value;
    }

    public void realmSet$isSelected(boolean value) {
        this.isSelected = value;
    }

    public void realmSet$label(String value) {
        this.label = value;
    }
}
