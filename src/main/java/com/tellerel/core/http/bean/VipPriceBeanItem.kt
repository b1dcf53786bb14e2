/*
 * One VIP level's name and its price, both kept as strings.
 */
package com.tellerel.core.http.bean

data class VipPriceBeanItem(
        var vip_name: String,
        var price: String
)
