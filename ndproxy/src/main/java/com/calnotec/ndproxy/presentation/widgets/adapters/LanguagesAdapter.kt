/*
 * Shows languages in a RecyclerView with name search and one tracked selection. setLanguageList
 * loads the full list and clears any filter, and filter swaps in a matching subset. Each bound row
 * gets a click handler that reports the choice and then redraws every row.
 */
package com.calnotec.ndproxy.presentation.widgets.adapters

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnotec.ndproxy.databinding.LanguageItemBinding
import com.calnotec.ndproxy.domain.model.LanguageModel
import com.calnotec.ndproxy.presentation.widgets.viewholders.LanguageViewHolder
import java.util.ArrayList

@SuppressLint("NotifyDataSetChanged")
class LanguagesAdapter(
    selectedLanguage: LanguageModel,
    private val selectedLanguageCallback: (LanguageModel) -> Unit,
) : RecyclerView.Adapter<LanguageViewHolder>() {
    private var languageList: List<LanguageModel> = ArrayList<LanguageModel>()
    private var filteredList: List<LanguageModel> = languageList.toMutableList()
    /**
     * Starts from the constructor value and changes only when a bound row's click handler fires.
     */
    private var currentSelected: LanguageModel = selectedLanguage

    fun setLanguageList(languageList: List<LanguageModel>) {
        this.languageList = languageList
        this.filteredList = languageList
        notifyDataSetChanged()
    }

    /**
     * Always filters the full list rather than the last result, so a shorter query widens results
     * again. Matching is a case-insensitive substring, so the query "EN" matches "English".
     */
    fun filter(query: String, visibility: (isVisible: Boolean) -> Unit) {
        Log.d("TAG", "filter: $query")
        this.filteredList =
            if (query.isEmpty()) this.languageList
            else this.languageList.filter { language ->
                language.languageName.lowercase().contains(query.lowercase())
            }
        this.notifyDataSetChanged()
        // Passes true only when nothing matches, and false otherwise, including an empty query on
        // a non-empty list.
        visibility.invoke(this.filteredList.isEmpty())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(
            LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }


    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bindData(filteredList[position], currentSelected) {
            this.selectedLanguageCallback(it)
            // Stores the new selection before the full refresh, so every visible row rebinds
            // against it.
            this.currentSelected = it
            notifyDataSetChanged()
        }
    }
}
