/*
 * Models a goods list response under data.items, where each GoodsItem holds id, title, subtitle,
 * price and image, plus oldPrice read from the JSON key old_price, all as strings.
 */
package com.tellerel.core.activities.home.model

import com.google.gson.annotations.SerializedName

data class GoodsListResponse(
    var data: SearchResult = SearchResult()
) {
    data class SearchResult(
        var items: List<GoodsItem> = listOf()
    ) {
        data class GoodsItem(
            var id: String = "",
            var title: String = "",
            var subtitle: String = "",
            @SerializedName("old_price") var oldPrice: String = "",
            var price: String = "",
            var image: String = ""
        )
    }
}
