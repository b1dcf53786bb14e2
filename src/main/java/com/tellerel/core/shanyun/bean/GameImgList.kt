/*
 * Wraps a GameContent's preview pictures in a data list.
 */
package com.tellerel.core.shanyun.bean

data class GameImgList(
        var data: ArrayList<GameImgData>
)
