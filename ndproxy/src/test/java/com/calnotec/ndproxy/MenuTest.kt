/*
 * Robolectric tests that open the connect screen through the Host rule with no server selected,
 * then drive its premium screen, navigation drawer, and feedback and rating dialogs by clicks.
 * They check destinations, started intents, toasts, preferences and what the host's API received.
 * After a click that navigates, each test calls host.run before reading host.destination. The
 * feedback test closes the API to make a later send fail.
 */
package com.calnotec.ndproxy

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.calnotec.ndproxy.app.privacyPolicyUrl
import com.calnotec.ndproxy.presentation.widgets.rating_bar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    @get:Rule
    val host = Host()

    /** Three plan cards, popular selected first, exactly one selected, dismiss. */
    @Test
    fun premiumShowsThreePlansWithOneSelectedAndDismisses() {
        val a = host.launchToConnect(withServer = false)
        a.view(R.id.premium).performClick()
        host.run(500)
        assertEquals(R.id.premiumFragment, host.destination(a))
        // The ticks are read in basic, popular, best order, so false, true, false means only the
        // popular plan is selected.
        fun ticks() = listOf(R.id.basicTick, R.id.popTick, R.id.bestTick).map { a.view(it).isShown }
        assertEquals(listOf(false, true, false), ticks())
        a.view(R.id.basicBackground).performClick()
        assertEquals(listOf(true, false, false), ticks())
        a.view(R.id.bestBackground).performClick()
        assertEquals(listOf(false, false, true), ticks())
        a.view(R.id.dismiss).performClick()
        host.run(500)
        assertEquals(R.id.connectFragment, host.destination(a))
    }

    /** The drawer's items, the theme switch, the version; back asks before exiting. */
    @Test
    fun drawerItemsDoTheirActionsAndBackAsksBeforeExiting() {
        val a = host.launchToConnect(withServer = false)
        val drawer = a.view(R.id.navigationView).parent as DrawerLayout
        a.view(R.id.drawerButton).performClick()
        // Forty computeScroll calls with host.run(16) between them, 640 in all, let the drawer
        // finish sliding before isDrawerOpen is read.
        repeat(40) { drawer.computeScroll(); host.run(16) } // the frames the host does not draw
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        assertTrue(a.text(R.id.version).startsWith("Version"))
        a.view(R.id.privacyPolicy).performClick()
        // nextStartedActivity takes the newest started intent off the shadow's queue, so each
        // check reads the intent from the click just before it.
        assertEquals(privacyPolicyUrl, shadowOf(a).nextStartedActivity.dataString)
        a.view(R.id.share).performClick()
        // Share starts a chooser; the ACTION_SEND intent with the store link is its EXTRA_INTENT,
        // and !! fails the test if it is missing.
        val share = shadowOf(a).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://play.google.com/store/apps/details?id=${a.packageName}", share.getStringExtra(Intent.EXTRA_TEXT))
        a.view(R.id.feedBack).performClick()
        assertTrue(dialog().isShowing && dialog().findViewById<EditText>(R.id.message) != null)
        // Each dialog is dismissed before the next drawer item is clicked.
        dialog().view(R.id.dismiss).performClick()
        a.view(R.id.rateUs).performClick()
        assertTrue(dialog().isShowing && dialog().findViewById<ScaleRatingBar>(R.id.ratingBar) != null)
        dialog().view(R.id.dismiss).performClick()
        // Each pair is a drawer item and the destination it must open; back is pressed after each
        // check.
        for ((item, screen) in listOf(R.id.upgrade to R.id.premiumFragment, R.id.language to R.id.selectLanguageFragmentInner)) {
            a.view(item).performClick()
            host.run(500)
            assertEquals(screen, host.destination(a))
            a.onBackPressedDispatcher.onBackPressed()
            host.run(500)
        }

        a.view(R.id.theme).performClick()
        host.run(1000)
        // SELECTED_THEME is read with a default of 1; StartTest shows that 2 gives night mode and
        // 1 gives day.
        assertEquals(2, host.prefs.getInt("SELECTED_THEME", 1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The theme change recreates the activity, so the controller's current instance is a new
        // one and is used from here on.
        val b = host.controller.get()
        assertNotSame(a, b) // recreated in the night theme
        host.until("the connect screen again") { host.destination(b) == R.id.connectFragment }

        // Back on the connect screen shows the exit prompt instead of closing, and only exitNow
        // finishes the activity.
        b.onBackPressedDispatcher.onBackPressed()
        assertTrue(b.getString(R.string.exit_app) in dialog().texts())
        dialog().view(R.id.exitNow).performClick()
        assertTrue(b.isFinishing)
    }

    /** Feedback by category or text with its two empty-input toasts; rating by stars. */
    @Test
    fun feedbackIsSentOrRefusedAndTheRatingLeadsToFeedbackOrTheStore() {
        val a = host.launchToConnect(withServer = false)
        fun toast() = ShadowToast.getTextOfLatestToast()
        a.view(R.id.feedBack).performClick()
        val feedback = dialog()
        // With no category chosen, send is refused with the category toast; other_issue with an
        // empty message is then refused with the describe toast.
        feedback.view(R.id.sendFeedback).performClick()
        assertEquals(a.getString(R.string.select_issue_category), toast())
        feedback.view(R.id.other_issue).performClick()
        feedback.view(R.id.sendFeedback).performClick()
        assertEquals(a.getString(R.string.describe_issue_in_app), toast())
        feedback.findViewById<EditText>(R.id.message).setText("The list loads slowly")
        feedback.view(R.id.sendFeedback).performClick()
        // The thanks toast comes only after the send completes, so the test waits for it, and the
        // dialog has closed by then.
        host.until("the thanks") { toast() == a.getString(R.string.thanks_for_your_feed_back) }
        assertFalse(feedback.isShowing)
        val sent = host.api!!.feedback().single()
        // sent is also the assertion message, so a failure prints the body that was received.
        assertTrue(sent, "\"body\":\"The list loads slowly\"" in sent && "\"version_info\":\"free\"" in sent)

        // With the API closed, crash_issue is sent with no text and the failure toast shows, not
        // the describe toast, so only other_issue asks for text.
        host.api!!.close()
        a.view(R.id.feedBack).performClick()
        dialog().view(R.id.crash_issue).performClick()
        dialog().view(R.id.sendFeedback).performClick()
        host.until("the failure") { toast() == a.getString(R.string.failed_to_send_feedback) }

        fun rate(stars: Int) {
            a.view(R.id.rateUs).performClick()
            host.run(500)
            val bar = dialog().view(R.id.ratingBar)
            val x = if (stars == 1) 1f else bar.width - 1f // the first star, the last star
            // A down and an up at the same time and point make one tap, placed at the bar's
            // vertical middle.
            val now = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                bar.dispatchTouchEvent(MotionEvent.obtain(now, now, it, x, bar.height / 2f, 0))
            }
            host.run(100)
        }
        // One star leads to the feedback dialog, while five stars open the store page checked
        // below.
        rate(1)
        assertTrue(dialog().isShowing && dialog().findViewById<EditText>(R.id.message) != null)
        rate(5)
        assertEquals("https://play.google.com/store/apps/details?id=${a.packageName}", shadowOf(a).nextStartedActivity.dataString)
    }
}
