package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's assignment of a learning-path category: its id and status.
 */
public class AssignmentsDetail {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("status")
    private String status;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
