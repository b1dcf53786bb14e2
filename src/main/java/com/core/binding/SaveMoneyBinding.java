/*
 * Binds the fragment_save_money layout, a LinearLayout root with a single required Button,
 * btnDialog.
 */
package com.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.core.R;

public final class SaveMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialog;

  private SaveMoneyBinding(@NonNull LinearLayout rootView, @NonNull Button btnDialog) {
    this.rootView = rootView;
    this.btnDialog = btnDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout parameters;
    // addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_save_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child there is no labelled block: the lookup is checked directly, and a missing
   * btnDialog throws a NullPointerException carrying its resource name before the root is cast.
   */
  @NonNull
  public static SaveMoneyBinding bind(@NonNull View rootView) {
    int id = R.id.btnDialog;
    Button btnDialog = rootView.findViewById(id);
    if (btnDialog == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout for this cast to pass.
    return new SaveMoneyBinding((LinearLayout) rootView, btnDialog);
  }
}
