package com.tellerel.core.activities.home.model

import com.google.gson.annotations.SerializedName

// 一个游戏的礼包
data class ProfileResponse(
    var data: ProfileList = ProfileList()
) {
    data class ProfileList(
        var items: List<ProfileItem> = listOf()
    ) {
        data class ProfileItem(
            @SerializedName("icon") var image: String = "",
            var id: String = "",
            @SerializedName("name") var price: String = "",
            @SerializedName("summary") var unit: String = ""
        )
    }
}
