/*
 * Inflates the title bar's layout into this frame and wires its close button to finish the hosting
 * activity; setText replaces the shown title.
 */
package com.tellerel.core.uis

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.core.binding.TitleViewBinding

/** A screen's title bar: its close button leaves the screen. */
class TitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = TitleViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // A context that is not an Activity leaves the tap with no effect.
        binding.closeButton.setOnClickListener { (context as? Activity)?.finish() }
    }

    fun setText(text: String) {
        binding.titleText.text = text
    }
}
