/*
 * Builds a focusable popup on a white background, holding a vertical column of text rows, one per
 * item. The caller shows the popup. Tapping a row dismisses it and then calls onPick with that
 * row's index.
 */
package ui.widget.popup.list

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.core.R

/** A drop-down list of choices: picking one closes it and hands on its index. */
object PopListUtils {

    fun create(context: Context, items: ArrayList<String>, onPick: (Int) -> Unit): PopupWindow {
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        val popup = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.white)))
        // i is the row's index in items, so picking the third row hands 2 to onPick; an empty list
        // gives an empty popup.
        items.forEachIndexed { i, item ->
            val row = TextView(context)
            row.text = item
            row.setPadding(40, 24, 40, 24)
            row.setOnClickListener {
                popup.dismiss()
                onPick(i)
            }
            list.addView(row)
        }
        return popup
    }
}
