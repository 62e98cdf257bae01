/*
 * Checks and requests the read and write external storage permissions as a pair, through a weakly
 * held singleton like DownloadController's. setStoragePermission asks only when
 * getStoragePermission reports a missing grant.
 */
package com.example.proxy_vpn.presentation.browser.controller

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

import java.lang.ref.WeakReference

class PermissionController private constructor(){

  companion object {

    private var instance: WeakReference<PermissionController>? = null

    @Synchronized
    fun getController(): PermissionController {

      if (instance == null || instance!!.get() == null) {
        instance = WeakReference(PermissionController())
      }

      return instance!!.get()!!
    }
  }

  fun getStoragePermission(context: Context) : Boolean {

    val read = context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)

    val write = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    // Returns true only when both permissions are granted, so one missing grant is enough to
    // return false.
    return read == PackageManager.PERMISSION_GRANTED &&
        write == PackageManager.PERMISSION_GRANTED
  }

  fun setStoragePermission(context: Context) {

    if(getStoragePermission(context)){
      return
    }

    // The context must be an Activity or the cast throws ClassCastException. The user's answer
    // comes back through that activity's permission result callback with request code 1.
    ActivityCompat.requestPermissions(
      context as Activity,
      arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
      ),
      1
    )
  }
}
