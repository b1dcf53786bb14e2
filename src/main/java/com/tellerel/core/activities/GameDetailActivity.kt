package com.tellerel.core.activities

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/** The game detail page's shared pieces. */
object GameDetailActivity {

    /** Tells when an app bar becomes fully expanded, fully collapsed, or leaves either. */
    abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

        enum class State { EXPANDED, COLLAPSED, INTERMEDIATE }

        private var current: State? = null

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            val state = when {
                verticalOffset == 0 -> State.EXPANDED
                abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
                else -> State.INTERMEDIATE
            }
            if (state != current) {
                current = state
                onStateChanged(appBarLayout, state)
            }
        }

        abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)
    }
}
