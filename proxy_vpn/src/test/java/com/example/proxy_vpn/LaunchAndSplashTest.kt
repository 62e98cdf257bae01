/*
 * Covers the first launch and the splash: the terms screen with its links, session counting that
 * only launcher intents trigger, consent handling, and routing to languages, onboarding or home by
 * the saved flags. splashNext() waits on the splash's timers and returns the next activity's
 * class, and StubConsent configures whether consent is required, fails or is answered late.
 */
package com.example.proxy_vpn

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.applovin.sdk.AppLovinPrivacySettings
import com.example.proxy_vpn.presentation.languages.SelectLanguageActivity
import com.example.proxy_vpn.presentation.main.MainActivity
import com.example.proxy_vpn.presentation.onboarding.OnboardingActivity
import com.example.proxy_vpn.presentation.splash.StartingActivity
import com.github.shadowsocks.preference.PrefUtils
import com.google.android.ump.StubConsent
import com.mbridge.msdk.out.MBridgeSDKFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 1 and 2: first launch, terms, and the splash's routing without purchases. */
@RunWith(RobolectricTestRunner::class)
class LaunchAndSplashTest {
    @get:Rule
    val host = VpnHost()

    /**
     * This builds a launcher intent aimed at StartingActivity, which is the only kind of start
     * that counts a session.
     */
    private fun launcher() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(host.app, StartingActivity::class.java)

    private fun splashDestination(a: StartingActivity) =
        (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_splash) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun firstLaunchSavesTheDateCountsTheSessionAndAcceptedTermsLeadToTheSplash() {
        val a = host.launch(StartingActivity::class.java, launcher())
        // The first launch saves a date, counts one session and opens on the terms screen.
        assertTrue(PrefUtils.firstLaunchDate > 0)
        assertEquals(1, PrefUtils.getSessionCount())
        assertEquals(R.id.termsAndConditionsFragment, splashDestination(a))

        val checkbox = a.findViewById<TextView>(R.id.tvCheckbox)
        val text = checkbox.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
            .associateBy { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
        links.getValue("Privacy Policy").onClick(checkbox)
        assertEquals("http://127.0.0.1:8089/privacy-policy", shadowOf(a).nextStartedActivity.dataString)
        links.getValue("Terms and Conditions").onClick(checkbox)
        assertEquals("http://127.0.0.1:8089/terms-and-conditions", shadowOf(a).nextStartedActivity.dataString)

        // Accepting saves the flag and moves the splash graph on to splashFragment.
        a.view(R.id.btnAgreeAndContinue).performClick()
        assertTrue(PrefUtils.getHasTermsAndConditionsAccepted())
        assertEquals(R.id.splashFragment, splashDestination(a))
    }

    @Test
    fun onlyLauncherStartsCountSessionsAndTheFirstDateStays() {
        // A non-launcher start saves the first date but counts no session.
        host.launch(StartingActivity::class.java, Intent(host.app, StartingActivity::class.java))
        val first = PrefUtils.firstLaunchDate
        assertEquals(0, PrefUtils.getSessionCount())
        // After a day passes, a launcher start counts one session, while newIntent and recreate
        // add none and the first date stays.
        host.run(86_400_000)
        val controller = Robolectric.buildActivity(StartingActivity::class.java, launcher()).setup()
        assertEquals(1, PrefUtils.getSessionCount())
        controller.newIntent(launcher())
        controller.recreate()
        assertEquals(1, PrefUtils.getSessionCount())
        assertEquals(first, PrefUtils.firstLaunchDate)
        // The terms were never accepted, so the graph still starts on the terms screen.
        assertEquals(R.id.termsAndConditionsFragment, splashDestination(controller.get()))
    }

    /** The next screen the splash opens from a fresh start. */
    private fun splashNext(): String? {
        val a = host.launch(StartingActivity::class.java)
        assertEquals(R.id.splashFragment, splashDestination(a))
        // 13 seconds outlasts the splash's waits, after which it has started the next screen and
        // is finishing.
        host.run(13_000)
        return shadowOf(a).nextStartedActivity?.component?.className.also { assertTrue(a.isFinishing) }
    }

    @Test
    fun splashRoutesToLanguageThenOnboardingThenMainByTheSavedFlags() {
        PrefUtils.setHasTermsAndConditionsAccepted(true)
        PrefUtils.setLastShownOfferDay(1) // today's offer was seen: day 1 goes on without it
        // With consent required, the form is shown once, and the answer is passed on as consent to
        // MBridge (status 1) and to AppLovin.
        StubConsent.setConsentRequired(true)
        assertEquals(SelectLanguageActivity::class.java.name, splashNext())
        assertEquals(1, StubConsent.getFormsShown())
        assertEquals(1, MBridgeSDKFactory.getMBridgeSDK().consentStatus)
        assertTrue(AppLovinPrivacySettings.hasUserConsent(host.app))
        // The splash saves English as the language before routing to the language screen.
        assertEquals("English", PrefUtils.selectedLanguage?.languageName)

        // Each saved flag skips one screen: with the language shown the splash routes to
        // onboarding, and with both shown it routes to home.
        host.prefs.putBoolean("IS_LANGUAGE_SHOWN", true)
        assertEquals(OnboardingActivity::class.java.name, splashNext())
        host.prefs.putBoolean("IS_ON_BOARDING_SHOWN", true)
        assertEquals(MainActivity::class.java.name, splashNext())
    }

    @Test
    fun failedConsentUpdateStillGoesOnAndBackOnTheSplashQuits() {
        host.returningUser()
        // A failed consent update does not block routing.
        StubConsent.setUpdateFailure(true)
        assertEquals(MainActivity::class.java.name, splashNext())

        val a = host.launch(StartingActivity::class.java)
        // Back finishes the splash, and it starts nothing even after its timers would have run.
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(a.isFinishing)
        host.run(13_000)
        assertEquals(null, shadowOf(a).nextStartedActivity)
    }

    @Test
    fun aUserWhoTakesLongOverTheConsentFormIsRoutedAfterAnswering() {
        PrefUtils.setHasTermsAndConditionsAccepted(true)
        PrefUtils.setLastShownOfferDay(1)
        StubConsent.setConsentRequired(true)
        // Consent is answered after 5,000 ms, so at 4,500 ms the splash is still waiting, and it
        // routes to the language screen once the answer comes.
        StubConsent.setAnswerDelay(5_000)
        val a = host.launch(StartingActivity::class.java)
        host.run(4_500)
        assertFalse(a.isFinishing)
        host.run(20_000)
        assertEquals(SelectLanguageActivity::class.java.name, shadowOf(a).nextStartedActivity?.component?.className)
    }
}
