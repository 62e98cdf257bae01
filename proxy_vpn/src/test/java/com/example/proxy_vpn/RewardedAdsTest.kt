package com.example.proxy_vpn

import com.example.proxy_vpn.Issue6Host.advance
import com.example.proxy_vpn.Issue6Host.app
import com.example.proxy_vpn.Issue6Host.click
import com.example.proxy_vpn.Issue6Host.dialog
import com.example.proxy_vpn.Issue6Host.idle
import com.example.proxy_vpn.Issue6Host.nextStarted
import com.example.proxy_vpn.Issue6Host.text
import com.example.proxy_vpn.Issue6Host.view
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

/** Watch-ads offers (J11) and extra time while connected (J12). */
@RunWith(RobolectricTestRunner::class)
class RewardedAdsTest {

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
    fun watchingTwoAdsInTurnGrantsTwoHoursAndConnects() {
        val main = Issue6Host.main()
        click(main.view(R.id.fab))
        dialog().view(R.id.btnOffer2).performClick()
        assertEquals("Loading reward 0 of 2", dialog().text(R.id.tvProgress))
        idle()
        val rewarded = listOf(R.string.admob_rewarded1_ad_id, R.string.admob_rewarded2_ad_id).map { app.getString(it) }
        assertEquals(rewarded, StubAds.getShownAdUnitIds())
        assertFalse(dialog().isShowing)
        assertTrue(PrefUtils.lastRewardTime > 0)
        advance(1_000)
        assertEquals(BaseService.State.Connected, StubEngine.state)
        assertTrue(PrefUtils.freeVpnTime in 2 * 3_600_000L - 5_000..2 * 3_600_000L)
    }

    @Test
    fun extraTimeWhileConnectedComesAfterTheTimerInterstitialAndOnlyEveryOtherTime() {
        Issue6Host.freeTime(600_000L)
        val main = Issue6Host.main()
        click(main.view(R.id.fab))
        advance(2_000)
        nextStarted(PremiumConnectionActivity::class.java)
        click(main.view(R.id.btn_extra_time))
        click(dialog().view(R.id.btnOffer1))
        val success = dialog()
        assertTrue(app.getString(R.string.admob_interstitial_id_timer) in StubAds.getRequestedAdUnitIds())
        advance(3_000)
        val before = PrefUtils.freeVpnTime
        click(success.view(R.id.btnGotIt))
        assertEquals(listOf(app.getString(R.string.admob_interstitial_id_timer)), StubAds.getShownAdUnitIds())
        val addedMinutes = (PrefUtils.freeVpnTime - before + 30_000L) / 60_000L
        assertTrue("added $addedMinutes min", addedMinutes in setOf(10L, 20L, 30L))
        Thread.sleep(750) // the button takes no second tap within 700 ms
        click(main.view(R.id.btn_extra_time))
        click(dialog().view(R.id.btnOffer1))
        click(dialog().view(R.id.btnGetUnlimitedTime))
        assertEquals("unknown", nextStarted(PremiumActivity::class.java).getStringExtra("source"))
    }

    @Test
    fun aRewardedAdThatFailsToLoadEndsTheRunWithoutTimeOrConnection() {
        StubAds.setFailLoads(true)
        val main = Issue6Host.main()
        click(main.view(R.id.fab))
        click(dialog().view(R.id.btnOffer3))
        assertEquals("Failed to load ad: No fill.", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog().isShowing)
        assertEquals(0L, PrefUtils.freeVpnTime)
        assertFalse(StubEngine.state == BaseService.State.Connecting || StubEngine.state == BaseService.State.Connected)
    }
}
