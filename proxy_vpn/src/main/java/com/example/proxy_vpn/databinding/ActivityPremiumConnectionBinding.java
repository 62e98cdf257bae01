/*
 * Binds the activity_premium_connection layout to a typed holder of its ConstraintLayout root and
 * twenty-one child views. Both inflate overloads build the view tree and pass its root to bind,
 * and bind can also be called on a view that was inflated elsewhere. bind resolves each id in turn
 * and calls the private constructor only once all of them are found, so no public field is ever
 * null. The first id that cannot be found ends the process with an exception carrying its resource
 * name.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;

public final class ActivityPremiumConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The subscribe control is typed as a TextView, not a Button; this class attaches no listener to
   * it or to any other view.
   */
  @NonNull
  public final TextView btnSubscribeNow;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout layoutBullets;

  @NonNull
  public final ConstraintLayout layoutMonthly;

  @NonNull
  public final ConstraintLayout layoutOptions;

  @NonNull
  public final ConstraintLayout layoutWeekly;

  @NonNull
  public final ConstraintLayout layoutYearly;

  /**
   * These three option markers are TextViews without a checked state of their own, so any
   * selection among them has to be shown by code outside this class.
   */
  @NonNull
  public final TextView radioBtnMonthly;

  @NonNull
  public final TextView radioBtnWeekly;

  @NonNull
  public final TextView radioBtnYearly;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAmountMonthly;

  @NonNull
  public final TextView tvAmountWeekly;

  @NonNull
  public final TextView tvAmountYearly;

  @NonNull
  public final TextView tvBestSeller;

  @NonNull
  public final TextView tvDiscountMonthly;

  @NonNull
  public final TextView tvDiscountYearly;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvOfferDetails;

  /**
   * Reachable only from bind, after each of the twenty-one lookups has returned a view, so every
   * argument is non-null when it is stored.
   */
  private ActivityPremiumConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubscribeNow, @NonNull ImageView icClose, @NonNull ImageView ivBackground,
      @NonNull LinearLayout layoutBullets, @NonNull ConstraintLayout layoutMonthly,
      @NonNull ConstraintLayout layoutOptions, @NonNull ConstraintLayout layoutWeekly,
      @NonNull ConstraintLayout layoutYearly, @NonNull TextView radioBtnMonthly,
      @NonNull TextView radioBtnWeekly, @NonNull TextView radioBtnYearly,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull TextView tvAmountMonthly,
      @NonNull TextView tvAmountWeekly, @NonNull TextView tvAmountYearly,
      @NonNull TextView tvBestSeller, @NonNull TextView tvDiscountMonthly,
      @NonNull TextView tvDiscountYearly, @NonNull TextView tvFooter,
      @NonNull TextView tvOfferDetails) {
    this.rootView = rootView;
    this.btnSubscribeNow = btnSubscribeNow;
    this.icClose = icClose;
    this.ivBackground = ivBackground;
    this.layoutBullets = layoutBullets;
    this.layoutMonthly = layoutMonthly;
    this.layoutOptions = layoutOptions;
    this.layoutWeekly = layoutWeekly;
    this.layoutYearly = layoutYearly;
    this.radioBtnMonthly = radioBtnMonthly;
    this.radioBtnWeekly = radioBtnWeekly;
    this.radioBtnYearly = radioBtnYearly;
    this.subTitle = subTitle;
    this.title = title;
    this.tvAmountMonthly = tvAmountMonthly;
    this.tvAmountWeekly = tvAmountWeekly;
    this.tvAmountYearly = tvAmountYearly;
    this.tvBestSeller = tvBestSeller;
    this.tvDiscountMonthly = tvDiscountMonthly;
    this.tvDiscountYearly = tvDiscountYearly;
    this.tvFooter = tvFooter;
    this.tvOfferDetails = tvOfferDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call, namely the view that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityPremiumConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come only from the layout file
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off here so that LayoutInflater returns the layout's own root rather than
    // the parent, since bind needs that root. A supplied parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_premium_connection, parent, false);
    // When true, parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumConnectionBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so that a break leaves the failing id behind for
    // the error message.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw; a complete pass ends
    // in the return and never reaches it.
    missingId: {
      // Lookups run in this fixed order, starting here. If both this view and tvFooter are absent,
      // only btnSubscribeNow is reported, because the first failure stops the checks.
      id = R.id.btnSubscribeNow;
      TextView btnSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeNow == null) {
        break missingId;
      }

      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // The field name is camelCase, but the lookup uses the snake-case id exactly as R defines
      // it.
      id = R.id.layout_bullets;
      LinearLayout layoutBullets = ViewBindings.findChildViewById(rootView, id);
      if (layoutBullets == null) {
        break missingId;
      }

      id = R.id.layoutMonthly;
      ConstraintLayout layoutMonthly = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthly == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      ConstraintLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.layoutWeekly;
      ConstraintLayout layoutWeekly = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekly == null) {
        break missingId;
      }

      id = R.id.layoutYearly;
      ConstraintLayout layoutYearly = ViewBindings.findChildViewById(rootView, id);
      if (layoutYearly == null) {
        break missingId;
      }

      id = R.id.radioBtnMonthly;
      TextView radioBtnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnMonthly == null) {
        break missingId;
      }

      id = R.id.radioBtnWeekly;
      TextView radioBtnWeekly = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnWeekly == null) {
        break missingId;
      }

      id = R.id.radioBtnYearly;
      TextView radioBtnYearly = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnYearly == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAmountMonthly;
      TextView tvAmountMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountMonthly == null) {
        break missingId;
      }

      id = R.id.tvAmountWeekly;
      TextView tvAmountWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountWeekly == null) {
        break missingId;
      }

      id = R.id.tvAmountYearly;
      TextView tvAmountYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountYearly == null) {
        break missingId;
      }

      id = R.id.tvBestSeller;
      TextView tvBestSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvBestSeller == null) {
        break missingId;
      }

      id = R.id.tvDiscountMonthly;
      TextView tvDiscountMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMonthly == null) {
        break missingId;
      }

      id = R.id.tvDiscountYearly;
      TextView tvDiscountYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountYearly == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      // This is the last required view; only when it is found does control reach the constructor
      // call.
      id = R.id.tvOfferDetails;
      TextView tvOfferDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDetails == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout without being checked by id, so a layout with
      // a different root type throws ClassCastException here.
      return new ActivityPremiumConnectionBinding((ConstraintLayout) rootView, btnSubscribeNow,
          icClose, ivBackground, layoutBullets, layoutMonthly, layoutOptions, layoutWeekly,
          layoutYearly, radioBtnMonthly, radioBtnWeekly, radioBtnYearly, subTitle, title,
          tvAmountMonthly, tvAmountWeekly, tvAmountYearly, tvBestSeller, tvDiscountMonthly,
          tvDiscountYearly, tvFooter, tvOfferDetails);
    }
    // The resource name gives a readable message. For example, if tvOfferDetails is absent, the
    // text becomes "Missing required view with ID: com.example.proxy_vpn:id/tvOfferDetails".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
