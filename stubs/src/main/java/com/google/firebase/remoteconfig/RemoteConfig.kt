// Stand-in for the Kotlin extensions of Firebase Remote Config (package
// com.google.firebase.remoteconfig), written from this app's call: the remoteConfigSettings { } builder.
package com.google.firebase.remoteconfig

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings {
    val builder = FirebaseRemoteConfigSettings.Builder()
    builder.init()
    return builder.build()
}
