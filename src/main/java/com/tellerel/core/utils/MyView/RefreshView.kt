package com.tellerel.core.utils.MyView

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The spinner of a section that is loading its cards. */
class RefreshView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs) {

    fun startLoading() {
        visibility = VISIBLE
    }
}
