/*
 * Text button that paints a filled rectangle under its text. Setting progress stores the value and
 * invalidates the view. onDraw then fills that percentage of the width before the text is drawn on
 * top.
 */
package com.tellerel.core.uis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A download button whose background fills up with the download's progress (0 to 100). */
class AnimDownloadProgressButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFB27F") }

    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    var currentText: CharSequence
        get() = text
        set(value) {
            text = value
        }

    init {
        gravity = Gravity.CENTER
    }

    /** size in pixels */
    override fun setTextSize(size: Float) = setTextSize(TypedValue.COMPLEX_UNIT_PX, size)

    override fun onDraw(canvas: Canvas) {
        // Progress is a percentage of the width. For example, 40 on a 200-pixel-wide button fills
        // from 0 to 80 pixels.
        canvas.drawRect(0f, 0f, width * progress / 100, height.toFloat(), paint)
        // Drawing the rectangle before calling super keeps the text visible above the fill.
        super.onDraw(canvas)
    }
}
