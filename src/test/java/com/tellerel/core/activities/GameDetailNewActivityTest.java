/*
 * Drives GameDetailNewActivity for the seeded games 101, 102 and 103. It covers the header texts
 * and tabs, the download button through install and open, the favourite toggle with and without
 * login, and the links to gifts, vouchers, VIP prices, rebates and the H5 player. open() sets the
 * gid, builds the page and returns its controller once the name and pager have loaded, so a case
 * can later pause and resume the page. Login state and server rows come from the shared
 * GameBoxTest base, and some cases change server tables before or after opening the page.
 */
package com.tellerel.core.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.core.R;
import com.core.GameBoxTest;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.gushenge.core.data.UserManager;
import com.tellerel.core.fragments.CommentFragment;
import com.tellerel.core.uis.AnimDownloadProgressButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class GameDetailNewActivityTest extends GameBoxTest {

    /** The detail page of gid, once its header and body have arrived and its 100 ms state check has run. */
    static ActivityController<GameDetailNewActivity> open(String gid) {
        // The gid is stored on UserManager before the activity is built, so it is already set when
        // setup runs onCreate.
        UserManager.INSTANCE.setGid(gid);
        ActivityController<GameDetailNewActivity> c = Robolectric.buildActivity(GameDetailNewActivity.class,
                new Intent().putExtra("gid", gid)).setup();
        // Both the game name and the pager adapter must be present. Either one alone means the
        // header or the body is still loading.
        await(() -> ((TextView) c.get().findViewById(R.id.game_name)).getText().length() > 0
                && c.get().<ViewPager>findViewById(R.id.viewpagers).getAdapter() != null);
        pass(200);
        return c;
    }

    @Test
    public void headerAndTabs_showTheGame() {
        ActivityController<GameDetailNewActivity> c = open("101");
        assertEquals("12000人玩过  | 角色扮演 | 120MB", text(c.get().getWindow().getDecorView(), R.id.desc));
        assertEquals("2", text(c.get().getWindow().getDecorView(), R.id.num_djq));
        assertEquals("共￥15元", text(c.get().getWindow().getDecorView(), R.id.txt_detail));
        TabLayout tabs = c.get().findViewById(R.id.tabs);
        assertEquals("开服", tabs.getTabAt(2).getText().toString());
        // Selecting tab 1 and then letting 50 ms pass gives the comment page time to attach its
        // view before requireView reads it.
        tabs.getTabAt(1).select();
        pass(50);
        // The comment list is found by fragment type, so it does not depend on the order in which
        // fragments were added.
        RecyclerView comments = c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommentFragment).findFirst().get().requireView().findViewById(R.id.tab_list);
        await(() -> comments.getAdapter() != null);
        assertEquals("画面不错，剧情经典", text(row(comments, 0), R.id.summary));
    }

    @Test
    public void download_showsProgressThenInstallsThenOpens() {
        ActivityController<GameDetailNewActivity> c = open("101");
        AnimDownloadProgressButton button = c.get().findViewById(R.id.download);
        assertEquals("下载(120 MB)", button.getCurrentText().toString());
        button.performClick();
        // The first click must start an ACTION_VIEW intent with the APK MIME type, and the button
        // then shows the install label.
        Intent install = awaitStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("安装", button.getCurrentText().toString());

        // Registers the game's package with a launcher activity in the shadow package manager, so
        // the game looks installed and launchable.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo game = new PackageInfo();
        game.packageName = "com.apphost.xiyou";
        pm.installPackage(game);
        ComponentName main = new ComponentName("com.apphost.xiyou", "com.apphost.xiyou.Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        // Pausing and resuming runs the lifecycle again. After 200 ms the button must show the
        // open label for the installed package.
        c.pause().resume();
        pass(200);
        assertEquals("打开", button.getCurrentText().toString());
        button.performClick();
        // The second click launches the installed package itself.
        assertEquals("com.apphost.xiyou", awaitStarted().getComponent().getPackageName());
    }

    @Test
    public void favourite_needsLoginThenTurnsOnAndOff() {
        ActivityController<GameDetailNewActivity> c = open("102");
        TextView collect = c.get().findViewById(R.id.tvCollect);
        collect.performClick();
        // Without a login, the first tap only leads to LoginActivity.
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());

        login();
        collect.performClick();
        // Both the stored row for player and 102 and the page's collect id must appear before the
        // icon is checked.
        await(() -> server.find("gamebox_favourites", "account", "player", "gid", "102") != null);
        await(() -> !c.get().getCollectId().isEmpty());
        // Index 1 of getCompoundDrawables is the top drawable. Its source resource shows which
        // icon the page chose.
        assertEquals(R.drawable.ic_collect, shadowOf(collect.getCompoundDrawables()[1]).getCreatedFromResId());
        collect.performClick();
        // A second tap turns the favourite off: the page state becomes "0" and the server row is
        // gone.
        await(() -> c.get().getCollectState().equals("0"));
        assertNull(server.find("gamebox_favourites", "account", "player", "gid", "102"));
        assertEquals(R.drawable.ic_collect_no, shadowOf(collect.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void favourite_refusedByServerShowsItsMessage() {
        // A favourite for 101 is stored before the page opens, so the page starts in the
        // favourited state.
        login();
        JsonObject favourite = new JsonObject();
        favourite.addProperty("id", "f1");
        favourite.addProperty("account", "player");
        favourite.addProperty("gid", "101");
        server.table("gamebox_favourites").add(favourite);
        ActivityController<GameDetailNewActivity> c = open("101");
        // Deleting the row after opening leaves the page showing a favourite that the server no
        // longer has. The removal tap is then refused, and its failure toast is awaited.
        server.table("gamebox_favourites").remove(favourite);
        c.get().findViewById(R.id.tvCollect).performClick();
        await(() -> "取消收藏失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void links_openGiftsVouchersVipPricesRebatesAndH5() {
        ActivityController<GameDetailNewActivity> c = open("101");
        // The VIP price and rebate links open without a login, and VipPriceActivity receives the
        // gid.
        c.get().findViewById(R.id.vip_price).performClick();
        Intent vip = awaitStarted();
        assertEquals(VipPriceActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("101", vip.getStringExtra("gid"));
        c.get().findViewById(R.id.fanli_rela).performClick();
        assertEquals(RebateActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // The voucher link sends a logged-out user to LoginActivity. After login, the same tap
        // starts a page carrying gid 101.
        c.get().findViewById(R.id.goto_voucher).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());

        login();
        c.get().findViewById(R.id.goto_voucher).performClick();
        assertEquals("101", awaitStarted().getStringExtra("gid"));
        c.get().findViewById(R.id.game_gift).performClick();
        Intent gifts = awaitStarted();
        assertEquals(GameGiftActivity.class.getName(), gifts.getComponent().getClassName());
        // The gift page gets the game's icon as an extra, which is checked only for presence.
        assertNotNull(gifts.getStringExtra("icon"));

        // Game 103 is opened on a second controller. Its start button opens H5Activity with that
        // gid.
        ActivityController<GameDetailNewActivity> h5 = open("103");
        h5.get().findViewById(R.id.start).performClick();
        Intent play = awaitStarted();
        assertEquals(H5Activity.class.getName(), play.getComponent().getClassName());
        assertEquals("103", play.getStringExtra("gid"));
    }
}
