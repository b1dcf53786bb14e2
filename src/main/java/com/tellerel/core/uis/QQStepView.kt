/*
 * Step ring view. The setters store the maximum and current step and invalidate the view. onDraw
 * draws a grey 270-degree track, an orange arc over the completed share, and the current/max count
 * in the centre.
 */
package com.tellerel.core.uis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring that fills as the steps are done, mCurrentStep of mStepMax, with the count inside. */
class QQStepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var mStepMax = 0
    private var mCurrentStep = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 8f
        textSize = 28f
        textAlign = Paint.Align.CENTER
    }

    fun setmStepMax(max: Int) {
        mStepMax = max
        invalidate()
    }

    fun setmCurrentStep(step: Int) {
        mCurrentStep = step
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The radius leaves one stroke width of margin inside the smaller side.
        val r = minOf(width, height) / 2f - paint.strokeWidth
        val ring = RectF(width / 2f - r, height / 2f - r, width / 2f + r, height / 2f + r)
        paint.style = Paint.Style.STROKE
        paint.color = Color.LTGRAY
        // The sweep starts at 135 degrees and covers 270, so the gap sits at the bottom.
        canvas.drawArc(ring, 135f, 270f, false, paint)
        paint.color = Color.parseColor("#FF6A00")
        // Steps are clamped to the max, so 3 of 4 sweeps 202.5 degrees and 6 of 4 sweeps the full
        // 270. A max of 0 skips the division and draws no arc.
        if (mStepMax > 0) canvas.drawArc(ring, 135f, 270f * minOf(mCurrentStep, mStepMax) / mStepMax, false, paint)
        paint.style = Paint.Style.FILL
        paint.color = Color.DKGRAY
        // Adding a third of the text size to the baseline roughly centres the count vertically.
        canvas.drawText("$mCurrentStep/$mStepMax", width / 2f, height / 2f + paint.textSize / 3, paint)
    }
}
