/*
 * Installs three packages, opens split tunnelling from the navigation drawer, narrows the app list
 * by search, switches one app off, and checks both the stored preference and the exclusion set the
 * stub engine receives on the next connect. VpnHost supplies the app, the looper clock, the waits
 * and the connect flow.
 */
package com.example.proxy_vpn

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.github.shadowsocks.bg.StubEngine
import com.github.shadowsocks.preference.PrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Split tunnelling from the drawer, honoured by the next connect. */
@RunWith(RobolectricTestRunner::class)
class SplitTunnelingTest {
    @get:Rule
    val host = VpnHost()

    /**
     * Only launchable packages get a MAIN/LAUNCHER activity filter. The test installs three
     * packages but waits for two rows, so the list leaves out the non-launchable Daemon.
     */
    private fun install(pkg: String, label: String, launchable: Boolean = true) {
        val pm = shadowOf(host.app.packageManager)
        val app = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
        if (launchable) {
            val main = ComponentName(pkg, "$pkg.Main")
            pm.addActivityIfNotPresent(main)
            pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    @Test
    fun aSwitchedOffAppIsStoredAndLeftOutOfTheNextConnection() {
        install("org.example.mail", "Mail")
        install("org.example.maps", "Maps")
        install("org.example.daemon", "Daemon", launchable = false)
        // 600_000 ms grants ten minutes of free time through returningUser.
        val a = host.home(freeMs = 600_000)
        a.view(R.id.icNavigation).performClick()
        a.view(R.id.navSplitTunneling).performClick()
        host.run(0)
        assertEquals(R.id.splitTunnelingFragment, host.destination(a))
        val list = a.findViewById<RecyclerView>(R.id.appsRecyclerView)
        host.until("the apps") { list.adapter?.itemCount == 2 }

        a.view(R.id.icSearch).performClick()
        val search = a.findViewById<EditText>(R.id.etSearch)
        // "zz" matches no label, so the empty text shows. "MAI" then leaves only Mail, so matching
        // ignores case.
        search.setText("zz")
        assertTrue(a.view(R.id.emptyTxt).isShown)
        search.setText("MAI")
        host.run(0)
        assertEquals(1, list.adapter?.itemCount)
        val switch = host.row(list, "Mail").findViewById<CompoundButton>(R.id.switchApp)
        assertTrue(switch.isChecked)
        // The click stores Mail so that PrefUtils.isAppAllowed answers true for it and false for
        // the untouched Maps.
        switch.performClick()
        assertTrue(PrefUtils.isAppAllowed("org.example.mail"))
        assertFalse(PrefUtils.isAppAllowed("org.example.maps"))
        // Closing search restores the full two-row list.
        a.view(R.id.icBackSearch).performClick()
        assertEquals(2, list.adapter?.itemCount)

        a.view(R.id.icBack).performClick()
        host.run(100)
        host.connect(a)
        // The exclusion set must be exactly the one package switched off.
        assertEquals(setOf("org.example.mail"), StubEngine.excludedPackages)
    }
}
