/*
 * Models a response whose data.items lists Shop entries. Four properties differ from their JSON
 * keys: name reads title, openTime reads shelf_time, oldPrice reads old_price and logo reads
 * image. The id, price and game properties keep their own names.
 */
package com.tellerel.core.activities.home.model

import com.google.gson.annotations.SerializedName

// 收藏的商品
data class ShopResponse(
    var data: ShopList = ShopList()
) {
    data class ShopList(
        var items: List<Shop> = listOf()
    ) {
        data class Shop(
            var id: String = "",
            @SerializedName("title") var name: String = "",
            @SerializedName("shelf_time") var openTime: String = "",
            @SerializedName("old_price") var oldPrice: String = "",
            var price: String = "",
            @SerializedName("image") var logo: String = "",
            var game: String = ""
        )
    }
}
