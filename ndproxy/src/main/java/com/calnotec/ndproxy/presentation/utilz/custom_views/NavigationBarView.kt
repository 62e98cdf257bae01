package com.calnotec.ndproxy.presentation.utilz.custom_views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * Its height is forced to the navigation bar height, so it can reserve that space at the bottom of
 * a layout.
 */
class NavigationBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var navigationBarHeight = 0
    private var windowInsets: WindowInsetsCompat? = null

    init {
        retrieveNavigationBarHeight()
    }

    private fun retrieveNavigationBarHeight() {
        try {
            // Try to get insets first
            val activity = context as? Activity
            // This replaces any listener already set on the decor view. Returning the insets
            // unconsumed leaves them for the rest of the hierarchy.
            activity?.window?.decorView?.setOnApplyWindowInsetsListener { _, insets ->
                // Update window insets
                windowInsets = WindowInsetsCompat.toWindowInsetsCompat(insets)
                updateNavigationBarHeight()
                insets
            }
        } catch (e: Exception) {
            // Fallback if insets not available

        }

        // Initial height update
        updateNavigationBarHeight()
    }

    /**
     * Once insets arrive they take precedence. Only the bottom inset is read, so a bar on a side
     * edge gives 0.
     */
    private fun updateNavigationBarHeight() {
        // Try multiple methods to get navigation bar height
        navigationBarHeight = when {
            // Method 1: Use WindowInsetsCompat if available
            windowInsets != null -> windowInsets!!.getInsets(WindowInsetsCompat.Type.systemBars()).bottom

            // Method 2: Fallback to device-specific method
            else -> getDefaultNavigationBarHeight()
        }
        Log.d("TAG11111111", "updateNavigationBarHeight: $navigationBarHeight")
        // Update layout to apply new height
        requestLayout()
    }

    private fun getDefaultNavigationBarHeight(): Int {
        val height = try {
            // Check if device has physical navigation bar using KeyCharacterMap
            val hasPhysicalBack = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
            val hasPhysicalHome = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME)
            val hasPhysicalAppSwitch = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_APP_SWITCH)

            // If device has all physical keys, no visual navigation bar
            if (hasPhysicalBack && hasPhysicalHome && hasPhysicalAppSwitch) {
                // All three hardware keys being present is taken to mean there is no on-screen
                // bar.
                return 0
            }

            // Use system resources to get navigation bar height
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the dimen does not exist.
            if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        } catch (e: Exception) {
            return 0
        }
        // Final check if navigation bar is hidden
        try {
            // A non-Activity context throws here. The catch keeps the resource height.
            val activity = context as Activity
            val windowFlags = activity.window.decorView.systemUiVisibility
            // If navigation bar is hidden due to window flags, return 0
            if ((windowFlags and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0) {
                return 0
            }
        } catch (e: Exception) {
            // Ignore, fallback to previous result
        }
        return height
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Log.d("TAG", "onMeasure: $navigationBarHeight")

        // EXACTLY overrides the parent's height constraint. Before any insets arrive the height
        // comes from the resource lookup.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(navigationBarHeight, MeasureSpec.EXACTLY)
        )
    }
}
