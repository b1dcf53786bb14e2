/*
 * Shows one game's detail page. onCreate restores saved download tasks, starts three GameApi
 * requests, looks up the views and wires the toolbar and the navigation buttons. The detail
 * callback fills the header and chooses between a download button and a start button from
 * system_type. The middle callback builds the four-tab pager and renders the HTML text. After 100
 * ms it checks LitePal and the package manager to make the download button either download or
 * open, and only then wires the collect and comment buttons. The comments callback fills a
 * RecyclerView, and onResume repeats the install check each time the page comes back.
 */
package com.tellerel.core.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.VectorDrawable
import android.hardware.SensorManager
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import cn.jzvd.Jzvd

import app.shared.core.http.request.ActionDispatcher.GameApi
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.core.MyApplication
import com.core.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.gushenge.atools.ui.ArcButton
import com.gushenge.atools.util.StatusBarUtils
import com.gushenge.core.beans.Game
import com.gushenge.core.data.UserManager
import com.gushenge.core.listeners.RequestCallback
import com.gushenge.core.requests.ApiManager
import com.gushenge.core.requests.GameCollectApi
import com.tellerel.core.adapters.TabPagerAdapter
import com.tellerel.core.download.AnimButtonState
import com.tellerel.core.fragments.CommentFragment
import com.tellerel.core.fragments.DetailFragment
import com.tellerel.core.fragments.GiftFragment
import com.tellerel.core.fragments.ServiceFragment
import com.tellerel.core.http.bean.CommentBeanItem
import com.tellerel.core.http.bean.Img
import com.tellerel.core.uis.AnimDownloadProgressButton
import com.tellerel.core.utils.GameRouter
import com.tellerel.core.utils.JzvdStdVolume
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import com.lzy.okgo.db.DownloadManager
import com.lzy.okserver.OkDownload
import kotlinx.android.synthetic.main.activity_game_new_detail_test.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import org.litepal.LitePal

class GameDetailNewActivity : BaseActivity(), RequestCallback {
    var gameName: String = ""
    /**
     * Not assigned anywhere in this class; the comments request passes its list straight to
     * DiscussAdapter instead.
     */
    var comments: ArrayList<CommentBeanItem>? = null
    /**
     * Decides what a download button click does: true launches the installed package, false starts
     * or resumes a download. It is set by the 100 ms checks in the middle callback and in
     * onResume.
     */
    var isInstalled: Boolean = false
    var tabLayout: TabLayout? = null
    var images: List<Img>? = null
    var loadingDialog: AlertDialog? = null //加载进度框
    var loadingFlag: Boolean = false
    /**
     * Copied from the middle response's aurl. It is the key used for the LitePal lookups in
     * onResume and the value tested for emptiness before a download starts.
     */
    var gameAurl: String = ""
    /**
     * Size text in MB from the detail response; it is put into the button label "下载(<size> MB)"
     * and handed to AnimButtonState.checkState.
     */
    var gameSize: String = ""
    var extraKey: String = ""
    var extraId: String = ""
    var extraText: String = ""
    var placeholderName = "游戏名字"
    var iconUrl = ""
    var shareLink = ""
    var giftLayout: RelativeLayout? = null
    var voucherLayout: RelativeLayout? = null
    var detailView: TextView? = null
    var vipPriceLayout: RelativeLayout? = null
    var rebateLayout: RelativeLayout? = null
    var collectView: TextView? = null
    /**
     * Server id of this game's collect record; cancelCollect needs it, and it is cleared after a
     * successful cancel and refetched after a successful add.
     */
    var collectId = ""
    /**
     * "1" means the game is collected (filled ic_collect icon); any other value shows
     * ic_collect_no and makes a click add the game instead of removing it.
     */
    var collectState = ""
    var shareImage: ImageView? = null
    var titleView: TextView? = null
    var toolbar: Toolbar? = null
    var recyclerView: RecyclerView? = null
    var commentRecycler: RecyclerView? = null
    var gameNameView: TextView? = null
    var downloadButton: AnimDownloadProgressButton? = null
    var fuliInfoView: TextView? = null
    var contentView: TextView? = null
    var addCommentView: TextView? = null
    var startButton: ArcButton? = null
    var noCommentView: TextView? = null
    /**
     * Holds a reference to the activity so anonymous listeners, where this means the listener, can
     * still pass the activity as a Context.
     */
    val activity = this
    var tagView1: TextView? = null
    var tagView2: TextView? = null
    var tagView3: TextView? = null
    var descView: TextView? = null
    var iconImage: ImageView? = null
    var serviceTimeView: TextView? = null
    var scoreView: TextView? = null
    var welfareView: TextView? = null
    var djqCountView: TextView? = null
    var lbCountView: TextView? = null
    private lateinit var sensorManager: SensorManager
    private lateinit var videoListener: Jzvd.JZAutoFullscreenListener
    /**
     * Game name shown in the title only while the app bar is collapsed; the expanded state shows
     * the fixed text "游戏详情" instead.
     */
    var toolbarTitle: String = ""
    var closeLayout: LinearLayout? = null
    var topBgLayout: LinearLayout? = null
    var appBar: AppBarLayout? = null
    /**
     * lateinit, so it is assigned only by the comments callback when the list is non-empty.
     */
    lateinit var commentAdapter: DiscussAdapter

