/*
 * Lists servers in a RecyclerView with search by country name and passes taps to the caller.
 * setData loads the full list and resets any filter, and filter replaces the displayed subset.
 * Each bind hands the row the onServerSelect callback unchanged, so no selection state is kept
 * here.
 */
package com.calnotec.ndproxy.presentation.widgets.adapters

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnotec.ndproxy.databinding.ServerItemBinding
import com.calnotec.ndproxy.domain.model.ServerModel
import com.calnotec.ndproxy.presentation.widgets.viewholders.ServerViewHolder
import java.util.ArrayList

@SuppressLint("NotifyDataSetChanged")
class ServersAdapter(private val onServerSelect: (serverModel: ServerModel) -> Unit) : RecyclerView.Adapter<ServerViewHolder>() {

    private var serversList: List<ServerModel> = ArrayList<ServerModel>()
    private var filteredList: List<ServerModel> = serversList.toMutableList()


    fun setData(serversList: List<ServerModel>) {
        this.serversList = serversList
        this.filteredList = serversList
        notifyDataSetChanged()
    }

    /**
     * Filters the full list by case-insensitive substring of countryName, so "ger" matches
     * "Germany". An empty query restores every server.
     */
    fun filter(query: String, visibility: (isVisible: Boolean) -> Unit){
        Log.d("TAG", "filter: $query")
        this.filteredList =
            if (query.isEmpty()) this.serversList
            else this.serversList.filter { server ->
                server.countryName.lowercase().contains(query.lowercase())
            }
        this.notifyDataSetChanged()
        // Reports true when no server matches.
        visibility.invoke(this.filteredList.isEmpty())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerViewHolder {
        return ServerViewHolder(ServerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
    override fun getItemCount(): Int {
        // Counts the filtered list, so positions in onBindViewHolder index filteredList, not
        // serversList.
        return filteredList.size
    }

    override fun onBindViewHolder(holder: ServerViewHolder, position: Int) {
        holder.bindData(filteredList[position], onServerSelect)
    }
}
