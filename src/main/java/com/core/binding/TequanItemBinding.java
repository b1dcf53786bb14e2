/*
 * Wraps a list item layout with a RelativeLayout root and ten child views: a LinearLayout, six
 * TextViews, a Button and two ImageViews. The inflate overloads build the view tree, and bind
 * finds all ten by id in a fixed order. A binding is created only when each of them is present.
 * The fields are final and public, so code that fills an item reads them directly.
 */
package com.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.core.R;

public final class TequanItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout tagsLayout;

    @NonNull
    public final TextView tag1View;

    @NonNull
    public final TextView tag2View;

    @NonNull
    public final TextView tag3View;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView gameMsgView;

    @NonNull
    public final TextView gameNameView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView topImageView;

    @NonNull
    public final TextView topNameView;

    /**
     * Private, so every instance comes out of bind with all ten views set.
     */
    private TequanItemBinding(@NonNull RelativeLayout rootView,
                              @NonNull LinearLayout tagsLayout,
                              @NonNull TextView tag1View,
                              @NonNull TextView tag2View,
                              @NonNull TextView tag3View,
                              @NonNull Button actionButton,
                              @NonNull TextView gameMsgView,
                              @NonNull TextView gameNameView,
                              @NonNull ImageView imageView,
                              @NonNull ImageView topImageView,
                              @NonNull TextView topNameView) {
        this.rootView = rootView;
        this.tagsLayout = tagsLayout;
        this.tag1View = tag1View;
        this.tag2View = tag2View;
        this.tag3View = tag3View;
        this.actionButton = actionButton;
        this.gameMsgView = gameMsgView;
        this.gameNameView = gameNameView;
        this.imageView = imageView;
        this.topImageView = topImageView;
        this.topNameView = topNameView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TequanItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent-based layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TequanItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent only supplies layout params. attachToRoot is false, and the caller's flag
        // decides whether addView runs.
        View root = inflater.inflate(R.layout.item_tequan_rv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TequanItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // bq is looked up first and topName last. For example, if bq1 is found but bq2 is not, id
        // holds R.id.bq2 at the break, bq3 and the later ids are never searched, and the error
        // names bq2.
        missingId: {
            id = R.id.bq;
            LinearLayout tagsLayout = rootView.findViewById(id);
            if (tagsLayout == null) {
                break missingId;
            }

            id = R.id.bq1;
            TextView tag1View = rootView.findViewById(id);
            if (tag1View == null) {
                break missingId;
            }

            id = R.id.bq2;
            TextView tag2View = rootView.findViewById(id);
            if (tag2View == null) {
                break missingId;
            }

            id = R.id.bq3;
            TextView tag3View = rootView.findViewById(id);
            if (tag3View == null) {
                break missingId;
            }

            id = R.id.btnLingqu;
            Button actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.gameMsg;
            TextView gameMsgView = rootView.findViewById(id);
            if (gameMsgView == null) {
                break missingId;
            }

            id = R.id.ivGameName;
            // The view under ivGameName is a TextView. findViewById's generic result is cast to
            // the field type, so a view of another type under this id fails with
            // ClassCastException.
            TextView gameNameView = rootView.findViewById(id);
            if (gameNameView == null) {
                break missingId;
            }

            id = R.id.ivImage;
            // ivImage and top_img must both be ImageViews for the same reason.
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.top_img;
            ImageView topImageView = rootView.findViewById(id);
            if (topImageView == null) {
                break missingId;
            }

            id = R.id.topName;
            TextView topNameView = rootView.findViewById(id);
            if (topNameView == null) {
                break missingId;
            }

            // The RelativeLayout cast requires bind to receive the layout's own root; any other
            // root fails with ClassCastException.
            return new TequanItemBinding((RelativeLayout) rootView, tagsLayout, tag1View,
                    tag2View, tag3View, actionButton, gameMsgView, gameNameView, imageView,
                    topImageView, topNameView);
        }
        // Runs only after a lookup has failed, and getResourceName gives the full name of that id
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
