package com.github.shadowsocks.preference

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * The app's own preference store: one SharedPreferences file named [Constants.APP_PREFS], keys
 * from [Constants]. [init] must run before any other member is used (CatProxy.onCreate does it in
 * every process).
 *
 * Stored types: IS_PREMIUM, SHOULD_SHOW_REPORT, IS_BROWSER_GUIDE_SHOWN,
 * HAS_TERM_AND_CONDITION_ACCEPTED, IS_SPLASH_PREMIUM_FIRST_VISIT and the two remote-config flags
 * are Boolean; FREE_VPN_TIME, LAST_REWARD_TIME and KEY_FIRST_LAUNCH_DATE are Long (milliseconds);
 * SESSION_COUNT and KEY_LAST_SHOWN_OFFER_DAY are Int; DISABLED_APPS is a String set of package
 * names; SELECTED_SERVICE_MODE and BROWSER_DOWNLOAD are Strings; SELECTED_LANG, SELECTED_SERVER and
 * SELECTED_SERVER_PROXY hold Gson JSON of LanguageModel / ServerModel.
 */
object PrefUtils {

    private lateinit var prefs: SharedPreferences
    private val gson = Gson()

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(Constants.APP_PREFS, Context.MODE_PRIVATE)
    }

    /**
     * True while a subscription is active; it is the app's single "premium" flag.
     */
    var isAdsRemoved: Boolean
        get() = prefs.getBoolean(Constants.IS_PREMIUM, false)
        set(value) = prefs.edit().putBoolean(Constants.IS_PREMIUM, value).apply()

    var selectedLanguage: LanguageModel?
        get() = getObject(Constants.SELECTED_LANG, LanguageModel::class.java)
        set(value) = putObject(Constants.SELECTED_LANG, value)

    /**
     * Remaining free VPN time in milliseconds.
     */
    var freeVpnTime: Long
        get() = prefs.getLong(Constants.FREE_VPN_TIME, Constants.FREE_VPN_TIME_VALUE)
        set(value) = prefs.edit().putLong(Constants.FREE_VPN_TIME, value).apply()

    /**
     * Epoch milliseconds of the first launch; 0 until it is saved.
     */
    var firstLaunchDate: Long
        get() = prefs.getLong(Constants.KEY_FIRST_LAUNCH_DATE, 0L)
        set(value) = prefs.edit().putLong(Constants.KEY_FIRST_LAUNCH_DATE, value).apply()

    var shouldShowReport: Boolean
        get() = prefs.getBoolean(Constants.SHOULD_SHOW_REPORT, false)
        set(value) = prefs.edit().putBoolean(Constants.SHOULD_SHOW_REPORT, value).apply()

    var isSplashInterstitialAllowedFromRemoteConfig: Boolean
        get() = prefs.getBoolean(Constants.IS_SPLASH_INTERSTITIAL_ALLOWED_FROM_REMOTE_CONFIG, false)
        set(value) = prefs.edit()
            .putBoolean(Constants.IS_SPLASH_INTERSTITIAL_ALLOWED_FROM_REMOTE_CONFIG, value).apply()

    var isAppOpenAllowedFromRemoteConfig: Boolean
        get() = prefs.getBoolean(Constants.IS_APP_OPEN_ALLOWED_FROM_REMOTE_CONFIG, false)
        set(value) = prefs.edit()
            .putBoolean(Constants.IS_APP_OPEN_ALLOWED_FROM_REMOTE_CONFIG, value).apply()

    /**
     * The server the VPN side uses; ServersRepository writes it when a server is selected.
     */
    var selectedProfile: ServerModel?
        get() = getObject(Constants.SELECTED_SERVER, ServerModel::class.java)
        set(value) = putObject(Constants.SELECTED_SERVER, value)

    var isBrowserGuideShown: Boolean
        get() = prefs.getBoolean(Constants.IS_BROWSER_GUIDE_SHOWN, false)
        set(value) = prefs.edit().putBoolean(Constants.IS_BROWSER_GUIDE_SHOWN, value).apply()

    /**
     * Epoch milliseconds of the last reward grant; 0 when none is pending.
     */
    var lastRewardTime: Long
        get() = prefs.getLong(Constants.LAST_REWARD_TIME, 0L)
        set(value) = prefs.edit().putLong(Constants.LAST_REWARD_TIME, value).apply()

    /**
     * "vpn" for the system-wide tunnel, "proxy" while the in-app browser's proxy runs.
     */
    var selectedServiceMode: String
        get() = prefs.getString(Constants.SELECTED_SERVICE_MODE, "vpn") ?: "vpn"
        set(value) = prefs.edit().putString(Constants.SELECTED_SERVICE_MODE, value).apply()

    /**
     * The in-app browser's download list as JSON, or "NO_DOWNLOAD".
     */
    var browserDownload: String?
        get() = prefs.getString(Constants.BROWSER_DOWNLOAD, null)
        set(value) = prefs.edit().putString(Constants.BROWSER_DOWNLOAD, value).apply()

    fun getHasTermsAndConditionsAccepted(): Boolean =
        prefs.getBoolean(Constants.HAS_TERM_AND_CONDITION_ACCEPTED, false)

    fun setHasTermsAndConditionsAccepted(accepted: Boolean) =
        prefs.edit().putBoolean(Constants.HAS_TERM_AND_CONDITION_ACCEPTED, accepted).apply()

    /**
     * The 1-based day offset on which the free-trial offer was last shown; 0 when never shown.
     */
    fun getLastShownOfferDay(): Int = prefs.getInt(Constants.KEY_LAST_SHOWN_OFFER_DAY, 0)

    fun setLastShownOfferDay(day: Int) =
        prefs.edit().putInt(Constants.KEY_LAST_SHOWN_OFFER_DAY, day).apply()

    fun getSessionCount(): Int = prefs.getInt(Constants.SESSION_COUNT, 0)

    fun setSessionCount(count: Int) = prefs.edit().putInt(Constants.SESSION_COUNT, count).apply()

    fun setSplashPremiumFirstVisit(isFirstVisit: Boolean) =
        prefs.edit().putBoolean(Constants.IS_SPLASH_PREMIUM_FIRST_VISIT, isFirstVisit).apply()

    /**
     * The browser proxy's own server choice, kept apart from [selectedProfile].
     */
    fun getSelectedProxyProfile(): ServerModel? =
        getObject(Constants.SELECTED_SERVER_PROXY, ServerModel::class.java)

    fun setSelectedProxyProfile(server: ServerModel) =
        putObject(Constants.SELECTED_SERVER_PROXY, server)

    /**
     * True when the package is in DISABLED_APPS, i.e. it is let past the tunnel (split
     * tunnelling). The apps screen stores this value as AppInfo.isAppHidden.
     */
    fun isAppAllowed(packageName: String): Boolean = getDisabledApps().contains(packageName)

    fun addDisableApp(packageName: String) {
        prefs.edit().putStringSet(Constants.DISABLED_APPS, getDisabledApps() + packageName).apply()
    }

    fun removeDisableApp(packageName: String) {
        prefs.edit().putStringSet(Constants.DISABLED_APPS, getDisabledApps() - packageName).apply()
    }

    /**
     * A copy, since the set SharedPreferences returns must not be modified.
     */
    private fun getDisabledApps(): Set<String> =
        prefs.getStringSet(Constants.DISABLED_APPS, emptySet())?.toSet() ?: emptySet()

    private fun <T> getObject(key: String, classType: Class<T>): T? {
        val json = prefs.getString(key, null) ?: return null
        return try {
            gson.fromJson(json, classType)
        } catch (e: Exception) {
            null
        }
    }

    private fun putObject(key: String, value: Any?) {
        if (value == null) {
            prefs.edit().remove(key).apply()
        } else {
            prefs.edit().putString(key, gson.toJson(value)).apply()
        }
    }
}
