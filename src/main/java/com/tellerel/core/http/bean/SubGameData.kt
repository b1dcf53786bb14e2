package com.tellerel.core.http.bean

/** An upcoming game: shoufa is its launch date, video its trailer when is_video. */
data class SubGameData(
        var id: String,
        var name: String,
        var point: String,
        var type: String,
        var icon: String,
        var shoufa: String,
        var biaoqian: ArrayList<String>,
        var is_video: Boolean,
        var video: String,
        var image: String,
        var imgs: ArrayList<String>
)
