/*
 * Shows a home content section with two switchable tabs, whose lists come from one
 * ActionDispatcher.GameApi request keyed by the "type" extra. The response fills the header,
 * stores both lists and the on/off tab colours in fields, and shows the left list first. Only then
 * does bindTabClicks attach the tab listeners, which read those fields later to recolour both tabs
 * and rebuild the RecyclerView with FanliAdapter or PayAdapter. Rows in both adapters show nested
 * horizontal tag lists and open the game by id when tapped.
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
import com.chad.library.adapter.base.module.LoadMoreModule
import com.core.R
import com.core.binding.HomeThreeItemBinding
import com.core.binding.HomeTwoItemBinding
import com.tellerel.core.adapters.TagListAdapter
import com.tellerel.core.http.bean.Fanli
import com.tellerel.core.http.bean.Pay
import com.tellerel.core.uis.TitleView
import com.tellerel.core.utils.ImageUtils
import com.tellerel.core.utils.openGame

class HomeContentTwoActivity : BaseActivity() {

    private var contentType: String? = null
    /**
     * Both lists are replaced by the lists from the response, and each click handler builds its
     * adapter from whichever list these fields hold at that moment.
     */
    var fanliList = ArrayList<Fanli>()
    var payList = ArrayList<Pay>()
    /**
     * The tab colours are copied here from the response so that the click listeners can use them
     * after the callback has returned.
     */
    var btnOnColor = ""
    var btnOffColor = ""
    var fontOnColor = ""
    var fontOffColor = ""


    private fun initTitle() {

        // If "type" is absent, contentType stays null, and loadContent then sends the text "null"
        // because of toString().
        contentType = intent.getStringExtra("type")
        findViewById<TitleView>(R.id.titleView).setText(intent.getStringExtra("title").toString())
    }





    /**
     * Sets the header, then paints the left tab as selected and the right tab as unselected, and
     * lists the left data first. An unparseable colour string makes Color.parseColor throw inside
     * the callback.
     */
    fun loadContent() {
        ActionDispatcher.GameApi.fetchHomeContentTwo(contentType.toString()){
            ImageUtils.loadImage(findViewById(R.id.bj_img),bg_img)
            findViewById<TextView>(R.id.title_content).text = Html.fromHtml(msg)
            findViewById<LinearLayout>(R.id.content).setBackgroundColor(Color.parseColor(bg_color))
            val drawable = ContextCompat.getDrawable(this@HomeContentTwoActivity,R.drawable.new_radius_8dp_black) as GradientDrawable
            drawable.setColor(Color.parseColor(color))
            findViewById<TextView>(R.id.title_content).setBackground(drawable)
            // These assignments must happen before the adapter below and before the listeners are
            // bound, because both read the fields.
            fanliList = list.fanli
            payList = list.pay

            findViewById<TextView>(R.id.leftBtn).text = a_fanli
            findViewById<TextView>(R.id.leftBtn).setBackgroundColor(Color.parseColor(btn_on))
            findViewById<TextView>(R.id.leftBtn).setTextColor(Color.parseColor(font_on))
            findViewById<TextView>(R.id.rightBtn).setTextColor(Color.parseColor(font_off))
            findViewById<TextView>(R.id.rightBtn).setBackgroundColor(Color.parseColor(btn_off))

            btnOnColor  = btn_on
            btnOffColor = btn_off
            fontOnColor = font_on
            fontOffColor = font_off

            findViewById<TextView>(R.id.rightBtn).text = a_pay

            val layoutManagers = LinearLayoutManager(this@HomeContentTwoActivity, RecyclerView.VERTICAL, false)
            findViewById<RecyclerView>(R.id.game_recyclerviews).layoutManager = layoutManagers
            // The first screen matches what a click on the left tab produces, so the left tab is
            // the default selection.
            var mAdapters = FanliAdapter(R.layout.item_game_hometwo_content_item,fanliList)
            findViewById<RecyclerView>(R.id.game_recyclerviews).adapter = mAdapters
            mAdapters.animationEnable = true
            mAdapters.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)

            // The listeners are bound last, so a tab tap before the response arrives does nothing
            // and the colour fields are always filled when a handler runs.
            bindTabClicks()
        }
    }

    /**
     * Each tap swaps the on/off background and text colours between the two tabs. It then attaches
     * a new layout manager and adapter, which resets the scroll position and replays the ScaleIn
     * animation even when the tab was already selected.
     */
    fun bindTabClicks() {
        findViewById<TextView>(R.id.leftBtn).setOnClickListener {
            findViewById<TextView>(R.id.leftBtn).setBackgroundColor(Color.parseColor(btnOnColor))
            findViewById<TextView>(R.id.rightBtn).setBackgroundColor(Color.parseColor(btnOffColor))
            findViewById<TextView>(R.id.leftBtn).setTextColor(Color.parseColor(fontOnColor))
            findViewById<TextView>(R.id.rightBtn).setTextColor(Color.parseColor(fontOffColor))
            val layoutManagers = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            findViewById<RecyclerView>(R.id.game_recyclerviews).layoutManager = layoutManagers
            var mAdapters = FanliAdapter(R.layout.item_game_hometwo_content_item,fanliList)
            findViewById<RecyclerView>(R.id.game_recyclerviews).adapter = mAdapters
            mAdapters.animationEnable = true
            mAdapters.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        }
        // This is the mirror of the left handler: the right tab gets the "on" colours and the list
        // switches to the pay items with their own row layout.
        findViewById<TextView>(R.id.rightBtn).setOnClickListener {
            findViewById<TextView>(R.id.leftBtn).setBackgroundColor(Color.parseColor(btnOffColor))
            findViewById<TextView>(R.id.rightBtn).setBackgroundColor(Color.parseColor(btnOnColor))
            findViewById<TextView>(R.id.leftBtn).setTextColor(Color.parseColor(fontOffColor))
            findViewById<TextView>(R.id.rightBtn).setTextColor(Color.parseColor(fontOnColor))

            val layoutManagers = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            findViewById<RecyclerView>(R.id.game_recyclerviews).layoutManager = layoutManagers
            var payAdapter = PayAdapter(R.layout.item_game_homethree_content_item,payList)
            findViewById<RecyclerView>(R.id.game_recyclerviews).adapter = payAdapter
            payAdapter.animationEnable = true
            payAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        }
    }


    /**
     * The layout must be inflated first, because initTitle and loadContent both find views by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_content_two)
        initTitle()
        loadContent()

    }


    /**
     * 游戏列表适配器
     */
    class FanliAdapter(id:Int,beans: ArrayList<Fanli>) : BaseQuickAdapter<Fanli, BaseDataBindingHolder<HomeTwoItemBinding>>(id,beans), LoadMoreModule {

        /**
         * Runs for each bound row: it binds the item, gives the nested bq list its own horizontal
         * manager and a tag adapter built from the item's biaoqian, and sets a click on the row
         * that opens the game with item.id. It does nothing if the holder has no data binding.
         */
        override fun convert(holder: BaseDataBindingHolder<HomeTwoItemBinding>, item: Fanli) {
            holder.dataBinding?.apply {
                this.item = item
                this.bq.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                this.bq.adapter = TagListAdapter(R.layout.bq_item,item.biaoqian)

                holder.itemView.setOnClickListener {
                    openGame(context,item.id)
                }

                // The play count is shown followed by the fixed suffix "人在玩" ("people playing"),
                // for example 120 becomes "120人在玩".
                holder.setText(R.id.tvGameNum,item.play_num.toString() + "人在玩")
            }
        }
    }


    /**
     * 游戏列表适配器
     */
    class PayAdapter(id:Int,beans: ArrayList<Pay>) : BaseQuickAdapter<Pay, BaseDataBindingHolder<HomeThreeItemBinding>>(id,beans), LoadMoreModule {

        /**
         * Does the same binding as FanliAdapter but for Pay items with HomeThreeItemBinding: it
         * binds the item, builds the tag row from biaoqian, opens the game by id on tap and writes
         * the play count with the same suffix.
         */
        override fun convert(holder: BaseDataBindingHolder<HomeThreeItemBinding>, item: Pay) {
            holder.dataBinding?.apply {
                this.item = item
                this.bq.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                this.bq.adapter = TagListAdapter(R.layout.bq_item,item.biaoqian)

                holder.itemView.setOnClickListener {
                    openGame(context,item.id)
                }
                holder.setText(R.id.tvGameNum,item.play_num.toString() + "人在玩")
            }
        }
    }

}
