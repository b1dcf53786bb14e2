/*
 * Wraps a layout whose LinearLayout root holds one AutoHeightImage. bind finds the image by id and
 * builds the object. The root also serves as containerLayout, so getRoot and that field return the
 * same view.
 */
package com.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.core.R;
import com.gushenge.atools.ui.AutoHeightImage;

public final class SingleImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AutoHeightImage image;

    @NonNull
    public final LinearLayout containerLayout;

    private SingleImageBinding(@NonNull LinearLayout rootView,
                               @NonNull AutoHeightImage image,
                               @NonNull LinearLayout containerLayout) {
        this.rootView = rootView;
        this.image = image;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root gets no parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleImageBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent only shapes the root's layout params. The caller's flag decides whether
        // addView runs.
        View root = inflater.inflate(R.layout.act_single_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // image is the only required lookup, so an error here always names R.id.image.
        missingId: {
            id = R.id.image;
            AutoHeightImage image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // Taken from the root instead of looked up. A root that is not a LinearLayout throws
            // ClassCastException at this cast.
            LinearLayout containerLayout = (LinearLayout) rootView;

            return new SingleImageBinding((LinearLayout) rootView, image, containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a returned binding always has its image set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
