package com.gushenge.core.beans

import org.litepal.crud.LitePalSupport

/** A downloaded game (stored: its package address and the package it installs) and its favourite state. */
data class Game(
    var aurl: String = "",
    var packageName: String = "",
    var shoucang: String = "0",
    var shoucang_id: String = ""
) : LitePalSupport()
