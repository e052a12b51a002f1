package de.selvivo.android.app.core.repository.user;

import de.selvivo.android.model.User;

import java.util.Map;

import kotlin.coroutines.Continuation;

import m9.f_2;

import t9.a_2;

/**
 * Methods taking a Continuation are Kotlin suspend functions; fetchLoginStatus and login yield an
 * Enum.
 */
public interface UserService {
    Enum fetchLoginStatus(Continuation continuation);

    Enum login(Map params, String source, Continuation $completion);

    User getCurrentUser();

    Object refreshUser(a_2<f_2> callback, Continuation<? super f_2> $completion);

    void logout();

    Object loadUser(Continuation<? super f_2> continuation);
}
