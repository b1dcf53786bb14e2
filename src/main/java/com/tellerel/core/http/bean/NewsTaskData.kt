package com.tellerel.core.http.bean

/**
 * One beginner task. status: 0 to do (href names the page), 1 reward ready, 2 reward taken; type
 * picks the page that completes it.
 */
data class NewsTaskData(
    var img: String,
    var title: String,
    var msg: String,
    var point: String,
    var count: String,
    var num: String,
    var status: Int,
    var type: Int,
    var href: String,
    var remind: String
)
