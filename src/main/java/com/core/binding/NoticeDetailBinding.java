/*
 * Wraps the notice detail layout: a LinearLayout root holding a TitleView and three TextViews for
 * the content, notice title and time. The inflate overloads build the view tree and hand it to
 * bind. bind finds each child by id and creates the object only when all four exist; otherwise it
 * throws.
 */
package com.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.core.R;
import com.tellerel.core.uis.TitleView;

public final class NoticeDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView noticeTitleText;

    @NonNull
    public final TextView timeText;

    private NoticeDetailBinding(@NonNull LinearLayout rootView,
                                @NonNull TitleView titleView,
                                @NonNull TextView contentText,
                                @NonNull TextView noticeTitleText,
                                @NonNull TextView timeText) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.contentText = contentText;
        this.noticeTitleText = noticeTitleText;
        this.timeText = timeText;
    }

    /**
     * Returns the same root view that bind received, typed as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root gets no layout params built from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent only shapes the root's layout params. Attaching is left to addView and the
        // caller's flag.
        View root = inflater.inflate(R.layout.activity_noticedetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run in the order titleView, tvContent, tvNoticeTitle, tvTime. If tvContent and
        // tvTime are both absent, the error names only tvContent, because the block stops at the
        // first gap.
        missingId: {
            id = R.id.titleView;
            TitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tvNoticeTitle;
            TextView noticeTitleText = rootView.findViewById(id);
            if (noticeTitleText == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            // The view given to bind must be a LinearLayout; any other root fails with
            // ClassCastException before the object exists.
            return new NoticeDetailBinding((LinearLayout) rootView, titleView, contentText,
                    noticeTitleText, timeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers never receive a
        // binding with an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
