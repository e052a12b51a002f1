// Stand-in for the Facebook SDK's LoginResult: what a successful Facebook login grants. No login
// succeeds here, so none exists at run time.
package com.facebook.login;

import java.util.Set;

public final class LoginResult {
    private final Set<String> recentlyGrantedPermissions;

    private LoginResult(Set<String> recentlyGrantedPermissions) {
        this.recentlyGrantedPermissions = recentlyGrantedPermissions;
    }

    public Set<String> getRecentlyGrantedPermissions() {
        return recentlyGrantedPermissions;
    }
}
