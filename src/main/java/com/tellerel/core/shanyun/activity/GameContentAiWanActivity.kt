/*
 * Shows the detail page of one game account listing. onCreate inflates the layout, reads the gid
 * extra into gameId and then calls loadGameInfo, which requests the listing through
 * AiWanRequest.GameInfo and fills every view inside the callback. The callback also builds
 * ImageAdapter over the listing's images, plus a parallel list of preview addresses, so a tapped
 * row opens the full-screen preview at the same position. The buy button depends on the sale flag.
 * When enabled, its click reads the users_info preferences and routes to login, identity
 * verification or the purchase screen.
 */
package com.tellerel.core.shanyun.activity

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.core.R
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.shanyun.bean.GameImgData
import com.tellerel.core.shanyun.http.AiWanRequest
import com.tellerel.core.utils.GameRouter
import com.tellerel.core.utils.ImageUtils

import org.jetbrains.anko.startActivity

import java.util.Random

class GameContentAiWanActivity : BaseActivity() {
    //region 变量
    ///游戏的唯一标示
    private var gameId = ""

    /**
     * Assigned only inside the GameInfo callback, so reading it before the response arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ImageAdapter
    //endregion


    //region 网络加载
    fun loadGameInfo() {
        // All view updates below run in this callback, so the screen keeps its layout defaults
        // until the response arrives. The result used unqualified here is the response data for
        // gameId, and the second argument is sent as an empty string.
        AiWanRequest.GameInfo(gameId, "") {
            findViewById<TextView>(R.id.title_top).text = result.game_Name

            //详情文本
            findViewById<TextView>(R.id.content_top).text = result.game_Introduct

            //游戏名称、上架时间、全区
            findViewById<TextView>(R.id.game_name).text = result.game_Code
            findViewById<TextView>(R.id.shelf_time).text = result.shelf_Time
            findViewById<TextView>(R.id.game_region).text = result.game_Region

            //价格
            findViewById<TextView>(R.id.new_price).text = "${result.new_Price}￥"

            val rand = Random()
            //创建天数和充值金额
            findViewById<TextView>(R.id.create_days).text =
                "此小号已创建" + result.create_Days + "天，累计充值" + rand.nextInt(1000) + "元"

            //缘由
            findViewById<TextView>(R.id.because_content).text = result.game_Msg
            findViewById<TextView>(R.id.because_title).text = result.list_Title

            ImageUtils.loadImage(findViewById<ImageView>(R.id.img_gif), result.game_Icon)

            //列表
            adapter = ImageAdapter(R.layout.game_detail_img_aiwan, result.list_result.data)

            // A fresh vertical LinearLayoutManager and adapter are attached each time a response
            // arrives. The lookups use ?., so a layout without img_recycler silently skips the
            // list.
            val manager = LinearLayoutManager(this@GameContentAiWanActivity)
            manager.orientation = RecyclerView.VERTICAL

            findViewById<RecyclerView>(R.id.img_recycler)?.layoutManager = manager
            findViewById<RecyclerView>(R.id.img_recycler)?.adapter = adapter

            // Built in the same order as the adapter data, so the click position indexes the
            // matching preview address; for example, tapping row 2 opens the preview with list[2]
            // shown first.
            val list = mutableListOf<String>()
            //大图预览用的图片地址
            for (i in result.list_result.data) {
                list.add(i.preview)
            }

            //Adapter的点击事件
            adapter.setOnItemClickListener { _, _, position ->
                GameRouter.previewImages(this@GameContentAiWanActivity, list, position)
            }

            // A sale value of 1 marks the account as sold: the button is greyed, disabled and gets
            // no click listener. Any other value, including 0, leaves it enabled with the buy flow
            // attached.
            if (result.sale==1){//已售出
                findViewById<Button>(R.id.go_buy).background = resources.getDrawable(R.drawable.button_bj_grey)
                findViewById<Button>(R.id.go_buy).isEnabled = false
                findViewById<Button>(R.id.go_buy).text = "该角色已售出"
            }else{//未售出
                findViewById<Button>(R.id.go_buy).background = resources.getDrawable(R.drawable.button_bj)
                findViewById<Button>(R.id.go_buy).isEnabled = true
                findViewById<Button>(R.id.go_buy).text = "立即购买"
                //购买帐号 立即购买的点击事件
                findViewById<Button>(R.id.go_buy).setOnClickListener {

                    // Login state is read at tap time, not at load. Logging in and returning to
                    // this page therefore lets the next tap go further without reloading the
                    // listing.
                    val preferences = getSharedPreferences("users_info", Context.MODE_PRIVATE)
                    val userName = preferences.getString("uname", null)
                    val renzheng = preferences.getString("shiming", null)

                    //region 验证登陆的状态
                    if (userName != null && userName != "") {
                        // Only the string "1" in shiming counts as verified. LoginAiWanActivity
                        // writes "0" on every login, so a freshly logged-in user is sent to
                        // verification here.
                        if (renzheng == "1") {
                            // Passes the listing title, image and price as extras; gameId itself
                            // is not passed to the purchase screen.
                            startActivity<BuyGameAiWanActivity>(
                                "titles" to result.list_Title,
                                "img" to result.list_Img,
                                "price" to result.new_Price
                            )
                        } else {
                            // Sends type 1 and the current gid to the verification screen, then
                            // finishes this page, so Back from verification does not return to
                            // this listing.
                            startActivity<ShiMingWanActivity>(
                                "type" to 1,
                                "gid" to gameId
                            )
                            finish()
                        }

                    } else {//如果未登陆，就去登陆
                        // Login is started without finishing this page, so it stays on the back
                        // stack and is shown again after login closes.
                        startActivity<LoginAiWanActivity>()
                    }
                    //endregion
                }
            }


        }
    }

    //endregion


    //region Activity 生命周期

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.goods_content_aiwan)
        readGameIdFromIntent()
        loadGameInfo()
    }

    /**
     * Binds each GameImgData row by loading its preview address into the row's image view; the
     * same addresses feed the full-screen preview list built in loadGameInfo.
     */
    class ImageAdapter(layoutResId: Int, beans: ArrayList<GameImgData>) :
        BaseQuickAdapter<GameImgData, BaseViewHolder>(layoutResId, beans) {
        override fun convert(holder: BaseViewHolder, item: GameImgData) {
            ImageUtils.loadImage(holder.getView(R.id.image), item.preview)
        }

    }


    fun readGameIdFromIntent() {
        // The !! throws NullPointerException when the gid extra is missing, which ends onCreate
        // before loadGameInfo can run.
        gameId = intent.getStringExtra("gid")!!
    }

}
