/*
 * Loads ad unit ids into the shared top-level variables of the admob package, taking them from
 * Firebase Remote Config and falling back on string resources. getRemoteResponse first calls
 * setDefaultIds so every variable holds its resource value. It then fetches and activates the
 * config, reads one JSON string and maps it through Gson onto AdIds. For each slot it writes
 * either the remote id or a blank string, and it also updates two PrefUtils flags and
 * freeTrialKey. Any exception from fetching or parsing is caught and printed, which leaves
 * whatever values were already written in place.
 */
package com.example.proxy_vpn.data.repository

import android.content.Context
import com.example.proxy_vpn.R
import com.example.proxy_vpn.admob.admob_app_open_id
import com.example.proxy_vpn.admob.admob_banner_id_connected
import com.example.proxy_vpn.admob.admob_banner_id_home
import com.example.proxy_vpn.admob.admob_banner_id_servers
import com.example.proxy_vpn.admob.admob_interstitial_id_connection
import com.example.proxy_vpn.admob.admob_interstitial_id_disconnect
import com.example.proxy_vpn.admob.admob_interstitial_id_splash
import com.example.proxy_vpn.admob.admob_interstitial_id_timer
import com.example.proxy_vpn.admob.admob_native_id_exit
import com.example.proxy_vpn.admob.admob_native_id_home
import com.example.proxy_vpn.admob.admob_native_id_languages
import com.example.proxy_vpn.admob.admob_rewarded1_ad_id
import com.example.proxy_vpn.admob.admob_rewarded2_ad_id
import com.example.proxy_vpn.admob.admob_rewarded3_ad_id
import com.example.proxy_vpn.admob.freeTrialKey
import com.example.proxy_vpn.domain.model.AdIds
import com.example.proxy_vpn.domain.repository.RemoteConfigRepository
import com.github.shadowsocks.preference.PrefUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.google.gson.Gson
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * The context is used only to read the string resources in setDefaultIds.
 */
