/*
 * Used as a settings-builder lambda, it sets the minimum Remote Config fetch interval to ten
 * seconds.
 */
package com.syvodor.cabo.view

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigSettingsInit : (FirebaseRemoteConfigSettings.Builder) -> Unit {

    override fun invoke(receiver: FirebaseRemoteConfigSettings.Builder) {
        receiver.apply {
            minimumFetchIntervalInSeconds = 10
        }
    }
}
