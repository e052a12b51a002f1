package de.selvivo.android.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.UUID;
import com.google.gson.annotations.SerializedName;

/**
 * The model object that defines when an item is considered to be finished.
 */
public class FinishDefinition extends RealmObject {

    @Required
    @PrimaryKey
    private String id;

    @SerializedName("correct_only")
    private boolean correctOnly;

    /**
     * Each new instance gets a random UUID, so the required primary key is set before the object
     * is stored.
     */
    public FinishDefinition() {
        id = UUID.randomUUID().toString();
    }


    public boolean isCorrectOnly() {
        return correctOnly;
    }

}
