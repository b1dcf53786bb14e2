/*
 * The activity hosts five home tabs as fragments that are created when first needed, kept
 * afterwards, and switched by hiding and showing them in one fragment transaction per switch. It
 * also builds a side drawer whose header, menu and footer buttons send the user to account pages
 * or to login. The cached `userName` and `userId` decide each of those choices. They are read from
 * the `users_info` preferences when the activity is created and again on each resume. Logout and
 * account deletion clear those preferences and set `userName` to empty, so later taps go to login.
 */
package com.tellerel.core.shanyun.activity

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentTransaction

import com.core.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.gushenge.atools.util.StatusBarUtils
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.shanyun.fragment.FunctionFragment
import com.tellerel.core.shanyun.fragment.HomeFragment
import com.tellerel.core.shanyun.fragment.MeFragment
import com.tellerel.core.shanyun.fragment.SellAiWanFragment
import com.tellerel.core.shanyun.fragment.SortFragment
import com.tellerel.core.shanyun.http.AiWanRequest
import com.tellerel.core.utils.ActivityUtils
import com.tellerel.core.utils.GameRouter

import notice.NoticePopupHelper

/**
 * A `BaseActivity` subclass whose layout must contain the bottom navigation, the `content`
 * container, the toolbar, the drawer and the navigation view that this code looks up.
 */
class MainShanYunActivity : BaseActivity() {

    /**
     * A null or empty value counts as logged out in every drawer and FAB check below. Logout and
     * deletion set it to "" rather than null.
     */
    var userName : String? = null
    /**
     * This is read alongside `userName`, but nothing here resets it on logout. The deletion flow
     * reads it again from preferences before using it.
     */
    var userId : String? = null

    /**
     * This starts at construction time, not at zero, so the 1500 ms double-back window in
     * `onBackPressed` is measured from activity creation until the first back press stores a new
     * time.
     */
    private var lastBackPressTime = System.currentTimeMillis()

    // 五个首页 Fragment（保持单例）
    private var homeFragment: HomeFragment? = null
    /**
     * Each tab fragment stays null until its tab is first shown. After that the same instance is
     * only hidden and shown, never replaced.
     */
    private var sortFragment: SortFragment? = null
    private var sellFragment: SellAiWanFragment? = null     // 出售
    private var functionFragment: FunctionFragment? = null  // 功能
    private var meFragment: MeFragment? = null

    /**
     * `initBottomNav` runs `showTab(0)`, which needs the content view, so `setContentView` must
     * come first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_shanyun)


        initBottomNav()

        initDrawer()
    }

    /**
     * Only the two fields are refreshed here. The drawer header label set in `initDrawer` keeps
     * whatever text it was last given.
     */
    override fun onResume() {
        super.onResume()

        val sp = getSharedPreferences("users_info", Context.MODE_PRIVATE)
        userName = sp?.getString("uname", null)
        userId = sp?.getString("userId", null)
    }

