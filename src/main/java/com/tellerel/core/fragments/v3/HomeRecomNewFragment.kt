/*
 * Shows a scrolling home screen built from typed rows: one request fills the shared beans list
 * with one HomeBeans per section, each tagged with an itemType, and AdapterNew maps every type to
 * a layout and binds it in convert. Most rows host their own nested RecyclerView with a small
 * inner adapter, and taps inside them go to game detail pages or other activities through
 * GameRouter and ActivityUtils. The banner pager is kept in a fragment field so the lifecycle
 * callbacks can start and stop its loop, and loadHomeData nulls that field so the next bind of the
 * type 0 row builds the pager again from new slides. Video rows rely on the static Jzvd player
 * state, which onPause releases and onResume resumes.
 */
package com.tellerel.core.fragments.v3

import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.shared.core.http.request.ActionDispatcher.GameApi
import cn.jzvd.JZUtils
import cn.jzvd.Jzvd
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.core.MyApplication
import com.core.R
import com.core.binding.ItemGameBorderNewBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.gushenge.atools.util.time.TimeUtils
import com.gushenge.core.data.ParamKeys
import com.gushenge.core.data.UserManager
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.activities.HomeContentActivity
import com.tellerel.core.activities.HomeContentTwoActivity
import com.tellerel.core.activities.LoginActivity
import com.tellerel.core.activities.OtherSortActivity
import com.tellerel.core.activities.PointsMallActivity
import com.tellerel.core.activities.ShareActivity
import com.tellerel.core.activities.VouchersActivity
import com.tellerel.core.adapters.BannerIndicatorAdapter
import com.tellerel.core.adapters.SlideBannerAdapter
import com.tellerel.core.adapters.TagListAdapter
import com.tellerel.core.fragments.BaseGameFragment
import com.tellerel.core.http.bean.BannerTopList
import com.tellerel.core.http.bean.Fenlei
import com.tellerel.core.http.bean.Fuli
import com.tellerel.core.http.bean.GameX
import com.tellerel.core.http.bean.HomeBeans
import com.tellerel.core.http.bean.HuaZhiList
import com.tellerel.core.http.bean.KaPaiList
import com.tellerel.core.http.bean.KaiFuList
import com.tellerel.core.http.bean.Slide
import com.tellerel.core.http.bean.TopList
import com.tellerel.core.http.bean.ZhongBangList
import com.tellerel.core.utils.ActivityUtils
import com.tellerel.core.utils.GameRouter
import com.tellerel.core.utils.HIndicator
import com.tellerel.core.utils.ImageUtils
import com.tellerel.core.utils.JzvdStdVolume
import com.tellerel.core.utils.MyRecyclerView.MyRecyclerView
import com.tellerel.core.utils.MyRecyclerView.ScrollSpeedLinearLayoutManger
import com.tellerel.core.utils.MyRecyclerView.XLinearLayoutManager
import com.tellerel.core.utils.MyView.GravitySnapHelper
import com.tellerel.core.utils.MyView.RefreshView
import com.zhpan.bannerview.BannerViewPager
import kotlinx.android.synthetic.main.fragment_homerecom_new.*
import java.math.BigDecimal
import java.util.ArrayList

class HomeRecomNewFragment : BaseGameFragment() {
    /**
     * Set by the first bind of a type 0 row after each load, and read by onResume, onStop and
     * onDestroy. It stays null until that row has been bound, which is why every loop call uses a
     * safe call.
     */
    private var bannerViewPager: BannerViewPager<Slide, SlideBannerAdapter>? = null

