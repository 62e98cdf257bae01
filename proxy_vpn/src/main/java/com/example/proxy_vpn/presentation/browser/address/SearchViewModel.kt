package com.example.proxy_vpn.presentation.browser.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.proxy_vpn.contract.GoogleSuggestApiService

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel@Inject constructor(
  private val googleSuggestApiService: GoogleSuggestApiService
) : ViewModel() {

  private val _searchSuggestions = MutableStateFlow<List<String>>(emptyList())
  val searchSuggestions: StateFlow<List<String>> = _searchSuggestions

  private var suggestionsJob: Job? = null

  fun fetchSearchSuggestions(query: String) {
    // Any exception, including a network failure, clears the suggestions instead of leaving
    // results from an earlier query on screen. A newer query cancels the request still running.
    suggestionsJob?.cancel()
    suggestionsJob = viewModelScope.launch {
      try {
        val response = googleSuggestApiService.getSearchSuggestions(query = query)
        // The suggestions are the second element of the response; keep only its strings
        _searchSuggestions.value =
          (response.getOrNull(1) as? List<*>)?.filterIsInstance<String>() ?: emptyList()
      } catch (e: Exception) {
        _searchSuggestions.value = emptyList()
      }
    }
  }
}
