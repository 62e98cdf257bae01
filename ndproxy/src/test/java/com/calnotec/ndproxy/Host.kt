package com.calnotec.ndproxy

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.VpnService
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.calnotec.ndproxy.app.ProxyApplication
import com.calnotec.ndproxy.domain.model.ServerModel
import com.calnotec.ndproxy.presentation.services.ProxyService
import com.calnotec.ndproxy.presentation.views.core.main.MainActivity
import com.proxyapps.standin.ServersApiStandIn
import com.proxyapps.standin.Socks5StandIn
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import java.net.URI
import java.net.URL
import java.nio.file.Files
import java.nio.file.Paths
import java.security.KeyStore
import java.security.Security
import java.time.Duration
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowParcelFileDescriptor
import org.robolectric.shadows.ShadowVpnService
import org.robolectric.util.ReflectionHelpers

/**
 * The host around the app, for the tests and the start command: the servers API and SOCKS5
 * stand-ins on this machine (data from a test resource, encrypted with the app's own
 * R.string.cypher_key placeholder), an online network whose only reachable hosts are loopback ones
 * and the outside hosts the app names, answered here (the connection check's probe host through
 * the SOCKS5 stand-ins, the IP lookup over HTTPS), ProxyService started and bound as Android does
 * it, the user's answers to the notification permission and VPN consent prompts, and the main
 * looper's clock.
 */
class Host(private val data: String = "servers.json") : ExternalResource() {
    val app get() = RuntimeEnvironment.getApplication() as ProxyApplication
    val prefs get() = app.appPrefs
    var api: ServersApiStandIn? = null
    val socks = mutableMapOf<String, Socks5StandIn>()
    var service: ServiceController<ProxyService>? = null
    lateinit var controller: ActivityController<MainActivity>
    private val delivered = mutableSetOf<Any>()
    private var startId = 0
    private val systemProxySelector = ProxySelector.getDefault()
    private val closing = mutableListOf<AutoCloseable>()

    override fun before() = try {
        start()
    } catch (e: Exception) {
        after()
        throw e
    }

    private fun start() {
        ProxySelector.setDefault(HostNetwork(startIpLookup()))
        online(true)
        // bindService with flags 0 connects nothing until the service exists (see pump())
        shadowOf(app).declareComponentUnbindable(ComponentName(app, ProxyService::class.java))
        startApi()
        // The connection check's probe host: HTTP answering 204, reached through each server.
        val probe = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        probe.createContext("/") { it.sendResponseHeaders(204, -1); it.close() }
        probe.start()
        closing += AutoCloseable { probe.stop(0) }
        api!!.servers().forEach {
            socks[it["port"]!!] = Socks5StandIn(it["port"]!!.toInt(), it["userName"], it["password"]).apply {
                serve("connectivitycheck.gstatic.com", 80, probe.address.port)
            }
        }
    }

    override fun after() {
        runCatching { service?.destroy() } // the process ends, and with it the service's timer
        ProxySelector.setDefault(systemProxySelector)
        (socks.values + listOfNotNull(api) + closing).forEach { runCatching { it.close() } }
    }

