// Stand-in for the Facebook SDK's AccessToken. Nobody can log in to Facebook here, so there is never
// a current token.
package com.facebook;

public final class AccessToken {
    private AccessToken() {
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}
