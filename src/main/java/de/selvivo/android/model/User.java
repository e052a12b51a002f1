package de.selvivo.android.model;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * The logged-in user as the log-in answers it. Each user has a Realm file of its own, which holds
 * this one User.
 */
public class User extends RealmObject {
    @PrimaryKey
    @SerializedName(value = "uId", alternate = "uid")
    private String uId;
    @SerializedName("securityToken")
    private String securityToken;
    @SerializedName("username")
    private String username;
    @SerializedName("name")
    private String name;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("regSource")
    private String regSource;
    @SerializedName("isNewRegistration")
    private boolean isNewRegistration;
    @SerializedName("isAcknowledged")
    private boolean isAcknowledged;
    private boolean hasActiveContent;
    private Date lastServerLoginDate;
    private Date deletionMarkDate;

    /**
     * A detached copy of the user stored in the default Realm, or null when none is stored.
     */
    public static User currentUser() {
        try (Realm realm = Realm.getDefaultInstance()) {
            User user = realm.where(User.class).findFirst();
            return user != null ? realm.copyFromRealm(user) : null;
        }
    }

    /**
     * Writes user into the default Realm. A user without a last server log-in date keeps the one
     * stored. Returns false when the write fails.
     */
    public static boolean update(User user) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transactionRealm -> {
                User stored = transactionRealm.where(User.class).equalTo("uId", user.getUId()).findFirst();
                if (stored != null && user.getLastServerLoginDate() == null) {
                    user.setLastServerLoginDate(stored.getLastServerLoginDate());
                }
                transactionRealm.copyToRealmOrUpdate(user);
            });
            return true;
        } catch (RuntimeException e) {
            Log.e("User", "The user can not be stored", e);
            return false;
        }
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public boolean isNewRegistration() {
        return isNewRegistration;
    }

    /**
     * Set once the user has content unlocked (after the purchase confirmation).
     */
    public boolean getHasActiveContent() {
        return hasActiveContent;
    }

    public void setHasActiveContent(boolean hasActiveContent) {
        this.hasActiveContent = hasActiveContent;
    }

    public boolean isAcknowledged() {
        return isAcknowledged;
    }

    public Date getLastServerLoginDate() {
        return lastServerLoginDate;
    }

    public void setLastServerLoginDate(Date lastServerLoginDate) {
        this.lastServerLoginDate = lastServerLoginDate;
    }
}
