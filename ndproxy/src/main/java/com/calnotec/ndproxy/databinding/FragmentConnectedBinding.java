/*
 * Wraps the layout R.layout.fragment_connected, whose root is a FrameLayout and which exposes no
 * child views. The inflate overloads inflate the layout and hand it to bind, which only checks the
 * root and casts it.
 */
package com.calnotec.ndproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnotec.ndproxy.R;

public final class FragmentConnectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentConnectedBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the return value for bind.
    View root = inflater.inflate(R.layout.fragment_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectedBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not enforce anything at runtime, so a null root is rejected
    // explicitly with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new FragmentConnectedBinding((FrameLayout) rootView);
  }
}
