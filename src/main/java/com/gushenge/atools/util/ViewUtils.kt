/*
 * Sets a view's height on its existing layout params; reassigning them makes the view lay out
 * again.
 */
package com.gushenge.atools.util

import android.view.View

object ViewUtils {

    /** height in pixels. */
    fun setHeight(view: View, height: Int) {
        view.layoutParams = view.layoutParams.apply { this.height = height }
    }
}
