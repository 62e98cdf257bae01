/*
 * Shows apps in a searchable list with one switch per app, and each switch toggles whether that
 * app's package is in the disabled set stored through PrefUtils. setData supplies the full list.
 * filter rebuilds the visible list from that full list, so searching never changes the source. A
 * toggle updates the stored preference and the item's isAppHidden, then calls onAppChanged.
 */
package com.example.proxy_vpn.presentation.fragments.tunneling

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.proxy_vpn.core.extensions.singleClick
import com.example.proxy_vpn.databinding.ItemAppBinding
import com.example.proxy_vpn.domain.model.AppInfo
import com.github.shadowsocks.preference.PrefUtils

class AppsAdapter(
    private val onAppChanged: () -> Unit,
    private val onNoResults: (isEmpty: Boolean) -> Unit
) : RecyclerView.Adapter<AppsAdapter.AppsViewHolder>() {

    private var appsList: ArrayList<AppInfo> = ArrayList()
    private var filteredAppsList: ArrayList<AppInfo> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(appsList: ArrayList<AppInfo>) {
        this.appsList = appsList
        // The filtered list must be a separate copy, because filter clears it before refilling. If
        // it shared appsList, that clear would empty the source list.
        this.filteredAppsList = ArrayList(appsList)
        notifyDataSetChanged()
    }

    fun filter(query: String) {
        filteredAppsList.clear()
        if (query.isEmpty()) {
            filteredAppsList.addAll(appsList)
        } else {
            for (item in appsList) {
                // Matching is a case-insensitive substring test, so a query "map" matches "Maps".
                // An app with a null name never matches a non-empty query.
                if (item.name?.contains(query, ignoreCase = true) == true) {
                    filteredAppsList.add(item)
                }
            }
        }
        // This callback runs on every filter call, including an empty query, and gets true when
        // nothing matched.
        onNoResults.invoke(filteredAppsList.isEmpty())
        notifyDataSetChanged()
    }

    override fun getItemCount() = filteredAppsList.size

    override fun onBindViewHolder(holder: AppsViewHolder, position: Int) {
        val item = filteredAppsList[position]
        holder.bindData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppsViewHolder {
        val binding =
            ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppsViewHolder(binding)
    }

    inner class AppsViewHolder(
        private val binding: ItemAppBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(appInfo: AppInfo) {
            binding.apply {
                tvAppName.text = appInfo.name
                val icon = appInfo.appIcon
                imgAppIcon.setImageDrawable(icon)
                // The switch shows as on when the app is not hidden.
                switchApp.isChecked = !appInfo.isAppHidden
                switchApp.singleClick {
                    addOrRemoveApp(appInfo)
                }
            }
        }

        private fun addOrRemoveApp(appInfo: AppInfo) {
            // A null packageName throws here.
            val packageName = appInfo.packageName!!
            // The branch follows the state stored in PrefUtils rather than appInfo.isAppHidden,
            // and it updates both values together.
            if (PrefUtils.isAppAllowed(packageName)) {
                PrefUtils.removeDisableApp(packageName)
                appInfo.isAppHidden =false
            } else {
                PrefUtils.addDisableApp(packageName)
                appInfo.isAppHidden =true
            }
            onAppChanged.invoke()
        }
    }
}
