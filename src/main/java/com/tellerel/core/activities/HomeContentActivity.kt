/*
 * Shows one home content section picked by the "type" intent extra: onCreate sets the layout,
 * reads the extras, then asks ActionDispatcher.GameApi for the section's content. The result
 * callback loads the header image, header text and colours, and fills a vertical RecyclerView with
 * the returned list. The type is stored in a field so that the request can use it.
 */
package com.tellerel.core.activities

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shared.core.http.request.ActionDispatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.core.R
import com.core.binding.HomeContentItemBinding
import com.tellerel.core.http.bean.ListContent
import com.tellerel.core.uis.TitleView
import com.tellerel.core.utils.ImageUtils

class HomeContentActivity : BaseActivity() {

    /**
     * Set by initTitle and read by loadContent, so initTitle must run first; it stays null if the
     * extra is absent.
     */
    private var contentType: String? = null

    private fun initTitle() {

        // A missing "title" extra becomes the text "null" through toString(), and it is shown as
        // the title.
        contentType = intent.getStringExtra("type")
        findViewById<TitleView>(R.id.titleView).setText(intent.getStringExtra("title").toString())

    }

    /**
     * Each response replaces the header and attaches a new layout manager and adapter, so calling
     * this again rebuilds the list instead of appending to it. Color.parseColor throws
     * IllegalArgumentException on a colour string it cannot parse.
     */
    fun loadContent() {
        ActionDispatcher.GameApi.fetchHomeContent(contentType.toString()){
            ImageUtils.loadImage(findViewById(R.id.bj_img),bg_img)

            findViewById<TextView>(R.id.title_content).text = Html.fromHtml(msg)
            findViewById<LinearLayout>(R.id.lin_bk).setBackgroundColor(Color.parseColor(bg_color))
            // The rounded-corner shape resource keeps its shape, and only its fill colour is
            // replaced by the response's colour.
            val drawable = ContextCompat.getDrawable(this@HomeContentActivity,R.drawable.new_radius_8dp_black) as GradientDrawable
            drawable.setColor(Color.parseColor(color))
            findViewById<TextView>(R.id.title_content).setBackground(drawable)

            val mAdapter: BaseQuickAdapter<ListContent, BaseDataBindingHolder<HomeContentItemBinding>>

            val layoutManager = LinearLayoutManager(this@HomeContentActivity, RecyclerView.VERTICAL, false)
            findViewById<RecyclerView>(R.id.game_recyclerview).layoutManager = layoutManager

            mAdapter = ListContentAdapter(R.layout.item_game_home_content_item, list)
            findViewById<RecyclerView>(R.id.game_recyclerview).adapter = mAdapter
            mAdapter.animationEnable = true
            mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        }


    }


    /**
     * The content view has to be set before initTitle and loadContent look up views by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_content)
        initTitle()
        loadContent()
    }



}
