/*
 * Tests the free-trial screen that the splash opens on a returning user's first days: which
 * labels, layout and status bar color each day uses, which billing offer Subscribe launches, and
 * on which days the splash routes there. Day and last-shown-day values are set through
 * PremiumAndAdsHost and PrefUtils, while StubBilling records the launched offers as product, plan
 * and offer id joined by colons.
 */
package com.example.proxy_vpn

import android.content.Intent
import android.view.View
import com.android.billingclient.api.StubBilling
import com.example.proxy_vpn.PremiumAndAdsHost.AD_IDS_KEY
import com.example.proxy_vpn.PremiumAndAdsHost.advance
import com.example.proxy_vpn.PremiumAndAdsHost.app
import com.example.proxy_vpn.PremiumAndAdsHost.click
import com.example.proxy_vpn.PremiumAndAdsHost.launch
import com.example.proxy_vpn.PremiumAndAdsHost.nextStarted
import com.example.proxy_vpn.PremiumAndAdsHost.setDay
import com.example.proxy_vpn.PremiumAndAdsHost.text
import com.example.proxy_vpn.PremiumAndAdsHost.view
import com.example.proxy_vpn.presentation.languages.SelectLanguageActivity
import com.example.proxy_vpn.presentation.main.MainActivity
import com.example.proxy_vpn.presentation.premium.FreeTrialActivity
import com.github.shadowsocks.preference.PrefUtils
import com.google.firebase.remoteconfig.StubRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The free-trial offer from the splash and its day rules. */
@RunWith(RobolectricTestRunner::class)
class FreeTrialTest {

    @Before
    fun setUp() = PremiumAndAdsHost.reset()

    @After
    fun tearDown() = PremiumAndAdsHost.tearDown()

    @Test
    fun onDayOneTheSplashOffersTheTrialOfTheRemoteKeyAndCloseGoesToTheLanguages() {
        // Turning off languageShown sends the trial's close button to the languages screen instead
        // of home.
        PremiumAndAdsHost.returningUser(day = 1, languageShown = false)
        // The remote config names free_trial_key with priority 1, which changes the day 1 label to
        // the 7-day trial and adds the 7-day offer id to the purchase.
        StubRemoteConfig.setValue(AD_IDS_KEY, """{"free_trial_key":{"priority":1}}""")
        launch()
        advance(3_500)
        val trial = PremiumAndAdsHost.start<FreeTrialActivity>(nextStarted(FreeTrialActivity::class.java))
        assertEquals(app.getString(R.string._7_days_free_trial), trial.text(R.id.tvFreeTrial))
        assertEquals("Free trial, then USD 29.99 per year", trial.text(R.id.tvOfferDetails))
        click(trial.view(R.id.btnSubscribeNow))
        assertEquals(listOf("dec24_splash_yearly:splash-yearly:7day-free-trial"), StubBilling.getLaunchedOffers())
        // Starting a purchase does not remove ads by itself.
        assertFalse(PrefUtils.isAdsRemoved)
        click(trial.view(R.id.icClose))
        nextStarted(SelectLanguageActivity::class.java)
        // Closing the trial records day 1 as the last day the offer was shown.
        assertEquals(1, PrefUtils.getLastShownOfferDay())
    }

    @Test
    fun eachOfferDayHasItsLayoutAndBuysItsOffer() {
        PremiumAndAdsHost.returningUser()
        // Day 1 without a remote key: the label shows the 3-day trial, the purchase is the plain
        // yearly plan with no offer.
        val offers = listOf(
            "29.99" to "dec24_splash_yearly:splash-yearly:base",
            "22.49" to "dec24_returning_splash_yearly:returning-splash-yearly:25-free-trial",
            "19.49" to "dec24_returning_splash_yearly:returning-splash-yearly:35-free-trial",
            "14.99" to "dec24_returning_splash_yearly:returning-splash-yearly:50-free-trial",
        )
        // Each Long literal is cut to its low 32 bits by toInt(), which gives the ARGB ints that
        // statusBarColor returns, and the list is indexed by day - 1 like the offers list.
        val statusBar = listOf(0xFFEE811D, 0xFFEE811D, 0xFF20264D, 0x00FFFFFF).map { it.toInt() }
        for (day in 1..4) {
            setDay(day)
            val trial = PremiumAndAdsHost.start<FreeTrialActivity>(Intent(app, FreeTrialActivity::class.java))
            assertEquals(statusBar[day - 1], trial.window.statusBarColor)
            // Day 2's layout alone contains guideline38, and day 3's alone contains
            // img_35_percent.
            assertEquals(day == 2, trial.findViewById<View>(R.id.guideline38) != null)
            assertEquals(day == 3, trial.findViewById<View>(R.id.img_35_percent) != null)
            // Without the remote key, every day shows the 3-day label.
            assertEquals(app.getString(R.string._3_days_free_trial), trial.text(R.id.tvFreeTrial))
            assertEquals("Free trial, then USD ${offers[day - 1].first} per year", trial.text(R.id.tvOfferDetails))
            click(trial.view(R.id.btnSubscribeNow))
            // Only the last launched offer is compared, because the list keeps growing across the
            // loop.
            assertEquals(offers[day - 1].second, StubBilling.getLaunchedOffers().last())
            click(trial.view(R.id.icClose))
            // For this returning user, closing the trial leads to home.
            nextStarted(MainActivity::class.java)
        }
    }

    @Test
    fun theSplashOffersTheTrialOnDaysOneToFourOncePerDay() {
        PremiumAndAdsHost.returningUser()
        // Each case is (today, last shown day, offered). Day 2 after day 1 is offered; day 2 again
        // is not, since it was already shown that day; day 4 after day 3 is offered; day 5 is past
        // the offer days and is not.
        val cases = listOf(Triple(2, 1, true), Triple(2, 2, false), Triple(4, 3, true), Triple(5, 3, false))
        for ((day, lastShown, offered) in cases) {
            setDay(day)
            PrefUtils.setLastShownOfferDay(lastShown)
            launch()
            advance(3_500)
            nextStarted(if (offered) FreeTrialActivity::class.java else MainActivity::class.java)
        }
    }
}
