/*
 * Declares a GradientDrawable subtype that adds no behavior of its own.
 */
package com.calnotec.ndproxy.presentation.widgets.tab_dot_indicator

import android.graphics.drawable.GradientDrawable

class DotsGradientDrawable : GradientDrawable()
