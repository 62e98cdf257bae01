/*
 * Binds the bottom navigation bar layout: a FrameLayout root containing back, forward, home and
 * setting image buttons, two LinearLayouts and a TextView for a tab count. bind looks up the seven
 * children in a fixed order (nav_back, nav_bar_linear, nav_forward, nav_home, nav_setting,
 * nav_show_tabs, nav_tabs_count_tv) and stops at the first absent one. inflate builds the tree and
 * always goes through bind, so a binding is only returned with all seven references non-null.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;

public final class LayoutBottomNavbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final LinearLayout navBarLinear;

  @NonNull
  public final ImageView navForward;

  @NonNull
  public final ImageView navHome;

  @NonNull
  public final ImageView navSetting;

  /**
   * Bound under its own ID, separately from navTabsCountTv, which has its own lookup regardless of
   * where it sits in the tree.
   */
  @NonNull
  public final LinearLayout navShowTabs;

  @NonNull
  public final TextView navTabsCountTv;

  private LayoutBottomNavbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView navBack,
      @NonNull LinearLayout navBarLinear, @NonNull ImageView navForward, @NonNull ImageView navHome,
      @NonNull ImageView navSetting, @NonNull LinearLayout navShowTabs,
      @NonNull TextView navTabsCountTv) {
    this.rootView = rootView;
    this.navBack = navBack;
    this.navBarLinear = navBarLinear;
    this.navForward = navForward;
    this.navHome = navHome;
    this.navSetting = navSetting;
    this.navShowTabs = navShowTabs;
    this.navTabsCountTv = navTabsCountTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomNavbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only when attachToParent is true, in which case parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_bottom_navbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and id is overwritten before each search, so the error names the
    // first missing view; e.g. with nav_home absent, the checks for nav_setting and later never
    // run and the message names nav_home.
    missingId: {
      id = R.id.nav_back;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_bar_linear;
      LinearLayout navBarLinear = ViewBindings.findChildViewById(rootView, id);
      if (navBarLinear == null) {
        break missingId;
      }

      id = R.id.nav_forward;
      ImageView navForward = ViewBindings.findChildViewById(rootView, id);
      if (navForward == null) {
        break missingId;
      }

      id = R.id.nav_home;
      ImageView navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.nav_setting;
      ImageView navSetting = ViewBindings.findChildViewById(rootView, id);
      if (navSetting == null) {
        break missingId;
      }

      id = R.id.nav_show_tabs;
      LinearLayout navShowTabs = ViewBindings.findChildViewById(rootView, id);
      if (navShowTabs == null) {
        break missingId;
      }

      id = R.id.nav_tabs_count_tv;
      TextView navTabsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (navTabsCountTv == null) {
        break missingId;
      }

      // Only reached once all seven lookups succeed; the root cast requires a FrameLayout root.
      return new LayoutBottomNavbarBinding((FrameLayout) rootView, navBack, navBarLinear, navForward,
          navHome, navSetting, navShowTabs, navTabsCountTv);
    }
    // Builds the message from the resource name rather than the integer, so the error shows a
    // readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
