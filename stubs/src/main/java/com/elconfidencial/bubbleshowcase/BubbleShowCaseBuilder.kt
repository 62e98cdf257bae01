// Stand-in for the app's copy of the BubbleShowCase library (com.elconfidencial.bubbleshowcase, a
// fork with an extra "open browser" action), written from the app's calls only.
package com.elconfidencial.bubbleshowcase

import android.app.Activity
import android.graphics.Color
import android.view.View

class BubbleShowCaseBuilder(internal val activity: Activity) {
    internal var title: String? = null
    internal var description: String? = null
    internal var action: String? = null
    internal var backgroundColor: Int = Color.WHITE
    internal var textColor: Int = Color.BLACK
    internal var textColorSubtitle: Int = Color.DKGRAY
    internal var titleTextSize: Int = 16
    internal var descriptionTextSize: Int = 14
    internal var listener: BubbleShowCaseListener? = null
    internal var targetView: View? = null

    fun title(title: String) = apply { this.title = title }

    fun description(description: String) = apply { this.description = description }

    /** Text of the bubble's action button (the fork's "open browser" action). */
    fun setAction(action: String) = apply { this.action = action }

    /** TOP, the only position there is, places the bubble below the target. */
    @Suppress("UNUSED_PARAMETER")
    fun arrowPosition(position: BubbleShowCase.ArrowPosition) = apply { }

    fun backgroundColor(color: Int) = apply { backgroundColor = color }

    fun textColor(color: Int) = apply { textColor = color }

    fun textColorSubtitle(color: Int) = apply { textColorSubtitle = color }

    /** In sp. */
    fun titleTextSize(size: Int) = apply { titleTextSize = size }

    /** In sp. */
    fun descriptionTextSize(size: Int) = apply { descriptionTextSize = size }

    fun listener(listener: BubbleShowCaseListener) = apply { this.listener = listener }

    fun targetView(view: View) = apply { targetView = view }

    fun show(): BubbleShowCase = BubbleShowCase(this).also { it.show() }
}
