/*
 * Binds the second free-trial screen layout to typed references: a subscribe control, a close
 * icon, a background image, text views for the offer, a layout container and a guideline.
 * inflate() builds R.layout.activity_free_trial2 and defers to bind(), which looks up all eight
 * required children in order, stopping at the first that is missing. A missing view ends in a
 * NullPointerException naming its resource, so callers either get a fully populated binding or an
 * exception.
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

public final class ActivityFreeTrial2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubscribeNow;

  /**
   * A ConstraintLayout guideline is kept as a field even though it only positions other views;
   * bind() therefore fails if the layout drops it.
   */
  @NonNull
  public final Guideline guideline38;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvFreeTrial;

  @NonNull
  public final LinearLayout tvLayout;

  @NonNull
  public final TextView tvOfferDetails;

  private ActivityFreeTrial2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubscribeNow, @NonNull Guideline guideline38, @NonNull ImageView icClose,
      @NonNull ImageView ivBackground, @NonNull TextView tvFooter, @NonNull TextView tvFreeTrial,
      @NonNull LinearLayout tvLayout, @NonNull TextView tvOfferDetails) {
    this.rootView = rootView;
    this.btnSubscribeNow = btnSubscribeNow;
    this.guideline38 = guideline38;
    this.icClose = icClose;
    this.ivBackground = ivBackground;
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
  public static ActivityFreeTrial2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeTrial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the layout itself; the later addView requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_free_trial2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeTrial2Binding bind(@NonNull View rootView) {
    // Tracks the ID of the latest lookup; after a break it identifies which view was absent.
    int id;
    missingId:
    {
      id = R.id.btnSubscribeNow;
      // The result type comes from the assignment, so if btnSubscribeNow is not a TextView in the
      // layout this line throws ClassCastException rather than returning null.
      TextView btnSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeNow == null) {
        break missingId;
      }

      id = R.id.guideline38;
      Guideline guideline38 = ViewBindings.findChildViewById(rootView, id);
      if (guideline38 == null) {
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

      // Reached only when all eight lookups succeeded; the root is cast to ConstraintLayout, which
      // throws if the layout's top element is a different type.
      return new ActivityFreeTrial2Binding((ConstraintLayout) rootView, btnSubscribeNow, guideline38,
          icClose, ivBackground, tvFooter, tvFreeTrial, tvLayout, tvOfferDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
