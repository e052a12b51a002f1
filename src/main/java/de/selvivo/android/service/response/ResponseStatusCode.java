package de.selvivo.android.service.response;

import de.selvivo.android.R;

/**
 * The outcome of a log-in, registration or content request, as the screens tell it to the user.
 * getMessage gives the string resource of the outcomes that carry their own message, else 0.
 */
public enum ResponseStatusCode {
    SUCCESSFUL_AUTHENTICATION,
    AUTO_LOGIN_SUCCESS,
    AUTHENTICATION_FAILED,
    AUTHENTICATION_FAILED_EMAIL_IN_USE,
    AUTHENTICATION_FAILED_FB_EMAIL_CHANGED(R.string.error_message_fb_login),
    AUTHENTICATION_EMAIL_INVALID,
    AUTHENTICATION_PASSWORD_PATTERN,
    AUTHENTICATION_RECAPTCHA_FAILED,
    LOGIN_FAILED,
    LOGIN_FAILED_TOO_MANY_ATTEMPTS,
    USER_NOT_SUBSCRIBED,
    CONTENT_ACCESSIBLE,
    NO_CONTENT_ACCESSIBLE,
    NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED,
    SERVER_INTERNAL_ERROR;

    private final int message;

    ResponseStatusCode() {
        this(0);
    }

    ResponseStatusCode(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
