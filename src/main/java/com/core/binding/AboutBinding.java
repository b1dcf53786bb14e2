/*
 * Holds typed references to the views of the activity_about layout so callers need not repeat
 * findViewById calls. A caller either inflates the layout through one of the inflate overloads,
 * both of which end in bind, or passes an already inflated tree straight to bind. bind looks up
 * each required child by ID and stops at the first one that is absent, throwing with that ID's
 * resource name; otherwise it builds an instance with every reference set.
 */
package com.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.core.R;

public final class AboutBinding implements ViewBinding {
  /**
   * Top view of the whole layout, returned by getRoot; it is a different view from the public root
   * field, which is a SwipeRefreshLayout found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutLogo;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final SwipeRefreshLayout root;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView version;

  private AboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutLogo,
      @NonNull ImageView ivWx, @NonNull SwipeRefreshLayout root, @NonNull TextView tvPhone,
      @NonNull TextView tvQQ, @NonNull TextView tvTime, @NonNull TextView version) {
    this.rootView = rootView;
    this.aboutLogo = aboutLogo;
    this.ivWx = ivWx;
    this.root = root;
    this.tvPhone = tvPhone;
    this.tvQQ = tvQQ;
    this.tvTime = tvTime;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so parent only supplies layout parameters; the
   * view is added by hand when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was not
    // found, and the code after the block reports it; a tree lacking ivWx yields a message ending
    // in ivWx's full resource name.
    missingId: {
      id = R.id.about_logo;
      ImageView aboutLogo = rootView.findViewById(id);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.ivWx;
      ImageView ivWx = rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.root;
      SwipeRefreshLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      TextView tvQQ = rootView.findViewById(id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose top view is another type throws
      // ClassCastException here even when every child exists.
      return new AboutBinding((LinearLayout) rootView, aboutLogo, ivWx, root, tvPhone, tvQQ, tvTime,
          version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
