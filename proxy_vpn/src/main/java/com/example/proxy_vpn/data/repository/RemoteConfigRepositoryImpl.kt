package com.example.proxy_vpn.data.repository

import android.content.Context
import com.example.proxy_vpn.R
import com.example.proxy_vpn.admob.setAdmob_app_open_id
import com.example.proxy_vpn.admob.setAdmob_banner_id_connected
import com.example.proxy_vpn.admob.setAdmob_banner_id_home
import com.example.proxy_vpn.admob.setAdmob_banner_id_servers
import com.example.proxy_vpn.admob.setAdmob_interstitial_id_connection
import com.example.proxy_vpn.admob.setAdmob_interstitial_id_disconnect
import com.example.proxy_vpn.admob.setAdmob_interstitial_id_splash
import com.example.proxy_vpn.admob.setAdmob_interstitial_id_timer
import com.example.proxy_vpn.admob.setAdmob_native_id_exit
import com.example.proxy_vpn.admob.setAdmob_native_id_home
import com.example.proxy_vpn.admob.setAdmob_native_id_languages
import com.example.proxy_vpn.admob.setAdmob_rewarded1_ad_id
import com.example.proxy_vpn.admob.setAdmob_rewarded2_ad_id
import com.example.proxy_vpn.admob.setAdmob_rewarded3_ad_id
import com.example.proxy_vpn.admob.setFreeTrialKey
import com.example.proxy_vpn.domain.model.AdIds
import com.example.proxy_vpn.domain.repository.RemoteConfigRepository
import com.github.shadowsocks.preference.PrefUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.google.gson.Gson
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Loads ad unit IDs, first from string resources, then overridden by the remote config JSON when a
 * fetch succeeds.
 */
