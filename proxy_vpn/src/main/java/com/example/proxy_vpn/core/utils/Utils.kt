/*
 * Opens the app's privacy policy, terms page and Google Play subscriptions page in whatever app
 * handles a view intent. Both page paths are appended to the R.string.base_url string. Every link
 * goes through openUri, which adds the new-task flag for non-activity contexts and logs, rather
 * than throws, when no app can open it.
 */
package com.example.proxy_vpn.core.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.example.proxy_vpn.R
import timber.log.Timber

object Utils {

    /**
     * Both pages are served next to the servers API, under R.string.base_url.
     */
    private const val PRIVACY_POLICY_PATH = "privacy-policy"
    private const val TERMS_AND_CONDITIONS_PATH = "terms-and-conditions"

    fun openPrivacyPolicy(context: Context) {
        openPage(context, PRIVACY_POLICY_PATH)
    }

    fun openTermsAndConditions(context: Context) {
        openPage(context, TERMS_AND_CONDITIONS_PATH)
    }

    /**
     * Opens Google Play's subscriptions page for this app, where a subscription can be managed or
     * cancelled.
     */
    fun Activity.gotoManageSubscription() {
        val uri = Uri.parse("https://play.google.com/store/account/subscriptions")
            .buildUpon()
            .appendQueryParameter("package", packageName)
            .build()
        openUri(this, uri)
    }

    private fun openPage(context: Context, path: String) {
        // appendEncodedPath adds the path unescaped as a segment after the base's own path.
        val uri = Uri.parse(context.getString(R.string.base_url)).buildUpon()
            .appendEncodedPath(path)
            .build()
        openUri(context, uri)
    }

    private fun openUri(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Without NEW_TASK, starting an activity from a non-activity context is rejected by the
        // platform.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only logged, so callers get no sign that nothing opened.
            Timber.e(e, "No app can open $uri")
        }
    }
}
