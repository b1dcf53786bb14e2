/*
 * Entry of the home feed's huazhi_list section, carrying both a video and an image besides the
 * usual game fields.
 */
package com.tellerel.core.http.bean

data class HuaZhiList(
        var id: String,
        var video: String,
        var image: String,
        var icon: String,
        var name: String,
        var point: String,
        var type: String,
        var biaoqian: ArrayList<String>
)
