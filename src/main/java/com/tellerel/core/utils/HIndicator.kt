/*
 * Draws a grey rounded track with an orange thumb, sized by how much of a bound list is visible
 * and placed by how far it is scrolled. The listener that bindRecyclerView adds updates ratio and
 * progress and redraws.
 */
package com.tellerel.core.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A short track under a horizontal list whose thumb shows how far the list is scrolled.
 */
class HIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var ratio = 0f
    private var progress = 0f

    fun bindRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val range = rv.computeHorizontalScrollRange()
                val extent = rv.computeHorizontalScrollExtent()
                // Visible fraction of the content: 300 px shown of 1200 gives 0.25, and an empty
                // range counts as fully visible.
                ratio = if (range > 0) extent.toFloat() / range else 1f
                // Offset divided by the largest possible offset, from 0 to 1; a list whose content
                // fits gives 0.
                progress = if (range > extent) rv.computeHorizontalScrollOffset().toFloat() / (range - extent) else 0f
                invalidate()
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        paint.color = Color.parseColor("#DDDDDD")
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
        // The thumb is at least a fifth of the track: on 200 px, ratio 0.25 gives 50 px, with its
        // left edge at 150 × progress.
        val thumb = width * ratio.coerceIn(0.2f, 1f)
        val left = (width - thumb) * progress
        paint.color = Color.parseColor("#FF6A00")
        rect.set(left, 0f, left + thumb, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
