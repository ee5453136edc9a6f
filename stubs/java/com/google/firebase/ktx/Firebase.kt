// Stand-in for Firebase common KTX (com.google.firebase:firebase-common-ktx): the Firebase object
// that Kotlin extension entry points such as Firebase.remoteConfig hang off.
package com.google.firebase.ktx

object Firebase
