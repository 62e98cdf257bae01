/*
 * Binds the language-screen native placeholder layout, rooted in a ShimmerFrameLayout. It holds
 * six required children: a notification view, a body, an icon, a middle ConstraintLayout, a
 * primary view and a rating bar slot. The inflate overloads create the hierarchy and delegate to
 * bind. bind resolves each child by ID in a fixed order and throws NullPointerException naming the
 * first one missing.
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

public final class ShimmerLayoutLanguagesNativeBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View adNotificationView;

  /**
   * Looked up second, right after ad_notification_view, so its absence reports body even when
   * later children are also missing.
   */
  @NonNull
  public final View body;

  @NonNull
  public final View icon;

  /**
   * The lookup result is assigned as a ConstraintLayout, so a differently typed view with this ID
   * throws ClassCastException during bind.
   */
  @NonNull
  public final ConstraintLayout middle;

  @NonNull
  public final View primary;

  @NonNull
  public final View ratingBar;

  private ShimmerLayoutLanguagesNativeBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View adNotificationView, @NonNull View body, @NonNull View icon,
      @NonNull ConstraintLayout middle, @NonNull View primary, @NonNull View ratingBar) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.body = body;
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
  public static ShimmerLayoutLanguagesNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLayoutLanguagesNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually lets the parent provide layout params without
    // attaching the view. attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_layout_languages_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLayoutLanguagesNativeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in field order, each breaking out on null with id left at the ID that
    // failed. For example, if icon is missing, id is R.id.icon, middle, primary and rating_bar are
    // skipped, and getResourceName turns the ID into the name used in the message.
    missingId: {
      id = R.id.ad_notification_view;
      View adNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.body;
      View body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.middle;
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

      // The root must be a ShimmerFrameLayout for this cast to succeed.
      return new ShimmerLayoutLanguagesNativeBinding((ShimmerFrameLayout) rootView,
          adNotificationView, body, icon, middle, primary, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
