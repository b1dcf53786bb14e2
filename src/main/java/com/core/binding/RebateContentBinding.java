/*
 * Wraps the rebate content layout, a LinearLayout root with one required RecyclerView, so callers
 * get the list view as a typed field after inflate or bind.
 */
package com.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.core.R;

public final class RebateContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rebateRecycler;

  private RebateContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rebateRecycler) {
    this.rootView = rootView;
    this.rebateRecycler = rebateRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RebateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RebateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rebate_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RebateContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rebate_recycler;
      // A view under rebate_recycler that is not a RecyclerView throws ClassCastException at this
      // assignment rather than taking the break.
      RecyclerView rebateRecycler = rootView.findViewById(id);
      if (rebateRecycler == null) {
        break missingId;
      }

      return new RebateContentBinding((LinearLayout) rootView, rebateRecycler);
    }
    // Builds the message from the resource name of the missing id, so the exception names
    // rebate_recycler instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
