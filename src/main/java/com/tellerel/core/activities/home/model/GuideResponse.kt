/*
 * Models a response whose data.items is a list of guides, each with id, image, name and summary
 * strings that default to empty.
 */
package com.tellerel.core.activities.home.model

// 攻略
data class GuideResponse(
    var data: GuideList = GuideList()
) {
    data class GuideList(
        var items: List<Guide> = listOf()
    ) {
        data class Guide(
            var id: String = "",
            var image: String = "",
            var name: String = "",
            var summary: String = ""
        )
    }
}
