package com.tellerel.core.shanyun.bean

/**
 * A listed game account. sale is 1 once it is sold.
 */
data class GameContent(
        var game_Name: String,
        var game_Introduct: String,
        var game_Code: String,
        var shelf_Time: String,
        var game_Region: String,
        var new_Price: String,
        var create_Days: String,
        var game_Msg: String,
        var list_Title: String,
        var game_Icon: String,
        var list_Img: String,
        var sale: Int,
        var list_result: GameImgList
)
