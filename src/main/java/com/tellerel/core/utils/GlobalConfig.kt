package com.tellerel.core.utils

import com.huantansheng.easyphotos.engine.ImageEngine

object GlobalConfig {

    private val engine = object : ImageEngine {}

    /** The image engine handed to the EasyPhotos album. */
    fun getEngine(): ImageEngine = engine
}
