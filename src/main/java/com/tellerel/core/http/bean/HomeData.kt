package com.tellerel.core.http.bean

/** The home feed: every section the backend sends. */
data class HomeData(
        var slide: ArrayList<Slide>,
        var fuli: ArrayList<Fuli>,
        var huodong: HuoDong,
        var huodong1: HuoDong,
        var top: HomeSection<TopList>,
        var zhongbang_list: HomeSection<ZhongBangList>,
        var huazhi_list: HomeSection<HuaZhiList>,
        var hot_list: HomeSection<ZhongBangList>,
        var banner_top: HomeSection<BannerTopList>,
        var renqi_list: HomeSection<ZhongBangList>,
        var banner_bottom: HomeSection<BannerTopList>,
        var kaifu: HomeSection<KaiFuList>,
        var xiaobian_list: HomeSection<ZhongBangList>,
        var genuine_list: HomeSection<ZhongBangList>,
        var class1: Any?,
        var class2: Any?
)