    /**
     * Backing rows for the outer list. loadHomeData clears and refills this list in place and then
     * notifies adapter, so the order of the entries is the on-screen order of the sections.
     */
    private val beans = arrayListOf<HomeBeans>()
    /**
     * Created together with the fragment. Because AdapterNew is an inner class, it can reach the
     * fragment's banner field, lifecycle and context while binding rows.
     */
    private val adapter = AdapterNew(beans)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_homerecom_new, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops auto-scrolling in case onStop has not already done so. The safe call covers a
        // fragment whose banner row was never bound.
        bannerViewPager?.stopLoop()
    }

    override fun onPause() {
        super.onPause()
        // Jzvd.NORMAL_ORIENTATION is a static field, so this value applies to every Jzvd player in
        // the process, not only those in this list. Releasing all videos stops playback in the
        // video rows while the fragment is not in front.
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Jzvd.releaseAllVideos()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // goOnPlayOnResume resumes the player that was current when the fragment paused. startLoop
        // restarts the banner rotation that onStop stopped.
        Jzvd.goOnPlayOnResume()
        bannerViewPager?.startLoop()
    }

    override fun onStop() {
        super.onStop()
        // Stopping the loop here keeps the pager from paging while the fragment is not visible.
        // onResume starts it again.
        bannerViewPager?.stopLoop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull to refresh runs the same full reload, which replaces every section and builds the
        // banner again.
        srlRoot.setOnRefreshListener {
            loadHomeData()
        }
        // Shows the refresh spinner for the first load, while beans is still empty.
        srlRoot.isRefreshing = true
        rvRecomNew.adapter = adapter
        // The list holds at most 16 rows, so with a cache this large every row can stay in the
        // view cache once it has been laid out. RecyclerView reuses a cached view for the same
        // position without calling convert again, so nested lists, the banner and the rows that
        // make network calls are not rebuilt on every scroll.
        rvRecomNew.setItemViewCacheSize(500)
        // Loading starts here and again on every refresh. setupRecyclerView then installs the
        // vertical layout manager and the scroll listener.
        loadHomeData()
        setupRecyclerView()
    }

    /**
     * Divides v1 by v2 in decimal arithmetic and rounds half up to scale digits after the point.
     * For example, divide2(2.0, 3.0, 2) gives 0.67, and divide2(1.0, 8.0, 2) gives 0.13 because
     * 0.125 rounds up. A negative scale is rejected below. A zero v2 makes BigDecimal.divide throw
     * ArithmeticException. A NaN or infinite argument fails in the BigDecimal constructor with
     * NumberFormatException, because its string form is not a decimal number.
     */
    fun divide2(v1: Double, v2: Double, scale: Int): Double {
        if (scale < 0) {
            throw IllegalArgumentException("The scale must be a positive integer or zero")
        }
        // Going through toString turns 0.1 into exactly 0.1. Passing the Double directly would
        // give the long exact value of its binary form.
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        // ROUND_HALF_UP rounds a tie away from zero, so -0.125 at scale 2 becomes -0.13.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }


    private fun setupRecyclerView() {
        var haveLowestView = false
        // The listener below reads this same manager instance to compare the last visible position
        // with the item count.
        var layoutManager = XLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvRecomNew.layoutManager = layoutManager
        rvRecomNew.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Remembers once the bottom of the list has been reached
                if (!haveLowestView && layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) {
                    haveLowestView = true
                }
            }
        })
    }

    /**
     * Maps each HomeBeans.itemType to a row layout and binds it in convert. Rows of the same shape
     * share a layout, and convert tells them apart by type and by which HomeBeans field it reads.
     */
    inner class AdapterNew(beans: ArrayList<HomeBeans>) :
        BaseMultiItemQuickAdapter<HomeBeans, BaseViewHolder>(beans) {
        init {
            // Types 10, 11 and 15 share one layout. So do types 5, 13, 14, 16 and 17; types 8 and
            // 12; and types 18 to 20.
            addItemType(0, R.layout.item_home_recom_banner)
            addItemType(1, R.layout.item_home_recom_function_new)
            addItemType(2, R.layout.item_home_recom_recom)
            addItemType(3, R.layout.item_home_recom_game_new)
            addItemType(4, R.layout.item_home_recom_sort)
            addItemType(5, R.layout.item_home_recom_kapai)
            addItemType(6, R.layout.item_home_two_banner)
            addItemType(7, R.layout.item_home_recom_tuijian_item)
            addItemType(8, R.layout.item_home_recom_kapai_item)
            addItemType(9, R.layout.item_home_recom_kaifu_item)
            addItemType(10, R.layout.item_home_recom_banner_top_item)
            addItemType(11, R.layout.item_home_recom_banner_top_item)
            addItemType(12, R.layout.item_home_recom_kapai_item)
            addItemType(13, R.layout.item_home_recom_kapai)
            addItemType(14, R.layout.item_home_recom_kapai)
            addItemType(15, R.layout.item_home_recom_banner_top_item)
            addItemType(16, R.layout.item_home_recom_kapai)
            addItemType(17, R.layout.item_home_recom_kapai)
            addItemType(18, R.layout.item_home_recom_banner_only_item)
            addItemType(19, R.layout.item_home_recom_banner_only_item)
            addItemType(20, R.layout.item_home_recom_banner_only_item)
        }


        /**
         * Dispatches on the view type, which the multi-item adapter takes from item.itemType. It
         * fills the row from the one HomeBeans field that loadHomeData set for that type and reads
         * no other field of item for that row.
         */
        override fun convert(helper: BaseViewHolder, item: HomeBeans) {
            when (helper.itemViewType) {
                0 -> {
                    // The banner is built the first time a type 0 row is bound after each load.
                    // Later rebinds keep the existing pager and do not load item.slide again.
                    if (bannerViewPager == null) {
                        // The pager view comes from the row itself, so the field points at the
                        // view now on screen. The getBannerPager()!! call below cannot fail,
                        // because the field was set just before it.
                        bannerViewPager = helper.getView(R.id.banner)
                        // The chain passes the fragment's lifecycle to the pager and makes a tap
                        // on page i open the detail page for the gid of slide i. Pages advance
                        // every 5000 ms, and the page margin and reveal width are both 10 dp.
                        // create hands item.slide to the pager. The click lambda captures this
                        // item, so taps use the slides of the load that built the pager.
                        getBannerPager()!!.setLifecycleRegistry(lifecycle)
                            .setOnPageClickListener { i ->
                                GameRouter.startGameDetail(context, item.slide[i].gid)
                            }
                            .setAdapter(BannerIndicatorAdapter())
                            .setInterval(5000)
                            .setPageMargin(ActivityUtils.dp2px(this@HomeRecomNewFragment, 10))
                            .setRevealWidth(ActivityUtils.dp2px(this@HomeRecomNewFragment, 10))
                            .setPageStyle(8)
                            .create(item.slide)
                    }

                }
                1 -> {
                    // Each of the four function tiles sets its own listener on every bind. ll1,
                    // ll2 and ll4 first send a logged-out user to LoginActivity, while ll3 opens
                    // the points mall in either case.
                    helper.getView<LinearLayout>(R.id.ll1).setOnClickListener {
                        if (!GameRouter.isLogin()) {
                            ActivityUtils.startActivity(requireActivity(), LoginActivity::class.java)
                        } else {
                            ActivityUtils.startActivity(requireActivity(), VouchersActivity::class.java, "gid" to "")
                        }
                    }
                    helper.getView<LinearLayout>(R.id.ll2).setOnClickListener {
                        if (!GameRouter.isLogin()) {
                            ActivityUtils.startActivity(requireActivity(), LoginActivity::class.java)
                        } else {
                            // The link carries the token, the current timestamp and an MD5 sign
                            // computed over the token, the timestamp and a fixed suffix, in that
                            // order. Case 5 of handleFuliClick builds the same link.
                            val t = TimeUtils.getTimestamp()
                            val sign = GameRouter.md5(UserManager.getToken() + t + "YOUR_SIGN_SALT")
                            val url = "https://www.apphost.example/api/app/v3/?ct=app&ac=huiyuan&app=1&token=" + UserManager.getToken() + "&t=" + t + "&sign=" + sign
                            ActivityUtils.startActivity(
                                requireActivity(),
                                BrowserActivity::class.java,
                                ParamKeys.title to "超级积分卡",
                                ParamKeys.url to url
                            )
                        }
                    }
                    helper.getView<LinearLayout>(R.id.ll3).setOnClickListener {
                        ActivityUtils.startActivity(requireActivity(), PointsMallActivity::class.java)
                    }
                    helper.getView<LinearLayout>(R.id.ll4).setOnClickListener {
                        if (!GameRouter.isLogin()) {
                            ActivityUtils.startActivity(requireActivity(), LoginActivity::class.java)
                        } else {
                            ActivityUtils.startActivity(requireActivity(), ShareActivity::class.java)
                        }
                    }
                }
                2 -> {
                    // Shows one recommended game from item.tuijian: its icon, its name, its score
                    // and type joined by two spaces, and its tags in a horizontal list. Tapping
                    // the row opens the game's detail page through the fragment.
                    val imag = helper.getView<ImageView>(R.id.ivGameIcon)
                    val name = helper.getView<TextView>(R.id.tvGameName)
                    val type = helper.getView<TextView>(R.id.tvGameType)
                    val desc = helper.getView<TextView>(R.id.tvDetail)
                    val rvlab = helper.getView<RecyclerView>(R.id.bq)
                    ImageUtils.loadImage(imag, item.tuijian.icon)
                    name.text = item.tuijian.name
                    type.text = item.tuijian.point + "  " + item.tuijian.type
                    // Each bind creates a new layout manager and tag adapter, replacing the ones
                    // left on this view by any earlier bind.
                    rvlab.layoutManager = XLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    rvlab.adapter = TagListAdapter(R.layout.bq_item, item.tuijian.biaoqian)
                    helper.itemView.setOnClickListener {
                        GameRouter.startGameDetailFromFragment(this@HomeRecomNewFragment, item.tuijian.id)
                    }
                }
                3 -> {
                    // This row shows a heading from gameTop and gameBottom, one featured game from
                    // item.tuijian, and the games of item.gamex listed below it.
                    val img = helper.getView<ImageView>(R.id.icon_img)
                    val name = helper.getView<TextView>(R.id.game_name)
                    val bq1 = helper.getView<TextView>(R.id.bq1)
                    val bq2 = helper.getView<TextView>(R.id.bq2)
                    val bq3 = helper.getView<TextView>(R.id.bq3)
                    val desc = helper.getView<TextView>(R.id.desc)
                    val gametop = helper.getView<TextView>(R.id.game_title)
                    val gameb = helper.getView<TextView>(R.id.game_content)
                    val one = helper.getView<LinearLayout>(R.id.game_one)
                    gametop.text = item.gameTop
                    val videoview = helper.getView<JzvdStdVolume>(R.id.jzvideo_home)
                    val gameimg = helper.getView<ImageView>(R.id.game_img)
                    gameb.text = item.gameBottom
                    ImageUtils.loadImage(img, item.tuijian.icon)
                    name.text = item.tuijian.name
                    one.setOnClickListener {
                        GameRouter.startGameDetail(context, item.tuijian.id)
                    }
                    // Tags fill bq1 to bq3 in order, and only sizes 1, 2 and 3 write any text. An
                    // empty tag list, or one with more than three tags, leaves all three labels
                    // with the text they already had.
                    if (item.tuijian.biaoqian.size == 1) {
                        bq1?.text = item.tuijian.biaoqian[0]
                    } else if (item.tuijian.biaoqian.size == 2) {
                        bq1?.text = item.tuijian.biaoqian[0]
                        bq2?.text = item.tuijian.biaoqian[1]
                    } else if (item.tuijian.biaoqian.size == 3) {
                        bq1?.text = item.tuijian.biaoqian[0]
                        bq2?.text = item.tuijian.biaoqian[1]
                        bq3?.text = item.tuijian.biaoqian[2]
                    }
                    desc.text = item.tuijian.point + "分    " + item.tuijian.type
                    // res[0] decides the media: typeview 1 shows a video and hides the image, and
                    // any other value shows res[0].image instead. res must hold at least one
                    // element.
                    if (item.tuijian.res[0].typeview == 1) {
                        gameimg.visibility = View.GONE
                        videoview.visibility = View.VISIBLE
                        // The video address passes through the application's proxy before setUp.
                        // Both context and getProxy are asserted non-null here, so binding this
                        // row needs an attached fragment.
                        val proxy = MyApplication.getProxy(context!!)!!
                        videoview.setUp(
                            proxy.getProxyUrl(item.tuijian.res[0].video),
                            "",
                            0
                        )
                        ImageUtils.loadImage(videoview.posterImageView, item.tuijian.res[0].thumb)
                        // The two ratio fields set the player's width-to-height ratio to 16:9.
                        videoview.widthRatio = 16
                        videoview.heightRatio = 9

                    } else {
                        gameimg.visibility = View.VISIBLE
                        videoview.visibility = View.GONE
                        ImageUtils.loadImage(gameimg, item.tuijian.res[0].image)
                    }
                    val rv = helper.getView<RecyclerView>(R.id.rvList)
                    // Both scroll directions are turned off, so the nested list lays out all of
                    // item.gamex in place and vertical drags go to the outer list.
                    rv.layoutManager = object : XLinearLayoutManager(this@HomeRecomNewFragment.requireContext()) {
                        override fun canScrollHorizontally(): Boolean {
                            return false
                        }
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    // GameXAdapter binds each game through data binding and opens its detail page
                    // on tap.
                    rv.adapter = GameXAdapter(R.layout.item_game_border_new, item.gamex)
                }
                4 -> {
                    // Category row with a fixed heading and no "more" link. FlexboxLayoutManager
                    // lays out item.fenlei in rows that wrap to the next line when full, so chips
                    // of different widths pack side by side.
                    helper.getView<TextView>(R.id.tv1).text = "其他热门分类"
                    helper.getView<TextView>(R.id.tvMore).visibility = View.GONE
                    val rv = helper.getView<RecyclerView>(R.id.rvList)
                    rv.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                    rv.adapter = FenleiAdapter(R.layout.item_home_recom_sort_item, item.fenlei)
                }
                5 -> {
                    // Ranked-list row. The grid has 3 spans laid out horizontally, so items fill
                    // columns of three from top to bottom and the strip scrolls sideways. For
                    // example, 10 items give 3 rows and 4 columns, with items 0, 1 and 2 forming
                    // the first column.
                    helper.getView<TextView>(R.id.tv1).text = item.zhongbang_list.title
                    helper.getView<TextView>(R.id.tvMore).visibility = View.GONE
                    val orm = helper.getView<MyRecyclerView>(R.id.rvList)
                    val layoutManager: LinearLayoutManager = GridLayoutManager(context, 3)
                    layoutManager.orientation = RecyclerView.HORIZONTAL
                    orm.layoutManager = layoutManager
                    // GravitySnapHelper with Gravity.START ends a fling with a column lined up at
                    // the start edge.
                    val gravitySnapHelper = GravitySnapHelper(Gravity.START, false, null)
                    // attachToRecyclerView throws IllegalStateException if the view already has an
                    // OnFlingListener. A rebound row still has one from the helper attached last
                    // time, so clearing it first lets the new helper attach.
                    orm.onFlingListener = null
                    gravitySnapHelper.attachToRecyclerView(orm)
                    // The decoration is added on the first bind of this row only, since
                    // RecyclerView adds up the offsets of all its decorations.
                    if (orm.itemDecorationCount == 0) orm.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        val offset = 0
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            // Every item gets zero offsets except the last adapter position, which
                            // gets 50 dp of space on its right. With 10 items, only position 9
                            // gets it, which leaves room at the end of the strip.
                            val getChildAdapterPosition = parent.getChildAdapterPosition(view)
                            val getItemCount = state.itemCount
                            outRect.left = offset
                            outRect.right = offset
                            outRect.bottom = offset
                            outRect.top = offset
                            // getChildAdapterPosition returns -1 for a view that has no position.
                            // With zero items, itemCount - 1 is also -1, so without the itemCount
                            // > 0 check such a view would match.
                            if (getItemCount > 0 && getChildAdapterPosition == getItemCount - 1) {
                                outRect.right = JZUtils.dip2px(context, 50f)
                            }
                        }
                    })
                    // Items come from zhongbang_list.list. HIndicator is bound to this same view
                    // after the adapter has been set.
                    orm.adapter = ZhongBangAdapter(R.layout.frag_sort_right_item_four, item.zhongbang_list.list)
                    helper.getView<HIndicator>(R.id.hIndicator).bindRecyclerView(orm)
                }
                6 -> {
                    // Welfare strip built from item.fuli, with its own HIndicator. Taps go through
                    // FuliAdapter to handleFuliClick.
                    val rv = helper.getView<MyRecyclerView>(R.id.banner_recycler)
                    val hIndicator = helper.getView<HIndicator>(R.id.hIndicator)
                    // A horizontal, empty anonymous subclass of ScrollSpeedLinearLayoutManger. The
                    // smooth scrolls below go through this manager.
                    rv.layoutManager = object : ScrollSpeedLinearLayoutManger(this@HomeRecomNewFragment.requireContext(), RecyclerView.HORIZONTAL, false) {}
                    // On bind, the strip smooth-scrolls toward position 6. The timer below brings
                    // it back to position 0 after one second.
                    rv.smoothScrollToPosition(6)
                    // With a total of 1000 ms and an interval of 1000 ms, onTick has nothing to do
                    // and only onFinish matters.
                    val timer = object : CountDownTimer(1000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                        }

                        // Scrolls the strip back to its start after the first second
                        override fun onFinish() {
                            rv.smoothScrollToPosition(0)
                        }
                    }
                    // Each bind of this row starts its own timer. The timer holds rv, so it
                    // scrolls whatever data the view shows when it fires.
                    timer.start()
                    rv.adapter = FuliAdapter(R.layout.item_test, item.fuli)
                    hIndicator.bindRecyclerView(rv)
                }
                7 -> {
                    // Recommended row: the heading and text come from item.top, and its games
                    // appear in a horizontal list.
                    helper.getView<TextView>(R.id.game_title).text = item.top.title
                    helper.getView<TextView>(R.id.game_content).text = item.top.msg
                    val rv = helper.getView<MyRecyclerView>(R.id.tuijian_recycler)
                    rv.layoutManager = XLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    val topAdapter = TopAdapter(R.layout.frag_sort_right_item, item.top.list)
                    rv.adapter = topAdapter
                    // TopAdapter registers linear_game as a child click view in its init, which is
                    // what lets this listener fire. position indexes item.top.list, the same list
                    // the adapter shows, so it selects the tapped game.
                    topAdapter.setOnItemChildClickListener { adapter, view, position ->
                        when (view.id) {
                            R.id.linear_game -> GameRouter.startGameDetail(context, item.top.list[position].id)
                        }
                    }
                }
                8 -> {
                    // Card row that loads its own data. Each bind requests page 1 of type 1 from
                    // GameApi, and only when the response arrives does the row get its fixed
                    // heading, a 3-column grid and the adapter. Until then, the row shows its
                    // layout defaults.
                    val kapaiRv = helper.getView<RecyclerView>(R.id.kapai_recycler)
                    val kapaiLoadMore = helper.getView<TextView>(R.id.load_more)
                    val kapaiLoading = helper.getView<RefreshView>(R.id.lv_eatBeans)
                    val name = helper.getView<TextView>(R.id.game_title)
                    val desc = helper.getView<TextView>(R.id.game_content)
                    val page = 1
                    GameApi.getKaPaiList(page, 1) { data ->
                        val kapai_adapter = KaPaiAdapter(R.layout.item_home_recom_kapai_card, data.list)
                        name.text = "激情卡牌"
                        desc.text = "精选品质卡牌，让你嗨到爆，各种稀有卡牌应有尽有"
                        kapaiRv.layoutManager = GridLayoutManager(context, 3)
                        kapaiRv.adapter = kapai_adapter
                        kapaiLoadMore.setOnClickListener {
                        }
                        // In this row the loading view starts after the list is filled, whereas
                        // type 12 starts it before the request.
                        kapaiLoading.startLoading()
                    }
                }
                9 -> {
                    // Server-opening row built from item.kaifu. A tap on linear_game opens the
                    // detail page using game_id, which this list uses in place of an id field.
                    helper.getView<TextView>(R.id.game_title).text = item.kaifu.title
                    helper.getView<TextView>(R.id.game_content).text = item.kaifu.msg
                    val rv = helper.getView<MyRecyclerView>(R.id.tuijian_recycler)
                    rv.layoutManager = XLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    val kaiAdapter = KaiFuAdapter(R.layout.frag_sort_right_item_kaifu, item.kaifu.list)
                    rv.adapter = kaiAdapter
                    kaiAdapter.setOnItemChildClickListener { adapter, view, position ->
                        when (view.id) {
                            R.id.linear_game -> GameRouter.startGameDetail(context, item.kaifu.list[position].game_id)
                        }
                    }
                }
                10 -> {
                    // Banner strip built from item.banner_top. PagerSnapHelper ends every fling on
                    // a single page. A tap on banner_img opens HomeContentActivity with the tapped
                    // entry's type and the section title.
                    helper.getView<TextView>(R.id.game_title).text = item.banner_top.title
                    helper.getView<TextView>(R.id.game_content).text = item.banner_top.msg
                    val rv = helper.getView<MyRecyclerView>(R.id.tuijian_recycler)
                    val pagerSnapHelper = PagerSnapHelper()
                    // The listener is cleared for the same reason as in the ranked rows: a rebound
                    // row still carries the previous PagerSnapHelper.
                    rv.onFlingListener = null
                    pagerSnapHelper.attachToRecyclerView(rv)
                    rv.layoutManager = XLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    val topAdapter = BannerTopAdapter(R.layout.home_item_banner_top, item.banner_top.list)
                    rv.adapter = topAdapter
                    topAdapter.setOnItemChildClickListener { adapter, view, position ->
                        when (view.id) {
                            R.id.banner_img -> {
                                ActivityUtils.startActivity(
                                    context, HomeContentActivity::class.java,
                                    "type" to item.banner_top.list[position].type,
                                    "title" to item.banner_top.title
                                )
                            }
                        }
                    }
                }
                11 -> {
                    // Video strip built from item.huazhi_list, with one HuaZhiAdapter page per
                    // item and one page per fling.
                    helper.getView<TextView>(R.id.game_title).text = item.huazhi_list.title
                    helper.getView<TextView>(R.id.game_content).text = item.huazhi_list.msg
                    val rv = helper.getView<MyRecyclerView>(R.id.tuijian_recycler)
                    // This also removes any scroll listener that other code added to this view.
                    rv.clearOnScrollListeners()
                    val pagerSnapHelper = PagerSnapHelper()
                    rv.onFlingListener = null
                    pagerSnapHelper.attachToRecyclerView(rv)
                    // A new manager is created for each bind, and the listener below captures this
                    // instance, which is the same one assigned to rv.
                    var layoutManager = XLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    rv.layoutManager = layoutManager
                    rv.adapter = HuaZhiAdapter(R.layout.home_item_banner_huazhi, item.huazhi_list.list)
                    // The listeners of an earlier bind were cleared above, so a rebound row
                    // carries one listener.
                    rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                // Keeps the settled page on the fully visible position
                                val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                                if (position != RecyclerView.NO_POSITION) {
                                    rv.scrollToPosition(position)
                                }
                            }
                        }
                    })
                }
                12 -> {
                    // Newest-card row with the same shape as type 8. It asks for type 2 and starts
                    // the loading view before sending the request. Its heading and grid appear
                    // only once the response arrives.
                    val kapaiRv = helper.getView<RecyclerView>(R.id.kapai_recycler)
                    val kapaiLoadMore = helper.getView<TextView>(R.id.load_more)
                    val kapaiLoading = helper.getView<RefreshView>(R.id.lv_eatBeans)
                    val name = helper.getView<TextView>(R.id.game_title)
                    val desc = helper.getView<TextView>(R.id.game_content)
                    val manager = GridLayoutManager(context, 3)
                    val page = 1
                    val type = 2
                    kapaiLoading.startLoading()
                    GameApi.getKaPaiList(page, type) { data ->
                        val kapai_adapter = KaPaiAdapter(R.layout.item_home_recom_kapai_card, data.list)
                        // Registers linear_game as a child click view on this adapter.
                        kapai_adapter.addChildClickViewIds(R.id.linear_game)
                        name.text = "最新卡牌"
                        desc.text = "刚上新的卡牌，都在这里了"
                        kapaiRv.layoutManager = manager
                        kapaiRv.adapter = kapai_adapter
                        kapaiLoadMore.setOnClickListener {
                        }
                    }
                }
                13 -> {
                    // The same ranked strip as type 5, filled from item.genuine_list. The 3-row
                    // horizontal grid, start snapping, 50 dp end spacing and indicator all work
                    // the same way.
                    helper.getView<TextView>(R.id.tv1).text = item.genuine_list.title
                    helper.getView<TextView>(R.id.tvMore).visibility = View.GONE
                    val orm = helper.getView<MyRecyclerView>(R.id.rvList)
                    val layoutManager: LinearLayoutManager = GridLayoutManager(context, 3)
                    layoutManager.orientation = RecyclerView.HORIZONTAL
                    orm.layoutManager = layoutManager
                    val gravitySnapHelper = GravitySnapHelper(Gravity.START, false, null)
                    orm.onFlingListener = null
                    gravitySnapHelper.attachToRecyclerView(orm)
                    if (orm.itemDecorationCount == 0) orm.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        val offset = 0
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            val getChildAdapterPosition = parent.getChildAdapterPosition(view)
                            val getItemCount = state.itemCount
                            outRect.left = offset
                            outRect.right = offset
                            outRect.bottom = offset
                            outRect.top = offset
                            if (getItemCount > 0 && getChildAdapterPosition == getItemCount - 1) {
                                outRect.right = JZUtils.dip2px(context, 50f)
                            }
                        }
                    })
                    orm.adapter = ZhongBangAdapter(R.layout.frag_sort_right_item_four, item.genuine_list.list)
                    helper.getView<HIndicator>(R.id.hIndicator).bindRecyclerView(orm)
                }
                14 -> {
                    // Ranked strip filled from item.xiaobian_list, built the same way as type 5.
                    helper.getView<TextView>(R.id.tv1).text = item.xiaobian_list.title
                    helper.getView<TextView>(R.id.tvMore).visibility = View.GONE
                    val orm = helper.getView<MyRecyclerView>(R.id.rvList)
                    val layoutManager: LinearLayoutManager = GridLayoutManager(context, 3)
                    layoutManager.orientation = RecyclerView.HORIZONTAL
                    orm.layoutManager = layoutManager
                    val gravitySnapHelper = GravitySnapHelper(Gravity.START, false, null)
                    orm.onFlingListener = null
                    gravitySnapHelper.attachToRecyclerView(orm)
                    if (orm.itemDecorationCount == 0) orm.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        val offset = 0
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            val getChildAdapterPosition = parent.getChildAdapterPosition(view)
                            val getItemCount = state.itemCount
                            outRect.left = offset
                            outRect.right = offset
                            outRect.bottom = offset
                            outRect.top = offset
                            if (getItemCount > 0 && getChildAdapterPosition == getItemCount - 1) {
                                outRect.right = JZUtils.dip2px(context, 50f)
                            }
                        }
                    })
                    orm.adapter = ZhongBangAdapter(R.layout.frag_sort_right_item_four, item.xiaobian_list.list)
                    helper.getView<HIndicator>(R.id.hIndicator).bindRecyclerView(orm)
                }
                15 -> {
                    // Second banner strip, built like type 10 but from item.banner_bottom. Taps
                    // pass its own title and the tapped entry's type.
                    helper.getView<TextView>(R.id.game_title).text = item.banner_bottom.title
                    helper.getView<TextView>(R.id.game_content).text = item.banner_bottom.msg
                    val rv = helper.getView<MyRecyclerView>(R.id.tuijian_recycler)
                    val pagerSnapHelper = PagerSnapHelper()
                    rv.onFlingListener = null
                    pagerSnapHelper.attachToRecyclerView(rv)
                    rv.layoutManager = XLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    val topAdapter = BannerTopAdapter(R.layout.home_item_banner_top, item.banner_bottom.list)
                    rv.adapter = topAdapter
                    topAdapter.setOnItemChildClickListener { adapter, view, position ->
                        when (view.id) {
                            R.id.banner_img -> {
                                ActivityUtils.startActivity(
                                    context, HomeContentActivity::class.java,
                                    "type" to item.banner_bottom.list[position].type,
                                    "title" to item.banner_bottom.title
                                )
                            }
                        }
                    }
                }
                16 -> {
                    // Ranked strip filled from item.renqi_list, built the same way as type 5.
                    helper.getView<TextView>(R.id.tv1).text = item.renqi_list.title
                    helper.getView<TextView>(R.id.tvMore).visibility = View.GONE
                    val orm = helper.getView<MyRecyclerView>(R.id.rvList)
                    val layoutManager: LinearLayoutManager = GridLayoutManager(context, 3)
                    layoutManager.orientation = RecyclerView.HORIZONTAL
                    orm.layoutManager = layoutManager
                    val gravitySnapHelper = GravitySnapHelper(Gravity.START, false, null)
                    orm.onFlingListener = null
                    gravitySnapHelper.attachToRecyclerView(orm)
                    if (orm.itemDecorationCount == 0) orm.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        val offset = 0
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            val getChildAdapterPosition = parent.getChildAdapterPosition(view)
                            val getItemCount = state.itemCount
                            outRect.left = offset
                            outRect.right = offset
                            outRect.bottom = offset
                            outRect.top = offset
                            if (getItemCount > 0 && getChildAdapterPosition == getItemCount - 1) {
                                outRect.right = JZUtils.dip2px(context, 50f)
                            }
                        }
                    })
                    orm.adapter = ZhongBangAdapter(R.layout.frag_sort_right_item_four, item.renqi_list.list)
                    helper.getView<HIndicator>(R.id.hIndicator).bindRecyclerView(orm)
                }
                17 -> {
                    // Ranked strip filled from item.hot_list, built the same way as type 5.
                    helper.getView<TextView>(R.id.tv1).text = item.hot_list.title
                    helper.getView<TextView>(R.id.tvMore).visibility = View.GONE
                    val orm = helper.getView<MyRecyclerView>(R.id.rvList)
                    val layoutManager: LinearLayoutManager = GridLayoutManager(context, 3)
                    layoutManager.orientation = RecyclerView.HORIZONTAL
                    orm.layoutManager = layoutManager
                    val gravitySnapHelper = GravitySnapHelper(Gravity.START, false, null)
                    orm.onFlingListener = null
                    gravitySnapHelper.attachToRecyclerView(orm)
                    if (orm.itemDecorationCount == 0) orm.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        val offset = 0
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            val getChildAdapterPosition = parent.getChildAdapterPosition(view)
                            val getItemCount = state.itemCount
                            outRect.left = offset
                            outRect.right = offset
                            outRect.bottom = offset
                            outRect.top = offset
                            if (getItemCount > 0 && getChildAdapterPosition == getItemCount - 1) {
                                outRect.right = JZUtils.dip2px(context, 50f)
                            }
                        }
                    })
                    orm.adapter = ZhongBangAdapter(R.layout.frag_sort_right_item_four, item.hot_list.list)
                    helper.getView<HIndicator>(R.id.hIndicator).bindRecyclerView(orm)
                }
                18 -> {
                    // Single-image banner from banner_lowest, showing its title, its message and
                    // the image of the first list entry. A tap opens HomeContentActivity with that
                    // entry's type. banner_lowest.list must hold at least one entry.
                    val name = helper.getView<TextView>(R.id.game_title)
                    val content = helper.getView<TextView>(R.id.game_content)
                    val bg = helper.getView<ImageView>(R.id.banner_img)

                    helper.getView<TextView>(R.id.game_content).text = item.banner_lowest.msg
                    name.text = item.banner_lowest.title
                    content.text = item.banner_lowest.msg
                    ImageUtils.loadImage(bg, item.banner_lowest.list[0].image)
                    bg.setOnClickListener {
                        ActivityUtils.startActivity(
                            context, HomeContentActivity::class.java,
                            "type" to item.banner_lowest.list[0].type,
                            "title" to item.banner_lowest.title
                        )
                    }
                }
                // This row takes its heading and content text from huodong.
                19 -> {
                    // The first huodong entry's type chooses the target. Type 11 opens
                    // HomeContentTwoActivity and type 12 opens HomeContentActivity, both with the
                    // type as a string and the section title. For any other type, this bind sets
                    // no listener.
                    val name = helper.getView<TextView>(R.id.game_title)
                    val content = helper.getView<TextView>(R.id.game_content)
                    val bg = helper.getView<ImageView>(R.id.banner_img)

                    helper.getView<TextView>(R.id.game_content).text = item.huodong.msg
                    name.text = item.huodong.title
                    ImageUtils.loadImage(bg, item.huodong.list[0].image)
                    if (item.huodong.list[0].type == 11) {
                        bg.setOnClickListener {
                            ActivityUtils.startActivity(
                                context, HomeContentTwoActivity::class.java,
                                "type" to item.huodong.list[0].type.toString(),
                                "title" to item.huodong.title
                            )
                        }
                    } else if (item.huodong.list[0].type == 12) {
                        bg.setOnClickListener {
                            ActivityUtils.startActivity(
                                context, HomeContentActivity::class.java,
                                "type" to item.huodong.list[0].type.toString(),
                                "title" to item.huodong.title
                            )
                        }
                    }
                }
                20 -> {
                    // Built like type 19 but from huodong1, and here both type 11 and type 12 open
                    // HomeContentActivity.
                    val name = helper.getView<TextView>(R.id.game_title)
                    val content = helper.getView<TextView>(R.id.game_content)
                    val bg = helper.getView<ImageView>(R.id.banner_img)

                    helper.getView<TextView>(R.id.game_content).text = item.huodong1.msg
                    name.text = item.huodong1.title
                    ImageUtils.loadImage(bg, item.huodong1.list[0].image)
                    if (item.huodong1.list[0].type == 11) {
                        bg.setOnClickListener {
                            ActivityUtils.startActivity(
                                context, HomeContentActivity::class.java,
                                "type" to item.huodong1.list[0].type.toString(),
                                "title" to item.huodong1.title
                            )
                        }
                    } else if (item.huodong1.list[0].type == 12) {
                        bg.setOnClickListener {
                            ActivityUtils.startActivity(
                                context, HomeContentActivity::class.java,
                                "type" to item.huodong1.list[0].type.toString(),
                                "title" to item.huodong1.title
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 功能区点击事件处理
     */
    private fun handleFuliClick(item: Fuli) {
        // Chooses a destination from item.type. Type 1 opens vouchers with an empty gid. Types 2
        // and 3 open HomeContentActivity with the fixed type strings "8" and "9" and fixed titles.
        // Type 4 opens the points mall, type 5 opens the signed membership page also built by the
        // ll2 tile, and type 6 opens the share screen. Any other value does nothing. FuliAdapter
        // checks login before calling this; nothing here checks it.
        when (item.type) {
            1 -> {
                // 礼券
                ActivityUtils.startActivity(
                    requireActivity(), VouchersActivity::class.java,
                    "gid" to ""
                )
            }
            2 -> {
                val type = "8"
                val title = "GM特权"
                ActivityUtils.startActivity(
                    requireActivity(), HomeContentActivity::class.java,
                    "type" to type,
                    "title" to title
                )
            }
            3 -> {
                val type = "9"
                val title = "送真充卡"
                ActivityUtils.startActivity(
                    requireActivity(), HomeContentActivity::class.java,
                    "type" to type,
                    "title" to title
                )
            }
            4 -> {
                // 积分商城
                ActivityUtils.startActivity(requireActivity(), PointsMallActivity::class.java)
            }
            5 -> {
                // 超级会员卡
                val t = TimeUtils.getTimestamp()
                val sign = GameRouter.md5(UserManager.getToken() + t + "YOUR_SIGN_SALT")
                val url = "https://www.apphost.example/api/app/v3/?ct=app&ac=huiyuan&app=1&token=" + UserManager.getToken() + "&t=" + t + "&sign=" + sign
                val name = "超级积分卡"
                ActivityUtils.startActivity(
                    requireActivity(), BrowserActivity::class.java,
                    ParamKeys.title to name,
                    ParamKeys.url to url
                )
            }
            6 -> {
                ActivityUtils.startActivity(requireActivity(), ShareActivity::class.java)
            }
        }
    }

    /**
     * Nested rather than inner, so it has no access to the fragment. It binds each GameX through
     * ItemGameBorderNewBinding, gives each row its own horizontal tag list, and opens the detail
     * page on tap. If dataBinding is null, the row is left unbound.
     */
    class GameXAdapter(layoutResId: Int, beans: ArrayList<GameX>) :
        BaseQuickAdapter<GameX, BaseDataBindingHolder<ItemGameBorderNewBinding>>(layoutResId, beans), LoadMoreModule {
        override fun convert(holder: BaseDataBindingHolder<ItemGameBorderNewBinding>, item: GameX) {
            holder.dataBinding?.let {
                it.setData(item)
                it.bq.layoutManager = XLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                it.bq.adapter = TagListAdapter(R.layout.bq_item, item.biaoqian)
                holder.itemView.setOnClickListener {
                    GameRouter.startGameDetail(context, item.id)
                }
            }
        }
    }

    /**
     * Card cell showing an icon, a name and tag text. A click on linear_game opens the game's
     * detail page.
     */
    inner class KaPaiAdapter(layout: Int, beans: ArrayList<KaPaiList>) :
        BaseQuickAdapter<KaPaiList, BaseViewHolder>(layout, beans) {
        override fun convert(holder: BaseViewHolder, item: KaPaiList) {
            ImageUtils.loadImage(holder.getView<ImageView>(R.id.image), item.icon)
            holder.setText(R.id.name, item.name).setText(R.id.biaoqian, item.biaoqian)
            holder.getView<LinearLayout>(R.id.linear_game).setOnClickListener {
                GameRouter.startGameDetail(context, item.id)
            }
        }
    }

    /**
     * Category chip. A tap opens OtherSortActivity with the category id passed as type, along with
     * its name.
     */
    private inner class FenleiAdapter(layout: Int, beans: ArrayList<Fenlei>) :
        BaseQuickAdapter<Fenlei, BaseViewHolder>(layout, beans) {
        override fun convert(holder: BaseViewHolder, item: Fenlei) {
            holder.setText(R.id.tv1, item.name)
            holder.itemView.setOnClickListener {
                ActivityUtils.startActivity(
                    this@HomeRecomNewFragment.requireActivity(), OtherSortActivity::class.java,
                    "type" to item.id,
                    "name" to item.name
                )
            }
        }
    }

    /**
     * Registering linear_game here is what lets the listener set in the type 7 row receive taps.
     * Each cell shows the icon, the name, the tags in type_info and the type in info_top.
     */
    private inner class TopAdapter(layout: Int, beans: ArrayList<TopList>) :
        BaseQuickAdapter<TopList, BaseViewHolder>(layout, beans) {
        init {
            addChildClickViewIds(R.id.linear_game)
        }

        override fun convert(holder: BaseViewHolder, item: TopList) {
            ImageUtils.loadImage(holder.getView<ImageView>(R.id.image), item.icon)
            holder.setText(R.id.name, item.name).setText(R.id.type_info, item.biaoqian)
                .setText(R.id.info_top, item.type)
        }
    }

    /**
     * Only loads the image. Taps reach the type 10 and type 15 listeners through the banner_img id
     * registered in init.
     */
    private inner class BannerTopAdapter(layout: Int, beans: ArrayList<BannerTopList>) :
        BaseQuickAdapter<BannerTopList, BaseViewHolder>(layout, beans) {
        init {
            addChildClickViewIds(R.id.banner_img)
        }

        override fun convert(holder: BaseViewHolder, item: BannerTopList) {
            ImageUtils.loadImage(holder.getView<ImageView>(R.id.banner_img), item.image)
        }
    }

    /**
     * Each page holds a Jzvd player set up with the proxied video URL, the item image as its
     * poster and a 16:9 ratio. It also shows the game's icon, name, score line and up to three
     * tags. Tapping linear_game opens the detail page.
     */
    private inner class HuaZhiAdapter(layout: Int, beans: ArrayList<HuaZhiList>) :
        BaseQuickAdapter<HuaZhiList, BaseViewHolder>(layout, beans) {
        override fun convert(holder: BaseViewHolder, item: HuaZhiList) {
            // Both the adapter's context and the application proxy are asserted non-null, so a
            // missing proxy throws here during binding.
            val proxy = MyApplication.getProxy(context!!)!!
            val videoUrl = proxy.getProxyUrl(item.video)
            holder.getView<JzvdStdVolume>(R.id.jzvideo_home).setUp(
                videoUrl,
                "",
                0
            )
            ImageUtils.loadImage(
                holder.getView<JzvdStdVolume>(R.id.jzvideo_home).posterImageView,
                item.image
            )
            holder.getView<JzvdStdVolume>(R.id.jzvideo_home).widthRatio = 16
            holder.getView<JzvdStdVolume>(R.id.jzvideo_home).heightRatio = 9
            ImageUtils.loadImage(holder.getView<ImageView>(R.id.icon_img), item.icon)
            holder.setText(R.id.game_name, item.name)
            val desc = holder.getView<TextView>(R.id.desc)
            val bq1 = holder.getView<TextView>(R.id.bq1)
            val bq2 = holder.getView<TextView>(R.id.bq2)
            val bq3 = holder.getView<TextView>(R.id.bq3)
            // The score line is the point, then a fixed suffix and four spaces, then the type.
            desc.text = item.point + "分    " + item.type
            if (item.biaoqian.size == 1) {
                bq1?.text = item.biaoqian[0]
            } else if (item.biaoqian.size == 2) {
                bq1?.text = item.biaoqian[0]
                bq2?.text = item.biaoqian[1]
            } else if (item.biaoqian.size == 3) {
                bq1?.text = item.biaoqian[0]
                bq2?.text = item.biaoqian[1]
                bq3?.text = item.biaoqian[2]
            }
            holder.getView<LinearLayout>(R.id.linear_game).setOnClickListener {
                GameRouter.startGameDetail(context, item.id)
            }
        }
    }

    /**
     * Cell of the ranked strips used by types 5, 13, 14, 16 and 17. It shows the icon, name, score
     * and type, up to three tags, and the size with an MB suffix. A tap on linear_game opens the
     * detail page.
     */
    private inner class ZhongBangAdapter(layout: Int, beans: ArrayList<ZhongBangList>) :
        BaseQuickAdapter<ZhongBangList, BaseViewHolder>(layout, beans) {
        override fun convert(holder: BaseViewHolder, item: ZhongBangList) {
            ImageUtils.loadImage(holder.getView<ImageView>(R.id.icon_img), item.icon)
            holder.setText(R.id.game_name, item.name)
            holder.setText(R.id.desc, item.point + "分    " + item.type)
            // setText writes to the labels by id. As in the other tag code, tags are written only
            // for list sizes one to three.
            if (item.biaoqian.size == 1) {
                holder.setText(R.id.bq1, item.biaoqian[0])
            } else if (item.biaoqian.size == 2) {
                holder.setText(R.id.bq1, item.biaoqian[0])
                holder.setText(R.id.bq2, item.biaoqian[1])
            } else if (item.biaoqian.size == 3) {
                holder.setText(R.id.bq1, item.biaoqian[0])
                holder.setText(R.id.bq2, item.biaoqian[1])
                holder.setText(R.id.bq3, item.biaoqian[2])
            }
            holder.getView<LinearLayout>(R.id.linear_game).setOnClickListener {
                GameRouter.startGameDetail(context, item.id)
            }
            holder.setText(R.id.gameSize, item.size + "MB")
        }
    }

    /**
     * Server cell showing the name, server name and time. linear_game is registered so that the
     * type 9 row's child-click listener receives taps.
     */
    private inner class KaiFuAdapter(layout: Int, beans: ArrayList<KaiFuList>) :
        BaseQuickAdapter<KaiFuList, BaseViewHolder>(layout, beans) {
        init {
            addChildClickViewIds(R.id.linear_game)
        }

        override fun convert(holder: BaseViewHolder, item: KaiFuList) {
            ImageUtils.loadImage(holder.getView<ImageView>(R.id.image), item.icon)
            holder.setText(R.id.name, item.name).setText(R.id.fu_name, item.server_name)
                .setText(R.id.fu_time, item.time)
        }
    }

    /**
     * Welfare tile showing a name and icon, with taps handled by handleFuliClick. When item.login
     * is 1, the tap goes through only if GameRouter.checkLogin returns true. Any other login value
     * skips the check.
     */
    private inner class FuliAdapter(layoutResId: Int, beans: ArrayList<Fuli>) :
        BaseQuickAdapter<Fuli, BaseViewHolder>(layoutResId, beans) {
        override fun convert(holder: BaseViewHolder, item: Fuli) {
            holder.setText(R.id.top_name, item.name)
            ImageUtils.loadImage(holder.getView<ImageView>(R.id.top_icon), item.icon)
            holder.itemView.setOnClickListener {
                if (item.login == 1) {
                    if (GameRouter.checkLogin(context)) {
                        handleFuliClick(item)
                    }
                } else {
                    handleFuliClick(item)
                }
            }
        }
    }

    /**
     * Accessor for the banner field used by the type 0 bind. It returns null until that row has
     * been bound after a load.
     */
    fun getBannerPager(): BannerViewPager<Slide, SlideBannerAdapter>? {
        return bannerViewPager
    }

    /**
     * Replaces the banner reference that the lifecycle callbacks read. Passing null makes the next
     * type 0 bind build a new pager.
     */
    fun setBannerPager(it: BannerViewPager<Slide, SlideBannerAdapter>?) {
        bannerViewPager = it
    }

    /**
     * Requests every home section in one call. The callback rebuilds beans in display order, adds
     * the two huodong rows only when their is_view flag is true, and then refreshes the whole
     * list. For example, with huodong1 hidden and huodong shown, the order starts 0, 6, 7, 19, 5,
     * 11 and the list holds 15 rows. With both shown, it holds 16.
     */
    private fun loadHomeData() {
        GameApi.getHomeData {
            // Clearing before adding means a refresh replaces every row instead of appending to
            // the old ones.
            beans.clear()
            // The banner is built again from the new slides, in the list's current view.
            bannerViewPager = null
            // Each HomeBeans carries just one section plus its itemType, which convert uses to
            // pick both the layout and the field it reads.
            beans.add(HomeBeans(slide = slide, itemType = 0))
            beans.add(HomeBeans(fuli = fuli, itemType = 6))
            if (huodong1.is_view) {
                beans.add(HomeBeans(huodong1 = huodong1, itemType = 20))
            }
            beans.add(HomeBeans(top = top, itemType = 7))
            if (huodong.is_view) {
                beans.add(HomeBeans(huodong = huodong, itemType = 19))
            }

            beans.add(HomeBeans(zhongbang_list = zhongbang_list, itemType = 5))
            beans.add(HomeBeans(huazhi_list = huazhi_list, itemType = 11))
            beans.add(HomeBeans(hot_list = hot_list, itemType = 17))

            beans.add(HomeBeans(banner_top = banner_top, itemType = 10))
            beans.add(HomeBeans(renqi_list = renqi_list, itemType = 16))
            beans.add(HomeBeans(banner_bottom = banner_bottom, itemType = 15))
            beans.add(HomeBeans(kaifu = kaifu, itemType = 9))
            beans.add(HomeBeans(xiaobian_list = xiaobian_list, itemType = 14))
            beans.add(HomeBeans(genuine_list = genuine_list, itemType = 13))
            beans.add(HomeBeans(class1 = class1, itemType = 8))
            beans.add(HomeBeans(class2 = class2, itemType = 12))

            // notifyDataSetChanged rebinds the rows. The type 0 row builds the banner again, and
            // rows 8 and 12 request their cards again.
            adapter.notifyDataSetChanged()
        }
        srlRoot.isRefreshing = false
    }
}
