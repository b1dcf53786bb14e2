/*
 * Launches activities with their extras passed as Serializable values, and converts dp to pixels
 * from a context's screen density.
 */
package com.tellerel.core.utils

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import java.io.Serializable

object ActivityUtils {

    /** Starts cls with the pairs as extras (Strings, numbers, Booleans: each keeps its type). */
    fun startActivity(context: Context?, cls: Class<*>, vararg params: Pair<String, Any?>) {
        context ?: return
        val intent = Intent(context, cls)
        for ((key, value) in params) intent.putExtra(key, value as Serializable?)
        context.startActivity(intent)
    }

    fun dp2px(context: Context, dp: Int): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, so 28 px.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun dp2px(fragment: Fragment, dp: Int) = dp2px(fragment.requireContext(), dp)
}
