/*
 * Turns ViewPager2 scroll callbacks into a left item, a right item and a fraction between them,
 * and resets items the scroll has left behind. Subclasses supply pageCount and receive the results
 * through the two abstract callbacks. The last left and right items are kept between calls and
 * start at -1 until the first callback.
 */
package com.calnotec.ndproxy.presentation.widgets.tab_dot_indicator

abstract class OnPageChangeListenerHelper {
    private var lastLeftPosition: Int = -1
    private var lastRightPosition: Int = -1

    // Reports the scroll between the left and right item and resets the items no longer in between
    fun onPageScrolled(position: Int, positionOffset: Float) {
        // With position 1 and offset 0.25, this gives 1.25, so the left item is 1, the right item
        // is 2 and the fraction is 0.25.
        val scaledPositionOffset = position + positionOffset
        val maxPosition = (pageCount - 1).toFloat()
        val leftPosition = when {
            // On the last page, with five pages and position 4.0, this nudges the value to 3.9999,
            // so the pair stays at 3 and 4 instead of going out of range.
            scaledPositionOffset == maxPosition -> maxPosition - 0.0001f
            else -> scaledPositionOffset
        }
        val leftItem = leftPosition.toInt()
        val rightItem = leftItem + 1

        // With a single page, the right item is 1 and the maximum is 0, so nothing is reported.
        if (rightItem > maxPosition || leftItem < 0) return

        onPageScrolled(leftItem, rightItem, leftPosition % 1)

        if (lastLeftPosition != -1) {
            // Moving forward from a left item of 1 to 3 resets items 1 and 2.
            if (leftItem > lastLeftPosition) {
                for (i in lastLeftPosition until leftItem) {
                    resetPosition(i)
                }
            }

            // Moving back from a right item of 4 to 2 resets every item after 2 up to 4.
            if (rightItem < lastRightPosition) {
                resetPosition(lastRightPosition)
                for (i in rightItem + 1..lastRightPosition) {
                    resetPosition(i)
                }
            }

        }
        lastLeftPosition = leftItem
        lastRightPosition = rightItem
    }

    internal abstract fun onPageScrolled(
        selectedPosition: Int,
        nextPosition: Int,
        positionOffset: Float
    )

    internal abstract val pageCount: Int

    internal abstract fun resetPosition(position: Int)
}
