/*
 * Binds the exit_dialog layout: a ConstraintLayout root with cancel text, an exit-now button, a
 * Lottie animation, a subtitle, a title and two Guidelines. inflate creates the tree and hands the
 * root to bind. bind resolves all seven children by id in a fixed order and throws a
 * NullPointerException naming the first missing one. The Guidelines are views like the rest, so
 * they must carry their ids too even though they only position other children.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calnotec.ndproxy.R;

public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final AppCompatButton exitNow;

  @NonNull
  public final LottieAnimationView featureImage;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ExitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull Guideline endGuideLine, @NonNull AppCompatButton exitNow,
      @NonNull LottieAnimationView featureImage, @NonNull Guideline startGuideLine,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.endGuideLine = endGuideLine;
    this.exitNow = exitNow;
    this.featureImage = featureImage;
    this.startGuideLine = startGuideLine;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the dialog's own root. Attaching is a
    // separate addView that requires a non-null parent.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if both cancel and title are missing, cancel is the one
      // reported.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.endGuideLine;
      // A Guideline is a View subclass, so it is found by id the same way. Removing it from the
      // layout or renaming its id makes binding fail.
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.exitNow;
      AppCompatButton exitNow = ViewBindings.findChildViewById(rootView, id);
      if (exitNow == null) {
        break missingId;
      }

      id = R.id.featureImage;
      LottieAnimationView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      id = R.id.startGuideLine;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuideLine == null) {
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

      // The root is cast to ConstraintLayout without a check, so another root type fails here with
      // a ClassCastException.
      return new ExitDialogBinding((ConstraintLayout) rootView, cancel, endGuideLine, exitNow,
          featureImage, startGuideLine, subTitle, title);
    }
    // id still holds the id whose lookup returned null, because it is reassigned before each
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
