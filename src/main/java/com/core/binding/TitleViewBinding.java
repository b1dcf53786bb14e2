/*
 * Wraps a title bar whose ConstraintLayout root holds a close image, a more image and a title
 * text. bind finds the three children by id and reuses the root as containerLayout, so that field
 * and getRoot point at the same view.
 */
package com.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.core.R;

public final class TitleViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so every instance is built by bind after all three lookups have succeeded.
     */
    private TitleViewBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ImageView closeButton,
                             @NonNull ConstraintLayout containerLayout,
                             @NonNull ImageView moreButton,
                             @NonNull TextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.containerLayout = containerLayout;
        this.moreButton = moreButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root gets no parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleViewBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The parent only shapes the root's layout params. Whether the root is attached is decided
        // by attachToParent.
        View root = inflater.inflate(R.layout.titleview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The close image is checked first, then titleMore and tvTitle. The root cast between them
        // cannot end the block; only a missing id can.
        missingId: {
            id = R.id.close;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, after
            // close has already been found.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.titleMore;
            ImageView moreButton = rootView.findViewById(id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new TitleViewBinding((ConstraintLayout) rootView, closeButton, containerLayout,
                    moreButton, titleText);
        }
        // id still holds the id whose lookup returned null. For example, it is R.id.titleMore when
        // close exists but titleMore does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
