// Stand-in for the Vungle (Liftoff) SDK's com.vungle.ads.VunglePrivacySettings, written from this
// app's only call: setGDPRStatus(optIn, consentMessageVersion). The stand-in SDK serves no ads, so
// the consent has nothing to apply to and is not kept.
package com.vungle.ads

object VunglePrivacySettings {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun setGDPRStatus(optIn: Boolean, consentMessageVersion: String?) {
    }
}
