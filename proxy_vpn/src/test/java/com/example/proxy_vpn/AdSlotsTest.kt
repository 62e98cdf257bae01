/*
 * Checks where the banner, native and disconnect interstitial ads appear, driving real activities
 * under Robolectric through the shared PremiumAndAdsHost helpers and reading back what StubAds
 * recorded as requested or shown. Each test begins from the state built in setUp and undone in
 * tearDown, then advances the clock or idles the main looper so that posted work such as dialogs,
 * animations and ad callbacks runs before it asserts. Because the host and StubAds are shared
 * objects, a test's asserts on the requested and shown unit ids depend on reset running first.
 */
package com.example.proxy_vpn

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.example.proxy_vpn.PremiumAndAdsHost.advance
import com.example.proxy_vpn.PremiumAndAdsHost.app
import com.example.proxy_vpn.PremiumAndAdsHost.click
import com.example.proxy_vpn.PremiumAndAdsHost.dialog
import com.example.proxy_vpn.PremiumAndAdsHost.idle
import com.example.proxy_vpn.PremiumAndAdsHost.nextStarted
import com.example.proxy_vpn.PremiumAndAdsHost.view
import com.example.proxy_vpn.presentation.languages.SelectLanguageActivity
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.bg.StubEngine
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.StubAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Banner, native and disconnect ad slots; the splash, connection and timer slots are in the other premium and ads tests. */
@RunWith(RobolectricTestRunner::class)
class AdSlotsTest {

    /**
     * Reset runs before the other three calls, so the returning user, the chosen server and the
     * defaults they set are the last to touch the shared host state, and the ad lists start empty
     * for each test.
     */
    @Before
    fun setUp() {
        PremiumAndAdsHost.reset()
        PremiumAndAdsHost.returningUser()
        PremiumAndAdsHost.selectServer()
        PremiumAndAdsHost.appDefaults()
    }

    @After
    fun tearDown() = PremiumAndAdsHost.tearDown()

    @Test
    fun homeShowsItsBannerAndBackOpensTheExitSheetWithItsNativeAd() {
        val main = PremiumAndAdsHost.main()
        // The banner is the first child that home adds to adFrame, and the cast fails the test if
        // that child is not an AdView.
        val banner = main.findViewById<ViewGroup>(R.id.adFrame)!!.getChildAt(0)
        assertEquals(app.getString(R.string.admob_banner_id_home), (banner as AdView).adUnitId)
        main.onBackPressedDispatcher.onBackPressed()
        // The exit sheet is shown by posted work, so the main looper must run before dialog() can
        // find it.
        idle()
        val sheet = dialog()
        assertTrue(app.getString(R.string.admob_native_id_exit) in StubAds.getRequestedAdUnitIds())
        // "Test ad" is the headline StubAds supplies, and finding it in R.id.primary shows that
        // the loaded native ad was bound into the sheet's layout.
        assertEquals("Test ad", sheet.findViewById<TextView>(R.id.primary)!!.text)
        click(sheet.view(R.id.btnQuit))
        assertTrue(main.isFinishing)
    }

    @Test
    fun theLanguagesScreenShowsTheNativeAdTheSplashLoaded() {
        // This overrides the setUp profile so that the splash routes to the languages screen
        // instead of home.
        PremiumAndAdsHost.returningUser(languageShown = false)
        PremiumAndAdsHost.launch()
        // Three and a half seconds lets the splash finish its delays and start the next activity.
        advance(3_500)
        val languages = PremiumAndAdsHost.start<SelectLanguageActivity>(nextStarted(SelectLanguageActivity::class.java))
        // The whole requested list must be exactly this one id, so the languages screen shows the
        // ad loaded during the splash and does not request a unit of its own.
        assertEquals(listOf(app.getString(R.string.admob_native_id_languages)), StubAds.getRequestedAdUnitIds())
        assertEquals(View.VISIBLE, languages.view(R.id.adFrame).visibility)
        assertEquals("Test ad", languages.findViewById<TextView>(R.id.primary)!!.text)
    }

    @Test
    fun disconnectingShowsTheDisconnectInterstitial() {
        // One hour of free time (3,600,000 ms) lets the fab connect instead of opening the offers.
        PremiumAndAdsHost.freeTime(3_600_000L)
        val main = PremiumAndAdsHost.main()
        click(main.view(R.id.fab))
        // Two seconds lets the connection come up so that the disconnect button is there to tap.
        advance(2_000)
        click(main.view(R.id.btnDisconnect))
        val confirm = dialog()
        // The interstitial is requested when the confirm dialog opens, which is before the user
        // confirms.
        assertTrue(app.getString(R.string.admob_interstitial_id_disconnect) in StubAds.getRequestedAdUnitIds())
        // Free users get the button when the dialog's animation has played.
        val animation = confirm.view(R.id.animationView) as LottieAnimationView
        // The Lottie composition loads asynchronously, so the looper is idled until it is set,
        // because the animation cannot play before then.
        PremiumAndAdsHost.waitFor("the dialog's animation") { idle(); animation.composition != null }
        PremiumAndAdsHost.makeVisible(confirm)
        // Four seconds covers the animation's run, and the button is revealed only after it ends.
        advance(4_000)
        assertEquals(View.VISIBLE, confirm.view(R.id.btnDisconnect).visibility)
        click(confirm.view(R.id.btnDisconnect))
        // Only the disconnect unit has been shown, and it is shown once, on confirm, before the
        // engine stops.
        assertEquals(listOf(app.getString(R.string.admob_interstitial_id_disconnect)), StubAds.getShownAdUnitIds())
        assertEquals(BaseService.State.Stopped, StubEngine.state)
    }

    @Test
    fun aBannerOrNativeAdThatFailsToLoadLeavesItsFrameHidden() {
        // With every load failing, no ad view has content to show.
        StubAds.setFailLoads(true)
        val main = PremiumAndAdsHost.main()
        assertEquals(View.GONE, main.view(R.id.adFrame).visibility)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(View.GONE, dialog().view(R.id.adFrame).visibility)
    }
}
