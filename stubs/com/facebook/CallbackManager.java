// Stand-in for the Facebook SDK's CallbackManager: the handle under which a screen registers its
// login callback with LoginManager, and to which it hands the activity results of the login.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    /** True when the result belonged to a Facebook login; no login runs here, so none does. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
