/*
 * Wraps the activity_starting layout, whose ConstraintLayout root has one required child, a
 * FragmentContainerView. Inflating or binding produces an instance only when that container is
 * found; otherwise an exception names its id.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;

public final class ActivityStartingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference, and it is non-null whenever an instance exists.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentSplash;

  private ActivityStartingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentSplash) {
    this.rootView = rootView;
    this.navHostFragmentSplash = navHostFragmentSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_starting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single lookup. If it fails, the message reads "Missing required view with ID:
      // com.example.proxy_vpn:id/nav_host_fragment_splash".
      id = R.id.nav_host_fragment_splash;
      FragmentContainerView navHostFragmentSplash = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentSplash == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout.
      return new ActivityStartingBinding((ConstraintLayout) rootView, navHostFragmentSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
