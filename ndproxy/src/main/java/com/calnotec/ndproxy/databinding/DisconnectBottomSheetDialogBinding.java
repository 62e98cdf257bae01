/*
 * Binds the disconnect_bottom_sheet_dialog layout: a ConstraintLayout root holding a disconnect
 * button, a Lottie animation, a not-now text, a subtitle and a title. inflate creates the tree
 * from the layout resource and delegates to bind. bind resolves the five children by id in a fixed
 * order and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException. A caller therefore gets either a binding with every field set or an
 * exception.
 */
package com.calnotec.ndproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calnotec.ndproxy.R;

public final class DisconnectBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton disconnect;

  @NonNull
  public final LottieAnimationView featureImage;

  @NonNull
  public final TextView notNow;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private DisconnectBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton disconnect, @NonNull LottieAnimationView featureImage,
      @NonNull TextView notNow, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.disconnect = disconnect;
    this.featureImage = featureImage;
    this.notNow = notNow;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisconnectBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisconnectBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself, which is what bind
    // expects. Adding it to the parent happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.disconnect_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisconnectBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing the message names the
      // earliest one. For instance, disconnect is reported even if title is also missing.
      id = R.id.disconnect;
      AppCompatButton disconnect = ViewBindings.findChildViewById(rootView, id);
      if (disconnect == null) {
        break missingId;
      }

      id = R.id.featureImage;
      LottieAnimationView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      id = R.id.notNow;
      TextView notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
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

      // The root cast is unchecked and succeeds only when the layout's top element is a
      // ConstraintLayout.
      return new DisconnectBottomSheetDialogBinding((ConstraintLayout) rootView, disconnect,
          featureImage, notNow, subTitle, title);
    }
    // Each step assigns id before its lookup, so after a break the variable holds exactly the id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
