package com.calnotec.ndproxy.presentation.views.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding

import com.calnotec.ndproxy.presentation.utilz.extensions.getPreviousFragmentId
import com.calnotec.ndproxy.presentation.utilz.extensions.popBackStack

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A base class for fragments in the application. Provides a structure for handling fragment lifecycle methods
 * and UI updates.
 *
 * @param B The type of [ViewBinding] associated with this fragment. This should extend [ViewBinding].
 */

abstract class BaseFragment<B : ViewBinding, U : Any, V : BaseViewModel<U>> : Fragment() {
    private var _binding: B? = null

    /**
     * Throws NullPointerException until onCreateView first assigns the binding. Nothing resets it
     * to null, so it outlives the fragment's view.
     */
    val binding: B
        get() = _binding!!

    /**
     * Initialize the instance of ViewModel
     */
    protected abstract val viewModel: V

    /**
     * Variable which indicates that whether the screen is launching for the first time or not
     */
    private var isFirstLaunch: Boolean = true

    /**
     * Used to handle back press call from host activity
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@BaseFragment.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateFragment()
        // The fragment is the lifecycle owner, so the callback only applies while the fragment is
        // at least started and is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs in onAttach, before onCreate and onCreateFragment, so argument data is ready for
        // both.
        getArgumentData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setup hooks, including the uiState observer and the getUiState request, run once per
        // fragment instance. When the view is recreated, the kept binding root is returned again
        // and only the status bar hook repeats.
        if (_binding == null) {
            _binding = bindingInflater.invoke(layoutInflater, container, false)
            initViews()
            configureStatusBarColor()
            setOnClickListeners()
            setObserver()
            getUiState()
        } else {
            configureStatusBarColor()
        }
        return _binding?.root
    }

    /**
     * This callback method is part of the Fragment lifecycle.
     * It's called when the fragment's view has been created and is ready for use.
     * @param view The fragment's view.
     * @param savedInstanceState Saved state data from a previous instance of the fragment, if available.
     * This method is used to attach observers to the ViewModel's data streams when the fragment's view is ready.
     * Lifecycle of the Fragment vs the Fragment's View:
     * - A Fragment's lifecycle is different from the lifecycle of its UI or View.
     * The view of a fragment can be destroyed and recreated (e.g., when navigating away and back to the fragment)
     * while the fragment instance itself remains alive.
     * Implications of Data Stream Collection in Fragment's View Lifecycle:
     * - **viewLifecycleOwner (This Fragment's View):**
     *   When you use `viewLifecycleOwner` to collect from a data stream (like a Flow), the collection automatically
     *   starts when the view is created and stops when the view is destroyed. If you navigate away from the fragment,
     *   the collection will stop, and it will restart when you come back, even if the underlying data has changed.
     * - **lifecycleScope (This Fragment's Lifecycle):**
     *   Using `lifecycleScope` for collection means the subscription tied to the fragment's overall lifecycle.
     *   The collection will continue as long as the fragment instance exists,
     *   even if its view is destroyed and recreated. Important: It will NOT automatically stop during onPause or onStop.
     *   If the UI is not visible, you'll need to manually control the collection to save resources.
     *  @see attachObserversIfNecessary for selecting data stream onwership.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, unlike the one-time setup in onCreateView.
        attachObserversIfNecessary()
    }

    override fun onResume() {
        super.onResume()
        // The first resume only clears the flag. Every later resume calls onReturn, whether the
        // fragment came back from the back stack or from the background.
        if (isFirstLaunch) {
            isFirstLaunch = false
        } else if (isFirstLaunch.not()) {
            onReturn()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fires when the fragment instance is destroyed, not when only its view is.
        onClose()
    }

    protected abstract val bindingInflater: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> B

    /**
     * This function is called when Fragments is created and make sure this not being overridden else state saving
     * or restoring will have conflicts
     */
    protected open fun onCreateFragment() { /*No data*/
    }

    /**
     * Intialize and prepare views
     */
    protected open fun initViews() { /*No data*/
    }

    /**
     * Primarily use to get data from argument or saved instance
     */
    protected open fun getArgumentData() { /*No data*/
    }

    /**
     * Set click listeners
     */
    protected open fun setOnClickListeners() {/*No data*/
    }

    /**
     * If any data stream joints is required then this function is where it should be done
     */
    protected open fun attachObserversIfNecessary() {
        /*
        `attachObservers` is designed to be called during both the normal fragment launch and when
        views are recreated, accommodating ViewModel instances provided by activity or navigation graph scopes.        */
    }

    /**
     * Hook for status bar color configuration; currently only resolves the host activity.
     */
    private fun configureStatusBarColor(): FragmentActivity? = activity?.apply {
        this@BaseFragment.javaClass.name
    }

    /**
     * To observer the data stream
     */
    private fun setObserver() {
        // Collection follows the fragment lifecycle rather than the view lifecycle, because the
        // binding outlives the view. repeatOnLifecycle stops collecting below STARTED and restarts
        // when the fragment starts again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest {
                    updateUi(it)
                }
            }
        }
    }

    /**
     * UiState getter
     */
    private fun getUiState() {
        viewModel.getUiState()
    }

    /**
     * Update UI based on the uiState. Changes accordingly
     */
    private fun updateUi(uiState: UiState<U>) {
        Log.d("TAGkkkkkkk", "updateUi: $uiState")

        // Loading wins over error, and error wins over data. A state with none of them set leaves
        // the UI unchanged.
        if (uiState.loading) {
            onUiLoading()
        } else if (uiState.error != null) {
            onUiError(uiState.error)
        } else if (uiState.data != null) {
            onUiUpdate(uiState.data)
        }
    }

    /**
     * Hold the current's fragment execution
     * For example suppose a fragment started some network activity then it user press back in between before execution is over
     * then in that case that network call should be cancelled in an organized manner, so take that action here
     */
    open fun onHold() {/*To put data on hold*/
    }

    /**
     * Will not be callable in the first time launch
     * For example suppose currently the user is on first fragment after some activity and not back stack
     * then when the call reaches here this will be called
     */
    protected open fun onReturn() {/*When fragment returns to the screen*/
    }

    /**
     * To clean up UI specific list
     * [initViews] only prepares the UI in a beginning state but doesn't clear, rather upon returning to fragment
     * because a class object is retained this method should be for clearing UI-specific objects from it
     */
    protected open fun onClose() {/*On Close*/
    }

    /**
     * When status of the UI Changes to loading
     */
    protected open fun onUiLoading() { /*Do nothing*/
    }

    /**
     * When UI encounters a exception
     */
    protected open fun onUiError(e: Throwable) {/*Do nothing*/
    }

    /**
     * To update UI
     */
    protected open fun onUiUpdate(uiState: U) {/*Do nothing*/
    }

    /**
     * To perform an action when back button is pressed
     */
    protected open fun onBackPressed() {
        val previousFragment = getPreviousFragmentId()

        // With no previous destination this fragment is the root, so this activity and those below
        // it in the task with the same affinity are finished instead of popping.
        if (previousFragment == null) {
            // If there is no previous fragment, exit the app
            requireActivity().finishAffinity()
        } else {
            // Otherwise, default back press behavior
            popBackStack()
        }
    }
}
