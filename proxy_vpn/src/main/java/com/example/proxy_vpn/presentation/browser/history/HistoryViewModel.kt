/*
 * Exposes browser history to the UI as one flat list of date headers and entries, held in a
 * StateFlow. Creating the view model starts collecting the history stream in viewModelScope. Each
 * emission is reversed, grouped on Dispatchers.Default, and then replaces the whole list.
 * Deletions only call the use cases, so the list changes only when the collected stream emits
 * again.
 */
package com.example.proxy_vpn.presentation.browser.history

import android.text.format.DateUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.proxy_vpn.data.local.entities.History
import com.example.proxy_vpn.domain.model.HistoryItem
import com.example.proxy_vpn.domain.uscases.DeleteAllHistoryUseCase
import com.example.proxy_vpn.domain.uscases.DeleteHistoryUseCase
import com.example.proxy_vpn.domain.uscases.GetAllHistoryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val getAllHistoryUseCase: GetAllHistoryUseCase,
    private val deleteHistoryUseCase: DeleteHistoryUseCase,
    private val deleteAllHistoryUseCase: DeleteAllHistoryUseCase
) : ViewModel() {

    /**
     * Starts empty, so observers see an empty list until the first emission has been grouped.
     */
    private val _historyItems = MutableStateFlow<List<HistoryItem>>(emptyList())
    val historyItems: StateFlow<List<HistoryItem>> = _historyItems

    init {
        getAllHistory()
    }

    private fun getAllHistory() {
        viewModelScope.launch {
            try {
                // Collection runs until the flow ends. An exception from the flow or from grouping
                // stops it for good, and the list keeps its last value.
                getAllHistoryUseCase().collect { histories ->
                    _historyItems.value = groupHistoryByDate(histories.reversed())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Builds a flat list: a date header item followed by that day's entries.
    private suspend fun groupHistoryByDate(histories: List<History>): List<HistoryItem> {
        return withContext(Dispatchers.Default) {
            val result = mutableListOf<HistoryItem>()
            // A new formatter is made on each call, so it is never shared between threads.
            val dateFormatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

            // groupBy keeps keys in the order they first appear. Entries from the same day stay
            // together under one header even if they were not adjacent.
            val groupedHistories = histories.groupBy { history ->
                val date = Date(history.time)
                when {
                    // For example, an entry from two days ago fails both checks and is labelled
                    // with its formatted date instead.
                    DateUtils.isToday(history.time) -> "Today"
                    // Adding one day makes yesterday's timestamps fall on today, so those entries
                    // get the "Yesterday" label.
                    DateUtils.isToday(history.time + DateUtils.DAY_IN_MILLIS) -> "Yesterday"
                    else -> dateFormatter.format(date)
                }
            }

            groupedHistories.forEach { (date, items) ->
                result.add(HistoryItem(date = date))

                result.addAll(
                    items.map { history ->
                        HistoryItem(history = history)
                    }
                )
            }

            result
        }
    }

    /**
     * Returns the Job so callers can wait for the deletion to finish.
     */
    fun deleteAllHistory(): Job = viewModelScope.launch {
        deleteAllHistoryUseCase.invoke()
    }

    fun deleteHistory(history: History): Job = viewModelScope.launch {
        deleteHistoryUseCase.invoke(history)
    }
}
