// Stand-in for Firebase Installations' FirebaseInstallationsApi: the app installation's id at
// Firebase. Firebase is not here, so no installation exists.
package com.google.firebase.installations;

public interface FirebaseInstallationsApi {
}
