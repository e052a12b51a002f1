package de.selvivo.android.app.core.repository.user;

import com.google.android.gms.tasks.OnFailureListener;

import de.selvivo.android.model.User;
import de.selvivo.android.module.authentication.AuthBaseActivity;

import io.realm.Realm;

// Holds either a user to save or the login screen to notify of a failure.
public final class SaveUserTransaction implements Realm.Transaction, OnFailureListener {
    public final Object value;

    public SaveUserTransaction(Object value) {
        this.value = value;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Casts value to AuthBaseActivity, so an instance built around a User throws
        // ClassCastException here.
        AuthBaseActivity.handleError((AuthBaseActivity) this.value, exc);
    }

    @Override
    public final void execute(Realm realm) {
        // Casts value to User, so an instance built around an activity throws ClassCastException
        // here.
        realm.copyToRealmOrUpdate((User) this.value);
    }
}
