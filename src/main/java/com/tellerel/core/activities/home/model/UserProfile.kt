package com.tellerel.core.activities.home.model

import com.google.gson.annotations.SerializedName

// 登录结果：address 为状态（"0" 新注册，"1" 登录成功，其他失败），phone 为失败原因
data class UserProfile(
    @SerializedName("status") var address: String = "",
    @SerializedName("uid") var age: String = "",
    @SerializedName("avatar") var gender: String = "",
    @SerializedName("nickname") var city: String = "",
    @SerializedName("msg") var phone: String = ""
)
