/*
 * Walks the first-run screens: choosing a language from a fresh start and later from the drawer
 * with its search filter, and stepping through or skipping the three-page onboarding. Each step is
 * checked through the stored flags, the applied locale and the navigation destination.
 */
package com.calnotec.ndproxy

import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calnotec.ndproxy.domain.model.LanguageModel
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    @get:Rule
    val host = Host()

    /**
     * Null until a language has been chosen.
     */
    private fun language() = host.prefs.getObject("SELECTED_LANG", LanguageModel::class.java)?.languageCode

    /** The first-run choice, and a later change from the drawer with its search. */
    @Test
    fun languageIsChosenOnFirstRunAndChangedLaterFromTheDrawer() {
        val a = host.launch()
        // 4 s of looper time carries the launch past the splash.
        host.run(4000)
        val list = a.findViewById<RecyclerView>(R.id.language_recycler)
        // More than 20 rows means the full list has loaded, not a partial one.
        host.until("the languages") { list.adapter!!.itemCount > 20 }
        host.row(list, "German").performClick()
        a.view(R.id.continueBtn).performClick()
        host.run(500)
        assertTrue(host.prefs.getBoolean("IS_LANGUAGE_SHOWN"))
        assertEquals("de", language())
        // The choice must reach both the JVM default locale and the activity's configuration.
        assertEquals("de", Locale.getDefault().language)
        assertEquals("de", a.resources.configuration.locales[0].language)
        assertEquals(R.id.onBoardingFragment, host.destination(a))

        // Skipping onboarding opens the screen with the drawer.
        a.view(R.id.skip).performClick()
        host.run(500)
        a.view(R.id.drawerButton).performClick()
        a.view(R.id.language).performClick()
        host.run(500)
        assertEquals(R.id.selectLanguageFragmentInner, host.destination(a))
        val search = a.findViewById<EditText>(R.id.searchLanguage)
        val inner = a.findViewById<RecyclerView>(R.id.languageRecycler)
        // A query with no match shows the empty text.
        search.setText("klingon")
        assertTrue(a.view(R.id.emptyTxt).isShown)
        search.setText("span")
        // Runs the posted update, so the filtered list and the empty text are current.
        host.run(0)
        assertFalse(a.view(R.id.emptyTxt).isShown)
        // "span" matches only Spanish.
        assertEquals(1, inner.adapter!!.itemCount)
        host.row(inner, "Spanish").performClick()
        host.run(500)
        assertEquals("es", language())
        assertEquals("es", a.resources.configuration.locales[0].language)
        // A language picked from the drawer returns the user to the connect screen.
        assertEquals(R.id.connectFragment, host.destination(a))
    }

    /** Three pages through continue / get started, the dots, the flag; or skip. */
    @Test
    fun onboardingStepsThroughThreePagesOrIsSkipped() {
        // Skips the language screen, so the launch lands on onboarding.
        host.prefs.putBoolean("IS_LANGUAGE_SHOWN", true)
        val a = host.launch()
        host.run(4000)
        val pager = a.findViewById<ViewPager2>(R.id.onBoardingPager)
        val button = a.findViewById<TextView>(R.id.getStarted)
        host.until("the pages") { pager.adapter?.itemCount == 3 }
        // The flag is stored as soon as the pages show, before any page is passed.
        assertTrue(host.prefs.getBoolean("IS_ON_BOARDING_SHOWN"))
        assertEquals(3, a.findViewById<ViewGroup>(R.id.tabIndicator).childCount)
        button.performClick()
        // Each tap moves one page on, and the button's text becomes Get Started on the last page.
        assertEquals(1 to "Continue", pager.currentItem to button.text.toString())
        button.performClick()
        assertEquals(2 to "Get Started", pager.currentItem to button.text.toString())
        button.performClick()
        host.run(500)
        assertEquals(R.id.connectFragment, host.destination(a))

        // Clearing the flag makes the second launch show onboarding again, this time for skip.
        host.prefs.putBoolean("IS_ON_BOARDING_SHOWN", false)
        val b = host.launch()
        host.run(4000)
        b.view(R.id.skip).performClick()
        host.run(500)
        assertEquals(R.id.connectFragment, host.destination(b))
    }
}
