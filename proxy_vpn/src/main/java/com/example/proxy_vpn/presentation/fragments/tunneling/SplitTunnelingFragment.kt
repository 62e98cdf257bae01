/*
 * Shows the installed apps for split tunneling, filled from a shared view model's flow of loading,
 * success and error results, with a search bar that filters the list as the user types. Both view
 * models are scoped to the activity, so the app list and the connection state are shared with
 * other screens that use them. Whenever the adapter reports an app change, the current connection
 * is stopped through the home view model.
 */
package com.example.proxy_vpn.presentation.fragments.tunneling

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.example.proxy_vpn.core.extensions.click
import com.example.proxy_vpn.core.extensions.hide
import com.example.proxy_vpn.core.extensions.hideKeyboard
import com.example.proxy_vpn.core.extensions.invisible
import com.example.proxy_vpn.core.extensions.showKeyboard
import com.example.proxy_vpn.core.extensions.toast
import com.example.proxy_vpn.core.extensions.visible
import com.example.proxy_vpn.core.utils.Result
import com.example.proxy_vpn.data.remote.postAnalytics
import com.example.proxy_vpn.databinding.FragmentSplitTunnelingBinding
import com.example.proxy_vpn.presentation.fragments.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class SplitTunnelingFragment : Hilt_SplitTunnelingFragment() {
    /**
     * Taken from the activity, so the loaded app list outlives this fragment and is shared with
     * any other screen using the same activity.
     */
    private val viewModel: SplitTunnelingViewModel by activityViewModels()
    private val connectViewModel: HomeViewModel by activityViewModels()

    private lateinit var binding: FragmentSplitTunnelingBinding
    /**
     * Created in initRecyclerView; the collector and the text watcher both call into it, so it
     * must exist before they are set up.
     */
    private lateinit var appsAdapter: AppsAdapter
    /**
     * Stays null until the first empty result, when the stub is inflated.
     */
    private var noResultsView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reassigned on every view creation, so a recreated view gets a fresh binding.
        binding = FragmentSplitTunnelingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built first because setupCollector and setupSearchView both use it.
        initRecyclerView()
        setupClickListeners()
        setupCollector()
        setupSearchView()
    }

    private fun initRecyclerView() {
        // The animation shows before the flow emits anything, so the screen is not blank while
        // apps load.
        binding.lottieAnimationView.visible()
        binding.lottieAnimationView.playAnimation()
        appsAdapter = AppsAdapter(
            onAppChanged = {
                connectViewModel.stopConnection()
            },
            onNoResults = { isEmpty ->
                if (isEmpty) {
                    // The "no results" view is inflated from its stub on first use
                    if (noResultsView == null) {
                        // A ViewStub can be inflated only once, so the inflated view is kept and
                        // reused on later empty results.
                        noResultsView = binding.stub.inflate()
                    }
                    noResultsView?.visible()
                    binding.appsRecyclerView.hide()
                } else {
                    noResultsView?.hide()
                    binding.appsRecyclerView.visible()
                }
            }
        )
        binding.appsRecyclerView.adapter = appsAdapter
    }

    private fun setupClickListeners() {
        binding.icBack.click {
            findNavController().popBackStack()
        }
        binding.icSearch.click {
            toggleViews()
        }
        binding.icBackSearch.click {
            // Clearing the text fires onTextChanged with an empty query, which resets the filter
            // before search mode is closed.
            binding.etSearch.text.clear()
            toggleViews()
        }
        binding.icClearSearch.click {
            if (binding.etSearch.text.isNotEmpty()) {
                binding.etSearch.text.clear()
            }
        }
    }

    private fun setupCollector() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on return. It
            // is tied to the view's lifecycle, so the binding is not touched after the view is
            // destroyed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.appsFlow.collect { result ->
                    when (result) {
                        is Result.Loading -> {
                            binding.lottieAnimationView.visible()
                            binding.lottieAnimationView.playAnimation()
                        }

                        is Result.Success -> {
                            binding.lottieAnimationView.hide()
                            appsAdapter.setData(result.data)
                        }

                        is Result.Error -> {
                            binding.lottieAnimationView.hide()
                            // activity is null if the fragment is detached, in which case the
                            // error is not shown.
                            activity?.let {
                                toast(it, result.message)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupSearchView() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, filtering the adapter's current data by the full text
                // typed so far.
                appsAdapter.filter(s.toString())
            }
        })
    }

    private fun toggleViews() {
        // The toolbar's visibility decides the mode. invisible keeps each layout's space, so
        // swapping them does not shift the list.
        if (binding.toolbarLayout.isVisible) {
            binding.toolbarLayout.invisible()
            binding.searchLayout.visible()
            binding.etSearch.requestFocus()
            activity?.let { showKeyboard(it, binding.etSearch) }
        } else {
            binding.toolbarLayout.visible()
            binding.searchLayout.invisible()
            activity?.let { hideKeyboard(it, binding.searchLayout) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sent from onCreate, so it is posted once per fragment instance rather than each time the
        // view is recreated.
        activity?.let { postAnalytics(it,"split_tunneling_screen") }
    }
}
