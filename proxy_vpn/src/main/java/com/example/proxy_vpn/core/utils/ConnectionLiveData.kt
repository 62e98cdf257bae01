package com.example.proxy_vpn.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import java.io.IOException
import java.net.InetSocketAddress
import javax.net.SocketFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Emits true while at least one network passed the socket probe and false otherwise.
 */
class ConnectionLiveData(context: Context) : LiveData<Boolean>() {

    /**
     * Networks that passed the probe; being a set, re-adding the same network changes nothing.
     */
    internal val validNetworks: MutableSet<Network> = HashSet()

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    internal fun checkValidNetworks() {
        // postValue rather than setValue, so calls from non-main threads are allowed.
        postValue(validNetworks.size > 0)
    }

    // This method creates the NetworkCallback object that will handle network changes.
    private fun createNetworkCallback() = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            Timber.d("onAvailable: $network")

            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            val hasInternetCapability =
                networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

            // Log the network capability status.
            Timber.d("onAvailable: $network, $hasInternetCapability")

            // Null capabilities count as no internet, so that network is never probed or added.
            if (hasInternetCapability == true) {
                // Run the internet check in a background thread to avoid blocking the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    // Uses this network's own socket factory, so the probe tests this network
                    // rather than the default route.
                    if (DoesNetworkHaveInternet.execute(network.socketFactory)) {
                        // Switch back to the main thread to update the network set.
                        withContext(Dispatchers.Main) {
                            // A network lost while the probe ran has no capabilities any more
                            // and is not added.
                            if (connectivityManager.getNetworkCapabilities(network) == null) return@withContext
                            // Log before adding the network.
                            Timber.d("onAvailable: adding network. $network")
                            validNetworks.add(network)
                            checkValidNetworks()
                        }
                    }
                }
            }
        }

        override fun onLost(network: Network) {
            // Log when a network is lost.
            Timber.d("onLost: $network")
            // Removing a network that never passed the probe is harmless; the value is still
            // reposted. Done on the main thread, like the probe's add, so the set has one writer.
            CoroutineScope(Dispatchers.Main).launch {
                validNetworks.remove(network)
                checkValidNetworks()
            }
        }
    }

    // Called by the system when the first observer starts watching.
    override fun onActive() {

        // A new callback each time, since the previous one was unregistered in onInactive.
        networkCallback = createNetworkCallback()
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    // Called by the system when the last observer stops watching.
    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        // Losses go unseen while no callback is registered, so the set starts again with the next
        // callback's networks.
        validNetworks.clear()
        checkValidNetworks()
    }

    // The object responsible for the actual network connectivity check.
    object DoesNetworkHaveInternet {

        fun execute(socketFactory: SocketFactory): Boolean {
            try {
                Timber.d("PINGING Google...")
                val socket = socketFactory.createSocket()
                    ?: throw IOException("Socket is null.")

                // TCP connect to port 53 with a 1500 ms timeout; a timeout or refusal is an
                // IOException and gives false.
                socket.use { it.connect(InetSocketAddress("8.8.8.8", 53), 1500) }
                Timber.d("PING success.")
                return true
            } catch (e: IOException) {
                Timber.e("No Internet Connection. $e")
                return false
            }
        }
    }

    /**
     * Set in onActive, which always runs before onInactive reads it.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
}
