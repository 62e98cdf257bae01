// Stand-in for the app's copy of the BubbleShowCase library (com.elconfidencial.bubbleshowcase, a
// fork with an extra "open browser" action), written from the app's calls only.
package com.elconfidencial.bubbleshowcase

interface BubbleShowCaseListener {
    fun onTargetClick(bubbleShowCase: BubbleShowCase)
    fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase)
    fun onBubbleClick(bubbleShowCase: BubbleShowCase)
    fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase)
    fun onOpenBrowserClick(bubbleShowCase: BubbleShowCase)
}
