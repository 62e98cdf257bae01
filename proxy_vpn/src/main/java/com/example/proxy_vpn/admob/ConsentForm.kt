package com.example.proxy_vpn.admob

import android.app.Activity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import timber.log.Timber

/**
 * Updates the user's ad consent through the User Messaging Platform and shows the consent form
 * when one is required. onDone runs once this is settled, also when the update or the form
 * fails, so the caller always continues.
 */
fun requestConsentForm(activity: Activity, onDone: () -> Unit) {
    val params = ConsentRequestParameters.Builder()
        .setTagForUnderAgeOfConsent(false)
        .build()
    val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
    consentInformation.requestConsentInfoUpdate(
        activity,
        params,
        {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                if (formError != null) {
                    Timber.w("consent form: ${formError.errorCode} ${formError.message}")
                }
                onDone()
            }
        },
        { requestConsentError ->
            Timber.w("consent update: ${requestConsentError.errorCode} ${requestConsentError.message}")
            onDone()
        }
    )
}
