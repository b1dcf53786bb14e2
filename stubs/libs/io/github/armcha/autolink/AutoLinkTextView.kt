// Stand-in for AutoLinkTextViewV2 (io.github.armcha.autolink), which no registry here serves: a
// TextView that turns the URLs of its text into links in urlModeColor, shows each under its
// transformation, and reports a tapped one to onAutoLinkClick.
package io.github.armcha.autolink

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

class AutoLinkTextView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    // false until a mode is added (TextView's constructor calls setText before these are set)
    private var urlMode = false
    private val transformations = HashMap<String, String>()
    private var clickListener: ((AutoLinkItem) -> Unit)? = null

    var urlModeColor = Color.BLUE

    fun addAutoLinkMode(vararg modes: Mode) {
        if (MODE_URL !in modes) return
        movementMethod = LinkMovementMethod.getInstance()
        urlMode = true
    }

    fun addUrlTransformations(vararg pairs: Pair<String, String>) {
        transformations.putAll(pairs)
    }

    fun onAutoLinkClick(body: (AutoLinkItem) -> Unit) {
        clickListener = body
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!urlMode || text == null) return super.setText(text, type)
        val out = SpannableStringBuilder()
        var last = 0
        for (match in Regex("https?://\\S+").findAll(text)) {
            out.append(text, last, match.range.first)
            val item = AutoLinkItem(match.value, transformations[match.value] ?: match.value)
            val start = out.length
            out.append(item.transformedText)
            out.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickListener?.invoke(item)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = urlModeColor
                }
            }, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            last = match.range.last + 1
        }
        out.append(text, last, text.length)
        super.setText(out, BufferType.SPANNABLE)
    }
}
