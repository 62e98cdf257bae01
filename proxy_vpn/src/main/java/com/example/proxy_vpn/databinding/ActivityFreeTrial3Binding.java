/*
 * Binds the third free-trial screen layout to typed references for its subscribe control, close
 * icon, images, bullet container, offer texts and a guideline. inflate() builds
 * R.layout.activity_free_trial3 and passes the root to bind(), which looks up ten required
 * children in a fixed order and throws on the first one missing. The resulting object keeps the
 * root as a ConstraintLayout and exposes every found view as a final public field, so the
 * references never change after binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;

public final class ActivityFreeTrial3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubscribeNow;

  /**
   * A layout guideline bound like any other view; removing it from the layout makes bind() fail
   * even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView img35Percent;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout layoutBullets;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final LinearLayout tvLayout;

  @NonNull
  public final TextView tvOfferDetails;

  private ActivityFreeTrial3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubscribeNow, @NonNull Guideline guideline20, @NonNull ImageView icClose,
      @NonNull ImageView img35Percent, @NonNull ImageView ivBackground,
      @NonNull LinearLayout layoutBullets, @NonNull TextView tvFooter,
      @NonNull TextView tvFreeTrial, @NonNull LinearLayout tvLayout,
      @NonNull TextView tvOfferDetails) {
    this.rootView = rootView;
    this.btnSubscribeNow = btnSubscribeNow;
    this.guideline20 = guideline20;
    this.icClose = icClose;
    this.img35Percent = img35Percent;
    this.ivBackground = ivBackground;
    this.layoutBullets = layoutBullets;
    this.tvFooter = tvFooter;
    this.tvFreeTrial = tvFreeTrial;
    this.tvLayout = tvLayout;
    this.tvOfferDetails = tvOfferDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeTrial3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeTrial3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view the layout root; when attachToParent is true the
    // addView below needs a non-null parent, so passing null then throws.
    View root = inflater.inflate(R.layout.activity_free_trial3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeTrial3Binding bind(@NonNull View rootView) {
    // Last ID looked up; the code after the labelled block relies on it to name the missing view.
    int id;
    missingId:
    {
      id = R.id.btnSubscribeNow;
      TextView btnSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeNow == null) {
        break missingId;
      }

      id = R.id.guideline20;
      Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // With the first three views present but img_35_percent absent, id equals
      // R.id.img_35_percent at the break, the message names it, and the remaining six lookups are
      // skipped.
      id = R.id.img_35_percent;
      ImageView img35Percent = ViewBindings.findChildViewById(rootView, id);
      if (img35Percent == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.layout_bullets;
      LinearLayout layoutBullets = ViewBindings.findChildViewById(rootView, id);
      if (layoutBullets == null) {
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

      id = R.id.tvLayout;
      LinearLayout tvLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tvOfferDetails;
      TextView tvOfferDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDetails == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException if the layout's top element is another type.
      return new ActivityFreeTrial3Binding((ConstraintLayout) rootView, btnSubscribeNow, guideline20,
          icClose, img35Percent, ivBackground, layoutBullets, tvFooter, tvFreeTrial, tvLayout,
          tvOfferDetails);
    }
    // getResourceName converts the stored numeric ID into its package:type/entry form, giving the
    // exception a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
