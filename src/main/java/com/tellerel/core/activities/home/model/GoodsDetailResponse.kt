package com.tellerel.core.activities.home.model

import com.google.gson.annotations.SerializedName

data class GoodsDetailResponse(
    var detail: Detail = Detail()
) {
    // avatar 是价格，likes 是账号天数，comments 是截图
    data class Detail(
        var source: String = "",
        @SerializedName("image") var cover: String = "",
        var title: String = "",
        var summary: String = "",
        @SerializedName("game") var name: String = "",
        @SerializedName("shelf_time") var location: String = "",
        @SerializedName("region") var category: String = "",
        @SerializedName("price") var avatar: String = "",
        @SerializedName("days") var likes: String = "",
        var content: String = "",
        @SerializedName("goods_title") var goodsTitle: String = "",
        @SerializedName("liked") var likeStatus: String = "",
        @SerializedName("images") var comments: DetailComments = DetailComments()
    ) {
        data class DetailComments(
            var items: List<CommentImage> = listOf()
        ) {
            data class CommentImage(
                var url: String = ""
            )
        }
    }
}