    /**
     * The first tab is shown before the listener is attached, so the initial selection does not go
     * through the listener.
     */
    private fun initBottomNav() {

        // 默认选项显示主页
        showTab(0)

        // 底部菜单选中监听
        findViewById<BottomNavigationView>(R.id.navigations)?.setItemIconTintList(null)
        // Each menu id maps to the position `showTab` passes to `menu.getItem`, so these indexes
        // must follow the menu's item order. Returning true lets the view mark the tapped item as
        // selected.
        findViewById<BottomNavigationView>(R.id.navigations).setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.home -> {

                    showTab(0)
                }
                R.id.sort -> {

                    showTab(1)
                }
                R.id.video -> {

                    showTab(2)
                }
                R.id.function -> {

                    showTab(3)
                }
                R.id.me -> {

                    showTab(4)
                }
            }
            true
        }

        // The notice popup is requested once per `onCreate`, after the first tab's transaction has
        // been committed.
        NoticePopupHelper.show(this)
    }

    /**
     * Only fragments that have already been created are hidden. A null field means that fragment
     * was never added, so there is nothing to hide.
     */
    private fun hideAllFragments(tx: FragmentTransaction) {
        homeFragment?.let { tx.hide(it) }
        sortFragment?.let { tx.hide(it) }

        functionFragment?.let { tx.hide(it) }
        // Hiding a fragment does not move it through its own pause. The sell tab is therefore told
        // directly, and `showTab(2)` makes the matching `onResume` call when it is shown again.
        sellFragment?.let {
            // 隐藏前手动通知出售页暂停
            it.onPause()
            tx.hide(it) }
        meFragment?.let { tx.hide(it) }
    }

    /**
     * Every call hides all existing fragments and then adds or shows exactly one, within a single
     * commit. The selected menu item is also checked here, so calls from code, such as
     * `showMeTab`, keep the bar in sync.
     */
    private fun showTab(index: Int) {
        // 选中菜单同步
        val menuItem = findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigations).menu.getItem(index)
        menuItem.isChecked = true

        // 开启事务
        val tx = supportFragmentManager.beginTransaction()

        // 全部隐藏
        hideAllFragments(tx)

        // All five branches apply the same light status bar and white bar colours, then either
        // create the fragment or show the kept one. For example, the first `showTab(3)` adds a new
        // `FunctionFragment`, while a second call only shows it.
        when (index) {
            0 -> {

                StatusBarUtils.setStatusBarLightMode(this@MainShanYunActivity, true)

                findViewById<BottomNavigationView>(R.id.navigations).setBackgroundColor(Color.WHITE)

                window.setNavigationBarColor(Color.WHITE)

                if (homeFragment == null) {
                    homeFragment = HomeFragment()
                    tx.add(R.id.content, homeFragment!!)
                } else tx.show(homeFragment!!)
            }
            1 -> {

                StatusBarUtils.setStatusBarLightMode(this@MainShanYunActivity, true)

                findViewById<BottomNavigationView>(R.id.navigations).setBackgroundColor(Color.WHITE)

                window.setNavigationBarColor(Color.WHITE)

                if (sortFragment == null) {
                    sortFragment = SortFragment()
                    tx.add(R.id.content, sortFragment!!)
                } else tx.show(sortFragment!!)
            }
            2 -> {

                StatusBarUtils.setStatusBarLightMode(this@MainShanYunActivity, true)

                findViewById<BottomNavigationView>(R.id.navigations).setBackgroundColor(Color.WHITE)

                window.setNavigationBarColor(Color.WHITE)

                if (sellFragment == null) {
                    sellFragment = SellAiWanFragment()
                    tx.add(R.id.content, sellFragment!!)
                } else {
                    // On the first visit no manual `onResume` call is made, because the newly
                    // added fragment runs its own lifecycle.
                    tx.show(sellFragment!!)
                    // 再次显示时手动通知出售页恢复
                    sellFragment?.onResume()
                }
            }
            3 -> {

                StatusBarUtils.setStatusBarLightMode(this@MainShanYunActivity, true)

                findViewById<BottomNavigationView>(R.id.navigations).setBackgroundColor(Color.WHITE)

                window.setNavigationBarColor(Color.WHITE)

                if (functionFragment == null) {
                    functionFragment = FunctionFragment()
                    tx.add(R.id.content, functionFragment!!)
                } else tx.show(functionFragment!!)
            }
            4 -> {

                StatusBarUtils.setStatusBarLightMode(this@MainShanYunActivity, true)

                findViewById<BottomNavigationView>(R.id.navigations).setBackgroundColor(Color.WHITE)

                window.setNavigationBarColor(Color.WHITE)

                if (meFragment == null) {
                    meFragment = MeFragment()
                    tx.add(R.id.content, meFragment!!)
                } else tx.show(meFragment!!)
            }
        }

        // 提交
        tx.commit()
    }

    // 切换到“我的”
    fun showMeTab() = showTab(4)

    /**
     * If home is hidden, back returns to the home tab instead of leaving. On home itself, two
     * presses less than 1500 ms apart finish the activity. For example, presses at t=0 and t=1200
     * exit, while presses at t=0 and t=2000 only show the toast again.
     */
    override fun onBackPressed() {
        // When home has never been created, it is created here. The `apply` block below then sees
        // it as not hidden and runs the double-back check in the same press.
        if (homeFragment == null) {
            showTab(0)
        }

        homeFragment?.apply {
            if (isHidden) {
                showTab(0)
            } else {
                val current = System.currentTimeMillis()

                if (current - lastBackPressTime < 1500) {
                    finish()
                } else {
                    lastBackPressTime = current

                    GameRouter.showToast("再按一次退出程序")
                }
            }
        }
    }

    /**
     * This reads the user fields itself because it runs from `onCreate`, before the first
     * `onResume`. The header label and every click handler below depend on them.
     */
    private fun initDrawer() {
        // 获取用户信息
        val sp = getSharedPreferences("users_info", Context.MODE_PRIVATE)
        userName = sp?.getString("uname", null)
        userId = sp?.getString("userId", null)

        // 绑定 Toolbar
        setSupportActionBar(findViewById(R.id.toolbar))

        // 绑定抽屉菜单
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        // Passing 0 for both string resources gives the toggle no accessibility descriptions for
        // opening and closing the drawer.
        val toggle = ActionBarDrawerToggle(this, drawerLayout,
                findViewById<Toolbar>(R.id.toolbar),
                0,
                0
        )
        // `syncState` after registering the listener makes the toolbar icon match the drawer's
        // current open or closed state.
        drawerLayout.setDrawerListener(toggle)
        toggle.syncState()// 完成初始状态下的设置,使箭头是否进行旋转

        // Header index 0 is the only header looked up. `iv_head` and `user_icon` are found inside
        // it, not in the activity layout.
        val headerView = findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0)

        val iv_head = headerView.findViewById<ImageView>(R.id.iv_head)
        val user_icon = headerView.findViewById<TextView>(R.id.user_icon)

        //判断用户名是否为空
        if (userName == null || "" == userName) {

            user_icon.setText("点我登录")

        } else {

            user_icon.setText("" + userName)
        }

        // The avatar and the name label both open the opinion page when logged in and login
        // otherwise.
        iv_head.setOnClickListener {

            if (userName != null && "" != userName) {

                ActivityUtils.startActivity(this, OpinionAiWanActivity::class.java)

            } else {

                ActivityUtils.startActivity(this, LoginAiWanActivity::class.java)
            }
        }

        user_icon.setOnClickListener {

            if (userName != null && "" != userName) {

                ActivityUtils.startActivity(this, OpinionAiWanActivity::class.java)

            } else {

                ActivityUtils.startActivity(this, LoginAiWanActivity::class.java)
            }
        }

        //更换侧边栏菜单字体的颜色
        var csl: ColorStateList = resources.getColorStateList(R.color.black)
        // The icon tint is set to null so menu icons keep their own colours, while the text uses
        // the black colour resource.
        findViewById<NavigationView>(R.id.navigation_view).setItemTextColor(csl);
        findViewById<NavigationView>(R.id.navigation_view).itemIconTintList = null
        // Returning false from this listener leaves no drawer item shown as checked after a tap.
        findViewById<NavigationView>(R.id.navigation_view).setNavigationItemSelectedListener {

            when (it.itemId){

                // When logged out, the first two items open login and also finish this activity,
                // unlike the header and FAB, which keep it open.
                R.id.single_1 -> {
                    if (userName != null && "" != userName) {

                        ActivityUtils.startActivity(this, OrderFragmentAiWanActivity::class.java)

                    } else {

                        ActivityUtils.startActivity(this, LoginAiWanActivity::class.java)

                        finish()
                    }
                }
                R.id.single_2 -> {
                    if (userName != null && "" != userName) {

                        ActivityUtils.startActivity(this, SmallAccountManagerAiWanActivity::class.java)

                    } else {

                        ActivityUtils.startActivity(this, LoginAiWanActivity::class.java)

                        finish()
                    }
                }
                R.id.single_3 -> {

                    ActivityUtils.startActivity(this, KefuAiWanActivity::class.java)


                }
                R.id.single_4 -> {

                    // The agreement and privacy items reuse one page and differ only in the `url`
                    // and `titlename` extras passed to it.
                    ActivityUtils.startActivity(this, XieYiAiWanActivity::class.java,"url" to "https://m.site.example/xm_agreement","titlename" to "用户协议")
                }
                R.id.single_5 -> {

                    ActivityUtils.startActivity(this, XieYiAiWanActivity::class.java,"url" to "https://m.site.example/xm_privacy","titlename" to "隐私协议")
                }
                R.id.single_6 -> {

                    //判断用户名是否为空
                    if (userName == null || "" == userName) {

                        Toast.makeText(applicationContext, "请先登录", Toast.LENGTH_LONG).show()

                    } else {

                        // The account-deletion request is only sent after the user confirms this
                        // dialog. The close button does nothing.
                        val dig = AlertDialog.Builder(this)

                        dig.setTitle("注销账号")

                        dig.setMessage("账号注销操作是不可恢复的操作。同时，账号注销后，您将无法再登录相应账号使用相关服务，除按照相关法律规定应该保留的相关信息、权益或其他数据外，在您注销账号项下存储、使用等的全部信息、数据等将会被永久删除，请您谨慎进行账号注销操作。此外，账号注销并不代表您在该账号注销前的所有账号行为和相关责任得到豁免或减损。 ")

                        dig.setPositiveButton("确定") { _, _ ->

                            userId!!

                            // `userId` is read again from preferences just before the request, so
                            // the value sent is what is stored now, not the value cached at
                            // resume.
                            val sp = getSharedPreferences("users_info", Context.MODE_PRIVATE)

                            userId = sp?.getString("userId", null)

                            //调用注销账号接口
                            AiWanRequest.zhuxiao(userId!!) {

                                // `status` comes from the receiver scope supplied by the `zhuxiao`
                                // callback. Zero is treated as success.
                                if (status == 0){


                                    Toast.makeText(this@MainShanYunActivity, "注销成功！", Toast.LENGTH_SHORT).show()

                                    val prefs: SharedPreferences = getSharedPreferences("users_info", Context.MODE_PRIVATE)

                                    // `commit` writes synchronously, so the preferences are
                                    // already empty when the next check or resume runs.
                                    prefs.edit().clear().commit()

                                    userName = ""

                                    findViewById<TextView>(R.id.user_icon).setText("点我登录")

                                    // The UI is switched to its logged-out look by hiding the
                                    // `admin_zhuxiao` row and showing `xiahuaxian`.
                                    findViewById<RelativeLayout>(R.id.admin_zhuxiao).visibility = View.GONE

                                    findViewById<TextView>(R.id.xiahuaxian).visibility = View.VISIBLE
                                }
                                else{

                                    Toast.makeText(this@MainShanYunActivity, "注销失败！", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                        dig.setNegativeButton("关闭") { _, _ -> }
                        dig.show()
                    }
                }
            }

            false
        }
        //点击侧边栏的设置按钮
        findViewById<Button>(R.id.footer_item_setting).setOnClickListener {
            if (userName != null && "" != userName) {

                ActivityUtils.startActivity(this, OpinionAiWanActivity::class.java)
            } else {

                ActivityUtils.startActivity(this, LoginAiWanActivity::class.java)
            }
        }
        //点击侧边栏的退出登录按钮
        findViewById<Button>(R.id.footer_item_out).setOnClickListener {

                // Logout clears the stored user data and the cached name. It does not call the
                // server or touch the fields that deletion changes.
                val prefs: SharedPreferences = getSharedPreferences("users_info", Context.MODE_PRIVATE)

                prefs.edit().clear().commit()

                userName = ""

                user_icon.setText("点我登录")
        }

        //点击侧边栏的客服入口
        findViewById<TextView>(R.id.download_kefu).setOnClickListener {

            ActivityUtils.startActivity(this, KefuAiWanActivity::class.java)
        }

        //设置FAB的点击事件
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {

            // The FAB opens `ShellShanYunActivity` only for a logged-in user and opens login
            // otherwise.
            if (userName != null && "" != userName) {

                ActivityUtils.startActivity(this, ShellShanYunActivity::class.java)

            } else {

                ActivityUtils.startActivity(this, LoginAiWanActivity::class.java)
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
    }

    /**
     * `onReceive` has an empty body, so any broadcast delivered to this receiver has no effect.
     */
    class BroadcastReceiverOne : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {

        }
    }
}
