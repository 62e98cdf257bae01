/*
 * Wraps the premium screen's inflated view tree and gives typed access to its ConstraintLayout
 * root and twenty-two named child views. Both inflate methods build the activity_premium layout
 * and end in bind, and callers that already hold an inflated view can call bind directly. bind
 * looks up every required id in a fixed order and builds an instance only when all of them are
 * found, so every public field is non-null for the life of an instance. A missing id stops the
 * process with an exception naming that id, and nothing is cached or shared between instances.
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

public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * The layout's top-level view is private and reachable only through getRoot; bind casts whatever
   * view it receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout freeTrialLayout;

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
   * The three radioBtn fields are plain TextViews, so they have no checked state of their own, and
   * this class sets none; any selected look among the weekly, monthly and yearly options has to be
   * applied by the code using this binding.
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
  public final TextView tvFreeTrial;

  @NonNull
  public final ImageView underline;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has succeeded; the arguments are stored as given.
   */
  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout freeTrialLayout, @NonNull ImageView icClose,
      @NonNull ImageView ivBackground, @NonNull LinearLayout layoutBullets,
      @NonNull ConstraintLayout layoutMonthly, @NonNull ConstraintLayout layoutOptions,
      @NonNull ConstraintLayout layoutWeekly, @NonNull ConstraintLayout layoutYearly,
      @NonNull TextView radioBtnMonthly, @NonNull TextView radioBtnWeekly,
      @NonNull TextView radioBtnYearly, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull TextView tvAmountMonthly, @NonNull TextView tvAmountWeekly,
      @NonNull TextView tvAmountYearly, @NonNull TextView tvBestSeller,
      @NonNull TextView tvDiscountMonthly, @NonNull TextView tvDiscountYearly,
      @NonNull TextView tvFooter, @NonNull TextView tvFreeTrial, @NonNull ImageView underline) {
    this.rootView = rootView;
    this.freeTrialLayout = freeTrialLayout;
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
    this.tvFreeTrial = tvFreeTrial;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given. The parent is then used only to build the root's
    // layout params, and LayoutInflater returns the layout's own root instead of the parent, which
    // is the view bind must cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    // Attachment is done by hand after inflation, and parent is dereferenced directly, so callers
    // passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a failed lookup it still holds that id, which
    // is how the exception below names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skips the constructor and falls through
    // to the throw; the return inside is reached only when all twenty-two views exist.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // the sequence is reported. For example, if both icClose and title are missing, the message
      // names icClose.
      id = R.id.freeTrialLayout;
      LinearLayout freeTrialLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialLayout == null) {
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

      // This id is written in snake case while the field is camelCase, so the lookup depends on
      // the exact id name used in the layout.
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

      id = R.id.tvFreeTrial;
      TextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrial == null) {
        break missingId;
      }

      id = R.id.underline;
      ImageView underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout itself; any other root
      // type fails here with a ClassCastException instead of the missing-id exception.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, freeTrialLayout, icClose,
          ivBackground, layoutBullets, layoutMonthly, layoutOptions, layoutWeekly, layoutYearly,
          radioBtnMonthly, radioBtnWeekly, radioBtnYearly, subTitle, title, tvAmountMonthly,
          tvAmountWeekly, tvAmountYearly, tvBestSeller, tvDiscountMonthly, tvDiscountYearly,
          tvFooter, tvFreeTrial, underline);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, it
    // gives com.example.proxy_vpn:id/icClose when the close icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
