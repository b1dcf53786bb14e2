/*
 * Replaces the layout manager's smooth scroll with a LinearSmoothScroller that spends three times
 * the default time per pixel, so smoothScrollToPosition reaches its target more slowly.
 */
package com.tellerel.core.utils.MyRecyclerView

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** Scrolls smoothly to a position at a slow, even pace. */
open class ScrollSpeedLinearLayoutManger(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // Tripling the milliseconds per pixel slows the scroll: a distance the default covers
            // in 100 ms takes 300 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = 3 * super.calculateSpeedPerPixel(displayMetrics)
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
