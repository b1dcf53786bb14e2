package com.tellerel.core.activities.home.model

import com.google.gson.annotations.SerializedName

// 我领取的礼包
data class MusicResponse(
    var data: MusicList = MusicList()
) {
    data class MusicList(
        var items: List<Music> = listOf()
    ) {
        data class Music(
            @SerializedName("icon") var title: String = "",
            @SerializedName("name") var artist: String = "",
            @SerializedName("code") var cover: String = "",
            @SerializedName("game") var album: String = ""
        )
    }
}
