package de.selvivo.android.app.core.repository.user;

import de.selvivo.android.model.User;

import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Methods taking a Continuation are Kotlin suspend functions; fetchLoginStatus and login return
 * Object, like the other Continuation-taking methods.
 */
public interface UserService {
    Object fetchLoginStatus(Continuation continuation);

    Object login(Map params, String source, Continuation $completion);

    User getCurrentUser();

    Object refreshUser(Function0<Unit> callback, Continuation<? super Unit> $completion);

    void logout();

    Object loadUser(Continuation<? super Unit> continuation);
}
