package com.tellerel.core.activities.home.model

// 登录结果：status 为 "0" 新注册，"1" 登录成功，其他失败，msg 为失败原因
data class UserProfile(
    var status: String = "",
    var uid: String = "",
    var avatar: String = "",
    var nickname: String = "",
    var msg: String = ""
)
