package com.tellerel.core.activities.home.model

import com.google.gson.annotations.SerializedName

// 攻略
data class OrderResponse(
    var data: OrderList = OrderList()
) {
    data class OrderList(
        var items: List<Order> = listOf()
    ) {
        data class Order(
            var id: String = "",
            @SerializedName("image") var title: String = "",
            var name: String = "",
            @SerializedName("summary") var subtitle: String = ""
        )
    }
}
