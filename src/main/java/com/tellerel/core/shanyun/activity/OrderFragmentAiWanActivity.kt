/*
 * Order page. It always shows the 我的订单 title and the 暂无订单 placeholder and loads no orders.
 */
package com.tellerel.core.shanyun.activity

import android.os.Bundle
import android.widget.TextView

import com.core.R
import com.tellerel.core.activities.BaseActivity

/**
 * 我的订单.
 */
class OrderFragmentAiWanActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.plain_page)
        title = "我的订单"
        // The layout's page_title view repeats the window title set on the line above.
        findViewById<TextView>(R.id.page_title).text = title
        findViewById<TextView>(R.id.page_text).text = "暂无订单"
    }
}
