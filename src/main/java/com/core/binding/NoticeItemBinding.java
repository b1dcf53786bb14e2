/*
 * Binds the frag_home_notice_item layout, a RelativeLayout row with an image, several text views
 * and an ArcButton. inflate inflates the layout and hands the tree to bind. bind checks all six
 * children in turn and throws a NullPointerException naming the first absent ID; otherwise it
 * returns an instance whose fields are all non-null.
 */
package com.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.core.R;
import com.gushenge.atools.ui.ArcButton;

public final class NoticeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * bind assigns the view with ID state to this field, so that view must be an ArcButton or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final ArcButton state;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView type2;

  private NoticeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView name, @NonNull ArcButton state, @NonNull TextView time,
      @NonNull TextView type, @NonNull TextView type2) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.state = state;
    this.time = time;
    this.type = type;
    this.type2 = type2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout parameters here; the view is attached separately below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_home_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept so a missing view can be reported by name.
    int id;
    // A break leaves id on the child that was missing, and the lines after the block turn it into
    // a resource name for the message.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.state;
      ArcButton state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type2;
      TextView type2 = rootView.findViewById(id);
      if (type2 == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the root must itself be a RelativeLayout
      // for the cast to pass.
      return new NoticeItemBinding((RelativeLayout) rootView, image, name, state, time, type,
          type2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
