/*
 * Binds the browser screen's layout to typed view references: inflate() builds the view tree from
 * R.layout.activity_browser, then bind() locates the required child and wraps it with the root.
 * The root LinearLayout doubles as activityBrowserRoot, and the content frame must exist or
 * binding fails.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityBrowserRoot;

  @NonNull
  public final FrameLayout webContentFrame;

  private ActivityBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBrowserRoot, @NonNull FrameLayout webContentFrame) {
    this.rootView = rootView;
    this.activityBrowserRoot = activityBrowserRoot;
    this.webContentFrame = webContentFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root itself; attaching happens
    // just below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // This reference is the root view itself rather than a child lookup; a root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout activityBrowserRoot = (LinearLayout) rootView;

    int id = R.id.web_content_frame;
    FrameLayout webContentFrame = ViewBindings.findChildViewById(rootView, id);
    if (webContentFrame == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityBrowserBinding((LinearLayout) rootView, activityBrowserRoot,
        webContentFrame);
  }
}
