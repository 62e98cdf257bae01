/*
 * Exercises the navigation drawer on home: the feedback form's checks and its POST to the local
 * API, the About screen, the privacy and subscription links, and the exit sheet's cancel and quit.
 * The VpnHost rule provides the activity, the clock and the API, whose recorded feedback bodies
 * are parsed as JSON to check the fields sent.
 */
package com.example.proxy_vpn

import android.content.Intent
import android.widget.EditText
import com.example.proxy_vpn.presentation.main.MainActivity
import com.example.proxy_vpn.presentation.premium.PremiumActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The drawer's items, the feedback form, About and the exit sheet. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    @get:Rule
    val host = VpnHost()

    /**
     * Each 500 ms run gives the drawer's opening and then the navigation time to settle before the
     * next click or assert.
     */
    private fun open(a: MainActivity, item: Int) {
        a.view(R.id.icNavigation).performClick()
        host.run(500)
        a.view(item).performClick()
        host.run(500)
    }

    private fun submit(a: MainActivity) = host.tap(a.view(R.id.btnSubmit))

    @Test
    fun feedbackRefusesEmptyInputThenPostsChipsTextAndVersion() {
        val a = host.home()
        open(a, R.id.navFeedback)
        assertEquals(R.id.feedbackFragment, host.destination(a))
        submit(a)
        // An empty form is refused with a toast, and whitespace alone is also refused, since no
        // post reaches the API.
        assertEquals(a.getString(R.string.describe_issue_in_app), ShadowToast.getTextOfLatestToast())
        a.findViewById<EditText>(R.id.etFeedback).setText("   ")
        submit(a)
        assertTrue(host.api!!.feedback().isEmpty())

        a.view(R.id.chip_speed_and_efficiency).performClick()
        a.view(R.id.chip_app_crashes).performClick()
        // Tapping the crashes chip twice leaves it unchecked, so only the speed chip's text
        // reaches the message.
        a.view(R.id.chip_app_crashes).performClick() // unchecked again
        a.findViewById<EditText>(R.id.etFeedback).setText("Pages load slowly")
        submit(a)
        host.until("the success dialog") { showing(R.id.btn_back_to_home) }
        // single() fails unless exactly one post arrived, and the fields checked sit under the
        // body's "data" object.
        val data = JsonParser.parseString(host.api!!.feedback().single()).asJsonObject["data"].asJsonObject
        val chip = a.text(R.id.chip_speed_and_efficiency)
        // The message is built as checked chip texts, then the typed text, then "Version: " with
        // the app version, each on its own line; for example, the speed chip's text, a newline,
        // "Pages load slowly", a newline, "Version: 1.0".
        assertEquals("$chip\nPages load slowly\nVersion: 1.0", data["message"].asString)
        // A user with no purchase is reported as "free".
        assertEquals("free", data["sub"].asString)
        assertTrue(data["device"].asString.isNotBlank())
        dialog().view(R.id.btn_back_to_home).performClick()
        host.run(100)
        assertEquals(R.id.homeFragment, host.destination(a))
    }

    @Test
    fun feedbackTheEndpointRefusesShowsTheFailureAndARetrySendsItOnce() {
        val a = host.home()
        open(a, R.id.navFeedback)
        a.findViewById<EditText>(R.id.etFeedback).setText("No Japanese servers")
        // With the API closed the post fails, and the form keeps its text for the retry.
        host.api!!.close()
        submit(a)
        host.until("the failure toast") { ShadowToast.getTextOfLatestToast() == a.getString(R.string.failed_to_send_feedback) }
        // A new API instance records only the retry, so a single body here means the retry sent
        // the feedback once.
        host.api = VpnHost.startApi()
        submit(a)
        host.until("the success dialog") { showing(R.id.btn_back_to_home) }
        val data = JsonParser.parseString(host.api!!.feedback().single()).asJsonObject["data"].asJsonObject
        // With no chip checked, the message begins directly with the typed text.
        assertEquals("No Japanese servers\nVersion: 1.0", data["message"].asString)
    }

    @Test
    fun aboutPrivacySubscriptionAndTheExitSheet() {
        val a = host.home()
        // Home's drawer and the About screen show the same version label.
        assertEquals("Version 1.0", a.text(R.id.tvAppVersion))
        open(a, R.id.navAbout)
        assertEquals(R.id.aboutFragment, host.destination(a))
        assertEquals("Version 1.0", a.text(R.id.tvAppVersion))
        a.view(R.id.icBack).performClick()
        host.run(100)
        assertEquals(R.id.homeFragment, host.destination(a))

        open(a, R.id.navPrivacyPolicy)
        // Privacy Policy opens an ACTION_VIEW intent for the policy page on the local host.
        val privacy = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("http://127.0.0.1:8089/privacy-policy", privacy.dataString)
        open(a, R.id.navManageSubscription)
        assertEquals(PremiumActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)

        // Back on home opens the exit sheet instead of finishing the activity; Cancel only
        // dismisses it, and Quit finishes the activity.
        a.onBackPressedDispatcher.onBackPressed()
        host.run(100)
        assertTrue(showing(R.id.btnQuit))
        dialog().view(R.id.btnCancel).performClick()
        assertFalse(dialog().isShowing)
        assertFalse(a.isFinishing)
        a.onBackPressedDispatcher.onBackPressed()
        host.run(100)
        dialog().view(R.id.btnQuit).performClick()
        assertTrue(a.isFinishing)
    }
}
