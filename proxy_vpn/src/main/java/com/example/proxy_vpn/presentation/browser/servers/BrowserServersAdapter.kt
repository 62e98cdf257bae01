/*
 * Shows proxy servers in a RecyclerView and filters them by country name. setData replaces both
 * the full list and the visible list, and filter rebuilds the visible list from the full one. Each
 * row shows the IP address, the country name, a flag and a premium icon. The row also shows a
 * "connected" label when the stored selected profile has the same IP and
 * BrowserActivity.isProxyConnected() is true. Tapping a row calls the selection callback, or shows
 * a toast if that same condition holds.
 */
package com.example.proxy_vpn.presentation.browser.servers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.proxy_vpn.R
import com.example.proxy_vpn.core.extensions.loadFlags
import com.example.proxy_vpn.core.extensions.setDebouncedOnClick
import com.example.proxy_vpn.core.extensions.toast
import com.example.proxy_vpn.databinding.ItemServerBinding
import com.example.proxy_vpn.presentation.browser.main.BrowserActivity
import com.github.shadowsocks.preference.PrefUtils
import com.github.shadowsocks.preference.ServerModel
import timber.log.Timber
import java.util.Locale

class BrowserServersAdapter(private val onServerSelect: (ServerModel) -> Unit) :
    RecyclerView.Adapter<BrowserServersAdapter.ServerViewHolder>() {

    /**
     * Full list from setData; filter always searches this list, never the already-filtered one, so
     * a shorter query can widen the results again.
     */
    private var serversList: List<ServerModel> = emptyList()
    /**
     * Visible rows; getItemCount and onBindViewHolder read only this list, so positions index into
     * it.
     */
    private var filteredList: List<ServerModel> = emptyList()

    fun filter(query: String, visibility: (Boolean) -> Unit) {
        Timber.d("TAG", "filter: $query")
        // An empty query restores the full list. Otherwise the match is a substring test with both
        // sides lowercased in Locale.ROOT, so the query "ger" keeps "Germany".
        filteredList = if (query.isEmpty()) {
            serversList
        } else {
            serversList.filter {
                it.countryName.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))
            }
        }

        // The whole list is redrawn because filtering can change which server sits at any
        // position.
        notifyDataSetChanged()
        // Passes true when nothing matches, so the caller can show or hide an empty state.
        visibility.invoke(filteredList.isEmpty())
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    override fun onBindViewHolder(holder: ServerViewHolder, position: Int) {
        val server = filteredList[position]
        // The flag is true only for the first visible row, and only when that server is not
        // premium.
        holder.bindData(server, position == 0 && !server.isPremium, onServerSelect)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerViewHolder {
        return ServerViewHolder(
            ItemServerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    fun setData(serversList: List<ServerModel>) {
        this.serversList = serversList
        // Clears any active filter; a query applied before this call no longer affects the visible
        // rows.
        filteredList = serversList

        notifyDataSetChanged()
    }

    inner class ServerViewHolder(private val binding: ItemServerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(
            server: ServerModel, isFastestFreeServer: Boolean,
            onServerSelect: (ServerModel) -> Unit
        ) {
            binding.serverIp.text = server.ipaddress
            // Log to verify data binding
            Timber.d("Binding server: ${server.countryName}, isFastestFreeServer: $isFastestFreeServer")
            binding.serverName.text = server.countryName
            binding.countryFlag.loadFlags(server.flag)
            // Show or hide the premium icon
            binding.icPremium.visibility =
                if (server.type == "premium") View.VISIBLE else View.GONE
            // Status is read only at bind time, so the label changes only when the row is rebound,
            // for example after notifyDataSetChanged. Servers are matched by IP address alone.
            val selectedServer = PrefUtils.getSelectedProxyProfile()
            if (selectedServer?.ipaddress == server.ipaddress && BrowserActivity.isProxyConnected()) {
                binding.tvStatus.text = binding.tvStatus.context.getString(R.string.connected)
            } else {
                binding.tvStatus.text = ""
            }

            // Set up the click listener for the item
            binding.root.setDebouncedOnClick {
                // The selection is read again at click time, because it may have changed since the
                // row was bound.
                val currentSelectedServer = PrefUtils.getSelectedProxyProfile()
                if (currentSelectedServer?.ipaddress == server.ipaddress && BrowserActivity.isProxyConnected()) {
                    binding.serverName.context.toast(
                        binding.serverName.context.getString(
                            R.string.already_connected
                        )
                    )
                } else {
                    onServerSelect.invoke(server)
                }
            }

        }
    }
}
