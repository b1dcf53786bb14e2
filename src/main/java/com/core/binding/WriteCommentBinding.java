/*
 * Wraps a comment form: a LinearLayout root holding a RelativeLayout, an EditText, a title
 * TextView and a Button, each found by id. The inflate overloads create the view tree, and bind
 * checks the four children in order. It returns the binding only when all four exist and throws
 * otherwise.
 */
package com.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.core.R;

public final class WriteCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout backButton;

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button writeCommentButton;

    /**
     * Private, so instances come only from bind, after all four views have been found.
     */
    private WriteCommentBinding(@NonNull LinearLayout rootView,
                                @NonNull RelativeLayout backButton,
                                @NonNull EditText contentEdit,
                                @NonNull TextView titleText,
                                @NonNull Button writeCommentButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contentEdit = contentEdit;
        this.titleText = titleText;
        this.writeCommentButton = writeCommentButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WriteCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root gets no layout params built
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WriteCommentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent only supplies layout params. attachToRoot is false, so attaching happens only
        // through the addView below.
        View root = inflater.inflate(R.layout.activity_write_comment_tjh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WriteCommentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The search runs back_btn, edit_content, title, write_comment. If only write_comment is
        // absent, the first three lookups succeed, and the error names write_comment.
        missingId: {
            id = R.id.back_btn;
            RelativeLayout backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.edit_content;
            // The view under edit_content must be an EditText; a view of another type with this id
            // fails the generic cast with ClassCastException.
            EditText contentEdit = rootView.findViewById(id);
            if (contentEdit == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.write_comment;
            Button writeCommentButton = rootView.findViewById(id);
            if (writeCommentButton == null) {
                break missingId;
            }

            // The view given to bind must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new WriteCommentBinding((LinearLayout) rootView, backButton, contentEdit,
                    titleText, writeCommentButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the first missing id, so it shows which view
        // the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
