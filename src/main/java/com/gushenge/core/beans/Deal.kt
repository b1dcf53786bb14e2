package com.gushenge.core.beans

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.ArrayList

/** An account offered for sale; itemType 0 is the list's header row. */
data class Deal(
    override val itemType: Int = 1,
    var id: String = "",
    var name: String = "",
    var money: String = "",
    var create_time: String = "",
    var imgs: ArrayList<String> = ArrayList()
) : MultiItemEntity
