/*
 * Assigns the cookie store that getHeaders reads custom cookies from, from outside code.
 */
package apiresponses;

import de.selvivo.android.app.api.SelvivoCookieStore;

public final class CookieStringRequestSetter {
    public static void setCookieStore(CookieStringRequest instance, SelvivoCookieStore cookieStore) {
        instance.cookieStore = cookieStore;
    }
}
