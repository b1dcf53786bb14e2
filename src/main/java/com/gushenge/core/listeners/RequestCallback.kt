package com.gushenge.core.listeners

/** A request's outcome; each caller overrides the ones it waits for. */
interface RequestCallback {
    fun success() {}
    fun success(bean: Any) {}
    fun error(error: String) {}
}
