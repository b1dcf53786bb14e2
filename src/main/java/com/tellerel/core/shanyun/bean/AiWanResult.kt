package com.tellerel.core.shanyun.bean

/**
 * The answer of every AiWan request: status 0 is success, otherwise msg says why.
 */
data class AiWanResult<T>(
        var status: Int,
        var msg: String,
        var result: T
)
