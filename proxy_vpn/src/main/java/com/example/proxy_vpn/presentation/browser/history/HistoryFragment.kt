/*
 * Shows the browsing history list and turns user actions on it into results or view model calls.
 * History comes from the view model's historyItems flow, and each emission switches between the
 * list and an empty message. Tapping an entry, or choosing "open in new tab", builds a TabInfo,
 * returns it as the activity result and finishes the activity. The other row menu actions copy,
 * share or delete an entry, and the toolbar delete button clears all history through a dialog.
 */
package com.example.proxy_vpn.presentation.browser.history

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.example.proxy_vpn.R
import com.example.proxy_vpn.core.extensions.click
import com.example.proxy_vpn.core.extensions.copyToClipboard
import com.example.proxy_vpn.core.extensions.hide
import com.example.proxy_vpn.core.extensions.shareLink
import com.example.proxy_vpn.core.extensions.visible
import com.example.proxy_vpn.core.utils.Const
import com.example.proxy_vpn.core.utils.showDeleteAllHistoryDialog
import com.example.proxy_vpn.data.local.bo.TabInfo
import com.example.proxy_vpn.data.local.entities.History
import com.example.proxy_vpn.databinding.FragmentHistoryBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class HistoryFragment : Hilt_HistoryFragment(), HistoryAdapter.OnHistoryMenuItemClickListener {

    /**
     * viewModels() scopes the view model to this fragment, so the history state survives
     * configuration changes.
     */
    private val viewModel: HistoryViewModel by viewModels()
    private lateinit var binding: FragmentHistoryBinding
    private lateinit var adapter: HistoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before collection starts, because the collector uses the lateinit adapter.
        setupRecyclerView()
        handleClickListeners()

        // The collector is tied to the view lifecycle, so it stops when the view is destroyed and
        // a recreated view starts a new one instead of adding a second.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.historyItems.collect { histories ->
                if (histories.isEmpty()) showEmptyResult()
                else {
                    // An empty emission never calls submitList, so the adapter keeps the old rows
                    // hidden behind the empty message.
                    showNonEmptyResult()
                    adapter.submitList(histories)
                }
            }
        }
    }

    private fun handleClickListeners() {
        binding.backButton.click { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.deleteButton.click {
            // deleteAllHistory is only handed to the dialog helper as a callback and is not called
            // here.
            requireActivity().showDeleteAllHistoryDialog { viewModel.deleteAllHistory() }
        }

    }

    // Returns the selected entry to the calling activity as a new tab and closes the screen
    private fun onHistoryItemClick(history: History) {
        // If parsing throws, the click ends with no result set and the screen stays open.
        val url = try {
            Uri.parse(history.url)
        } catch (_: Exception) {
            null
        } ?: return

        // The tag is the current epoch time in milliseconds as a string, so two taps in the same
        // millisecond give the same tag.
        val tabInfo = TabInfo.create(
            tag = System.currentTimeMillis().toString(),
            title = history.title,
            uri = url
        )

        // The calling activity must read the result under this same key.
        val returnIntent = Intent().apply { putExtra(Const.Key.TAB_INFO, tabInfo) }
        // If the fragment is detached, activity is null and no result is set.
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }

    private fun setupRecyclerView() {
        adapter = HistoryAdapter(
            itemClickListener = { history -> onHistoryItemClick(history) },
            menuItemClickListener = this
        )
        binding.recyclerView.adapter = adapter
    }

    private fun showEmptyResult() {
        binding.recyclerView.hide()
        binding.emptyListMessage.visible()
    }

    private fun showNonEmptyResult() {
        binding.recyclerView.visible()
        binding.emptyListMessage.hide()
    }

    override fun onMenuItemSelected(history: History, menuId: Int) {
        // Menu ids not listed here are ignored.
        when (menuId) {
            R.id.action_open_in_new_tab -> onHistoryItemClick(history)
            R.id.action_copy_link -> requireContext().copyToClipboard(text = history.url)
            R.id.action_share -> requireContext().shareLink(history.url)
            R.id.action_delete -> viewModel.deleteHistory(history)
        }
    }
}
