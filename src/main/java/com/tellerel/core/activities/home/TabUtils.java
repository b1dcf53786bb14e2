/*
 * Keeps four parallel tables for the bottom tabs: the same index in the titles, both icon arrays
 * and the createFragments result means the same tab. createTabView starts each tab with its icon
 * from tabIcons.
 */
package com.tellerel.core.activities.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.core.R;
import com.tellerel.core.activities.home.fragment.GoodsFragment;
import com.tellerel.core.activities.home.fragment.GuideFragment;
import com.tellerel.core.activities.home.fragment.HomeFragment;
import com.tellerel.core.activities.home.fragment.TribeFragment;

/**
 * The four tabs of MainActivity1: titles, icons and pages.
 */
public class TabUtils {

    public static final String[] tabTitles = {"首页", "商品", "部落", "攻略"};

    public static int[] tabIcons = {R.drawable.tab_icon_0, R.drawable.tab_icon_1, R.drawable.tab_icon_2, R.drawable.tab_icon_3};

    public static int[] tabSelectedIcons = {R.drawable.tab_icon_selected_0, R.drawable.tab_icon_selected_1,
            R.drawable.tab_icon_selected_2, R.drawable.tab_icon_selected_3};

    public static Fragment[] createFragments() {
        // Each call builds new instances, so two calls give two separate sets of pages.
        return new Fragment[]{new HomeFragment(), new GoodsFragment(), new TribeFragment(), new GuideFragment()};
    }

    public static View createTabView(Context context, int position) {
        // Inflated with no parent, so the layout root's own layout parameters are dropped until a
        // container adds the view.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_content, null);
        ImageView imageView = view.findViewById(R.id.tab_content_image);
        TextView textView = view.findViewById(R.id.tab_content_text);
        // position must be 0 to 3; anything else throws ArrayIndexOutOfBoundsException.
        imageView.setImageResource(tabIcons[position]);
        textView.setText(tabTitles[position]);
        return view;
    }
}
