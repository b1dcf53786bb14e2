package com.tellerel.core.http.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/** One row of the home feed: itemType says which section, and only that section's field is set. */
data class HomeBeans(
        var slide: ArrayList<Slide> = ArrayList(),
        var fuli: ArrayList<Fuli> = ArrayList(),
        var huodong: HuoDong = HuoDong(),
        var huodong1: HuoDong = HuoDong(),
        var banner_lowest: HuoDong = HuoDong(),
        var top: HomeSection<TopList> = HomeSection(),
        var zhongbang_list: HomeSection<ZhongBangList> = HomeSection(),
        var huazhi_list: HomeSection<HuaZhiList> = HomeSection(),
        var hot_list: HomeSection<ZhongBangList> = HomeSection(),
        var banner_top: HomeSection<BannerTopList> = HomeSection(),
        var renqi_list: HomeSection<ZhongBangList> = HomeSection(),
        var banner_bottom: HomeSection<BannerTopList> = HomeSection(),
        var kaifu: HomeSection<KaiFuList> = HomeSection(),
        var xiaobian_list: HomeSection<ZhongBangList> = HomeSection(),
        var genuine_list: HomeSection<ZhongBangList> = HomeSection(),
        var class1: Any? = null,
        var class2: Any? = null,
        var tuijian: Tuijian = Tuijian(),
        var game: ArrayList<GameX> = ArrayList(),
        var gamex: ArrayList<GameX> = ArrayList(),
        var gameTop: String = "",
        var gameBottom: String = "",
        var fenlei: ArrayList<Fenlei> = ArrayList(),
        override var itemType: Int = 0
) : MultiItemEntity
