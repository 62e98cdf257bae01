/*
 * Shows the server list in a RecyclerView and lets the user search it by country name. Two lists
 * are kept: the full list from setData, and the filtered list that drives item count and binding.
 * The full list's first entry is shown as the fastest server while ads are not removed. Each row
 * reads PrefUtils and BaseService state at bind and click time to mark and guard the connected
 * server. Every data change redraws all rows with notifyDataSetChanged.
 */
package com.example.proxy_vpn.presentation.fragments.servers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.example.proxy_vpn.R
import com.example.proxy_vpn.core.extensions.loadFlags
import com.example.proxy_vpn.core.extensions.setDebouncedOnClick
import com.example.proxy_vpn.core.extensions.toast
import com.example.proxy_vpn.core.extensions.visible
import com.example.proxy_vpn.databinding.ItemServerBinding
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.preference.PrefUtils
import com.github.shadowsocks.preference.ServerModel
import java.util.Locale
import timber.log.Timber

class ServersAdapter(
    private val onServerSelect: (ServerModel) -> Unit
) : RecyclerView.Adapter<ServersAdapter.ServerViewHolder>() {

    /**
     * Full list as last given to setData; filtering always starts from it, and its first element
     * decides the fastest-server row.
     */
    private var serversList: List<ServerModel> = arrayListOf()
    /**
     * Rows actually displayed; positions passed to onBindViewHolder index into this list.
     */
    private var filteredList: List<ServerModel> = arrayListOf()

    inner class ServerViewHolder(
        private val binding: ItemServerBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(
            server: ServerModel,
            isFastestFreeServer: Boolean,
            onServerSelect: (ServerModel) -> Unit
        ) = binding.run {
            serverIp.text = server.ipaddress

            Timber.d("Binding server: ${server.countryName}, isFastestFreeServer: $isFastestFreeServer")

            // With ads shown, the fastest row gets a generic label and globe icon instead of its
            // country and flag; with ads removed, every row shows its real country.
            if (!PrefUtils.isAdsRemoved) {
                if (isFastestFreeServer) {
                    serverName.text = serverName.context.getString(R.string.fastest_server)
                    Coil.imageLoader(countryFlag.context).enqueue(
                        ImageRequest.Builder(countryFlag.context)
                            .data(R.drawable.ic_globe)
                            .target(countryFlag)
                            .build()
                    )
                } else {
                    serverName.text = server.countryName
                    countryFlag.loadFlags(server.flag)
                }
            } else {
                serverName.text = server.countryName
                countryFlag.loadFlags(server.flag)
                icPremium.visible()
                tvStatus.visible()

            }

            // Runs after both branches, so this overrides the icPremium.visible() call above; the
            // icon ends up visible only for servers whose type is "premium".
            icPremium.isVisible = server.type == "premium"

            val selectedProfile = PrefUtils.selectedProfile
            // A row counts as connected only when its IP equals the selected profile's IP and the
            // service is running; otherwise the status text is cleared so a recycled view does not
            // keep an old label.
            if (selectedProfile?.ipaddress == server.ipaddress && BaseService.isStarted) {
                tvStatus.apply {
                    text = context.getString(R.string.connected)
                }
            } else {
                tvStatus.text = ""
            }

            // Selection is checked again at click time, because connection state may have changed
            // since the row was bound.
            root.setDebouncedOnClick {
                val selectedProfile = PrefUtils.selectedProfile
                if (selectedProfile?.ipaddress == server.ipaddress && BaseService.isStarted) {
                    serverName.context.toast(serverName.context.getString(R.string.already_connected))
                } else {
                    onServerSelect(server)
                }
            }
        }
    }

    /**
     * Matching is case-insensitive and by substring: query "ger" keeps "Germany", and an empty
     * query restores the full list.
     */
    fun filter(query: String, visibility: (Boolean) -> Unit) {
        Timber.d("TAG", "filter: $query")
        filteredList = if (query.isEmpty()) {
            serversList
        } else {
            serversList.filter { server ->
                server.countryName.lowercase(Locale.ROOT)
                    .contains(query.lowercase(Locale.ROOT))
            }
        }

        notifyDataSetChanged()
        // The callback receives true when nothing matches, so the caller can show an empty-state
        // view.
        visibility(filteredList.isEmpty())
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    override fun onBindViewHolder(holder: ServerViewHolder, position: Int) {
        val server = filteredList[position]
        // Only the first server of the whole list (sorted by ping) can be the fastest free server,
        // and only if it is not premium; a filtered list's first match is not it.
        val isFastestFreeServer = server == serversList.firstOrNull() && !server.isPremium
        holder.bindData(server, isFastestFreeServer, onServerSelect)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerViewHolder {
        val binding = ItemServerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServerViewHolder(binding)
    }

    /**
     * New data drops any active filter, since filteredList is reset to the full list.
     */
    fun setData(serversList: List<ServerModel>) {
        this.serversList = serversList
        filteredList = serversList
        notifyDataSetChanged()
    }
}
