/*
 * A full-screen, top-anchored dialog where the user types an address or search text, sees
 * suggestions as they type, and sends the result to the browser's tab component. Each text change
 * goes to SearchViewModel.fetchSearchSuggestions, and its searchSuggestions flow refills the
 * dropdown adapter while the view is at least STARTED. Picking a suggestion, pressing the go
 * button, or a search/done editor action all end in applyQuery, which builds a URL from the field,
 * loads it in the tab, hides the keyboard and dismisses the dialog shortly after.
 */
package com.example.proxy_vpn.presentation.browser.address

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.proxy_vpn.R
import com.example.proxy_vpn.contract.IBrowser
import com.example.proxy_vpn.core.extensions.click
import com.example.proxy_vpn.core.extensions.hideKeyboard
import com.example.proxy_vpn.core.extensions.showKeyboard
import com.example.proxy_vpn.core.utils.BrowserConst
import com.example.proxy_vpn.databinding.LayoutAddressBarDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(DialogFragment::class)
class AddressDialog : Hilt_AddressDialog() {
    /**
     * Read only in onViewCreated, so it must be set before the view is created to prefill the
     * field.
     */
    var currentUrl: String? = null

    private lateinit var binding: LayoutAddressBarDialogBinding

    /**
     * Assigned the same binding view by both initAutoCompleteTextView and handleRequestFocus; it
     * is first set from onViewCreated, before onResume or any applyQuery can read it.
     */
    private lateinit var autoCompleteTextView: AutoCompleteTextView

    /**
     * If the TAB_COMPONENT it provides is not an ITabController, applyQuery loads nothing but
     * still hides the keyboard and dismisses.
     */
    @Inject lateinit var browser: IBrowser

    private val searchViewModel: SearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.SearchDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val attributes = dialog?.window?.attributes
        if (attributes != null) {
            attributes.gravity = Gravity.TOP
            dialog?.window?.attributes = attributes
        }
        binding = LayoutAddressBarDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Full size and top gravity are reapplied on every resume, together with focus and
        // keyboard.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.TOP)
        handleRequestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        // The adapter is local; only the suggestion collector below and the field keep a reference
        // to it.
        val adapter = ArrayAdapter<String>(requireContext(), R.layout.item_search_dropdown)
        binding.layoutAddressBarEdit.addressUrl.setAdapter(adapter)
        initAutoCompleteTextView()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                searchViewModel.searchSuggestions.collect { suggestions ->
                    adapter.clear()
                    adapter.addAll(suggestions)
                    adapter.notifyDataSetChanged()
                    // Once the field has filtered, clear/addAll only reach the adapter's unfiltered
                    // copy; filtering again by the field's text shows the new list at once.
                    binding.layoutAddressBarEdit.addressUrl.let { adapter.filter.filter(it.text, it) }
                }
            }
        }
        // Opens on the address of the page being shown, selected so that typing replaces it.
        currentUrl?.let {
            binding.layoutAddressBarEdit.addressUrl.setText(it)
            binding.layoutAddressBarEdit.addressUrl.selectAll()
        }
        // Added after the prefill above, so setting currentUrl does not trigger a suggestion
        // fetch; every later edit does.
        binding.layoutAddressBarEdit.addressUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString()
                searchViewModel.fetchSearchSuggestions(query)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun applyQuery() {
        val query = binding.layoutAddressBarEdit.addressUrl.text.toString()
        val queryUrl =
            if (URLUtil.isHttpUrl(query) || URLUtil.isHttpsUrl(query)) {
                query
            } else {
                val spec =
                    try {
                        URLEncoder.encode(query, "utf-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                        query
                    }
                "https://www.google.com/search?q=$spec&ie=UTF-8"
            }
        (browser.provideBrowserComponent(BrowserConst.TAB_COMPONENT) as? IBrowser.ITabController)?.apply {
            onTabLoadUrl(queryUrl)
        }
        hideKeyboard(requireContext(), autoCompleteTextView)
        // Dismissal waits 100 ms after the keyboard is asked to hide.
        binding.root.postDelayed({ dismiss() }, 100)
    }

    private fun handleRequestFocus() {
        autoCompleteTextView = binding.layoutAddressBarEdit.addressUrl
        // ALWAYS_VISIBLE asks the window to show the keyboard whenever it gains focus.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        autoCompleteTextView.requestFocus()
        showKeyboard(requireContext(), autoCompleteTextView)
    }

    private fun initAutoCompleteTextView() {
        autoCompleteTextView = binding.layoutAddressBarEdit.addressUrl
        val addressBar = binding.layoutAddressBarEdit.webAddressBar
        val parentLayout = binding.root
        handleRequestFocus()
        // Align dropdown after layout is created
        parentLayout.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Spreads the dropdown across the root and starts it under the address bar.
                    // For example, root left 0 and field left 48 give a horizontal offset of -48;
                    // bar bottom 120 and field bottom 100 give a vertical offset of 20.
                    autoCompleteTextView.dropDownWidth = parentLayout.width
                    autoCompleteTextView.dropDownHorizontalOffset =
                        parentLayout.left - autoCompleteTextView.left
                    autoCompleteTextView.dropDownVerticalOffset =
                        addressBar.bottom - autoCompleteTextView.bottom
                    // Removed after the first pass, so later layout changes do not recompute these
                    // offsets.
                    parentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
        autoCompleteTextView.setOnItemClickListener { _, _, _, _ -> applyQuery() }
        // Returning true consumes search and done; other actions fall through to the default
        // editor handling.
        autoCompleteTextView.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_DONE -> {
                    applyQuery()
                    true
                }
                else -> false
            }
        }
    }

    private fun setupClickListeners() {
        binding.layoutAddressBarEdit.gotoButton.click { applyQuery() }
    }
}
