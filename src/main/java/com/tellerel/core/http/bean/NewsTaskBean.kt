/*
 * The beginner tasks, held as a MutableList of NewsTaskData.
 */
package com.tellerel.core.http.bean

data class NewsTaskBean(
    var data_list: MutableList<NewsTaskData>
)
