/*
 * Collects user feedback from a screen of topic chips and a free-text field, then sends it through
 * the view model and reports the outcome. Checked chip labels build up in a fragment-held builder
 * as chips are toggled. On submit, a copy of that builder is joined with the trimmed text and a
 * version line, and a progress dialog covers the send. The callback then either shows a success
 * dialog or toasts a failure. Both setup steps in onViewCreated read views from the binding, so
 * they depend on onCreateView having inflated it first.
 */
package com.example.proxy_vpn.presentation.fragments.feedback

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.example.proxy_vpn.R
import com.example.proxy_vpn.core.extensions.debouncedClick
import com.example.proxy_vpn.core.extensions.click
import com.example.proxy_vpn.core.extensions.getVersionName
import com.example.proxy_vpn.core.extensions.toast
import com.example.proxy_vpn.data.remote.postAnalytics
import com.example.proxy_vpn.databinding.FragmentFeedbackBinding
import com.example.proxy_vpn.presentation.widgets.dialogs.progressDialog
import com.example.proxy_vpn.presentation.widgets.dialogs.showFeedbackSuccessDialog
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class FeedbackFragment : Hilt_FeedbackFragment() {
    private lateinit var binding: FragmentFeedbackBinding
    /**
     * Set in onAttach; the submit handler uses it for toasts and to read the version name.
     */
    private lateinit var context: Context
    /**
     * Created in onViewCreated and null when there is no activity, so each use goes through a safe
     * call.
     */
    private var progressDialog: Dialog? = null
    private val feedbackViewModel: FeedbackViewModel by viewModels()
    /**
     * Holds the labels of checked chips in click order, each followed by a newline.
     */
    private val messageBuilder = StringBuilder()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.postAnalytics("feedback_screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Built once per view creation and reused for every submit.
        progressDialog = activity?.progressDialog()
        setupChipGroup()
        setupClickListeners()
    }

    private fun setupChipGroup() {
        val chips =
            intArrayOf(
                R.id.chip_overall_service,
                R.id.chip_in_app_purchase,
                R.id.chip_speed_and_efficiency,
                R.id.chip_location_missing,
                R.id.chip_connectivity_issue,
                R.id.chip_app_crashes,
            )

        for (chipId in chips) {
            // Each id must exist inside chipGroup, or this cast and the listener below fail.
            val chip = binding.chipGroup.findViewById<Chip>(chipId)
            // Checked chip labels are kept in the message, one per line
            chip.setOnClickListener {
                if (chip.isChecked) {
                    messageBuilder.append(chip.text).append("\n")
                } else {
                    val removeText = chip.text.toString() + "\n"
                    // The search includes the trailing newline, so one delete removes one full
                    // entry; if no match is found, the builder is left unchanged.
                    val index = messageBuilder.indexOf(removeText)
                    if (index >= 0) {
                        messageBuilder.delete(index, index + removeText.length)
                    }
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.icBack.click {
            findNavController().popBackStack()
        }

        binding.btnSubmit.debouncedClick {
            progressDialog?.show()
            val feedbackText = binding.etFeedback.text.toString().trim()
            // Checking chips "A" then "B" and typing "slow" gives "A\nB\nslow" ahead of the
            // version line.
            // Built on a copy, so a retry after a failed send does not repeat the text.
            val message = StringBuilder(messageBuilder).append(feedbackText)

            // This is empty only when no chip is checked and the typed text is blank after
            // trimming, so the dialog just shown is closed again.
            if (message.isEmpty()) {
                progressDialog?.dismiss()
                context.toast(getString(R.string.describe_issue_in_app))
            } else {
                // Typed text ends without a newline; chip labels already end with one.
                if (feedbackText.isNotEmpty()) message.append("\n")
                // The version is always the last line of the sent message.
                message.append("Version: " + context.getVersionName())
                // Both outcomes dismiss the progress dialog first; the success dialog's callback
                // pops this screen off the back stack.
                feedbackViewModel.sendFeedback(message.toString()) { success ->
                    if (success) {
                        progressDialog?.dismiss()
                        activity?.showFeedbackSuccessDialog {
                            findNavController().popBackStack()
                        }
                    } else {
                        progressDialog?.dismiss()
                        context.toast(getString(R.string.failed_to_send_feedback))
                    }
                }
                // Logs the full message, version line included.
                Timber.d("Feedback: $message")
            }
        }
    }
}
