/*
 * Centres text on an accent-coloured pill, replacing any background or gravity set in XML.
 */
package com.gushenge.atools.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.core.R

/** A button with round ends. */
open class ArcButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        background = GradientDrawable().apply {
            // This is 100 dp in pixels. On a button under 200 dp tall the radius exceeds half the
            // height, so drawing clamps it and the ends become half circles.
            cornerRadius = 100 * resources.displayMetrics.density
            setColor(ContextCompat.getColor(context, R.color.colorAccent))
        }
    }
}
