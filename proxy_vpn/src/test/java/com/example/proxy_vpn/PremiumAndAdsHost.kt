package com.example.proxy_vpn

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.StubBilling
import com.example.proxy_vpn.admob.BannerAd
import com.example.proxy_vpn.admob.ConnectionInterstitial
import com.example.proxy_vpn.admob.NativeAd
import com.example.proxy_vpn.admob.freeTrialKey
import com.example.proxy_vpn.core.isShowingAd
import com.example.proxy_vpn.core.shouldShowInterstitialAd
import com.example.proxy_vpn.data.repository.AppPrefsImpl
import com.example.proxy_vpn.data.repository.RemoteConfigRepositoryImpl
import com.example.proxy_vpn.presentation.main.MainActivity
import com.example.proxy_vpn.presentation.splash.SplashFragment
import com.example.proxy_vpn.presentation.splash.StartingActivity
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.bg.StubEngine
import com.github.shadowsocks.preference.PrefUtils
import com.github.shadowsocks.preference.ServerModel
import com.google.android.gms.ads.StubAds
import com.google.android.ump.StubConsent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.StubRemoteConfig
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowVpnService
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Host side of the premium and ads tests (premium, trial, remote config, ads): the stand-ins' state, the
 * app's process-wide ad state (Robolectric keeps static state between tests), the stored flags a
 * returning user has, and small view helpers. The app's own classes do the rest.
 */
object PremiumAndAdsHost {
    const val AD_IDS_KEY = "ad_release_26_1_2_5"

    val app get() = RuntimeEnvironment.getApplication()

    /** The stand-ins' defaults (unpaid, ads load, no consent needed, no remote values). */
    fun reset() {
        StubBilling.reset()
        StubAds.reset()
        StubConsent.reset()
        StubRemoteConfig.reset()
        // A connection an earlier test left up is stopped (its last step runs at the next start).
        if (StubEngine.state == BaseService.State.Connecting || StubEngine.state == BaseService.State.Connected) {
            Core.stopService()
        }
        BannerAd.isLoading = false
        BannerAd.bannerAdView = null
        NativeAd.admobNativeAd = null
        isShowingAd = false
        shouldShowInterstitialAd = false
        freeTrialKey = -1
        SplashFragment.extraTimeClickCounter = 0
        ConnectionInterstitial::class.java.getDeclaredField("isLoading").apply { isAccessible = true }
            .setBoolean(ConnectionInterstitial, false)
        ConnectionInterstitial::class.java.getDeclaredField("interstitialAd").apply { isAccessible = true }
            .set(ConnectionInterstitial, null)
        // The user granted notifications and VPN consent on this device earlier.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowVpnService.setPrepareResult(null)
        online()
        PrefUtils.setHasTermsAndConditionsAccepted(true)
    }

    /** The device's network offers internet (Robolectric's default network does not say so). */
    fun online() = network(NetworkCapabilities.NET_CAPABILITY_INTERNET)

    fun offline() = network()

    private fun network(vararg capabilities: Int) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        capabilities.forEach { shadowOf(caps).addCapability(it) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    /** A returning user: language and onboarding done, past the offer days unless [day] says. */
    fun returningUser(day: Int = 6, languageShown: Boolean = true) {
        AppPrefsImpl(app).putBoolean("IS_LANGUAGE_SHOWN", languageShown)
        AppPrefsImpl(app).putBoolean("IS_ON_BOARDING_SHOWN", true)
        setDay(day)
    }

    /** The 1-based day since the first launch, as DateManager counts it. */
    fun setDay(day: Int) {
        PrefUtils.firstLaunchDate = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(day - 1L) - 60_000L
    }

    /** The ad unit ids as the app sets them before its remote config answers (for screens started directly). */
    fun appDefaults() = RemoteConfigRepositoryImpl(app, FirebaseRemoteConfig.getInstance()).setDefaultIds()

    /** Free VPN time left from rewards watched earlier today. */
    fun freeTime(millis: Long) {
        PrefUtils.freeVpnTime = millis
        PrefUtils.lastRewardTime = System.currentTimeMillis()
    }

    fun selectServer() {
        PrefUtils.selectedProfile = ServerModel(
            1, "127.0.0.1", "secret", "Germany", "Berlin", "free", "de", "ss", "8388", "aes-256-gcm"
        )
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Waits for work the app runs off the main thread (the remote config fetch). */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private val controllers = mutableListOf<ActivityController<*>>()

    /** Activities a test built; [tearDown] destroys them. */
    fun <T : Activity> track(controller: ActivityController<T>) = controller.also { controllers += it }

    /**
     * Ends what a test left running, inside that test: a connection is stopped (its last steps
     * reach the test's screens now) and the test's activities are destroyed, so nothing of them
     * acts in the next test.
     */
    fun tearDown() {
        if (StubEngine.state == BaseService.State.Connecting || StubEngine.state == BaseService.State.Connected) {
            Core.stopService()
        }
        idle()
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        idle()
    }

    /** Launcher start; the remote config fetch is let finish before the splash goes on. */
    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)):
        ActivityController<StartingActivity> {
        val fetches = StubRemoteConfig.getFetchCount()
        val controller = track(Robolectric.buildActivity(StartingActivity::class.java, intent)).create()
        waitFor("remote config") { StubRemoteConfig.getFetchCount() > fetches }
        Thread.sleep(200)
        return controller.start().resume().visible()
    }

    fun main(): MainActivity = start(Intent(app, MainActivity::class.java))

    inline fun <reified T : Activity> start(intent: Intent): T = controller<T>(intent).setup().get()

    inline fun <reified T : Activity> controller(intent: Intent): ActivityController<T> =
        track(Robolectric.buildActivity(T::class.java, intent))

    /** The next activity the app started, checked to be [cls]. */
    fun nextStarted(cls: Class<*>): Intent {
        val intent = shadowOf(app).nextStartedActivity
        assertNotNull("no activity started", intent)
        check(intent.component?.className == cls.name) { "started ${intent.component?.className}, not ${cls.name}" }
        return intent
    }

    fun click(view: View) {
        view.performClick()
        idle()
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Robolectric leaves a dialog's window marked invisible, so animations in it never run; the
     * host shows it as a device does.
     */
    fun makeVisible(dialog: Dialog) {
        ReflectionHelpers.callInstanceMethod<Any>(
            dialog.window!!.decorView.parent, "dispatchAppVisibility",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true)
        )
        idle()
    }

    fun Dialog.view(id: Int): View = findViewById<View>(id)!!

    fun Dialog.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

    fun Activity.view(id: Int): View = findViewById<View>(id)!!

    fun Activity.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()
}
