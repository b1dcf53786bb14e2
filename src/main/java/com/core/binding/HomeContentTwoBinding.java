/*
 * Gives typed access to the views of the activity_home_content_two layout, among them a
 * RecyclerView, two text buttons and a TitleView. Both inflate overloads inflate the layout and
 * delegate to bind, which can also be called directly on an existing tree. bind resolves the
 * children in a fixed order and throws with the name of the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.core.R;
import com.tellerel.core.uis.TitleView;

public final class HomeContentTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bjImg;

  /**
   * Not a child view: bind sets it to the root view itself, so content and getRoot refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView gameRecyclerviews;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TitleView titleView;

  private HomeContentTwoBinding(@NonNull LinearLayout rootView, @NonNull ImageView bjImg,
      @NonNull LinearLayout content, @NonNull RecyclerView gameRecyclerviews,
      @NonNull TextView leftBtn, @NonNull TextView rightBtn, @NonNull TextView titleContent,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.bjImg = bjImg;
    this.content = content;
    this.gameRecyclerviews = gameRecyclerviews;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.titleContent = titleContent;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeContentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply parent's layout parameters
    // without adding the view; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_home_content_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeContentTwoBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null, leaving id on the missing view so its
    // resource name goes into the NullPointerException message.
    missingId: {
      id = R.id.bj_img;
      ImageView bjImg = rootView.findViewById(id);
      if (bjImg == null) {
        break missingId;
      }

      id = R.id.game_recyclerviews;
      RecyclerView gameRecyclerviews = rootView.findViewById(id);
      if (gameRecyclerviews == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      TextView leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      // The root is reused here rather than looked up, so this step has no ID check and cannot
      // break out of the block; the cast still throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.rightBtn;
      TextView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new HomeContentTwoBinding((LinearLayout) rootView, bjImg, content, gameRecyclerviews,
          leftBtn, rightBtn, titleContent, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
