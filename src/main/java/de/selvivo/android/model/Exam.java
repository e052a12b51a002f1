/*
 * Realm-persisted exam result that Gson can fill from JSON keys "state", "percentage" and
 * "percentageThreshold". The state is stored as the raw string code and is turned into an
 * ExamState only when read. Public getters and setters go through the realmGet$/realmSet$
 * accessors, so a managed Realm proxy, which overrides them, reads and writes the database instead
 * of the plain fields.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.de_selvivo_android_model_ExamRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.UUID;

public class Exam extends RealmObject implements Serializable, de_selvivo_android_model_ExamRealmProxyInterface {
    @SerializedName("state")
    private String examState;
    private String id;
    @SerializedName("percentage")
    protected int percentage;
    @SerializedName("percentageThreshold")
    protected int percentageThreshold;

    /**
     * Each new instance gets a random UUID string as id; a managed proxy first has its object
     * context injected so the setter call reaches Realm.
     */
    public Exam() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(UUID.randomUUID().toString());
    }

    /**
     * Stores the enum's code rather than the enum itself, because the persisted field is a String.
     */
    public void saveExamState(ExamState examState) {
        realmSet$examState(examState.getExamStateCode());
    }

    /**
     * An unset state yields null; otherwise the stored code is resolved through
     * ExamState.valueFor.
     */
    public ExamState getExamState() {
        return realmGet$examState() != null ? ExamState.valueFor(realmGet$examState()) : null;
    }

    public void setExamState(String examState) {
        realmSet$examState(examState);
    }

    public int getPercentage() {
        return realmGet$percentage();
    }

    public void setPercentage(int percentage) {
        realmSet$percentage(percentage);
    }

    public int getPercentageThreshold() {
        return realmGet$percentageThreshold();
    }

    public void setPercentageThreshold(int percentageThreshold) {
        realmSet$percentageThreshold(percentageThreshold);
    }

    public String realmGet$examState() {
        return this.examState;
    }

    public String realmGet$id() {
        return this.id;
    }

    public int realmGet$percentage() {
        return this.percentage;
    }

    public int realmGet$percentageThreshold() {
        return this.percentageThreshold;
    }

    public void realmSet$examState(String value) {
        this.examState = value;
    }

    public void realmSet$id(String value) {
        this.id = value;
    }

    public void realmSet$percentage(int value) {
        this.percentage = value;
    }

    public void realmSet$percentageThreshold(int value) {
        this.percentageThreshold = value;
    }
}
