/*
 * Models the home response as section.banners, a list of banners that each hold only a url.
 */
package com.tellerel.core.activities.home.model

data class HomeResponse(
    var section: HomeSection = HomeSection()
) {
    data class HomeSection(
        var banners: List<HomeBanner> = listOf()
    ) {
        data class HomeBanner(
            var url: String = ""
        )
    }
}
