package com.calnotec.ndproxy.presentation.views.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.calnotec.ndproxy.app.DEFAULT_LANG_CODE
import com.calnotec.ndproxy.app.ProxyApplication
import com.calnotec.ndproxy.domain.SELECTED_LANG
import com.calnotec.ndproxy.domain.model.LanguageModel
import com.calnotec.ndproxy.presentation.utilz.helperz.LanguageContextWrapper

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * Base Activity for Activities
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity(), CoroutineScope by
CoroutineScope(Dispatchers.Main) {

    /**
     * Reading binding before onCreate assigns this throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: B

    /**
     * View Binding
     */
    val binding: B
        get() = _binding

    /**
     * Sets up the data binding, initializes data, observers, click listeners, and data fetching on activity creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding is inflated right after super.onCreate, and every hook below may read binding.
        _binding = bindingInflater.invoke(layoutInflater)
        setContentView(_binding.root)

        // To initialize data.
        getData()

        // To prepare or configure the UI elements, like views
        initViews()

        // To set up click listeners or other UI event listeners.
        setClickListeners()

        // To set up observers for data changes.
        setObservers()

        /* To perform data operations that require
        the binding to be initialized and the UI to be ready for interaction.
        */
        getObservableData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The Main-dispatched scope is not tied to the activity lifecycle, so coroutines launched
        // through it are cancelled here.
        coroutineContext.cancel()
    }

    /**
     * Function to inflate the corresponding binding class for an activity.
     */
    abstract val bindingInflater: (LayoutInflater) -> B

    /**
     * Initialize data variable that is used in the entire
     */
    open fun getData() {
        //No data
    }

    /**
     * To prepare or configure the UI elements.
     */
    open fun initViews() {
        // Do Nothing
    }

    /**
     * To set up click listeners or other UI event listeners.
     */
    open fun setClickListeners() {
        // Do Nothing
    }

    /**
     * To set up observers for data changes.
     */
    open fun setObservers() {
        // Do Nothing
    }

    /**
     * Used to call functions that need data
     */
    open fun getObservableData() {
        // Do Nothing
    }

    /**
     * Runs before onCreate, so the locale is applied here for every resource loaded later. Falls
     * back to "en" when the application is not a ProxyApplication, nothing was saved under
     * SELECTED_LANG, or the saved code is null.
     */
    override fun attachBaseContext(newBase: Context?) {
        val prefs = (newBase?.applicationContext as? ProxyApplication)?.appPrefs
        val lang = prefs?.getObject(SELECTED_LANG, LanguageModel::class.java)?.languageCode ?: DEFAULT_LANG_CODE
        val locale = Locale.forLanguageTag(lang)
        super.attachBaseContext(LanguageContextWrapper.wrap(newBase, locale))
    }
}
