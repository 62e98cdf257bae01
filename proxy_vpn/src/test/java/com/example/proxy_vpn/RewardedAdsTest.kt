package com.example.proxy_vpn

import com.example.proxy_vpn.PremiumAndAdsHost.advance
import com.example.proxy_vpn.PremiumAndAdsHost.app
import com.example.proxy_vpn.PremiumAndAdsHost.click
import com.example.proxy_vpn.PremiumAndAdsHost.dialog
import com.example.proxy_vpn.PremiumAndAdsHost.idle
import com.example.proxy_vpn.PremiumAndAdsHost.nextStarted
import com.example.proxy_vpn.PremiumAndAdsHost.text
import com.example.proxy_vpn.PremiumAndAdsHost.view
import com.example.proxy_vpn.presentation.premium.PremiumActivity
import com.example.proxy_vpn.presentation.premium.PremiumConnectionActivity
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.bg.StubEngine
import com.github.shadowsocks.preference.PrefUtils
import com.google.android.gms.ads.StubAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Watch-ads offers and extra time while connected. */
@RunWith(RobolectricTestRunner::class)
class RewardedAdsTest {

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
    fun watchingTwoAdsInTurnGrantsTwoHoursAndConnects() {
        val main = PremiumAndAdsHost.main()
        click(main.view(R.id.fab))
        // performClick without idle, so the dialog's first progress text is read before any ad
        // runs.
        dialog().view(R.id.btnOffer2).performClick()
        assertEquals("Loading reward 0 of 2", dialog().text(R.id.tvProgress))
        // One idle shows both rewarded ads in order, closes the dialog and records the reward
        // time.
        idle()
        val rewarded = listOf(R.string.admob_rewarded1_ad_id, R.string.admob_rewarded2_ad_id).map { app.getString(it) }
        assertEquals(rewarded, StubAds.getShownAdUnitIds())
        assertFalse(dialog().isShowing)
        assertTrue(PrefUtils.lastRewardTime > 0)
        advance(1_000)
        assertEquals(BaseService.State.Connected, StubEngine.state)
        // Two hours is 7,200,000 ms; the range allows up to 5 s less than the full grant.
        assertTrue(PrefUtils.freeVpnTime in 2 * 3_600_000L - 5_000..2 * 3_600_000L)
    }

    /**
     * Ten minutes of free time let connect skip the dialog, and the after-connection paywall is
     * taken off the queue before extra time is asked for.
     */
    @Test
    fun extraTimeWhileConnectedComesAfterTheTimerInterstitialAndOnlyEveryOtherTime() {
        PremiumAndAdsHost.freeTime(600_000L)
        val main = PremiumAndAdsHost.main()
        click(main.view(R.id.fab))
        advance(2_000)
        nextStarted(PremiumConnectionActivity::class.java)
        click(main.view(R.id.btn_extra_time))
        click(dialog().view(R.id.btnOffer1))
        // The success dialog is kept, because the timer interstitial's load has already begun
        // behind it.
        val success = dialog()
        assertTrue(app.getString(R.string.admob_interstitial_id_timer) in StubAds.getRequestedAdUnitIds())
        advance(3_000)
        val before = PrefUtils.freeVpnTime
        // Got it shows the timer interstitial, and the extra time is added after it.
        click(success.view(R.id.btnGotIt))
        assertEquals(listOf(app.getString(R.string.admob_interstitial_id_timer)), StubAds.getShownAdUnitIds())
        // Adding 30,000 before dividing by 60,000 rounds to the nearest minute, e.g. a gain of
        // 599,500 ms gives (599,500 + 30,000) / 60,000 = 10.
        val addedMinutes = (PrefUtils.freeVpnTime - before + 30_000L) / 60_000L
        assertTrue("added $addedMinutes min", addedMinutes in setOf(10L, 20L, 30L))
        Thread.sleep(750) // the button takes no second tap within 700 ms
        // On the second try the offer leads to the unlimited-time button, which opens the paywall
        // with source "unknown".
        click(main.view(R.id.btn_extra_time))
        click(dialog().view(R.id.btnOffer1))
        click(dialog().view(R.id.btnGetUnlimitedTime))
        assertEquals("unknown", nextStarted(PremiumActivity::class.java).getStringExtra("source"))
    }

    /**
     * The failed load shows the no-fill toast, closes the dialog and leaves free time at 0 and the
     * engine not connecting.
     */
    @Test
    fun aRewardedAdThatFailsToLoadEndsTheRunWithoutTimeOrConnection() {
        StubAds.setFailLoads(true)
        val main = PremiumAndAdsHost.main()
        click(main.view(R.id.fab))
        click(dialog().view(R.id.btnOffer3))
        assertEquals("Failed to load ad: No fill.", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog().isShowing)
        assertEquals(0L, PrefUtils.freeVpnTime)
        assertFalse(StubEngine.state == BaseService.State.Connecting || StubEngine.state == BaseService.State.Connected)
    }
}
