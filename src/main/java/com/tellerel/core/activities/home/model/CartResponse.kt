package com.tellerel.core.activities.home.model

import com.google.gson.annotations.SerializedName

// 部落：quantity 是部落 id，specs 是部落里的游戏
data class CartResponse(
    var data: CartList = CartList()
) {
    data class CartList(
        var items: List<CartItem> = listOf()
    ) {
        data class CartItem(
            @SerializedName("id") var quantity: String = "",
            var name: String = "",
            var specs: List<CartSpec> = listOf()
        ) {
            data class CartSpec(
                var id: String = "",
                var name: String = "",
                @SerializedName("icon") var value: String = ""
            )
        }
    }
}
