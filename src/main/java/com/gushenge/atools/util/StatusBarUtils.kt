/*
 * Helpers for the status bar: switching its icon shade through system UI flags, and reading its
 * height in pixels from the platform dimension.
 */
package com.gushenge.atools.util

import android.app.Activity
import android.content.Context
import android.view.View

object StatusBarUtils {

    /** light: dark status-bar icons on a light background. */
    fun setStatusBarLightMode(activity: Activity, light: Boolean) {
        val decor = activity.window.decorView
        // Only the light-status-bar bit changes; every other flag already set on the decor view is
        // kept.
        decor.systemUiVisibility = if (light) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    fun setPadding(view: View, left: Int, top: Int, right: Int, bottom: Int) = view.setPadding(left, top, right, bottom)

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // An unknown resource gives id 0, so the height falls back to 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
