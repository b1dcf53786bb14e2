/*
 * Binds a layout whose LinearLayout root holds a TabLayout and a ViewPager. bind checks the two
 * children by id and exposes the root twice, through getRoot and as contentLayout.
 */
package com.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.core.R;
import com.google.android.material.tabs.TabLayout;

public final class RankTopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same view as rootView, not to a separate child.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private RankTopBinding(@NonNull LinearLayout rootView,
                           @NonNull LinearLayout contentLayout,
                           @NonNull TabLayout tabLayout,
                           @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root gets no parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankTopBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Passing the parent lets the inflater give the root layout params that fit that parent,
        // while attaching stays under the caller's flag.
        View root = inflater.inflate(R.layout.rank_top_viewpager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankTopBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The content layout is the root itself, so it needs no lookup and cannot be missing.
            // The cast throws ClassCastException if the root is some other view type.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // Only tabLayout and viewpager can end the block early. tabLayout is checked first, so
            // if both are absent the message names tabLayout.
            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new RankTopBinding((LinearLayout) rootView, contentLayout, tabLayout,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
