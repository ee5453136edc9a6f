// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): one value of
// FirebaseRemoteConfig.getAll(), readable as its stored string.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
}
