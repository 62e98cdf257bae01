/*
 * Holds typed references to an inflated server list item: its root ConstraintLayout and seven
 * child views. Both inflate methods end in bind, which looks up every child by id and throws if
 * any is absent, so callers never get a partly filled binding.
 */
package com.calnotec.ndproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.ndproxy.R;
import com.calnotec.ndproxy.presentation.utilz.custom_views.NavigationBarView;
import com.calnotec.ndproxy.presentation.widgets.rating_bar.ScaleRatingBar;

/**
 * Only bind creates instances, so a binding that exists has all six child fields non-null.
 */
public final class RatingBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton dismiss;

  @NonNull
  public final TextView heading;

  @NonNull
  public final NavigationBarView navigationBar;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final ImageView ratingVector;

  @NonNull
  public final TextView subHeading;

  /**
   * Private so that every instance passes through the lookups and null checks in bind.
   */
  private RatingBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton dismiss, @NonNull TextView heading,
      @NonNull NavigationBarView navigationBar, @NonNull ScaleRatingBar ratingBar,
      @NonNull ImageView ratingVector, @NonNull TextView subHeading) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.heading = heading;
    this.navigationBar = navigationBar;
    this.ratingBar = ratingBar;
    this.ratingVector = ratingVector;
    this.subHeading = subHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static RatingBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens next, so bind sees the same
    // root whether or not it is attached.
    View root = inflater.inflate(R.layout.rating_bottom_sheet_dialog, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so the first absent view decides the message; if heading and
    // ratingBar are both missing, heading is reported.
    missingId: {
      id = R.id.dismiss;
      ImageButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationBarView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingVector;
      ImageView ratingVector = ViewBindings.findChildViewById(rootView, id);
      if (ratingVector == null) {
        break missingId;
      }

      id = R.id.subHeading;
      TextView subHeading = ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new RatingBottomSheetDialogBinding((ConstraintLayout) rootView, dismiss, heading,
          navigationBar, ratingBar, ratingVector, subHeading);
    }
    // Converts the numeric id into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
