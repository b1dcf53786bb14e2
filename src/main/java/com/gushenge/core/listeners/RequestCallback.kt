package com.gushenge.core.listeners

/** A request's outcome; each caller overrides the ones it waits for. */
interface RequestCallback {
    fun success() {}
    fun success(bean: Any) {}
    fun error(error: String) {}
    fun onSuccess(msg: Any) = success(msg)
    fun onError(error: String) = error(error)
}
