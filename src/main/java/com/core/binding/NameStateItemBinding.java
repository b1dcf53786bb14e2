/*
 * Binds a list item layout whose RelativeLayout root holds two required text views, one under the
 * name id and one under state, and exposes the root also as itemLayout.
 */
package com.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.core.R;

public final class NameStateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameText;

  /**
   * Same object as the root view; bind fills it by cast, not by lookup.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView stateText;

  private NameStateItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameText,
      @NonNull RelativeLayout itemLayout, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.itemLayout = itemLayout;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given, while attaching stays a separate addView.
    View root = inflater.inflate(R.layout.simple_list_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameStateItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // No id is assigned for this step, so a root of another class throws ClassCastException here
      // while id still holds the name id from the previous lookup.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.state;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      // Only reached when both text views were found; the root is passed both as rootView and as
      // itemLayout.
      return new NameStateItemBinding((RelativeLayout) rootView, nameText, itemLayout, stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
