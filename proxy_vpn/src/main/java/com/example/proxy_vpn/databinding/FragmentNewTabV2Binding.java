/*
 * Wraps the fragment_new_tab_v2 layout, whose root is a FrameLayout, in a typed binding. The
 * inflate overloads inflate the layout and pass the root to bind, which performs no child lookups.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.proxy_vpn.R;

public final class FragmentNewTabV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout newTabV2Frame;

  private FragmentNewTabV2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout newTabV2Frame) {
    this.rootView = rootView;
    this.newTabV2Frame = newTabV2Frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTabV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTabV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_tab_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTabV2Binding bind(@NonNull View rootView) {
    // An explicit check is needed because bind does no lookup that would otherwise fail on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the frame, so newTabV2Frame and rootView are one object. A root that is
    // not a FrameLayout throws ClassCastException here.
    FrameLayout newTabV2Frame = (FrameLayout) rootView;

    return new FragmentNewTabV2Binding((FrameLayout) rootView, newTabV2Frame);
  }
}
