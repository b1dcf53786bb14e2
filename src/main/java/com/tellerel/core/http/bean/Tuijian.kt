package com.tellerel.core.http.bean

/** A recommended game with its media (res: typeview 1 a video, else an image). */
data class Tuijian(
        var id: String = "",
        var icon: String = "",
        var name: String = "",
        var point: String = "",
        var type: String = "",
        var biaoqian: ArrayList<String> = ArrayList(),
        var res: ArrayList<TuijianRes> = ArrayList()
)

data class TuijianRes(
        var typeview: Int,
        var video: String,
        var thumb: String,
        var image: String
)
