/*
 * Binds the activity_sign_v3_new layout, which has fourteen required child views under a
 * RelativeLayout root, including a RecyclerView and several RelativeLayout containers. inflate
 * inflates the layout and calls bind. bind resolves every child by ID in the alphabetical order of
 * the IDs, breaks out on the first null and throws with that ID's resource name. Several fields
 * have names unlike their layout IDs, so anyone changing the layout must match each ID to its
 * field through bind rather than by name.
 */
package com.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.core.R;

public final class SignV3NewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout; bind fills it from ID back_btn.
   */
  @NonNull
  public final RelativeLayout backBtn;

  /**
   * bind fills it from ID bot_rela and requires a TextView there.
   */
  @NonNull
  public final TextView botRela;

  /**
   * bind fills it from ID riliRel.
   */
  @NonNull
  public final RelativeLayout daysContainer;

  @NonNull
  public final RecyclerView daysRecycler;

  @NonNull
  public final TextView jifen;

  @NonNull
  public final TextView monthText;

  /**
   * bind fills it from ID top.
   */
  @NonNull
  public final RelativeLayout monthYearContainer;

  @NonNull
  public final TextView pointText;

  /**
   * Filled from ID qiandaoTv, which must be a RelativeLayout; the signButtonText field comes from
   * the separate ID qiandaoSign.
   */
  @NonNull
  public final RelativeLayout signButton;

  /**
   * Filled from ID qiandaoSign, while signButtonTextAlt comes from the different ID tvSign, so the
   * two fields hold separate views.
   */
  @NonNull
  public final TextView signButtonText;

  @NonNull
  public final TextView signButtonTextAlt;

  @NonNull
  public final TextView title;

  /**
   * bind fills it from ID tv7.
   */
  @NonNull
  public final TextView week7Text;

  @NonNull
  public final TextView yearText;

  private SignV3NewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backBtn,
      @NonNull TextView botRela, @NonNull RelativeLayout daysContainer,
      @NonNull RecyclerView daysRecycler, @NonNull TextView jifen,
      @NonNull TextView monthText, @NonNull RelativeLayout monthYearContainer,
      @NonNull TextView pointText, @NonNull RelativeLayout signButton,
      @NonNull TextView signButtonText, @NonNull TextView signButtonTextAlt,
      @NonNull TextView title, @NonNull TextView week7Text,
      @NonNull TextView yearText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.botRela = botRela;
    this.daysContainer = daysContainer;
    this.daysRecycler = daysRecycler;
    this.jifen = jifen;
    this.monthText = monthText;
    this.monthYearContainer = monthYearContainer;
    this.pointText = pointText;
    this.signButton = signButton;
    this.signButtonText = signButtonText;
    this.signButtonTextAlt = signButtonTextAlt;
    this.title = title;
    this.week7Text = week7Text;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignV3NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignV3NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign_v3_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignV3NewBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup stores its ID first, so a break leaves id on the failing child; if rvDays is
    // absent, every lookup up to riliRel has passed and the message ends in the resource name of
    // rvDays.
    missingId: {
      id = R.id.back_btn;
      RelativeLayout backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bot_rela;
      TextView botRela = rootView.findViewById(id);
      if (botRela == null) {
        break missingId;
      }

      id = R.id.jifen;
      TextView jifen = rootView.findViewById(id);
      if (jifen == null) {
        break missingId;
      }

      id = R.id.qiandaoSign;
      TextView signButtonText = rootView.findViewById(id);
      if (signButtonText == null) {
        break missingId;
      }

      id = R.id.qiandaoTv;
      RelativeLayout signButton = rootView.findViewById(id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.riliRel;
      RelativeLayout daysContainer = rootView.findViewById(id);
      if (daysContainer == null) {
        break missingId;
      }

      id = R.id.rvDays;
      RecyclerView daysRecycler = rootView.findViewById(id);
      if (daysRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout monthYearContainer = rootView.findViewById(id);
      if (monthYearContainer == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView week7Text = rootView.findViewById(id);
      if (week7Text == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView pointText = rootView.findViewById(id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView signButtonTextAlt = rootView.findViewById(id);
      if (signButtonTextAlt == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView yearText = rootView.findViewById(id);
      if (yearText == null) {
        break missingId;
      }

      // Arguments follow the constructor's field order, not the lookup order above, so adding a
      // view means updating both lists consistently.
      return new SignV3NewBinding((RelativeLayout) rootView, backBtn, botRela, daysContainer,
          daysRecycler, jifen, monthText, monthYearContainer, pointText, signButton,
          signButtonText, signButtonTextAlt, title, week7Text, yearText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
