/*
 * Inflates or wraps a layout whose root is a LinearLayout and finds six child views in it by id.
 * The views are kept in final fields, so callers reach them without calling findViewById
 * themselves. Both inflate overloads end in bind, and bind is the only place where the views are
 * checked. A binding object exists only when every lookup has succeeded, which is why each public
 * field can be marked non-null.
 */
package com.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.core.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class GiftContentBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout backButton;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final ImageView listIcon;

    @NonNull
    public final LRecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView titleContentText;

    /**
     * Private, so every instance comes from bind after all six views have been found.
     */
    private GiftContentBinding(@NonNull LinearLayout rootView,
                               @NonNull RelativeLayout backButton,
                               @NonNull TextView categoryText,
                               @NonNull ImageView listIcon,
                               @NonNull LRecyclerView recyclerView,
                               @NonNull TextView titleText,
                               @NonNull TextView titleContentText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.categoryText = categoryText;
        this.listIcon = listIcon;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.titleContentText = titleContentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so nothing is attached and the root gets no layout params built
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftContentBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it.
        // attachToRoot is always false here, and the caller's flag is applied by the addView
        // below, so the same bind path runs whether or not the view joins the parent.
        View root = inflater.inflate(R.layout.activity_giftcontent_tjh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // For example, if back_btn is found but category is not, id holds R.id.category at the
        // break. The ids after it are never looked up, and the exception names category.
        missingId: {
            id = R.id.back_btn;
            RelativeLayout backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.category;
            TextView categoryText = rootView.findViewById(id);
            if (categoryText == null) {
                break missingId;
            }

            id = R.id.list_icon;
            ImageView listIcon = rootView.findViewById(id);
            if (listIcon == null) {
                break missingId;
            }

            id = R.id.myrecycler;
            LRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.title_content;
            TextView titleContentText = rootView.findViewById(id);
            if (titleContentText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a LinearLayout,
            // so bind needs the layout's own root, not one of its children.
            return new GiftContentBinding((LinearLayout) rootView, backButton, categoryText,
                    listIcon, recyclerView, titleText, titleContentText);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
