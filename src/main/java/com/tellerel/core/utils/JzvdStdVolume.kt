package com.tellerel.core.utils

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd

/** The player of the feed's and the detail page's videos. */
open class JzvdStdVolume @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JzvdStd(context, attrs)
