/*
 * Binds the exit-screen native placeholder layout, rooted in a ShimmerFrameLayout. It exposes a
 * notification view, an icon, a middle ConstraintLayout, a primary view and a rating bar slot. The
 * inflate overloads produce the hierarchy and pass it to bind, which finds the five children by ID
 * in order. If one is absent, bind throws NullPointerException naming it.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLayoutExitNativeBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View adNotificationView;

  @NonNull
  public final View icon;

  @NonNull
  public final ConstraintLayout middle;

  @NonNull
  public final View primary;

  /**
   * Held as a plain View, so no rating-specific methods are available through it without a cast.
   */
  @NonNull
  public final View ratingBar;

  private ShimmerLayoutExitNativeBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View adNotificationView, @NonNull View icon, @NonNull ConstraintLayout middle,
      @NonNull View primary, @NonNull View ratingBar) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.icon = icon;
    this.middle = middle;
    this.primary = primary;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutExitNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLayoutExitNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attachment is done below
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_layout_exit_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLayoutExitNativeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last ID tried, so a break reports the first missing child. If middle is absent,
    // id is R.id.middle, and primary and rating_bar are not searched.
    missingId: {
      id = R.id.ad_notification_view;
      View adNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      // R.id values are shared across the app, but the search is scoped to rootView, so a
      // same-named view in another layout does not interfere.
      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.middle;
      // A view with this ID that is not a ConstraintLayout throws ClassCastException here instead
      // of reaching the missing-ID path.
      ConstraintLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.primary;
      View primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      View ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShimmerFrameLayout.
      return new ShimmerLayoutExitNativeBinding((ShimmerFrameLayout) rootView, adNotificationView,
          icon, middle, primary, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
