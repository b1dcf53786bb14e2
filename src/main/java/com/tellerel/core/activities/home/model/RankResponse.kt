package com.tellerel.core.activities.home.model

import com.google.gson.annotations.SerializedName

// 礼包中心的游戏
data class RankResponse(
    var data: RankList = RankList()
) {
    data class RankList(
        var items: List<RankItem> = listOf()
    ) {
        data class RankItem(
            @SerializedName("name") var image: String = "",
            @SerializedName("id") var rank: String = "",
            @SerializedName("summary") var score: String = "",
            @SerializedName("icon") var name: String = ""
        )
    }
}
