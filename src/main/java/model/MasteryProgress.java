package model;

import com.google.gson.annotations.SerializedName;

/**
 * The mastery-based progress of a category; with indefinite access it never runs out.
 */
public class MasteryProgress {
    @SerializedName("isIndefiniteAccess")
    private boolean isIndefiniteAccess;

    public boolean isIndefiniteAccess() {
        return isIndefiniteAccess;
    }
}
