// Stand-in for the Vungle (Liftoff) SDK's com.vungle.ads.VunglePrivacySettings, written from this
// app's only call: setGDPRStatus(optIn, consentMessageVersion). The stand-in SDK serves no ads; it
// records the values (gdprStatus / gdprMessageVersion are the test hooks, null until set).
package com.vungle.ads

object VunglePrivacySettings {
    @Volatile
    var gdprStatus: Boolean? = null
        private set

    @Volatile
    var gdprMessageVersion: String? = null
        private set

    @JvmStatic
    fun setGDPRStatus(optIn: Boolean, consentMessageVersion: String?) {
        gdprStatus = optIn
        gdprMessageVersion = consentMessageVersion
    }
}
