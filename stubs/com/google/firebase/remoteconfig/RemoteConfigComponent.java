// Stand-in for Firebase Remote Config's RemoteConfigComponent: the remote configuration that
// Firebase Performance Monitoring reads its settings from. Firebase is not here, so none exists.
package com.google.firebase.remoteconfig;

public final class RemoteConfigComponent {
    private RemoteConfigComponent() {
    }
}
