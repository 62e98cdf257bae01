package com.example.proxy_vpn

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.cypherlib.NativeLib
import kotlinx.coroutines.runBlocking
import com.example.proxy_vpn.data.repository.CypherRepositoryImpl
import com.example.proxy_vpn.data.repository.AppPrefsImpl
import com.example.proxy_vpn.di.CatProxy
import com.example.proxy_vpn.domain.model.ConnectionStatus
import com.example.proxy_vpn.presentation.fragments.home.HomeViewModel
import com.example.proxy_vpn.presentation.main.MainActivity
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.StubEngine
import com.github.shadowsocks.preference.PrefUtils
import com.google.android.ump.StubConsent
import com.proxyapps.standin.ServersApiStandIn
import java.io.IOException
import java.net.BindException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowTrafficStats
import org.robolectric.shadows.ShadowVpnService
import timber.log.Timber

/**
 * The host around proxy_vpn for its VPN tests and the start command: the servers API and
 * support endpoint stand-in on R.string.base_url's port (data from a test resource, fields
 * encrypted with the key the cypher stand-in library gives), an online network whose only
 * reachable hosts are loopback ones (the IP lookup host answers from the stand-in), the log the
 * app's analytics and checks write to, and the main looper's clock.
 */
class VpnHost(private val withApi: Boolean = true) : ExternalResource() {
    val app get() = RuntimeEnvironment.getApplication() as CatProxy
    val prefs get() = AppPrefsImpl(app)
    var api: ServersApiStandIn? = null
    val log = mutableListOf<String>()
    private val controllers = mutableListOf<ActivityController<*>>()
    private val answered = mutableSetOf<Any>()
    private val systemProxySelector = ProxySelector.getDefault()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            synchronized(log) { log += "$tag: $message" }
        }
    }

    override fun before() {
        ProxySelector.setDefault(LoopbackOnly)
        installIpLookup()
        Timber.plant(tree)
        online(true)
        ShadowVpnService.setPrepareResult(Intent(CONSENT)) // a fresh install: no VPN consent yet
        if (withApi) api = startApi()
    }

    override fun after() {
        controllers.reversed().forEach { c ->
            runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() }
        }
        Core.stopService()
        run(100)
        StubEngine.failStarts = false
        StubConsent.reset()
        ShadowVpnService.reset()
        ShadowTrafficStats.restoreDefaults()
        Timber.uproot(tree)
        api?.close()
        ProxySelector.setDefault(systemProxySelector)
    }

    fun events() = synchronized(log) { log.filter { it.startsWith("Analytics: ") }.map { it.removePrefix("Analytics: ") } }

    fun online(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .forEach { shadowOf(caps).addCapability(it) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** A user past terms, language and onboarding, with free time granted now (as a reward does). */
    fun returningUser(freeMs: Long = 0L) {
        PrefUtils.setHasTermsAndConditionsAccepted(true)
        PrefUtils.firstLaunchDate = System.currentTimeMillis() - Duration.ofDays(10).toMillis()
        prefs.putBoolean("IS_LANGUAGE_SHOWN", true)
        prefs.putBoolean("IS_ON_BOARDING_SHOWN", true)
        PrefUtils.freeVpnTime = freeMs
        if (freeMs > 0) PrefUtils.lastRewardTime = System.currentTimeMillis()
    }

    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A {
        val controller = Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup()
        controllers += controller
        return controller.get().also { run(0) }
    }

    /** MainActivity of a returning user, with the server list loaded and a server selected. */
    fun home(freeMs: Long = 0L): MainActivity {
        returningUser(freeMs)
        return launch(MainActivity::class.java).also { a ->
            until("a selected server") { homeModel(a).isServerSelected() }
        }
    }

    fun homeModel(a: FragmentActivity) = ViewModelProvider(a)[HomeViewModel::class.java]

    fun destination(a: FragmentActivity) =
        (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    /** Connected as the home screen shows it. */
    fun connected(a: MainActivity) =
        homeModel(a).status.value == ConnectionStatus.CONNECTED && a.view(R.id.btnDisconnect).isShown

    /**
     * Taps connect (or does what tap says) and answers what the host asks on the way as a
     * consenting user (the notification permission, the VPN consent of a fresh install) until
     * connected.
     */
    fun connect(a: MainActivity, tap: () -> Unit = { tap(a.view(R.id.fab)) }) {
        tap()
        answerPrompts(a)
        run(1600)
        until("connected") { connected(a) }
    }

    /** Answers the prompts until the engine reports a state. */
    fun answerPrompts(a: MainActivity) {
        val shadow = shadowOf(a)
        until("the prompts answered") {
            shadow.lastRequestedPermission?.takeIf { answered.add(it) }?.let { r ->
                shadowOf(app).grantPermissions(*r.requestedPermissions)
                a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, IntArray(r.requestedPermissions.size))
            }
            shadow.peekNextStartedActivityForResult()?.takeIf { it.intent.action == CONSENT }?.let {
                shadow.nextStartedActivityForResult
                ShadowVpnService.setPrepareResult(null) // consent given: prepare() answers null from now on
                shadow.receiveResult(it.intent, Activity.RESULT_OK, null)
            }
            homeModel(a).status.value != ConnectionStatus.DISCONNECTED
        }
    }

    private val taps = mutableMapOf<View, Long>()

    /** Taps view like a user, who cannot tap one button twice within the 1.5 s its listener drops. */
    fun tap(view: View) {
        taps[view]?.let { Thread.sleep((it + 1600 - System.currentTimeMillis()).coerceAtLeast(0)) }
        view.performClick()
        taps[view] = System.currentTimeMillis()
    }

    /** Runs the main looper for ms of its clock. */
    fun run(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper, its clock going on as background work does, until cond holds, or fails. */
    fun until(what: String, cond: () -> Boolean) {
        val end = System.nanoTime() + 30_000_000_000
        while (true) {
            run(10)
            if (cond()) return
            check(System.nanoTime() < end) { "timed out waiting for $what; log: ${synchronized(log) { log.takeLast(20) }}" }
            Thread.sleep(10)
        }
    }

    /** The row of a list that shows text (scrolled into view). */
    fun row(list: RecyclerView, text: String): View {
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            run(0)
            val item = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            if (StartProxyVpn.visibleTexts(item).any { it == text }) return item
        }
        throw AssertionError("no row shows $text")
    }

    companion object {
        const val CONSENT = "android.net.vpn.CONSENT"

        /** The servers API and support endpoint stand-in with a data file of test resources. */
        fun startApi(file: String = "vpn/servers.json"): ServersApiStandIn {
            val context = RuntimeEnvironment.getApplication()
            val base = Uri.parse(context.getString(R.string.base_url))
            val scheme = ServersApiStandIn.Scheme(
                shift(NativeLib.getCypherKey()), "AES/CBC/PKCS5Padding", "iv", "data",
                listOf("ipaddress", "password"), base.path + "servers",
                Uri.parse(context.getString(R.string.support_url)).path, NativeLib.getAuthorizationHeader()
            )
            val data: Path = Paths.get(VpnHost::class.java.getResource("/$file")!!.toURI())
            // Other worktrees' runs may hold the port for a while.
            val end = System.nanoTime() + 120_000_000_000
            while (true) {
                try {
                    return ServersApiStandIn(base.port, data, scheme)
                } catch (e: BindException) {
                    if (System.nanoTime() > end) throw e
                    Thread.sleep(500)
                }
            }
        }

        /** The key the servers side encrypts with: the library's key as the app's own code turns it. */
        fun shift(key: String) = runBlocking { CypherRepositoryImpl().getShift(key) }

        private var ipLookupInstalled = false

        /** https://api.ipify.org (fixed in the app) answers from the stand-in's /ip on this machine. */
        private fun installIpLookup() {
            if (ipLookupInstalled || System.getProperty("vpnhost.iplookup") != null) return
            val https = URL("https://localhost/")
            val local = RuntimeEnvironment.getApplication().getString(R.string.base_url) + "ip"
            try {
                URL.setURLStreamHandlerFactory { protocol ->
                    if (protocol != "https") null else object : URLStreamHandler() {
                        override fun openConnection(u: URL): URLConnection =
                            if (u.host == "api.ipify.org") URL(local).openConnection()
                            else URL(https, u.toExternalForm()).openConnection()
                    }
                }
                System.setProperty("vpnhost.iplookup", "set")
            } catch (e: Error) {
                // Another part of this JVM set its factory first; the lookup host stays unreachable.
            }
            ipLookupInstalled = true
        }
    }

    /** Sends only requests for loopback hosts anywhere; others meet a closed local port. */
    private object LoopbackOnly : ProxySelector() {
        override fun select(uri: URI): List<Proxy> =
            if (uri.host in listOf("127.0.0.1", "localhost", "[::1]")) listOf(Proxy.NO_PROXY)
            else listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9)))

        override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
    }
}

fun Activity.view(id: Int): View = findViewById(id)
fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
/** The shown text view under this view that shows text. */
fun View.withText(text: String): View? = when {
    !isShown -> null
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}
fun dialog(): Dialog = ShadowDialog.getLatestDialog()
/** A dialog holding view id is showing. */
fun showing(id: Int) = ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(id) != null } == true
fun Dialog.view(id: Int): View = findViewById(id)
fun Dialog.texts() = StartProxyVpn.visibleTexts(window!!.decorView)
