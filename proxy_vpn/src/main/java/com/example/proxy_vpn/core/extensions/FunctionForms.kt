package com.example.proxy_vpn.core.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes

/*
 * Plain-function forms of some helpers, for callers that pass the receiver as the first argument.
 * They live in their own file because each one has the same JVM signature as its extension twin.
 */

fun isOnline(context: Context): Boolean = context.isOnline()

fun toast(context: Context, message: String) = context.toast(message)

fun openFragment(activity: Activity, @IdRes destinationId: Int, addToBackStack: Boolean) =
    activity.openFragment(destinationId, addToBackStack)

fun showKeyboard(context: Context, view: View) {
    view.requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun hideKeyboard(context: Context, view: View) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}
