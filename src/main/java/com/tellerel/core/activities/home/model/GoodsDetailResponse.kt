/*
 * Models a goods detail response: one Detail under the key detail, with images.items holding URL
 * entries and every other field a string. Gson's @SerializedName maps the JSON keys image, game,
 * shelf_time, goods_title and liked onto cover, name, shelfTime, goodsTitle and likeStatus, so
 * likeStatus stays a string rather than a boolean.
 */
package com.tellerel.core.activities.home.model

import com.google.gson.annotations.SerializedName

data class GoodsDetailResponse(
    var detail: Detail = Detail()
) {
    // days 是账号天数，images 是截图
    data class Detail(
        var source: String = "",
        @SerializedName("image") var cover: String = "",
        var title: String = "",
        var summary: String = "",
        @SerializedName("game") var name: String = "",
        @SerializedName("shelf_time") var shelfTime: String = "",
        var region: String = "",
        var price: String = "",
        var days: String = "",
        var content: String = "",
        @SerializedName("goods_title") var goodsTitle: String = "",
        @SerializedName("liked") var likeStatus: String = "",
        var images: ImageList = ImageList()
    ) {
        data class ImageList(
            var items: List<Image> = listOf()
        ) {
            data class Image(
                var url: String = ""
            )
        }
    }
}
