package com.tellerel.core.http.bean

/** A rebate offer of a game; id is the fid of its tiers. */
data class RebateBean(
        var id: String,
        var title: String,
        var time: String
)
