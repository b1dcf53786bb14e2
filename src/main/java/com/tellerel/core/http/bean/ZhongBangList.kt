/*
 * Game entry shared by five home sections: zhongbang, hot, renqi, xiaobian and genuine.
 */
package com.tellerel.core.http.bean

data class ZhongBangList(
        var id: String,
        var icon: String,
        var name: String,
        var point: String,
        var type: String,
        var size: String,
        var biaoqian: ArrayList<String>
)
