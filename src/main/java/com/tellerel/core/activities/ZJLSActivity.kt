/*
 * Fixed page that loads nothing: a heading and a no-records line.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.widget.TextView

import com.core.R

/**
 * 中奖记录.
 */
class ZJLSActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.plain_page)
        // The activity title, set here, also becomes the heading text below.
        title = "中奖记录"
        findViewById<TextView>(R.id.page_title).text = title
        findViewById<TextView>(R.id.page_text).text = "暂无中奖记录"
    }
}
