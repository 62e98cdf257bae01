package com.example.proxy_vpn.core.extensions

import androidx.fragment.app.Fragment

/**
 * True while the fragment is added, not being removed, has its view and an activity that is not
 * finishing; callbacks that arrive later (timers, ad and consent results) check it before touching
 * the view or navigating.
 */
fun Fragment.isAlive(): Boolean {
    val activity = activity ?: return false
    return isAdded && !isRemoving && !isDetached && view != null && !activity.isFinishing
}

/**
 * Runs block only while [isAlive] holds.
 */
suspend fun Fragment.runIfAlive(block: suspend () -> Unit) {
    if (isAlive()) block()
}
