// Stand-in for Firebase Remote Config KTX (com.google.firebase:firebase-config-ktx): the
// Firebase.remoteConfig entry point, giving the shared in-memory FirebaseRemoteConfig.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
