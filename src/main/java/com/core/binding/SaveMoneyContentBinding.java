/*
 * Gives typed references to the fragment_dialog_save_money_content layout: three AutoHeightImage
 * views, two TextViews and a Button under a RelativeLayout root. Callers reach bind either through
 * inflate or with a tree of their own. bind looks up each child in a fixed order and either
 * returns a fully populated instance or throws on the first absent ID.
 */
package com.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.core.R;
import com.gushenge.atools.ui.AutoHeightImage;

public final class SaveMoneyContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of three fields typed as AutoHeightImage from the atools library; the views with IDs
   * bottomIcon, titleIcon and topIcon must be of that class.
   */
  @NonNull
  public final AutoHeightImage bottomIcon;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final Button goBtn;

  @NonNull
  public final AutoHeightImage titleIcon;

  @NonNull
  public final AutoHeightImage topIcon;

  @NonNull
  public final TextView topTv;

  private SaveMoneyContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoHeightImage bottomIcon, @NonNull TextView bottomTv, @NonNull Button goBtn,
      @NonNull AutoHeightImage titleIcon, @NonNull AutoHeightImage topIcon,
      @NonNull TextView topTv) {
    this.rootView = rootView;
    this.bottomIcon = bottomIcon;
    this.bottomTv = bottomTv;
    this.goBtn = goBtn;
    this.titleIcon = titleIcon;
    this.topIcon = topIcon;
    this.topTv = topTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveMoneyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveMoneyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload passes a null parent, and the inflater then inflates the layout
    // without parent layout parameters.
    View root = inflater.inflate(R.layout.fragment_dialog_save_money_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveMoneyContentBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept so a missing view can be reported by name.
    int id;
    // id is updated before each findViewById, so on a break it names exactly the child that
    // failed, and getResourceName after the block turns it into text; a tree missing only goBtn
    // yields goBtn's full resource name.
    missingId: {
      id = R.id.bottomIcon;
      AutoHeightImage bottomIcon = rootView.findViewById(id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.bottomTv;
      TextView bottomTv = rootView.findViewById(id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.goBtn;
      Button goBtn = rootView.findViewById(id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      AutoHeightImage titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.topIcon;
      AutoHeightImage topIcon = rootView.findViewById(id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.topTv;
      TextView topTv = rootView.findViewById(id);
      if (topTv == null) {
        break missingId;
      }

      // Reached only with all six children found; the root must be a RelativeLayout to pass the
      // cast.
      return new SaveMoneyContentBinding((RelativeLayout) rootView, bottomIcon, bottomTv, goBtn,
          titleIcon, topIcon, topTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
