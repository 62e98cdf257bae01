package com.example.proxy_vpn.browser

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.example.cypherlib.NativeLib
import com.example.proxy_vpn.R
import com.example.proxy_vpn.data.repository.CypherRepositoryImpl
import com.example.proxy_vpn.presentation.browser.main.BrowserActivity
import com.example.proxy_vpn.presentation.browser.tab.TabPageFragment
import com.example.proxy_vpn.presentation.browser.webkit.PageWebView
import com.example.proxy_vpn.presentation.main.MainActivity
import com.github.shadowsocks.preference.PrefUtils
import com.proxyapps.standin.ServersApiStandIn
import com.proxyapps.standin.Socks5StandIn
import java.io.IOException
import java.net.Authenticator
import java.net.HttpURLConnection
import java.net.PasswordAuthentication
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.net.URL
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.security.KeyStore
import java.security.Security
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import kotlinx.coroutines.runBlocking
import org.chromium.support_lib_glue.SupportLibReflectionUtil
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * The host's side for the browser tests: the app's start up to the browser, the
 * stand-in servers on this machine, what the device would provide (the WebView provider's glue,
 * the unpacked ss-local, a trusted certificate for the connectivity probe), and waits.
 */
object BrowserHost {

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds; background work (Room, HTTP) runs meanwhile. */
    fun waitFor(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Home screen, then its browser icon, then the activity the tap started. */
    private var browserController: ActivityController<BrowserActivity>? = null

    /** The browser goes away, as when the user leaves it (its last lifecycle calls run). */
    fun closeBrowser() {
        browserController?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun openBrowserFromHome(): BrowserActivity {
        // The device's clock reads the real time, as the app's own timestamps do.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        PrefUtils.isBrowserGuideShown = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.icBrowser).performClick()
        waitFor("the browser intent") { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup()
        browserController = controller
        val browser = controller.get()
        waitFor("the first tab") { tabs(browser).isNotEmpty() }
        return browser
    }

    fun tabs(browser: BrowserActivity): List<TabPageFragment> =
        browser.supportFragmentManager.fragments.filterIsInstance<TabPageFragment>()

    fun currentTab(browser: BrowserActivity): TabPageFragment = tabs(browser).single { !it.isHidden }

    /** The view with [id] that is on screen in the current tab (its two pages share ids). */
    fun <T : View> view(browser: BrowserActivity, id: Int): T {
        @Suppress("UNCHECKED_CAST")
        return findShown(currentTab(browser).requireView(), id) as T? ?: throw AssertionError("no view $id shown")
    }

    private fun findShown(root: View, id: Int): View? {
        if (root.id == id && root.isShown) return root
        if (root !is android.view.ViewGroup) return null
        for (i in 0 until root.childCount) findShown(root.getChildAt(i), id)?.let { return it }
        return null
    }

    fun webView(browser: BrowserActivity): PageWebView = view(browser, R.id.page_webview)

    fun lastLoaded(browser: BrowserActivity): String? = shadowOf(webView(browser) as WebView).lastLoadedUrl

    /** What the WebView does when the page it was told to load has arrived. */
    fun pageArrives(browser: BrowserActivity) {
        val webView = webView(browser)
        val shadow = shadowOf(webView as WebView)
        val url = shadow.lastLoadedUrl
        shadow.pushEntryToHistory(url)
        shadow.webViewClient.onPageStarted(webView, url, null)
        shadow.webViewClient.onPageFinished(webView, url)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The row at [position] once the list has it, laid out as the screen would. */
    fun row(list: RecyclerView, position: Int): View {
        waitFor("row $position") { (list.adapter?.itemCount ?: 0) > position }
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Lets fake time pass, e.g. so that a debounced button takes the next tap. */
    fun later(millis: Long = 1_000) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
    }

    /**
     * The servers API and suggest stand-in on 127.0.0.1:8089 (R.string.base_url), in proxy_vpn's
     * scheme (key and authorization from the native cypher stand-in). [servers] are the plain
     * entries. Another test run may hold the port for a while: it is tried for a minute.
     */
    fun startApi(dir: File, servers: String = "[]", suggestions: List<String> = emptyList()): ServersApiStandIn {
        val data = File(dir, "servers.json")
        data.writeText("""{"code":200,"status":"success","servers":$servers}""")
        val key = runBlocking { CypherRepositoryImpl().getShift(NativeLib.getCypherKey()) }
        val scheme = ServersApiStandIn.Scheme(
            key, "AES/CBC/PKCS5Padding", "iv", "data", listOf("ipaddress", "password"),
            "/servers", "/support", NativeLib.getAuthorizationHeader()
        )
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            try {
                return ServersApiStandIn(8089, data.toPath(), scheme).apply { serveSuggestions(suggestions) }
            } catch (busy: BindException) {
                if (System.currentTimeMillis() > end) throw busy
                Thread.sleep(500)
            }
        }
    }

    fun server(id: Int, port: Int, password: String, type: String, country: String) =
        """{"id":$id,"ipaddress":"127.0.0.1","password":"$password","countryName":"$country",
        "cityName":"Loopback","type":"$type","flag":"","protocol":"shadowsocks","port":"$port",
        "encryption":"chacha20-ietf-poly1305"}"""

    fun freePort(): Int = ServerSocket(0).use { it.localPort }

    /**
     * Puts the ss-local stand-in where the package installer unpacks the app's native libraries:
     * an executable that starts it in a JVM of its own, as a separate process.
     */
    fun installSsLocal(dir: File) {
        val java = File(System.getProperty("java.home"), "bin/java").path
        val classPath = System.getProperty("java.class.path")
        val exe = File(dir, "libsslocal.so")
        exe.writeText(
            "#!/bin/sh\nexec '$java' -XX:TieredStopAtLevel=1 -XX:+UseSerialGC -cp '$classPath' com.proxyapps.standin.SsLocalStandIn \"\$@\"\n"
        )
        exe.setExecutable(true)
        RuntimeEnvironment.getApplication().applicationInfo.nativeLibraryDir = dir.path
    }

    /** The suggest service the address bar asks (SearchModule's base URL). */
    const val SUGGEST_HOST = "suggestqueries.google.com"

    /**
     * The outside hosts the browser's code names, on this machine: the connectivity probe
     * (cp.cloudflare.com) answers 204, and the suggest service passes its requests to the servers
     * stand-in on 127.0.0.1:8089 (ServersApiStandIn.serveSuggestions). Both are HTTPS with a
     * certificate made here that the device is set to trust; the device's network takes
     * connections to these names to them (a SOCKS stand-in on loopback), and other names stay
     * unreachable. Closing it stops them and puts the network and trust back.
     */
    fun startOutsideHosts(dir: File): AutoCloseable {
        // The JDK's TLS (the app's probe is a plain URL connection) sets up its named groups once,
        // and cannot with Conscrypt, which the host puts first, answering for them.
        val conscrypt = Security.getProvider("Conscrypt")
        if (conscrypt != null) Security.removeProvider(conscrypt.name)
        try {
            SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, null, null) }.socketFactory.createSocket().close()
        } finally {
            if (conscrypt != null) Security.insertProviderAt(conscrypt, 1)
        }
        val store = File(dir, "outside.p12")
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val made = ProcessBuilder(
            keytool, "-genkeypair", "-alias", "outside", "-keyalg", "RSA", "-keysize", "2048",
            "-dname", "CN=cp.cloudflare.com", "-ext", "SAN=dns:cp.cloudflare.com,dns:$SUGGEST_HOST", "-validity", "2",
            "-storetype", "PKCS12", "-keystore", store.path, "-storepass", "changeit"
        ).redirectErrorStream(true).start()
        check(made.waitFor() == 0) { made.inputStream.bufferedReader().readText() }
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "changeit".toCharArray()) } }
        val context = SSLContext.getInstance("TLS", "SunJSSE")
        context.init(
            KeyManagerFactory.getInstance("SunX509", "SunJSSE").apply { init(keys, "changeit".toCharArray()) }.keyManagers,
            TrustManagerFactory.getInstance("PKIX", "SunJSSE").apply { init(keys) }.trustManagers,
            null
        )
        val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.httpsConfigurator = HttpsConfigurator(context)
        server.createContext("/") { it.sendResponseHeaders(204, -1); it.close() }
        server.createContext("/complete/search") { exchange ->
            val answer = URL("http://127.0.0.1:8089" + exchange.requestURI).openConnection() as HttpURLConnection
            val body = (if (answer.responseCode < 400) answer.inputStream else answer.errorStream).use { it.readBytes() }
            answer.contentType?.let { exchange.responseHeaders.add("Content-Type", it) }
            exchange.sendResponseHeaders(answer.responseCode, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val socksPort = freePort()
        val socks = Socks5StandIn(socksPort, "device", "network")
        socks.serve("cp.cloudflare.com", 443, server.address.port)
        socks.serve(SUGGEST_HOST, 443, server.address.port)
        val names = listOf("cp.cloudflare.com", SUGGEST_HOST)
        val systemSelector = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host in names) listOf(Proxy(Proxy.Type.SOCKS, InetSocketAddress("127.0.0.1", socksPort)))
                else listOf(Proxy.NO_PROXY)

            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
        })
        Authenticator.setDefault(object : Authenticator() {
            override fun getPasswordAuthentication() =
                if (requestingProtocol == "SOCKS5") PasswordAuthentication("device", "network".toCharArray()) else null
        })
        val trusted = HttpsURLConnection.getDefaultSSLSocketFactory()
        HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
        // The app's HTTP client takes the device's trusted certificates when it is built.
        val trustProperties = listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType", "javax.net.ssl.trustStorePassword")
        val systemTrust = trustProperties.map { System.getProperty(it) }
        trustProperties.zip(listOf(store.path, "PKCS12", "changeit")).forEach { (k, v) -> System.setProperty(k, v) }
        return AutoCloseable {
            trustProperties.zip(systemTrust).forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
            HttpsURLConnection.setDefaultSSLSocketFactory(trusted)
            Authenticator.setDefault(null)
            ProxySelector.setDefault(systemSelector)
            socks.close()
            server.stop(0)
        }
    }

    /** The WebView proxy override in force (the proxy URLs, in order), as the provider has it. */
    fun proxyRules(): List<String> = SupportLibReflectionUtil.proxyRules
}

/** The WebView provider of the device: androidx.webkit finds its glue through this class loader. */
@Implements(WebView::class)
class WebViewHostShadow : ShadowWebView() {
    companion object {
        @JvmStatic
        @Implementation
        fun getWebViewClassLoader(): ClassLoader = SupportLibReflectionUtil::class.java.classLoader!!
    }
}
