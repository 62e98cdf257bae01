/*
 * Colours the status and navigation bars black for splash mode or white otherwise, and picks
 * matching icon contrast.
 */
package com.calnotec.ndproxy.presentation.utilz.extensions

import android.app.Activity
import androidx.core.view.WindowCompat
import com.calnotec.ndproxy.R

fun Activity.setStatusBarMode(isSplashMode: Boolean) {
    window.statusBarColor = getColor(
        if (isSplashMode) R.color.black else R.color.white
    )
    window.navigationBarColor = getColor(
        if (isSplashMode) R.color.black else R.color.white
    )
    // Light appearance means dark icons, so it is on only for the white bars; otherwise the icons
    // would not show against the bar.
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
        !isSplashMode
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars =
        !isSplashMode
}