    /**
     * Pads the toolbar by the status bar height and switches colours, title and elevation as the
     * app bar scrolls between expanded, collapsed and in-between.
     */
    private fun setupToolbar() {
        StatusBarUtils.setStatusBarLightMode(activity, false)
        StatusBarUtils.setPadding(toolbar!!, 0, StatusBarUtils.getStatusBarHeight(activity), 0, 0)
        downloadButton?.setTextSize(35f)
        // The listener is only told about state changes, so each branch sets every property it
        // relies on rather than adjusting the previous state.
        appBar?.addOnOffsetChangedListener(object : GameDetailActivity.AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: State
            ) {

                when (state) {

                    State.EXPANDED -> {
                        //展开状态
                        StatusBarUtils.setStatusBarLightMode(activity, false)
                        (closeImg.drawable as VectorDrawable).setTint(Color.BLACK)
                        shareImage?.imageTintList =
                            ColorStateList.valueOf(resources.getColor(R.color.black))
                        titleView?.text = "游戏详情"

                        titleView?.textColor = resources.getColor(R.color.black)
                        topBgLayout?.elevation = dip(10).toFloat()
                        closeImg.visibility = View.VISIBLE
                    }
                    State.COLLAPSED -> {
                        //折叠状态
                        StatusBarUtils.setStatusBarLightMode(activity, true)
                        (closeImg.drawable as VectorDrawable).setTint(resources.getColor(R.color.font_33))
                        shareImage?.imageTintList =
                            ColorStateList.valueOf(resources.getColor(R.color.font_33))
                        titleView?.text = toolbarTitle
                        titleView?.textColor = resources.getColor(R.color.font_33)
                        topBgLayout?.elevation = dip(0).toFloat()
                        closeImg.visibility = View.VISIBLE
                    }
                    // In the in-between state the close icon is hidden and the share tint and
                    // title colour become white with an empty title. The next EXPANDED or
                    // COLLAPSED event makes the close icon visible again.
                    State.INTERMEDIATE -> {
                        //中间状态
                        StatusBarUtils.setStatusBarLightMode(activity, true)
                        closeImg.visibility = View.GONE
                        shareImage?.imageTintList =
                            ColorStateList.valueOf(resources.getColor(R.color.white))
                        titleView?.text = ""
                        titleView?.textColor = resources.getColor(R.color.white)
                        topBgLayout?.elevation = dip(0).toFloat()
                    }
                }

            }
        })
        // topBgLayout sits below the status bar plus 45 dp; for example a 72 px status bar at
        // density 3 gives 72 + 135 = 207 px of top padding.
        StatusBarUtils.setPadding(
            topBgLayout!!,
            0,
            StatusBarUtils.getStatusBarHeight(activity) + dip(45),
            0,
            0
        )
        closeLayout?.setOnClickListener {
            finish()
        }
    }

    /**
     * Called from the middle callback after collectState and collectId are set from the response,
     * so the first icon drawn matches the server state.
     */
    private fun setupActionButtons() {
        startButton?.setOnClickListener {
            // Both buttons send a logged-out user to LoginActivity; the start button opens
            // H5Activity with the current gid only after login.
            if (!GameRouter.isLogin())
                startActivity<LoginActivity>()
            else
                startActivity<H5Activity>("gid" to UserManager.instance.getGid())
        }

        addCommentView?.setOnClickListener {
            if (!GameRouter.isLogin())
                startActivity<LoginActivity>()
            else
                startActivity<AppraiseActivity>()
        }

        //收藏
        if (collectState == "1") {
            collectView?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(activity, R.drawable.ic_collect), null, null
            )
        } else {
            collectView?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(activity, R.drawable.ic_collect_no), null, null
            )
        }
        // GameRouter.checkLogin(this) guards the whole toggle; a false result leaves state and
        // icon unchanged.
        collectView?.setOnClickListener {
            if (GameRouter.checkLogin(this)) {
                if (collectState == "1") {
                    // The icon and local state change only in success; on error just a toast is
                    // shown, so the icon keeps matching collectState.
                    ApiManager.cancelCollect(collectId, 0, object : RequestCallback {

                        override fun error(error: String) {
                            Toast.makeText(this@GameDetailNewActivity, error, Toast.LENGTH_SHORT)
                                .show()
                        }

                        override fun success() {
                            collectView!!.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                ContextCompat.getDrawable(activity, R.drawable.ic_collect_no), null, null
                            )
                            collectState = "0"
                            collectId = ""
                        }
                    })
                } else {
                    // The add response carries no record id, so after success the collect info is
                    // fetched again to learn the new shoucang state and shoucang_id that a later
                    // cancel will need.
                    ApiManager.addCollect(UserManager.instance.getGid(), 0, object : RequestCallback {

                        override fun error(error: String) {
                            Toast.makeText(this@GameDetailNewActivity, error, Toast.LENGTH_SHORT)
                                .show()
                        }

                        override fun success() {
                            collectView!!.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                ContextCompat.getDrawable(activity, R.drawable.ic_collect), null, null
                            )
                            // Until this second request returns, collectState still holds the old
                            // value, so a quick second click takes the add branch again.
                            GameCollectApi.getCollectInfo(object : RequestCallback {
                                override fun success(bean: Any) {
                                    val game = bean as Game

                                    collectState = game.shoucang

                                    collectId = game.shoucang_id

                                }
                            })
                        }
                    })
                }
            }
        }
    }

    /**
     * Fires three independent requests whose lambdas run with the response object as receiver,
     * which is why fields such as name, icon and biaoqian appear unqualified.
     */
    private fun loadGameDetails() {
        loadingDialog?.show()

        // The callbacks write to view fields that onCreate assigns after this call; the safe calls
        // (?.) skip any view field still null when a callback runs.
        GameApi.getGameDetail(activity) {

            gameName = name
            iconUrl = icon
            gameNameView?.text = name
            toolbarTitle = name
            Glide.with(activity).load(icon).into(iconImage!!)

            // Only lists of exactly 1, 2 or 3 tags fill the first N tag views; for example two
            // tags set bq1 and bq2 and leave bq3 with its layout text, while 0 or more than 3 tags
            // change none.
            if (biaoqian.size == 1) {
                tagView1?.text = biaoqian[0]
            } else if (biaoqian.size == 2) {
                tagView1?.text = biaoqian[0]
                tagView2?.text = biaoqian[1]
            } else if (biaoqian.size == 3) {
                tagView1?.text = biaoqian[0]
                tagView2?.text = biaoqian[1]
                tagView3?.text = biaoqian[2]
            }

            lbCountView?.text = lb
            djqCountView?.text = jinquan
            detailView?.text = "共￥${jinquan_price}元"
            serviceTimeView?.text = time
            descView?.text = "${num_a}人玩过  | ${type} | ${size}MB"
            scoreView?.text = point
            welfareView?.text = fanli

            gameSize = size
            // system_type "1" shows the download button with the size in its label, for example
            // "下载(120 MB)" for size "120"; any other value shows only the start button.
            if (system_type.equals("1")) {
                startButton?.visibility = View.GONE
                downloadButton?.visibility = View.VISIBLE
                downloadButton?.currentText = "下载(" + size + " MB)"
            } else {
                startButton?.visibility = View.VISIBLE
                downloadButton?.visibility = View.GONE
            }
            // The loading dialog closes when the detail response arrives, whether or not the other
            // two requests have finished.
            loadingDialog?.dismiss()
        }

        GameApi.getGameMiddle(activity) {

            gameAurl = aurl
            images = imgs

            // shoucang is converted with toString() so it can be compared against the string "1"
            // in setupActionButtons.
            collectState = shoucang.toString()
            collectId = shoucang_id

            // Fragments and tab names are matched by index, so the two lists must keep the same
            // order and length; setupWithViewPager then labels the tabs from the adapter.
            val fragments = arrayListOf<Fragment>(
                DetailFragment(),
                CommentFragment(),
                ServiceFragment(),
                GiftFragment()
            )
            val tabNames = arrayListOf("详情", "评价", "开服", "礼包")
            viewpagers.adapter = TabPagerAdapter(
                supportFragmentManager,
                fragments,
                tabNames
            )
            tabLayout?.setupWithViewPager(viewpagers)
            viewpagers.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Index 2 is ServiceFragment ("开服"). The check looks only at WRITE_CALENDAR,
                    // and when it is missing both calendar permissions are requested with request
                    // code 1.
                    if (position == 2) {
                        if (ContextCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.WRITE_CALENDAR
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            ActivityCompat.requestPermissions(
                                activity,
                                arrayOf(
                                    Manifest.permission.WRITE_CALENDAR,
                                    Manifest.permission.READ_CALENDAR
                                ), 1
                            )
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            // Starts on the detail tab; page 0 does not trigger the calendar permission check.
            viewpagers.currentItem = 0


            //content
            contentView?.text = Html.fromHtml(content)

            //fuliinfo
            fuliInfoView?.text = Html.fromHtml(fuli_info)

            //短暂延迟后检查安装状态
            object : CountDownTimer(100, 100) {
                // Assigned at the start of onFinish, before the click listener below can run, so
                // the listener may read it safely.
                lateinit var games: List<Game>
                override fun onFinish() {
                    // The Game row for this aurl holds the packageName of the game's package; an
                    // empty result means no row is stored for this aurl.
                    games = LitePal.where("aurl = ?", aurl).find(Game::class.java)
                    if (games.isNotEmpty()) {
                        // getPackageInfo throws NameNotFoundException for a package that is not
                        // installed, so the catch sends that case to the same download-state path
                        // as the missing-row case.
                        try {
                            //已经下载了
                            val packageInfo = packageManager.getPackageInfo(games[0].packageName, 0)
                            //未安装
                            if (packageInfo == null) {
                                AnimButtonState().checkState(
                                    aurl,
                                    downloadButton!!,
                                    gameSize
                                )
                                isInstalled = false
                            } else {
                                downloadButton?.currentText = "打开"
                                isInstalled = true
                            }
                        } catch (e: Exception) {
                            AnimButtonState().checkState(
                                aurl,
                                downloadButton!!,
                                gameSize
                            )
                            isInstalled = false
                        }

                    } else {
                        AnimButtonState().checkState(
                            aurl,
                            downloadButton!!,
                            gameSize
                        )
                        isInstalled = false
                    }
                    //开始下载
                    downloadButton?.setOnClickListener {
                        // Clicks are handled in this order: an empty gameAurl only shows a toast,
                        // an installed game is launched, and anything else starts a download
                        // through AnimButtonState.
                        if (gameAurl.isEmpty()) {
                            Toast.makeText(activity, "当前游戏不支持下载,请联系客服添加游戏包", Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            if (isInstalled) {
                                // The list is queried again when empty, because onResume can set
                                // isInstalled to true from its own query.
                                if (games.isEmpty()) {
                                    games = LitePal.where("aurl = ?", aurl)
                                        .find(Game::class.java)
                                }
                                val intent =
                                    packageManager.getLaunchIntentForPackage(games[0].packageName)
                                // getLaunchIntentForPackage returns null for a package with no
                                // launcher activity, and in that case the click does nothing.
                                if (intent != null) {
                                    // FLAG_ACTIVITY_NEW_TASK starts the game in its own task
                                    // instead of stacking it on this activity's back stack.
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intent)
                                }
                            } else {
                                AnimButtonState().startDownload(
                                    activity,
                                    aurl,
                                    gameName,
                                    iconUrl,
                                    downloadButton
                                )
                            }
                        }
                    }
                }

                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {

                }

            }.start()

            // Runs after collectState and collectId are set above, so the collect icon and
            // listeners see the server's values.
            setupActionButtons()
        }

        // An empty list only shows noCommentView and leaves the RecyclerView without an adapter or
        // layout manager.
        GameApi.getComments(activity) { comments ->

            if (comments.size == 0) {
                noCommentView?.visibility = View.VISIBLE
            } else {
                noCommentView?.visibility = View.GONE

                // The adapter is only created when there are comments. With none, commentAdapter
                // stays uninitialized and reading it throws.
                commentAdapter = DiscussAdapter(R.layout.item_game_discuss_new, comments)

                val commentManager = XLinearLayoutManager(activity)
                commentManager.setOrientation(RecyclerView.VERTICAL)

                commentRecycler?.layoutManager = commentManager
                commentRecycler?.adapter = commentAdapter
            }
        }
    }

    /**
     * Binds each comment's user_name, time and content to the three text views and loads the face
     * URL into the avatar with Glide.
     */
    class DiscussAdapter(layoutId: Int, data: ArrayList<CommentBeanItem>) :
        BaseQuickAdapter<CommentBeanItem, BaseViewHolder>(layoutId, data) {
        override fun convert(helper: BaseViewHolder, item: CommentBeanItem) {
            helper.setText(R.id.tvName, item.user_name)
                .setText(R.id.com_time, item.time)
                .setText(R.id.summary, item.content)

            Glide.with(context).load(item.face).into(helper.getView<ImageView>(R.id.ivIcon))
        }
    }

    /**
     * When Jzvd.backPress() reports that it handled the press, for example by leaving fullscreen
     * video, the activity stays open; otherwise back finishes it as usual.
     */
    override fun onBackPressed() {
        if (Jzvd.backPress()) {

        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_new_detail_test)

        // Loads the tasks saved in OkGo's download table into OkDownload, so an unfinished
        // download is known again when the download button state is checked.
        OkDownload.restore(DownloadManager.getInstance().all)

        // Starts the requests before the views below are looked up; the results arrive through
        // callbacks.
        loadGameDetails()

        gameNameView = findViewById(R.id.game_name)
        recyclerView = findViewById(R.id.myrecycler)
        // These metrics are read here but not used afterwards.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        appBar = findViewById(R.id.appbar)
        topBgLayout = findViewById(R.id.topbg)
        shareImage = findViewById(R.id.ivShare)
        titleView = findViewById(R.id.tvTitle)
        toolbar = findViewById(R.id.toolbar)
        contentView = findViewById(R.id.content)
        iconImage = findViewById(R.id.icon_img)
        descView = findViewById(R.id.desc)
        tagView2 = findViewById(R.id.bq2)
        tagView1 = findViewById(R.id.bq1)
        tagView3 = findViewById(R.id.bq3)
        scoreView = findViewById(R.id.score)
        welfareView = findViewById(R.id.finli)
        serviceTimeView = findViewById(R.id.kefu_time)
        closeLayout = findViewById(R.id.close)
        downloadButton = findViewById(R.id.download)
        startButton = findViewById(R.id.start)
        collectView = findViewById(R.id.tvCollect)
        giftLayout = findViewById(R.id.game_gift)
        addCommentView = findViewById(R.id.tvAddDiscuss)
        voucherLayout = findViewById(R.id.goto_voucher)
        lbCountView = findViewById(R.id.num_lb)
        djqCountView = findViewById(R.id.num_djq)
        detailView = findViewById(R.id.txt_detail)
        vipPriceLayout = findViewById(R.id.vip_price)
        rebateLayout = findViewById(R.id.fanli_rela)

        tabLayout = findViewById(R.id.tabs)

        // sensorManager and videoListener are lateinit, so this is the point after which they can
        // be read.
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        videoListener = Jzvd.JZAutoFullscreenListener()
        showScreenMetrics()

        setupToolbar()

        giftLayout?.setOnClickListener {
            if (!GameRouter.isLogin())
                startActivity<LoginActivity>()
            else
                startActivity<GameGiftActivity>("icon" to iconUrl)
        }
        voucherLayout?.setOnClickListener {
            if (!GameRouter.isLogin())
                startActivity<LoginActivity>()
            else
                startActivity<VouchersActivity>("gid" to UserManager.instance.getGid())
        }
        // The VIP price and rebate entries open without a login check, unlike the gift and voucher
        // entries above, which first send logged-out users to LoginActivity.
        vipPriceLayout?.setOnClickListener {
            startActivity<VipPriceActivity>("gid" to UserManager.instance.getGid())
        }
        rebateLayout?.setOnClickListener {
            startActivity<RebateActivity>("gid" to UserManager.instance.getGid())
        }
    }

    /**
     * Releases every Jzvd player when the page leaves the foreground and resets the library's
     * normal orientation to portrait.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
        Jzvd.goOnPlayOnPause()
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * The install state is checked again on every resume, so returning from an installer or
     * uninstaller switches the button between "打开" and download.
     */
    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        object : CountDownTimer(100, 100) {
            override fun onFinish() {

                // Uses gameAurl, which stays empty until the middle response has been received.
                val list = LitePal.where("aurl = ?", gameAurl).find(
                    Game::class.java
                )
                if (list.isNotEmpty()) {
                    //已经下载了
                    val gList = activity.packageManager.getInstalledPackages(0)
                    var flag = 0
                    for (info in gList) {
                        val pn = info.packageName
                        if (pn == list[0].packageName) {
                            flag++
                        }
                    }
                    if (flag == 0) {
                        //未安装
                        downloadButton?.currentText = "下载($gameSize MB)"
                        AnimButtonState()
                            .checkState(gameAurl, downloadButton!!, gameSize)
                        isInstalled = false
                    } else {
                        downloadButton?.currentText = "打开"
                        isInstalled = true
                    }
                } else {
                    AnimButtonState().checkState(gameAurl, downloadButton!!, gameSize)
                    isInstalled = false
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {

            }
        }.start()


    }


    //读取屏幕参数与方向
    private fun showScreenMetrics() {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val outPutDisplayMetrics =
            "宽度:${displayMetrics.widthPixels} 高度:${displayMetrics.heightPixels} 密度:${displayMetrics.density} 密度DPI:${displayMetrics.densityDpi}".plus(
                "\r\n屏幕dp宽度："
            ).plus((displayMetrics.widthPixels / displayMetrics.density).toInt()).plus(
                " 屏幕dp高度："
            ).plus((displayMetrics.heightPixels / displayMetrics.density).toInt())
        val configuration = activity.resources?.configuration?.orientation
        if (configuration == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (configuration == Configuration.ORIENTATION_PORTRAIT) {
        }
    }

    /**
     * ListView-style adapter over Img items; each item's viewtype chooses a video row (1) or an
     * image row (anything else).
     */
    class VideoListAdapter(context: Context, imgList: List<Img>) : BaseAdapter() {

        var mInflater: LayoutInflater

        var imgList: List<Img>

        /**
         * Filled in init, but getItemViewType and getView read each Img's viewtype instead.
         */
        var viewTypes: IntArray

        var context: Context

        inner class VideoHolder {

            var videoView: JzvdStdVolume? = null
        }

        inner class ImageHolder {

            var imageView: ImageView? = null
        }

        init {
            this.context = context
            this.imgList = imgList
            viewTypes = intArrayOf(0, 0, 0, 1, 0, 0, 0, 1, 0, 0)
            mInflater = LayoutInflater.from(context)
        }

        override fun getCount(): Int {
            return imgList.size
        }

        override fun getItem(position: Int): Any {
            return imgList[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Two types match the 0 and 1 branches of getView; a viewtype outside 0..1 would break the
         * view-type contract of BaseAdapter.
         */
        override fun getViewTypeCount(): Int {
            return 2
        }

        override fun getItemViewType(position: Int): Int {
            return imgList[position].viewtype
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            var convertViewTap = convertView

            val type = getItemViewType(position)
            if (type == 1) {
                val videoHolder: VideoHolder
                // A recycled view is reused only if its tag is the matching holder; otherwise a
                // new row is inflated and tagged, so rows of the two types never share holders.
                if (convertViewTap?.tag == null || convertViewTap.tag !is VideoHolder) {
                    videoHolder = VideoHolder()
                    convertViewTap = mInflater.inflate(R.layout.ltem_video_common, null)
                    videoHolder.videoView = convertViewTap.findViewById(R.id.jzvideo)
                    convertViewTap.tag = videoHolder
                } else {
                    videoHolder = convertViewTap.tag as VideoHolder
                }

                // The video URL goes through the application's proxy getProxyUrl before setUp, and
                // image1 is used as the poster bitmap.
                val proxyUrl = MyApplication.getProxy(context)!!.getProxyUrl(imgList[position].imageurl)
                videoHolder.videoView?.setUp(proxyUrl, "", 0)

                // Stores the row index in the player's positionInList field.
                videoHolder.videoView?.positionInList = position
                Glide.with(context).asBitmap().load(imgList[position].image1)
                    .into(videoHolder.videoView?.posterImageView!!)
            } else {
                val viewHolder: ImageHolder
                if (convertViewTap?.tag == null || convertViewTap.tag !is ImageHolder) {
                    viewHolder = ImageHolder()
                    convertViewTap = LayoutInflater.from(context)
                        .inflate(R.layout.game_detail_banner_item, null)
                    viewHolder.imageView = convertViewTap.findViewById(R.id.image)
                    convertViewTap.tag = viewHolder
                } else {
                    viewHolder = convertViewTap.tag as ImageHolder
                }
                // Image rows load imageurl directly, while video rows use the same field as their
                // stream source.
                Glide.with(context).load(imgList[position].imageurl).into(viewHolder.imageView!!)
            }

            return convertViewTap
        }


    }

}
