package com.tellerel.core.activities.home.model

import com.google.gson.annotations.SerializedName

data class GoodsListResponse(
    var data: SearchResult = SearchResult()
) {
    data class SearchResult(
        var items: List<GoodsItem> = listOf()
    ) {
        // imageUrl 是标题，title 是图片地址
        data class GoodsItem(
            var id: String = "",
            @SerializedName("title") var imageUrl: String = "",
            var subtitle: String = "",
            @SerializedName("old_price") var shop: String = "",
            var price: String = "",
            @SerializedName("image") var title: String = ""
        )
    }
}
