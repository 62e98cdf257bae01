/*
 * Runs a local shadowsocks proxy for the in-app browser, tied to the lifecycle of a given
 * activity, and reports progress to a ProxyStateListener. startProxy turns the selected proxy
 * profile into a Profile, stops the core service and turns on the proxy flag. It then launches a
 * main-thread coroutine that may refresh custom ACL rules, starts the proxy and a local DNS
 * worker, and probes connectivity. The fields proxy, processes, localDns and connectingJob hold
 * the running state. stopRunner clears that state through killProcesses and reports Disconnected,
 * and activity destruction does the same unless the selected mode is "vpn".
 */
package com.example.proxy_vpn.data.browser_proxy

import android.os.UserManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.example.proxy_vpn.core.utils.ProxyUtils
import com.example.proxy_vpn.presentation.browser.main.BrowserActivity
import com.example.proxy_vpn.presentation.browser.main.ProxyConnectionState
import com.example.proxy_vpn.presentation.browser.main.ProxyStateListener
import com.github.shadowsocks.Core
import com.github.shadowsocks.acl.Acl
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.bg.Executable
import com.github.shadowsocks.bg.GuardedProcessPool
import com.github.shadowsocks.bg.LocalDnsWorker
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.net.DnsResolverCompat
import com.github.shadowsocks.preference.PrefUtils
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ProxyHelper(private val activity: AppCompatActivity, val listener: ProxyStateListener) {
    /**
     * Resolved on first use; the non-null assertion throws if the system service is unavailable,
     * and it is read only to check whether user storage is unlocked.
     */
    private val user by lazy { ContextCompat.getSystemService(activity, UserManager::class.java)!! }
    private var localDns: LocalDnsWorker? = null
    var proxy: ProxyBrowserInstance? = null
    internal var processes: GuardedProcessPool? = null
    internal var connectingJob: Job? = null

    init {
        // Registered at construction, so teardown follows the activity's destruction; in "vpn"
        // mode the proxy flag and running processes are left alone.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                if (PrefUtils.selectedServiceMode != "vpn"){
                    stopRunner()
                    ProxyUtils.setProxy(false)
                }
            }
        })
    }
    /**
     * Closes the process pool, then the DNS worker, then the proxy, nulling each field so a
     * repeated call finds nothing left to close.
     */
    private fun killProcesses(scope: CoroutineScope) {
        processes?.apply {
            close(scope)
            processes = null
        }
        localDns?.shutdown(scope);localDns = null
        proxy?.shutdown();proxy = null
    }

    /**
     * Passed to the ACL flattening step as its fetcher; the connection is opened on the IO
     * dispatcher.
     */
    internal suspend fun openConnection(url: URL): URLConnection = withContext(Dispatchers.IO) { url.openConnection() }

    /**
     * Handed to LocalDnsWorker as its resolver, so raw DNS queries are answered over the active
     * network.
     */
    internal suspend fun rawResolver(query: ByteArray) = DnsResolverCompat.resolveRawOnActiveNetwork(query)

    /**
     * Requires proxy and processes to be set, since both are non-null asserted; startProxy assigns
     * them before calling this. When user storage is still locked, the config file comes from
     * device storage instead.
     */
    internal suspend fun startProcesses() = withContext(Dispatchers.IO) {
        val configRoot = if (user.isUserUnlocked) Core.app.noBackupFilesDir else Core.deviceStorage.noBackupFilesDir
        proxy!!.start(activity, Core.deviceStorage.noBackupFilesDir.resolve("stat_main"), configRoot.resolve("shadowsocks.conf"), "tcp_only", processes = processes!!)
        localDns = LocalDnsWorker(::rawResolver).apply { start() }
    }

    /**
     * Redirects are off, so only a direct 204 or 200 counts as connected, and a 3xx answer counts
     * as failure. Building the connection does no network I/O; reading responseCode does, on IO.
     * Any throwable yields false, and the connection is always disconnected.
     */
    internal suspend fun testConnection(): Boolean {
        val url = URL("https://cp.cloudflare.com")
        val conn =  (url.openConnection() as HttpURLConnection).apply {
            requestMethod = "GET"
            setRequestProperty("Connection", "close")
            instanceFollowRedirects = false
            useCaches = false
        }
        return withContext(Dispatchers.IO) {
            try {
                val code = conn.responseCode
                return@withContext code == HttpURLConnection.HTTP_NO_CONTENT || code == HttpURLConnection.HTTP_OK
            } catch (_: Throwable) {
                return@withContext false
            } finally {
                conn.disconnect()
            }
        }
    }

    fun startProxy() {
        listener.onStateChange(ProxyConnectionState.Connecting)
        Timber.tag("ProxyHelper").d("ProxyConnectionState: Connecting")
        PrefUtils.getSelectedProxyProfile()?.let {
            val selectedProfile = Profile(
                countryName = it.countryName,
                host = it.ipaddress,
                remotePort = it.port.toIntOrNull() ?: 0,
                password = it.password,
                method = it.encryption
            )
            // Set to "proxy" before the core service stops, so the destroy observer will later
            // tear this proxy down.
            PrefUtils.selectedServiceMode = "proxy"
            Core.stopService()
            ProxyUtils.setProxy(true)
            try {
                proxy = ProxyBrowserInstance(selectedProfile)
            }catch (e:IllegalArgumentException){
                Timber.tag("ProxyHelper").w("proxy browser instance initialization = ${e.printStackTrace()}")
                stopRunner()
            }

            // The coroutine runs on Main, and its job stays in connectingJob until the finally
            // block clears it.
            connectingJob = CoroutineScope(Dispatchers.Main).launch {
                try {
                    // Clears executables left over from an earlier run before new ones start.
                    Executable.killAll()
                    // For the "custom-rules" route, the rules are flattened with openConnection,
                    // using the limit 10, and saved. An IOException is rethrown wrapped and ends
                    // in the generic failure branch.
                    if (selectedProfile.route == "custom-rules") {
                        try {
                            withContext(Dispatchers.IO) {
                                Acl.customRules.flatten(10, ::openConnection)
                                    .also { Acl.save("custom-rules", it) }
                            }
                        } catch (e: IOException) {
                            Timber.tag("ProxyHelper").w("Acl.customRules.flatten = ${e.printStackTrace()}")
                            throw BaseService.ExpectedExceptionWrapper(e)
                        }
                    }
                    // Called when a guarded process fails: reports Failed and tears everything
                    // down.
                    processes = GuardedProcessPool {
                         Timber.tag("ProxyHelper").w("GuardedProcessPool = ${it.message}")
                        listener.onStateChange(ProxyConnectionState.Failed)
                         Timber.tag("ProxyHelper").d("ProxyConnectionState: Failed")
                        stopRunner()
                    }
                    startProcesses()
                    // Any exception from the probe counts as a failed connection.
                    val success = try {
                        testConnection()
                    } catch (e: Exception) {
                        Timber.tag("ProxyHelper").w("testConnection = ${e.message}")
                        false
                    }
                    if (success) {
                        listener.onStateChange(ProxyConnectionState.Connected)
                        Timber.tag("ProxyHelper")
                            .d("ProxyConnectionState: Connected")
                        BrowserActivity.setProxyConnected(true)
                    } else {
                        stopRunner()
                        listener.onStateChange(ProxyConnectionState.Failed)
                        Timber.tag("ProxyHelper")
                            .d("ProxyConnectionState: Failed")
                        BrowserActivity.setProxyConnected(false)
                    }
                } catch (e: CancellationException) {
                    Timber.tag("ProxyHelper").w("CancellationException = ${e.printStackTrace()}")
                    listener.onStateChange(ProxyConnectionState.Failed)
                    Timber.tag("ProxyHelper").d("ProxyConnectionState: Failed")
                }  catch (exception: Throwable) {
                    listener.onStateChange(ProxyConnectionState.Failed)
                    Timber.tag("ProxyHelper").d("ProxyConnectionState: Failed")
                    Timber.tag("ProxyHelper").w("Throwable = ${exception.printStackTrace()}")
                    stopRunner()
                } finally {
                    connectingJob=null
                }
            }
        } ?: run {
            // No proxy profile is selected, so nothing can start.
            listener.onStateChange(ProxyConnectionState.Failed)
            stopRunner()
        }
    }

    /**
     * The proxy flag is cleared at once. Teardown runs on Main.immediate, so when called from the
     * main thread it starts without waiting for dispatch.
     */
    fun stopRunner(){
        ProxyUtils.setProxy(false)
        CoroutineScope(Dispatchers.Main.immediate).launch {
            killProcesses(this)
            listener.onStateChange(ProxyConnectionState.Disconnected)
            Timber.tag("ProxyHelper").d("ProxyConnectionState: Disconnected")
            BrowserActivity.setProxyConnected(false)
        }
    }
}
