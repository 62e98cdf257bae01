/*
 * Runs a feedback send on the view model's coroutine scope and passes the repository's success
 * flag straight to the caller's callback.
 */
package com.example.proxy_vpn.presentation.fragments.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.proxy_vpn.domain.repository.FeedbackRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class FeedbackViewModel
    @Inject
    constructor(
        private val feedbackRepository: FeedbackRepository,
    ) : ViewModel() {
        // Returns the launched Job, which is tied to viewModelScope's lifetime.
        fun sendFeedback(
            message: String,
            callback: (Boolean) -> Unit,
        ): Job = viewModelScope.launch {
            feedbackRepository.sendFeedBack(message) {
                callback(it)
            }
        }
    }
