package com.example.proxy_vpn

import com.example.proxy_vpn.PremiumAndAdsHost.AD_IDS_KEY
import com.example.proxy_vpn.PremiumAndAdsHost.advance
import com.example.proxy_vpn.PremiumAndAdsHost.app
import com.example.proxy_vpn.PremiumAndAdsHost.launch
import com.example.proxy_vpn.PremiumAndAdsHost.nextStarted
import com.example.proxy_vpn.admob.admob_app_open_id
import com.example.proxy_vpn.admob.admob_banner_id_home
import com.example.proxy_vpn.admob.admob_interstitial_id_splash
import com.example.proxy_vpn.admob.admob_native_id_exit
import com.example.proxy_vpn.admob.admob_rewarded1_ad_id
import com.example.proxy_vpn.admob.freeTrialKey
import com.example.proxy_vpn.presentation.main.MainActivity
import com.example.proxy_vpn.presentation.splash.StartingActivity
import com.github.shadowsocks.preference.PrefUtils
import com.google.android.gms.ads.StubAds
import com.google.firebase.remoteconfig.StubRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Remote config and the splash's full-screen ads with the app-open restart. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigAndSplashAdsTest {

    /**
     * Unlike the billing tests, no default ids are set here, since launching through the splash
     * sets them.
     */
    @Before
    fun setUp() {
        PremiumAndAdsHost.reset()
        PremiumAndAdsHost.returningUser()
    }

    @After
    fun tearDown() = PremiumAndAdsHost.tearDown()

    /**
     * Traces each kind of entry through the parse. A shown entry keeps its id, a hidden entry gets
     * an empty id and its switch off, and an empty ad_id stays empty. An entry left out of the
     * value ends up empty, and "priority" becomes freeTrialKey.
     */
    @Test
    fun aRemoteValueSetsTheAdIdsTheSplashSwitchesAndTheTrialKey() {
        StubRemoteConfig.setValue(
            AD_IDS_KEY,
            """{"interstitial_splash":{"show":true,"ad_id":"rc-splash"},"app_open":{"show":false,"ad_id":"rc-open"},
               "banner_home":{"show":true,"ad_id":"rc-home"},"native_exit":{"show":true,"ad_id":""},
               "free_trial_key":{"priority":1}}"""
        )
        launch()
        assertEquals("rc-splash", admob_interstitial_id_splash)
        assertTrue(PrefUtils.isSplashInterstitialAllowedFromRemoteConfig)
        // app_open has "show": false, so its "rc-open" id is dropped to "" and its switch is off.
        assertEquals("", admob_app_open_id)
        assertFalse(PrefUtils.isAppOpenAllowedFromRemoteConfig)
        assertEquals("rc-home", admob_banner_id_home)
        assertEquals("", admob_native_id_exit)
        // rewarded1 is absent from the value, yet it ends up empty rather than at its resource
        // default.
        assertEquals("", admob_rewarded1_ad_id)
        assertEquals(1, freeTrialKey)
    }

    /**
     * With no remote value the ids equal the string resources, both splash switches stay off and
     * freeTrialKey keeps reset's -1.
     */
    @Test
    fun withoutARemoteValueTheAppDefaultsApplyAndTheSplashShowsNoAd() {
        launch()
        assertEquals(app.getString(R.string.admob_banner_id_home), admob_banner_id_home)
        assertEquals(app.getString(R.string.admob_interstitial_id_splash), admob_interstitial_id_splash)
        assertFalse(PrefUtils.isAppOpenAllowedFromRemoteConfig || PrefUtils.isSplashInterstitialAllowedFromRemoteConfig)
        assertEquals(-1, freeTrialKey)
        // After 3.5 s the splash has shown nothing and has started MainActivity.
        advance(3_500)
        assertEquals(emptyList<String>(), StubAds.getShownAdUnitIds())
        nextStarted(MainActivity::class.java)
    }

    /**
     * Two launches in one test: a truncated JSON value, then a valid value whose fetch fails; both
     * leave the resource defaults.
     */
    @Test
    fun aMalformedValueOrAFailedFetchLeavesTheDefaults() {
        StubRemoteConfig.setValue(AD_IDS_KEY, """{"banner_home":""")
        launch()
        assertEquals(app.getString(R.string.admob_banner_id_home), admob_banner_id_home)
        StubRemoteConfig.setValue(AD_IDS_KEY, """{"banner_home":{"show":true,"ad_id":"rc-home"}}""")
        StubRemoteConfig.setFetchFailure(IllegalStateException("no network"))
        // launch waits on the fetch count, and the failing fetch still counts, so this second
        // launch returns.
        launch()
        assertEquals(app.getString(R.string.admob_banner_id_home), admob_banner_id_home)
        assertEquals(-1, freeTrialKey)
    }

    /**
     * The first splash shows the app-open ad; after MainActivity comes back from the background,
     * the restarted splash shows the splash interstitial instead.
     */
    @Test
    fun appOpenAdOnTheFirstSplashThenTheInterstitialAfterARestartFromTheBackground() {
        StubRemoteConfig.setValue(
            AD_IDS_KEY,
            """{"app_open":{"show":true,"ad_id":"rc-open"},"interstitial_splash":{"show":true,"ad_id":"rc-splash"}}"""
        )
        launch()
        advance(4_000)
        assertEquals(listOf("rc-open"), StubAds.getShownAdUnitIds())
        val main = PremiumAndAdsHost.controller<MainActivity>(nextStarted(MainActivity::class.java)).setup()
        main.pause()
        // A real sleep rather than a looper advance, so the time in the background passes in
        // wall-clock time.
        Thread.sleep(5_200)
        main.resume()
        // Resuming MainActivity started StartingActivity again; that intent drives the second
        // launch.
        launch(nextStarted(StartingActivity::class.java))
        advance(4_000)
        assertEquals(listOf("rc-open", "rc-splash"), StubAds.getShownAdUnitIds())
        nextStarted(MainActivity::class.java)
    }

    /**
     * With every ad load failing, the splash is still waiting at 10 s and has moved on by 12.5 s.
     */
    @Test
    fun whenTheSplashAdFailsToLoadTheSplashGoesOnAfterItsTimer() {
        StubRemoteConfig.setValue(AD_IDS_KEY, """{"app_open":{"show":true,"ad_id":"rc-open"}}""")
        StubAds.setFailLoads(true)
        launch()
        advance(10_000)
        assertNull(shadowOf(app).nextStartedActivity)
        advance(2_500)
        // The app-open ad was requested once, never shown, and no other unit was asked for.
        assertEquals(listOf("rc-open"), StubAds.getRequestedAdUnitIds())
        assertEquals(emptyList<String>(), StubAds.getShownAdUnitIds())
        nextStarted(MainActivity::class.java)
    }
}
