/*
 * The save-money card's packages (jifenka) and privileges (icon_list); IconTaskDialogFragment
 * indexes icon_list by position.
 */
package com.tellerel.core.http.bean

import java.util.ArrayList

data class SaveMoneyBean(
    var jifenka: ArrayList<Jifenka>,
    var icon_list: ArrayList<Icon>
)
