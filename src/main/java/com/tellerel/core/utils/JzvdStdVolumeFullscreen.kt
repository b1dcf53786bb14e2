package com.tellerel.core.utils

import android.content.Context
import android.util.AttributeSet

/** The player of the upcoming games' trailers. */
class JzvdStdVolumeFullscreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JzvdStdVolume(context, attrs)