class RemoteConfigRepositoryImpl(
    private val context: Context,
    private val remoteConfig: FirebaseRemoteConfig
) : RemoteConfigRepository {

    override suspend fun getRemoteResponse() {
        try {
            // Set default Ad IDs from strings
            setDefaultIds()
            
            // 43200 seconds is 12 hours; within that window fetchAndActivate serves the cached
            // values.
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

            // Gson returns null for an empty string, so response must not be read outside the
            // isNotEmpty check below. Malformed JSON throws here, before any setter runs, so the
            // defaults stay intact.
            val response = Gson().fromJson(adIds, AdIds::class.java)
            
            if(adIds.isNotEmpty()){
                // An ID is kept only when show is true and adId is non-empty. Otherwise the slot
                // is set to "", replacing its resource default, so a missing or disabled entry
                // turns that ad off rather than falling back.
                setAdmob_interstitial_id_connection(if(response.interstitialConnection?.show == true && response.interstitialConnection?.adId?.isNotEmpty() == true) response.interstitialConnection?.adId ?: "" else "")
                setAdmob_interstitial_id_disconnect(if(response.interstitialDisconnect?.show == true && response.interstitialDisconnect?.adId?.isNotEmpty() == true) response.interstitialDisconnect?.adId ?: "" else "")
                setAdmob_interstitial_id_timer(if(response.interstitialTimer?.show == true && response.interstitialTimer?.adId?.isNotEmpty() == true) response.interstitialTimer?.adId ?: "" else "")

                // Handle Splash Interstitial
                val splashId = if (response.interstitialSplash?.show == true && response.interstitialSplash?.adId?.isNotEmpty() == true) {
                    // The allow flag and the splash ID are always written together, so they cannot
                    // disagree after a successful parse.
                    PrefUtils.setSplashInterstitialAllowedFromRemoteConfig(true)
                    response.interstitialSplash?.adId ?: ""
                } else {
                    PrefUtils.setSplashInterstitialAllowedFromRemoteConfig(false)
                    ""
                }
                setAdmob_interstitial_id_splash(splashId)

                setAdmob_banner_id_home(if(response.bannerHome?.show == true && response.bannerHome?.adId?.isNotEmpty() == true) response.bannerHome?.adId ?: "" else "")
                setAdmob_banner_id_servers(if(response.bannerServers?.show == true && response.bannerServers?.adId?.isNotEmpty() == true) response.bannerServers?.adId ?: "" else "")
                setAdmob_banner_id_connected(if(response.bannerConnected?.show == true && response.bannerConnected?.adId?.isNotEmpty() == true) response.bannerConnected?.adId ?: "" else "")
                setAdmob_native_id_exit(if(response.nativeExit?.show == true && response.nativeExit?.adId?.isNotEmpty() == true) response.nativeExit?.adId ?: "" else "")
                setAdmob_native_id_languages(if(response.nativeLanguages?.show == true && response.nativeLanguages?.adId?.isNotEmpty() == true) response.nativeLanguages?.adId ?: "" else "")
                setAdmob_native_id_home(if(response.nativeHome?.show == true && response.nativeHome?.adId?.isNotEmpty() == true) response.nativeHome?.adId ?: "" else "")

                // Handle App Open
                val appOpenId = if (response.appOpen?.show == true && response.appOpen?.adId?.isNotEmpty() == true) {
                    // Same pairing as the splash ad: the flag follows whether an app open ID was
                    // accepted.
                    PrefUtils.setAppOpenAllowedFromRemoteConfig(true)
                    response.appOpen?.adId ?: ""
                } else {
                    PrefUtils.setAppOpenAllowedFromRemoteConfig(false)
                    ""
                }
                setAdmob_app_open_id(appOpenId)

                setAdmob_rewarded1_ad_id(if(response.rewardedAd1?.show == true && response.rewardedAd1?.adId?.isNotEmpty() == true) response.rewardedAd1?.adId ?: "" else "")
                setAdmob_rewarded2_ad_id(if(response.rewardedAd2?.show == true && response.rewardedAd2?.adId?.isNotEmpty() == true) response.rewardedAd2?.adId ?: "" else "")
                setAdmob_rewarded3_ad_id(if(response.rewardedAd3?.show == true && response.rewardedAd3?.adId?.isNotEmpty() == true) response.rewardedAd3?.adId ?: "" else "")

                // An absent freeTrialKey or priority is stored as 0.
                setFreeTrialKey(response.freeTrialKey?.priority?:0)
            }

        }catch (e:Exception){
            // Any failure, from fetch or parse, is swallowed, and the values already written stay
            // in place.
            e.printStackTrace()
        }
    }

    /**
     * Only the ad IDs are reset here. The PrefUtils allow flags and the free trial key keep their
     * previous values.
     */
    override fun setDefaultIds() {
        // Initialize with default IDs from strings
        setAdmob_interstitial_id_connection(context.getString(R.string.admob_interstitial_id_connection))
        setAdmob_interstitial_id_disconnect(context.getString(R.string.admob_interstitial_id_disconnect))
        setAdmob_interstitial_id_timer(context.getString(R.string.admob_interstitial_id_timer))
        setAdmob_interstitial_id_splash(context.getString(R.string.admob_interstitial_id_splash))
        setAdmob_banner_id_home(context.getString(R.string.admob_banner_id_home))
        setAdmob_banner_id_servers(context.getString(R.string.admob_banner_id_servers))
        setAdmob_banner_id_connected(context.getString(R.string.admob_banner_id_connected))
        setAdmob_native_id_exit(context.getString(R.string.admob_native_id_exit))
        setAdmob_native_id_languages(context.getString(R.string.admob_native_id_languages))
        setAdmob_native_id_home(context.getString(R.string.admob_native_id_home))
        setAdmob_app_open_id(context.getString(R.string.admob_app_open_id))
        setAdmob_rewarded1_ad_id(context.getString(R.string.admob_rewarded1_ad_id))
        setAdmob_rewarded2_ad_id(context.getString(R.string.admob_rewarded2_ad_id))
        setAdmob_rewarded3_ad_id(context.getString(R.string.admob_rewarded3_ad_id))
    }
}
