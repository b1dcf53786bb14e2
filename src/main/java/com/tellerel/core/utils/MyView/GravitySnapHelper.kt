package com.tellerel.core.utils.MyView

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * With Gravity.START, snaps a horizontal list's items to its start edge (the last item too only
 * with enableSnapLastItem) and tells snapListener the position; other gravities snap to the centre.
 */
class GravitySnapHelper(
    private val gravity: Int,
    private val enableSnapLastItem: Boolean,
    private val snapListener: SnapListener?
) : LinearSnapHelper() {

    fun interface SnapListener {
        fun onSnap(position: Int)
    }

    override fun calculateDistanceToFinalSnap(lm: RecyclerView.LayoutManager, target: View): IntArray? {
        if (gravity != Gravity.START || !lm.canScrollHorizontally()) return super.calculateDistanceToFinalSnap(lm, target)
        val helper = OrientationHelper.createHorizontalHelper(lm)
        return intArrayOf(helper.getDecoratedStart(target) - helper.startAfterPadding, 0)
    }

    override fun findSnapView(lm: RecyclerView.LayoutManager): View? {
        if (gravity != Gravity.START || lm !is LinearLayoutManager || !lm.canScrollHorizontally()) return super.findSnapView(lm)
        val first = lm.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return null
        if (!enableSnapLastItem && lm.findLastCompletelyVisibleItemPosition() == lm.itemCount - 1) return null
        val helper = OrientationHelper.createHorizontalHelper(lm)
        val view = lm.findViewByPosition(first) ?: return null
        // the first item if at least half of it shows, else the next
        val shown = helper.getDecoratedEnd(view) - helper.startAfterPadding
        val position = if (shown * 2 >= helper.getDecoratedMeasurement(view)) first else first + 1
        snapListener?.onSnap(position)
        return lm.findViewByPosition(position)
    }
}
