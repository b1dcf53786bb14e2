/*
 * Collects the main screen's views, from toolbar, drawer and navigation views to the content
 * frame, floating button and two footer buttons, under a LinearLayout root. Inflation goes through
 * bind, which resolves ten ids in turn and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.core.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null after construction, because the constructor is reachable only
   * from the success path of bind.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView downloadKefuText;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Button footerOutButton;

  @NonNull
  public final Button footerSettingButton;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Looked up under rlm, so it is a view inside the layout and a different object from the
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final Toolbar toolbar;

  private MainActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull TextView downloadKefuText, @NonNull DrawerLayout drawerLayout,
      @NonNull FloatingActionButton fab, @NonNull Button footerOutButton,
      @NonNull Button footerSettingButton, @NonNull NavigationView navigationView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull RelativeLayout rootRelativeLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.downloadKefuText = downloadKefuText;
    this.drawerLayout = drawerLayout;
    this.fab = fab;
    this.footerOutButton = footerOutButton;
    this.footerSettingButton = footerSettingButton;
    this.navigationView = navigationView;
    this.bottomNavigation = bottomNavigation;
    this.rootRelativeLayout = rootRelativeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the root take layout params from that container; a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_main_shanyun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before every lookup so the message after a break names exactly the failing view;
      // with content and toolbar both missing, content is reported because it is checked first.
      id = R.id.content;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.download_kefu;
      TextView downloadKefuText = rootView.findViewById(id);
      if (downloadKefuText == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      // DrawerLayout, NavigationView and the other typed results are cast on assignment, so a view
      // of the wrong class under one of these ids throws ClassCastException rather than taking the
      // break.
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.footer_item_out;
      Button footerOutButton = rootView.findViewById(id);
      if (footerOutButton == null) {
        break missingId;
      }

      id = R.id.footer_item_setting;
      Button footerSettingButton = rootView.findViewById(id);
      if (footerSettingButton == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.navigations;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.rlm;
      RelativeLayout rootRelativeLayout = rootView.findViewById(id);
      if (rootRelativeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups found a view; a root that is not a LinearLayout still
      // fails at this cast.
      return new MainActivityBinding((LinearLayout) rootView, contentFrame, downloadKefuText,
          drawerLayout, fab, footerOutButton, footerSettingButton, navigationView, bottomNavigation,
          rootRelativeLayout, toolbar);
    }
    // Converts the numeric id into its full resource name for the message; an id unknown to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
