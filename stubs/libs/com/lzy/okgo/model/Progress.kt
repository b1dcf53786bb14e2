// Part of the OkGo stand-in (see com.lzy.okgo.OkGo): the state of one download.
package com.lzy.okgo.model

import java.io.Serializable

class Progress : Serializable {
    var tag: String = ""
    var url: String = ""
    var filePath: String = ""
    var fraction: Float = 0f
    var totalSize: Long = -1
    var currentSize: Long = 0
    var status: Int = NONE
    var extra1: Serializable? = null

    companion object {
        const val NONE = 0
        const val LOADING = 2
        const val ERROR = 4
        const val FINISH = 5
    }
}
