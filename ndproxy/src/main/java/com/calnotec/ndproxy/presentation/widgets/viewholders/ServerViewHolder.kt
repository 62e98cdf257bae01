package com.calnotec.ndproxy.presentation.widgets.viewholders

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.calnotec.ndproxy.R
import com.calnotec.ndproxy.databinding.ServerItemBinding
import com.calnotec.ndproxy.domain.model.ServerModel
import com.calnotec.ndproxy.presentation.utilz.extensions.loadFlags
import com.calnotec.ndproxy.presentation.utilz.extensions.singleClick

/**
 * Fills one server row with country, IP, flag and ping in milliseconds. It picks a ping icon from
 * the latency and passes the server to the callback on a single click. Each icon load is queued
 * through Coil.
 */
class ServerViewHolder(private val binding: ServerItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(server: ServerModel, onServerSelect:(ServerModel)->Unit) {
        binding.apply {
            serverName.text = server.countryName
            serverIp.text = server.ipaddress
            countryFlag.loadFlags(server.flag)
            ping.text = "${server.ping} ms"

            // The check is strictly greater than 300, so 300 ms shows the full icon and 301 ms
            // shows the mid icon.
            if(server.ping > 300L){
                Coil.imageLoader(pingVector.context).enqueue(
                    ImageRequest.Builder(pingVector.context).data(R.drawable.ic_ping_mid).target(pingVector).build()
                )
            }else {
                Coil.imageLoader(pingVector.context).enqueue(
                    ImageRequest.Builder(pingVector.context).data(R.drawable.ic_ping_full).target(pingVector).build()
                )
            }

            // The handler is set again on every bind, so a recycled row always reports the server
            // it currently shows.
            root.singleClick {
                onServerSelect(server)
            }
        }
    }
}
