/*
 * Binds the setting dialog layout: a LinearLayout root with an appTitle image, downloads, exit and
 * history rows, and a nav_fold image. bind finds the five children in the order appTitle,
 * downloads, exit_app, history, nav_fold. It returns the binding only when all five are present.
 * inflate creates the tree and calls bind.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;

public final class LayoutSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appTitle;

  /**
   * downloads, exitApp and history are LinearLayout containers and none of their inner views are
   * bound, so any text inside them is not reachable through these fields.
   */
  @NonNull
  public final LinearLayout downloads;

  @NonNull
  public final LinearLayout exitApp;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final ImageView navFold;

  private LayoutSettingDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView appTitle,
      @NonNull LinearLayout downloads, @NonNull LinearLayout exitApp, @NonNull LinearLayout history,
      @NonNull ImageView navFold) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.downloads = downloads;
    this.exitApp = exitApp;
    this.history = history;
    this.navFold = navFold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards only when attachToParent is true; parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.layout_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For a layout missing exit_app, appTitle and downloads are found, id becomes exit_app, the
    // lookup returns null, and the break sends control to the throw with that ID.
    missingId: {
      id = R.id.appTitle;
      ImageView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.downloads;
      LinearLayout downloads = ViewBindings.findChildViewById(rootView, id);
      if (downloads == null) {
        break missingId;
      }

      id = R.id.exit_app;
      LinearLayout exitApp = ViewBindings.findChildViewById(rootView, id);
      if (exitApp == null) {
        break missingId;
      }

      id = R.id.history;
      LinearLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.nav_fold;
      ImageView navFold = ViewBindings.findChildViewById(rootView, id);
      if (navFold == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutSettingDialogBinding((LinearLayout) rootView, appTitle, downloads, exitApp,
          history, navFold);
    }
    // id holds the last ID searched for, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
