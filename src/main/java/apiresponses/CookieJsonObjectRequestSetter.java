/*
 * Assigns the cookie store used for headers and response cookies, from outside code.
 */
package apiresponses;

import de.selvivo.android.app.api.SelvivoCookieStore;

public final class CookieJsonObjectRequestSetter {
    public static void setCookieStore(CookieJsonObjectRequest instance, SelvivoCookieStore cookieStore) {
        instance.cookieStore = cookieStore;
    }
}
