// Stand-in for OkGo (com.lzy.okgo), which no registry serves: the members the app calls, written
// from its callers. OkDownload (com.lzy.okserver) does the downloading.
package com.lzy.okgo

import android.app.Application
import com.lzy.okgo.request.GetRequest

class OkGo private constructor() {

    lateinit var context: Application
        private set

    fun init(app: Application): OkGo = apply { context = app }

    companion object {
        private val instance = OkGo()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun <T> get(url: String) = GetRequest<T>(url)
    }
}
