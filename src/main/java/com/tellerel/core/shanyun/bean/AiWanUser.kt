/*
 * An AiWan user as the login answer returns it. Every field is nullable.
 */
package com.tellerel.core.shanyun.bean

data class AiWanUser(
        var id: String?,
        var account: String?,
        var pwd: String?,
        var user_Icon: String?,
        var uname: String?
)
