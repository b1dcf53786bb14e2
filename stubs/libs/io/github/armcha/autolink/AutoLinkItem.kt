// Stand-in for AutoLinkTextViewV2 (io.github.armcha.autolink): a tapped link, as written in the
// text and as shown.
package io.github.armcha.autolink

data class AutoLinkItem(val originalText: String, val transformedText: String)
