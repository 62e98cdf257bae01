/*
 * Binds the banner placeholder layout, rooted in a ShimmerFrameLayout from the Facebook shimmer
 * library, with seven required children. These are an icon, a call-to-action, two body containers
 * and three text placeholders. The inflate overloads create the hierarchy and hand it to bind,
 * which looks up every child by ID in a fixed order and throws on the first absent one. Five of
 * the fields are typed as plain View, so only View methods are reachable through them without a
 * cast.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLayoutBannerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View adAppIcon;

  @NonNull
  public final View adCallToActionButton;

  @NonNull
  public final LinearLayout llAdBody;

  /**
   * Declared as ConstraintLayout. If the view carrying this ID is another type, the assignment in
   * bind fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout llBody;

  @NonNull
  public final View tvAdvertising;

  @NonNull
  public final View tvBodyAd;

  @NonNull
  public final View tvTitleAd;

  private ShimmerLayoutBannerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View adAppIcon, @NonNull View adCallToActionButton, @NonNull LinearLayout llAdBody,
      @NonNull ConstraintLayout llBody, @NonNull View tvAdvertising, @NonNull View tvBodyAd,
      @NonNull View tvTitleAd) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adCallToActionButton = adCallToActionButton;
    this.llAdBody = llAdBody;
    this.llBody = llBody;
    this.tvAdvertising = tvAdvertising;
    this.tvBodyAd = tvBodyAd;
    this.tvTitleAd = tvTitleAd;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here, because attaching happens separately when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLayoutBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in field order, and a null at any step skips the rest. For example, with
    // adAppIcon, adCallToActionButton and llAdBody found but llBody missing, id is R.id.llBody at
    // the break, and the three text placeholders are never searched.
    missingId: {
      id = R.id.adAppIcon;
      View adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.adCallToActionButton;
      View adCallToActionButton = ViewBindings.findChildViewById(rootView, id);
      if (adCallToActionButton == null) {
        break missingId;
      }

      id = R.id.llAdBody;
      LinearLayout llAdBody = ViewBindings.findChildViewById(rootView, id);
      if (llAdBody == null) {
        break missingId;
      }

      id = R.id.llBody;
      ConstraintLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.tvAdvertising;
      View tvAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertising == null) {
        break missingId;
      }

      id = R.id.tvBodyAd;
      View tvBodyAd = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyAd == null) {
        break missingId;
      }

      id = R.id.tvTitleAd;
      View tvTitleAd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAd == null) {
        break missingId;
      }

      // The root must be a ShimmerFrameLayout for this cast to succeed.
      return new ShimmerLayoutBannerBinding((ShimmerFrameLayout) rootView, adAppIcon,
          adCallToActionButton, llAdBody, llBody, tvAdvertising, tvBodyAd, tvTitleAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
