/*
 * Nested reply: data wraps items, each an article with text fields and image entries; every
 * property has a default, so each class also gets a no-argument constructor.
 */
package com.tellerel.core.activities.home.model

import com.tellerel.core.activities.data.common.base.BaseBean

// 礼包详情与攻略正文
data class ArticleResponse(
    var data: ArticleList = ArticleList()
) {
    data class ArticleList(
        var items: List<Article> = listOf()
    ) {
        data class Article(
            var icon: String = "",
            var name: String = "",
            var author: String = "",
            var content: String = "",
            var usage: String = "",
            var notice: String = "",
            var code: String = "",
            var images: List<ArticleImage> = listOf()
        ) {
            /**
             * Only this class extends BaseBean.
             */
            data class ArticleImage(
                var url: String = ""
            ) : BaseBean()
        }
    }
}
