/*
 * Stand-in for Firebase Remote Config's settings (see FirebaseRemoteConfig beside it), with only the
 * members that GameListActivity calls. Developer mode changes nothing here: the stand-in never
 * throttles its fetches.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    public static class Builder {
        public Builder setDeveloperModeEnabled(boolean enabled) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
