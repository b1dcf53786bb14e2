/*
 * A LinearLayoutManager open for subclassing, whose two constructors pass straight to the matching
 * superclass ones.
 */
package com.tellerel.core.utils.MyRecyclerView

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

open class XLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)
}
