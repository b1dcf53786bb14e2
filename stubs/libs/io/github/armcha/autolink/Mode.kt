// Stand-in for AutoLinkTextViewV2 (io.github.armcha.autolink), which no registry here serves: the
// link modes.
package io.github.armcha.autolink

sealed class Mode

object MODE_URL : Mode()
