/*
 * Covers language selection on first run and from the drawer, checking that the choice becomes the
 * activity's locale through BaseActivity, and covers the onboarding pager with its skip and
 * get-started paths. The VpnHost rule runs without the API here, and next() reads the class that
 * each screen started after it.
 */
package com.example.proxy_vpn

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.proxy_vpn.presentation.languages.SelectLanguageActivity
import com.example.proxy_vpn.presentation.main.MainActivity
import com.example.proxy_vpn.presentation.onboarding.OnboardingActivity
import com.github.shadowsocks.preference.PrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Language on first run and from the drawer, applied through BaseActivity; onboarding. */
@RunWith(RobolectricTestRunner::class)
class LanguageOnboardingTest {
    @get:Rule
    val host = VpnHost(withApi = false)

    /**
     * This returns the language of the first locale in the activity's configuration, which is the
     * locale that BaseActivity applied.
     */
    private fun Activity.language() = resources.configuration.locales[0].language
    /**
     * The result is null if the activity started nothing.
     */
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className

    @Test
    fun aLanguagePickedOnFirstRunIsAppliedAndOnboardingLeadsToMain() {
        val languages = host.launch(SelectLanguageActivity::class.java)
        val list = languages.findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills in asynchronously, and the test waits for all 24 languages.
        host.until("the languages") { list.adapter?.itemCount == 24 }
        host.row(list, "German").performClick()
        // Only Apply saves the picked row, sets IS_LANGUAGE_SHOWN and moves on to onboarding.
        languages.view(R.id.btnApply).performClick()
        assertEquals("de", PrefUtils.selectedLanguage?.languageCode)
        assertTrue(host.prefs.getBoolean("IS_LANGUAGE_SHOWN"))
        assertEquals(OnboardingActivity::class.java.name, next(languages))

        val onboarding = host.launch(OnboardingActivity::class.java)
        assertEquals("de", onboarding.language())
        val pager = onboarding.findViewById<ViewPager2>(R.id.onBoardingPager)
        assertEquals(3, pager.adapter?.itemCount)
        onboarding.view(R.id.getStarted).performClick()
        // Two taps move the three-page pager to its last page (index 2), where the button reads
        // Get Started and Skip is hidden.
        onboarding.view(R.id.getStarted).performClick()
        host.run(500)
        assertEquals(2, pager.currentItem)
        assertEquals(onboarding.getString(R.string.get_started), onboarding.text(R.id.getStarted))
        assertFalse(onboarding.view(R.id.skip).isShown)
        // On the last page, the button opens home, saves the onboarding flag and logs
        // on_boarding_get_started.
        onboarding.view(R.id.getStarted).performClick()
        assertEquals(MainActivity::class.java.name, next(onboarding))
        assertTrue(host.prefs.getBoolean("IS_ON_BOARDING_SHOWN"))
        assertTrue("on_boarding_get_started" in host.events())
    }

    @Test
    fun backDiscardsThePendingLanguageAndSkipEndsOnboarding() {
        val languages = host.launch(SelectLanguageActivity::class.java)
        val list = languages.findViewById<RecyclerView>(R.id.recyclerView)
        host.until("the languages") { list.adapter?.itemCount == 24 }
        host.row(list, "French").performClick()
        // Back leaves without saving French or the flag, but still moves on to onboarding.
        languages.onBackPressedDispatcher.onBackPressed()
        assertEquals(null, PrefUtils.selectedLanguage)
        assertFalse(host.prefs.getBoolean("IS_LANGUAGE_SHOWN"))
        assertEquals(OnboardingActivity::class.java.name, next(languages))

        val onboarding = host.launch(OnboardingActivity::class.java)
        // With no saved language, onboarding stays in English.
        assertEquals("en", onboarding.language())
        onboarding.view(R.id.skip).performClick()
        assertEquals(MainActivity::class.java.name, next(onboarding))
        assertTrue(host.prefs.getBoolean("IS_ON_BOARDING_SHOWN"))
        val again = host.launch(OnboardingActivity::class.java)
        // Back on onboarding finishes it.
        again.onBackPressedDispatcher.onBackPressed()
        assertTrue(again.isFinishing)
    }

    @Test
    fun aLanguageChosenFromTheDrawerRecreatesHomeInThatLanguage() {
        host.returningUser()
        // This saves the first entry of languagesList, which home shows as English.
        PrefUtils.selectedLanguage = com.example.proxy_vpn.core.utils.languagesList().first()
        val a = host.launch(MainActivity::class.java)
        assertEquals("English", a.text(R.id.tvNavSelectedLanguage))
        a.view(R.id.icNavigation).performClick()
        a.view(R.id.navLanguages).performClick()
        host.until("the language sheet") { showing(R.id.languagesRv) }
        val sheet = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.languagesRv)
        host.until("its rows") { sheet.adapter?.itemCount == 24 }
        host.row(sheet, "Italian").performClick()
        host.run(100)
        assertEquals("it", PrefUtils.selectedLanguage?.languageCode)
        assertTrue("change_language_Italian" in host.events())
        // Picking a row saves it and recreates home: the old instance is destroyed as a
        // configuration change.
        assertTrue(a.isDestroyed && a.isChangingConfigurations) // recreated
        val recreated = host.launch(MainActivity::class.java)
        assertEquals("it", recreated.language())
        assertEquals("Italian", recreated.text(R.id.tvNavSelectedLanguage))
    }
}
