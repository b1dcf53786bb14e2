/*
 * Tests HomeFragment as hosted in MainActivity1's home_container, using the shared preferences and
 * the server store from KeziTest. `home()` builds a new MainActivity1 on every call, so repeated
 * calls show what survives between launches, such as accepting the privacy dialog. Other tests
 * check that banners, goods and the guide tab come from the server. They also check that the
 * login-gated shortcuts route by sign-in state, and that a failed goods request clears the loading
 * view.
 */
package com.tellerel.core.activities.home.fragment;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.core.R;
import com.google.gson.JsonElement;
import com.google.android.material.tabs.TabLayout;
import com.tellerel.core.activities.kezi.KeziTest;
import com.tellerel.core.activities.kezi.ui.activity.ContactServiceActivity;
import com.tellerel.core.activities.kezi.ui.activity.GiftActivity;
import com.tellerel.core.activities.kezi.ui.activity.GoodsContentActivity;
import com.tellerel.core.activities.kezi.ui.activity.LoginTjhActivity;
import com.tellerel.core.activities.kezi.ui.activity.MainActivity1;
import com.tellerel.core.activities.kezi.ui.activity.MyCollentActivity;
import com.tellerel.core.activities.kezi.ui.activity.PrivacyDialog;
import com.tellerel.core.activities.kezi.ui.activity.PrivacyPolicyActivity;
import com.tellerel.core.activities.kezi.ui.activity.SellIdActivity;
import com.tellerel.core.activities.kezi.ui.activity.TermsActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class HomeFragmentTest extends KeziTest {

    /**
     * Each call builds a new activity and finds the fragment by its container id. The cast fails
     * if another fragment is there.
     */
    static HomeFragment home() {
        MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    @Test
    public void privacyDialog_untilAccepted_itsLinksOpenTermsAndPrivacy() {
        home();
        // The privacy dialog is showing as soon as the screen is built. Its tips text holds
        // clickable spans in order: terms first, then the privacy policy.
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof PrivacyDialog && first.isShowing());
        TextView tips = first.findViewById(R.id.tv_privacy_tips);
        ClickableSpan[] links = ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class);
        // Calling `onClick` on the span does what a tap on the link would do.
        links[0].onClick(tips);
        assertStarted(TermsActivity.class);
        links[1].onClick(tips);
        assertStarted(PrivacyPolicyActivity.class);
        // Exit closes the dialog without accepting, so the next launch must show a new dialog.
        first.findViewById(R.id.btn_exit).performClick();
        assertFalse(first.isShowing());

        home();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        // After enter is pressed, the third launch shows no dialog, so the latest dialog is still
        // the second one.
        second.findViewById(R.id.btn_enter).performClick();
        home();
        assertSame(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannersGoodsAndTheGuideTab_comeFromTheServer() {
        HomeFragment home = home();
        Banner<?, ?> banner = home.getView().findViewById(R.id.banner);
        await(() -> banner.getAdapter() != null && banner.getRealCount() == 3);
        // `row(list, 5, i)` waits until at least five rows are laid out and then returns row i.
        // Row 1's click opens goods id 2.
        assertEquals("王者荣耀 高段位账号", text(row(home.recyclerView, 5, 0), R.id.content_card));
        assertEquals("￥400", text(row(home.recyclerView, 5, 1), R.id.price));
        row(home.recyclerView, 5, 1).performClick();
        assertEquals("2", assertStarted(GoodsContentActivity.class).getStringExtra("content_id"));

        TabLayout tabs = home.getView().findViewById(R.id.tab_layout);
        assertEquals("攻略", tabs.getTabAt(0).getText().toString());
        // The guide tab's fragment is taken as the first child fragment of HomeFragment.
        GuideFragment guides = (GuideFragment) home.getChildFragmentManager().getFragments().get(0);
        assertEquals("原神新手攻略", text(row(guides.recyclerView, 2, 1), R.id.title));
    }

    @Test
    public void shortcuts_theLoginOnesSendALoggedOutUserToLogin() {
        View home = home().getView();
        // While logged out, the tribe and collection shortcuts go to login. The gift and service
        // shortcuts open their screens regardless.
        home.findViewById(R.id.tribalButton).performClick();
        assertStarted(LoginTjhActivity.class);
        home.findViewById(R.id.goto_collent).performClick();
        assertStarted(LoginTjhActivity.class);
        home.findViewById(R.id.gift_btn).performClick();
        assertStarted(GiftActivity.class);
        home.findViewById(R.id.service_chat).performClick();
        assertStarted(ContactServiceActivity.class);

        // `signIn` writes a user into the users_info preferences. The same view is then clicked
        // again, so the buttons must read login state on each click.
        signIn("1001", "13800000001", "1");
        home.findViewById(R.id.tribalButton).performClick();
        assertStarted(SellIdActivity.class);
        home.findViewById(R.id.goto_collent).performClick();
        assertStarted(MyCollentActivity.class);
    }

    @Test
    public void failedGoodsRequest_hidesTheLoadingView_andSaysSo() {
        // Taking kezi_goods out of the store makes the goods request fail. It is put back in
        // finally even if an assertion fails.
        JsonElement goods = server.store.remove("kezi_goods");
        try {
            HomeFragment home = home();
            awaitToast("网络错误");
            assertEquals(View.GONE, home.loadView.getVisibility());
        } finally {
            server.store.add("kezi_goods", goods);
        }
    }
}
