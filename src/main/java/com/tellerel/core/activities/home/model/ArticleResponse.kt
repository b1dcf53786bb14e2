package com.tellerel.core.activities.home.model

import com.google.gson.annotations.SerializedName
import com.tellerel.core.activities.data.common.base.BaseBean

// 礼包详情与攻略正文
data class ArticleResponse(
    var data: ArticleList = ArticleList()
) {
    data class ArticleList(
        var items: List<Article> = listOf()
    ) {
        data class Article(
            @SerializedName("icon") var time: String = "",
            var name: String = "",
            var author: String = "",
            @SerializedName("content") var status: String = "",
            @SerializedName("usage") var cover: String = "",
            @SerializedName("notice") var source: String = "",
            @SerializedName("code") var tag: String = "",
            var images: List<ArticleImage> = listOf()
        ) {
            data class ArticleImage(
                var url: String = ""
            ) : BaseBean()
        }
    }
}
