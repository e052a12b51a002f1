package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * How a course relates to the catalog it is shown in.
 */
public class Relation extends RealmObject {
    @SerializedName("relation")
    private String relation;

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
