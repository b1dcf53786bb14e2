package com.gushenge.atools.util.time

object TimeUtils {

    /** Seconds since the epoch, as the backend's signed requests carry them. */
    fun getTimestamp() = System.currentTimeMillis() / 1000
}
