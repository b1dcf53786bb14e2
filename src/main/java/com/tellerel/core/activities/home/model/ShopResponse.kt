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
            @SerializedName("old_price") var phone: String = "",
            @SerializedName("price") var distance: String = "",
            @SerializedName("image") var logo: String = "",
            @SerializedName("game") var address: String = ""
        )
    }
}
