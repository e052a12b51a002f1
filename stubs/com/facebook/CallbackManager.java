// Stand-in for the Facebook SDK's CallbackManager: the handle under which a screen registers its
// login callback with LoginManager.
package com.facebook;

public interface CallbackManager {
    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
