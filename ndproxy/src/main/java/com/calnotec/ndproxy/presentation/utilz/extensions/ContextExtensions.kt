package com.calnotec.ndproxy.presentation.utilz.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

fun Context.toast(@StringRes message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Opens the link in whatever app handles it; nothing happens when no app can.
 */
fun Context.openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    }
}

/**
 * Shares this app's store link through the system chooser.
 */
fun Activity.shareApp() {
    val link = "https://play.google.com/store/apps/details?id=$packageName"
    val appName = applicationInfo.loadLabel(packageManager).toString()
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, appName)
        putExtra(Intent.EXTRA_TEXT, link)
    }
    try {
        startActivity(Intent.createChooser(intent, appName))
    } catch (e: Exception) {
    }
}

/**
 * The installed versionName, or an empty string when it cannot be read.
 */
fun Context.getVersionName(): String {
    return try {
        @Suppress("DEPRECATION")
        packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
}

/**
 * True when the app's default network offers internet access (ACCESS_NETWORK_STATE).
 */
fun Context.isInternetAvailable(): Boolean {
    val capabilities = activeNetworkCapabilities() ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/**
 * True when the app's default network has internet access that the system has validated, that is
 * data actually gets through.
 */
fun Context.isDataAvailable(): Boolean {
    val capabilities = activeNetworkCapabilities() ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}

private fun Context.activeNetworkCapabilities(): NetworkCapabilities? {
    return try {
        val connectivityManager =
            ContextCompat.getSystemService(this, ConnectivityManager::class.java) ?: return null
        val network = connectivityManager.activeNetwork ?: return null
        connectivityManager.getNetworkCapabilities(network)
    } catch (e: Exception) {
        null
    }
}
