package com.tellerel.core.http.bean

/** A voucher: jian off when spending money; num "0" when none is left for this user. */
data class VoucherBeanItem(
        var id: String,
        var name: String,
        var jian: String,
        var money: String,
        var gname: String,
        var start_time: String,
        var end_time: String,
        var num: String
)