class RemoteConfigRepositoryImpl(
    private val context: Context,
    private val remoteConfig: FirebaseRemoteConfig
) : RemoteConfigRepository {

    /**
     * Returns nothing, so callers see the result only through the shared variables. It suspends
     * until the fetch-and-activate task completes or fails.
     */
    override suspend fun getRemoteResponse() {
        // The try covers the defaults, the fetch and the parse, so a failure after setDefaultIds
        // leaves the resource ids in effect.
        try {
            // Set default Ad IDs from strings
            setDefaultIds()
            
            val configSettings = remoteConfigSettings {
                // Fetch at most once every 12 hours
                minimumFetchIntervalInSeconds = 43200
            }
            remoteConfig.setConfigSettingsAsync(configSettings)
            // fetch the config and activate it
            remoteConfig.fetchAndActivate().await()

            // access the response data
            val adIds = remoteConfig.getString("ad_release_26_1_2_5")
            Timber.d("RemoteConfig: release ad ids: $adIds")

            // Parsing runs before the emptiness check. Gson returns null for an empty string, and
            // the check below keeps that null from being dereferenced. Malformed JSON throws here,
            // before any remote value is assigned.
            val response = Gson().fromJson(adIds, AdIds::class.java)
            
            // Once the string is non-empty, every slot is overwritten. A slot missing from the
            // JSON becomes blank instead of keeping its resource default.
            if(adIds.isNotEmpty()){
                // An id is used only when show is true and adId is non-empty. For example,
                // {"show":false,"adId":"x"} or {"show":true,"adId":""} both give "".
                admob_interstitial_id_connection = if(response.interstitialConnection?.show == true && response.interstitialConnection?.adId?.isNotEmpty() == true) response.interstitialConnection?.adId ?: "" else ""
                admob_interstitial_id_disconnect = if(response.interstitialDisconnect?.show == true && response.interstitialDisconnect?.adId?.isNotEmpty() == true) response.interstitialDisconnect?.adId ?: "" else ""
                admob_interstitial_id_timer = if(response.interstitialTimer?.show == true && response.interstitialTimer?.adId?.isNotEmpty() == true) response.interstitialTimer?.adId ?: "" else ""

                // Handle Splash Interstitial
                val splashId = if (response.interstitialSplash?.show == true && response.interstitialSplash?.adId?.isNotEmpty() == true) {
                    // The flag always moves together with the splash id, so it is true exactly
                    // when the id is non-blank.
                    PrefUtils.isSplashInterstitialAllowedFromRemoteConfig = true
                    response.interstitialSplash?.adId ?: ""
                } else {
                    PrefUtils.isSplashInterstitialAllowedFromRemoteConfig = false
                    ""
                }
                admob_interstitial_id_splash = splashId

                admob_banner_id_home = if(response.bannerHome?.show == true && response.bannerHome?.adId?.isNotEmpty() == true) response.bannerHome?.adId ?: "" else ""
                admob_banner_id_servers = if(response.bannerServers?.show == true && response.bannerServers?.adId?.isNotEmpty() == true) response.bannerServers?.adId ?: "" else ""
                admob_banner_id_connected = if(response.bannerConnected?.show == true && response.bannerConnected?.adId?.isNotEmpty() == true) response.bannerConnected?.adId ?: "" else ""
                admob_native_id_exit = if(response.nativeExit?.show == true && response.nativeExit?.adId?.isNotEmpty() == true) response.nativeExit?.adId ?: "" else ""
                admob_native_id_languages = if(response.nativeLanguages?.show == true && response.nativeLanguages?.adId?.isNotEmpty() == true) response.nativeLanguages?.adId ?: "" else ""
                admob_native_id_home = if(response.nativeHome?.show == true && response.nativeHome?.adId?.isNotEmpty() == true) response.nativeHome?.adId ?: "" else ""

                // Handle App Open
                val appOpenId = if (response.appOpen?.show == true && response.appOpen?.adId?.isNotEmpty() == true) {
                    // This mirrors the splash handling: the flag is true only when a non-blank
                    // app-open id was assigned.
                    PrefUtils.isAppOpenAllowedFromRemoteConfig = true
                    response.appOpen?.adId ?: ""
                } else {
                    PrefUtils.isAppOpenAllowedFromRemoteConfig = false
                    ""
                }
                admob_app_open_id = appOpenId

                admob_rewarded1_ad_id = if(response.rewardedAd1?.show == true && response.rewardedAd1?.adId?.isNotEmpty() == true) response.rewardedAd1?.adId ?: "" else ""
                admob_rewarded2_ad_id = if(response.rewardedAd2?.show == true && response.rewardedAd2?.adId?.isNotEmpty() == true) response.rewardedAd2?.adId ?: "" else ""
                admob_rewarded3_ad_id = if(response.rewardedAd3?.show == true && response.rewardedAd3?.adId?.isNotEmpty() == true) response.rewardedAd3?.adId ?: "" else ""

                // A missing freeTrialKey object or priority gives 0. When the config string is
                // empty, this line is skipped and setDefaultIds does not reset it, so the earlier
                // value stays.
                freeTrialKey = response.freeTrialKey?.priority?:0
            }

        }catch (e:Exception){
            // The error is only printed, so the caller cannot tell a failed fetch from a
            // successful one.
            e.printStackTrace()
        }
    }

    /**
     * This can also be called on its own through the interface. It resets only the fourteen ad
     * ids, not the PrefUtils flags or freeTrialKey.
     */
    override fun setDefaultIds() {
        // Initialize with default IDs from strings
        admob_interstitial_id_connection = context.getString(R.string.admob_interstitial_id_connection)
        admob_interstitial_id_disconnect = context.getString(R.string.admob_interstitial_id_disconnect)
        admob_interstitial_id_timer = context.getString(R.string.admob_interstitial_id_timer)
        admob_interstitial_id_splash = context.getString(R.string.admob_interstitial_id_splash)
        admob_banner_id_home = context.getString(R.string.admob_banner_id_home)
        admob_banner_id_servers = context.getString(R.string.admob_banner_id_servers)
        admob_banner_id_connected = context.getString(R.string.admob_banner_id_connected)
        admob_native_id_exit = context.getString(R.string.admob_native_id_exit)
        admob_native_id_languages = context.getString(R.string.admob_native_id_languages)
        admob_native_id_home = context.getString(R.string.admob_native_id_home)
        admob_app_open_id = context.getString(R.string.admob_app_open_id)
        admob_rewarded1_ad_id = context.getString(R.string.admob_rewarded1_ad_id)
        admob_rewarded2_ad_id = context.getString(R.string.admob_rewarded2_ad_id)
        admob_rewarded3_ad_id = context.getString(R.string.admob_rewarded3_ad_id)
    }
}
