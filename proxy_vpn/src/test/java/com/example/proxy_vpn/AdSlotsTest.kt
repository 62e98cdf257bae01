package com.example.proxy_vpn

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.example.proxy_vpn.Issue6Host.advance
import com.example.proxy_vpn.Issue6Host.app
import com.example.proxy_vpn.Issue6Host.click
import com.example.proxy_vpn.Issue6Host.dialog
import com.example.proxy_vpn.Issue6Host.idle
import com.example.proxy_vpn.Issue6Host.nextStarted
import com.example.proxy_vpn.Issue6Host.view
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

/** Banner, native and disconnect ad slots (J24); the splash, connection and timer slots are in the other issue-6 tests. */
@RunWith(RobolectricTestRunner::class)
class AdSlotsTest {

    @Before
    fun setUp() {
        Issue6Host.reset()
        Issue6Host.returningUser()
        Issue6Host.selectServer()
        Issue6Host.appDefaults()
    }

    @After
    fun tearDown() = Issue6Host.tearDown()

    @Test
    fun homeShowsItsBannerAndBackOpensTheExitSheetWithItsNativeAd() {
        val main = Issue6Host.main()
        val banner = main.findViewById<ViewGroup>(R.id.adFrame)!!.getChildAt(0)
        assertEquals(app.getString(R.string.admob_banner_id_home), (banner as AdView).adUnitId)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        val sheet = dialog()
        assertTrue(app.getString(R.string.admob_native_id_exit) in StubAds.getRequestedAdUnitIds())
        assertEquals("Test ad", sheet.findViewById<TextView>(R.id.primary)!!.text)
        click(sheet.view(R.id.btnQuit))
        assertTrue(main.isFinishing)
    }

    @Test
    fun theLanguagesScreenShowsTheNativeAdTheSplashLoaded() {
        Issue6Host.returningUser(languageShown = false)
        Issue6Host.launch()
        advance(3_500)
        val languages = Issue6Host.start<SelectLanguageActivity>(nextStarted(SelectLanguageActivity::class.java))
        assertEquals(listOf(app.getString(R.string.admob_native_id_languages)), StubAds.getRequestedAdUnitIds())
        assertEquals(View.VISIBLE, languages.view(R.id.adFrame).visibility)
        assertEquals("Test ad", languages.findViewById<TextView>(R.id.primary)!!.text)
    }

    @Test
    fun disconnectingShowsTheDisconnectInterstitial() {
        Issue6Host.freeTime(3_600_000L)
        val main = Issue6Host.main()
        click(main.view(R.id.fab))
        advance(2_000)
        click(main.view(R.id.btnDisconnect))
        val confirm = dialog()
        assertTrue(app.getString(R.string.admob_interstitial_id_disconnect) in StubAds.getRequestedAdUnitIds())
        // Free users get the button when the dialog's animation has played.
        val animation = confirm.view(R.id.animationView) as LottieAnimationView
        Issue6Host.waitFor("the dialog's animation") { idle(); animation.composition != null }
        Issue6Host.makeVisible(confirm)
        advance(4_000)
        assertEquals(View.VISIBLE, confirm.view(R.id.btnDisconnect).visibility)
        click(confirm.view(R.id.btnDisconnect))
        assertEquals(listOf(app.getString(R.string.admob_interstitial_id_disconnect)), StubAds.getShownAdUnitIds())
        assertEquals(BaseService.State.Stopped, StubEngine.state)
    }

    @Test
    fun aBannerOrNativeAdThatFailsToLoadLeavesItsFrameHidden() {
        StubAds.setFailLoads(true)
        val main = Issue6Host.main()
        assertEquals(View.GONE, main.view(R.id.adFrame).visibility)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(View.GONE, dialog().view(R.id.adFrame).visibility)
    }
}
