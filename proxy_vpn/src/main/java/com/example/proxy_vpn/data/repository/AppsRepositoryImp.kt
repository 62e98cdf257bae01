/*
 * Builds the list of launchable installed apps, other than this app itself. Each entry is tagged
 * with whether PrefUtils allows it. The list is emitted as a flow: a loading state first, then the
 * finished list. The package scan runs on the IO dispatcher.
 */
package com.example.proxy_vpn.data.repository

import android.content.Context
import android.content.pm.PackageManager

import com.example.proxy_vpn.core.utils.Result
import com.example.proxy_vpn.domain.model.AppInfo
import com.example.proxy_vpn.domain.repository.AppsRepository
import com.github.shadowsocks.preference.PrefUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class AppsRepositoryImp @Inject constructor(private val context: Context):AppsRepository {

    /**
     * Any package that throws while being read is dropped by the empty catch, so one bad entry
     * does not stop the scan.
     */
    private suspend fun getAllInstalledApps(): ArrayList<AppInfo> = withContext(Dispatchers.IO) {
        val packageManager: PackageManager = context.packageManager
        val allAppList = ArrayList<AppInfo>()
        for (ai in packageManager.getInstalledApplications(PackageManager.GET_META_DATA)) {
            try {
                if (packageManager.getLaunchIntentForPackage(ai.packageName) != null) {
                    if (!packageManager.getLaunchIntentForPackage(ai.packageName)!!
                            .equals("")
                    ) {
                        val label = ai.loadLabel(packageManager).toString()
                        val packageName = ai.packageName
                        val icon = ai.loadIcon(packageManager)

                        // Leaves out this app itself, so it is never listed or toggled.
                        if (packageName != context.packageName) {
                            val isAllowed = PrefUtils.isAppAllowed(packageName!!)
                            allAppList.add(AppInfo(packageName, label, icon, isAllowed))
                        }

                    }
                }
            } catch (e: Exception) {

            }
        }

        allAppList
    }

    override suspend fun getAppsList(): Flow<Result<ArrayList<AppInfo>>> = callbackFlow {
        // Loading goes out before the scan starts, so collectors can show progress while it runs.
        trySend(Result.Loading(""))
        trySend(Result.success(getAllInstalledApps()))
        // Keeps the flow open after both values are sent until the collector cancels; callbackFlow
        // fails if its block ends without awaitClose.
        awaitClose()
    }

}
