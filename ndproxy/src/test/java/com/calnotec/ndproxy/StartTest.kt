/*
 * Robolectric tests of how saved preferences shape startup. The theme and language stored before
 * app.onCreate apply to the launched activity, and a notification launch opens the connect screen.
 * The splash screen routes by which shown-flags are set.
 */
package com.calnotec.ndproxy

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.calnotec.ndproxy.domain.model.LanguageModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val host = Host()

    /** Saved theme and language, and the first screen by how the app was opened. */
    @Test
    fun savedThemeAndLanguageApplyAndTheNotificationOpensConnect() {
        // Theme 2 is night and theme 1 is day, as the assertions below show.
        host.prefs.putInt("SELECTED_THEME", 2)
        host.prefs.putObject("SELECTED_LANG", LanguageModel("German", "Deutsch", "de", R.drawable.de))
        // onCreate runs again so the app reads the prefs written just before.
        host.app.onCreate() // the process starts with these prefs
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Opened from the notification, the app lands on the connect screen.
        val a = host.launch(fromNotification = true)
        assertEquals("de", a.resources.configuration.locales[0].language)
        assertEquals(Configuration.UI_MODE_NIGHT_YES, a.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertEquals(R.id.connectFragment, host.destination(a))

        host.prefs.putInt("SELECTED_THEME", 1)
        host.app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    /** The splash waits 4 s, then language → onboarding → connect by the saved flags. */
    @Test
    fun splashRoutesByTheSavedFlags() {
        // Flags are not cleared between runs, so they add up: the third run has both flags set.
        val routes = listOf(
            null to R.id.selectLanguageFragment,
            "IS_LANGUAGE_SHOWN" to R.id.onBoardingFragment,
            "IS_ON_BOARDING_SHOWN" to R.id.connectFragment,
        )
        for ((flag, next) in routes) {
            flag?.let { host.prefs.putBoolean(it, true) }
            val a = host.launch()
            // Splash still at 3800 and the next screen by 4100 bound the 4 s wait on both sides.
            host.run(3800)
            assertEquals(R.id.splashFragment, host.destination(a))
            host.run(300)
            assertEquals(next, host.destination(a))
        }
    }
}
