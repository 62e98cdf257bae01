/*
 * One app's package name, label and icon, plus a hidden flag.
 */
package com.example.proxy_vpn.domain.model

import android.graphics.drawable.Drawable

data class AppInfo(
    var packageName: String? = null,
    var name: String? = null,
    var appIcon: Drawable? = null,
    var isAppHidden: Boolean = false
)