    /**
     * The IP lookup host (ipecho.io, fixed in the app) on this machine: HTTPS with a certificate
     * made here that the JVM is set to trust, its /json answering {"ip": ...} with the address the
     * servers stand-in's /ip computed. Returns the HTTP proxy (CONNECT only) that tunnels to it.
     */
    private fun startIpLookup(): InetSocketAddress {
        // The JDK's TLS sets up its named groups once, and cannot with Conscrypt, which the host
        // puts first, answering for them.
        val conscrypt = Security.getProvider("Conscrypt")
        if (conscrypt != null) Security.removeProvider(conscrypt.name)
        try {
            SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, null, null) }.socketFactory.createSocket().close()
        } finally {
            if (conscrypt != null) Security.insertProviderAt(conscrypt, 1)
        }
        val context = SSLContext.getInstance("TLS", "SunJSSE")
        val keys = KeyStore.getInstance("PKCS12").apply { ipLookupKeys.inputStream().use { load(it, PASS) } }
        context.init(KeyManagerFactory.getInstance("SunX509", "SunJSSE").apply { init(keys, PASS) }.keyManagers, null, null)
        System.setProperty("javax.net.ssl.trustStore", ipLookupKeys.path)
        System.setProperty("javax.net.ssl.trustStorePassword", String(PASS))
        val lookup = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        lookup.httpsConfigurator = HttpsConfigurator(context)
        val ipUrl = URL("http://127.0.0.1:${Uri.parse(app.getString(R.string.base_url)).port}/ip")
        lookup.createContext("/json") { exchange ->
            val seen = runCatching { ipUrl.openConnection(Proxy.NO_PROXY).getInputStream().use { String(it.readBytes()) } }
            val body = "{\"ip\":\"${seen.getOrNull()}\"}".toByteArray()
            exchange.responseHeaders.set("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (seen.isSuccess) 200 else 502, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        lookup.start()
        val relay = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        closing += AutoCloseable { relay.close(); lookup.stop(0) }
        thread(isDaemon = true) {
            while (true) {
                val client = runCatching { relay.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { tunnel(client, lookup.address.port) }
            }
        }
        return relay.localSocketAddress as InetSocketAddress
    }

    /** Answers an HTTP CONNECT and joins the client to the loopback port. */
    private fun tunnel(client: Socket, port: Int): Unit = client.use {
        val input = client.getInputStream()
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) head.append(input.read().takeIf { it >= 0 }?.toChar() ?: return)
        Socket(InetAddress.getLoopbackAddress(), port).use { target ->
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
            thread(isDaemon = true) { runCatching { input.copyTo(target.getOutputStream()); target.shutdownOutput() } }
            runCatching { target.getInputStream().copyTo(client.getOutputStream()) }
        }
    }

    /** (Re)starts the servers API stand-in at R.string.base_url's port with a data file and cipher. */
    fun startApi(file: String = data, transformation: String = "AES/CBC/PKCS5Padding") {
        api?.close()
        val scheme = ServersApiStandIn.Scheme(
            app.getString(R.string.cypher_key), transformation, "iv", "message",
            listOf("userName", "password", "ipaddress", "port"), "/api/servers",
            Uri.parse(app.getString(R.string.support_url)).path, null
        )
        val data = Paths.get(javaClass.getResource("/$file")!!.toURI())
        api = ServersApiStandIn(Uri.parse(app.getString(R.string.base_url)).port, data, scheme)
    }

    fun online(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .forEach { shadowOf(caps).addCapability(it) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    fun launch(fromNotification: Boolean = false): MainActivity {
        val intent = Intent(app, MainActivity::class.java).putExtra("SHOULD_START_FROM_MAIN", fromNotification)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return controller.get().also { pump() }
    }

    /** A returning user: past language and onboarding, through the splash to the connect screen. */
    fun launchToConnect(withServer: Boolean = true): MainActivity {
        prefs.putBoolean("IS_LANGUAGE_SHOWN", true)
        prefs.putBoolean("IS_ON_BOARDING_SHOWN", true)
        return launch().also { a ->
            run(4000)
            until("the connect screen") { destination(a) == R.id.connectFragment && (!withServer || selected() != null) }
        }
    }

    fun selected() = prefs.getObject("SELECTED_SERVER", ServerModel::class.java)

    /** Taps connect and answers the prompts as a consenting user, until done (connected). */
    fun connect(a: MainActivity, done: () -> Boolean = { a.text(R.id.connectionStatus) == app.getString(R.string.connected) }) {
        a.view(R.id.connect).performClick()
        until("the notification permission prompt") { shadowOf(a).lastRequestedPermission != null }
        val request = shadowOf(a).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        until("the VPN consent prompt") { shadowOf(a).peekNextStartedActivityForResult() != null }
        ShadowVpnService.setPrepareResult(null) // consent given: VpnService.prepare() now answers null
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        until("the service started and done") { service != null && done() }
    }

    /** Runs the main looper for ms of its clock. */
    fun run(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the host (service starts and binds, the main looper) until cond holds, or fails. */
    fun until(what: String, cond: () -> Boolean) {
        val end = System.nanoTime() + 20_000_000_000
        while (true) {
            pump()
            if (cond()) return
            check(System.nanoTime() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** Android's side of startForegroundService and bindService(flags 0) for ProxyService. */
    fun pump() {
        val host = shadowOf(app)
        while (true) {
            val intent = host.nextStartedService ?: break
            val started = service ?: Robolectric.buildService(ProxyService::class.java, intent).create()
            service = started
            started.withIntent(intent).startCommand(0, ++startId)
        }
        service?.get()?.let { s ->
            val binder = s.onBind(Intent(app, ProxyService::class.java).setAction(ProxyService.ACTION_BIND))
            (host.boundServiceConnections - host.unboundServiceConnections.toSet())
                .filter { delivered.add(it) }
                .forEach { it.onServiceConnected(ComponentName(app, ProxyService::class.java), binder) }
        }
        run(50)
    }

    fun destination(a: MainActivity) =
        (a.supportFragmentManager.findFragmentById(R.id.navigation) as NavHostFragment).navController.currentDestination?.id

    /** The row of a list that shows text (scrolled into view). */
    fun row(list: RecyclerView, text: String): View {
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            run(0)
            val item = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            if (StartNdproxy.visibleTexts(item).any { it == text }) return item
        }
        throw AssertionError("no row shows $text")
    }

    /**
     * Sends requests for loopback hosts direct and those for the IP lookup host to its tunnel;
     * others meet a closed local port.
     */
    private class HostNetwork(private val ipLookup: InetSocketAddress) : ProxySelector() {
        override fun select(uri: URI): List<Proxy> = when (uri.host) {
            "127.0.0.1", "localhost", "[::1]" -> listOf(Proxy.NO_PROXY)
            "ipecho.io" -> listOf(Proxy(Proxy.Type.HTTP, ipLookup))
            else -> listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9)))
        }

        override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
    }

    private companion object {
        val PASS = "changeit".toCharArray()

        /** A key and self-signed certificate for ipecho.io, made once per JVM. */
        val ipLookupKeys: File by lazy {
            val store = File(Files.createTempDirectory("iplookup").toFile(), "ipecho.p12")
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            val made = ProcessBuilder(
                keytool, "-genkeypair", "-alias", "ipecho", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=ipecho.io", "-ext", "SAN=dns:ipecho.io", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", store.path, "-storepass", String(PASS)
            ).redirectErrorStream(true).start()
            check(made.waitFor() == 0) { made.inputStream.bufferedReader().readText() }
            store
        }
    }
}

fun Activity.view(id: Int): View = findViewById(id)
fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
fun dialog(): Dialog = ShadowDialog.getLatestDialog()
fun Dialog.texts() = StartNdproxy.visibleTexts(window!!.decorView)
fun Dialog.view(id: Int): View = findViewById(id)

/**
 * The VPN framework's Builder as the host gives it (the JVM lacks the numeric-address parser the
 * framework's own code calls): addresses are checked as Android does, establish() gives a real
 * descriptor.
 */
@Implements(VpnService.Builder::class)
class ShadowTunBuilder {
    @RealObject
    lateinit var builder: VpnService.Builder

    private fun check(address: String, prefix: Int) = builder.also {
        require(address.all { it.isDigit() || it == '.' } || ':' in address) { "not numeric: $address" }
        val bytes = InetAddress.getByName(address).address
        require(prefix in 0..bytes.size * 8) { "bad prefix $prefix" }
    }

    @Implementation
    fun addAddress(address: String, prefixLength: Int) = check(address, prefixLength)

    @Implementation
    fun addRoute(address: String, prefixLength: Int) = check(address, prefixLength)

    @Implementation
    fun addDnsServer(address: String) = check(address, 0)

    @Implementation
    fun establish(): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File.createTempFile("tun", ".dev").apply { deleteOnExit() }, ParcelFileDescriptor.MODE_READ_WRITE)
}

/** Reads a descriptor's number from the OS (/proc/self/fd) instead of from JDK internals. */
@Implements(ParcelFileDescriptor::class)
class ShadowTunFd : ShadowParcelFileDescriptor() {
    @Implementation
    override fun getFd(): Int {
        fileDescriptor // opens it
        val path = ReflectionHelpers.getField<File>(this, "origFile").canonicalPath
        return File("/proc/self/fd").listFiles()!!.first { runCatching { it.canonicalPath == path }.getOrDefault(false) }.name.toInt()
    }
}
