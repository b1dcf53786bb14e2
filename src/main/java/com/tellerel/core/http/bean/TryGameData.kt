package com.tellerel.core.http.bean

/**
 * One trial-play task: play the game (name, icon) to level tiaojian between start_time and
 * end_time for the reward jiangli; ok of num steps done. status: 0 not taken, 1 running, 2 reward
 * ready, 3 done, 4 taken.
 */
data class TryGameData(
    var id: String,
    var icon: String,
    var name: String,
    var status: Int,
    var start_time: String,
    var end_time: String,
    var jiangli: String,
    var tiaojian: String,
    var num: Int,
    var ok: Int
)
