/*
 * Binds the bjkyzh_act_small_dialog_update layout: an EditText, two Buttons and a LinearLayout
 * under a RelativeLayout root. Both inflate overloads end in bind, which finds the four children
 * by ID in turn and throws on the first one missing.
 */
package com.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.core.R;

public final class SmallDialogUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBc;

  @NonNull
  public final Button btnQx;

  @NonNull
  public final EditText etUserName;

  /**
   * Found under ID ll_bottom_button and, like every other field, required: bind throws if it is
   * absent.
   */
  @NonNull
  public final LinearLayout llBottomButton;

  private SmallDialogUpdateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBc,
      @NonNull Button btnQx, @NonNull EditText etUserName,
      @NonNull LinearLayout llBottomButton) {
    this.rootView = rootView;
    this.btnBc = btnBc;
    this.btnQx = btnQx;
    this.etUserName = etUserName;
    this.llBottomButton = llBottomButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload passes a null parent and false, so the view is inflated on its own
    // and returned unattached.
    View root = inflater.inflate(R.layout.bjkyzh_act_small_dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallDialogUpdateBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept so a missing view can be reported by name.
    int id;
    // A break leaves id on the missing child; a layout without et_userName passes both button
    // checks, then fails here with et_userName's resource name in the message.
    missingId: {
      id = R.id.btn_bc;
      Button btnBc = rootView.findViewById(id);
      if (btnBc == null) {
        break missingId;
      }

      id = R.id.btn_qx;
      Button btnQx = rootView.findViewById(id);
      if (btnQx == null) {
        break missingId;
      }

      id = R.id.et_userName;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ll_bottom_button;
      LinearLayout llBottomButton = rootView.findViewById(id);
      if (llBottomButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new SmallDialogUpdateBinding((RelativeLayout) rootView, btnBc, btnQx, etUserName,
          llBottomButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
