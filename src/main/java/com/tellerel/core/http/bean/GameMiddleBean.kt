package com.tellerel.core.http.bean

/** A game's body: package address, pictures, favourite state, texts, server openings and gifts. */
data class GameMiddleBean(
        var aurl: String,
        var imgs: ArrayList<Img>,
        var shoucang: String,
        var shoucang_id: String,
        var content: String,
        var fuli_info: String,
        var kaifu: ArrayList<KaiFuList>,
        var gifts: ArrayList<GiftBean>
)
