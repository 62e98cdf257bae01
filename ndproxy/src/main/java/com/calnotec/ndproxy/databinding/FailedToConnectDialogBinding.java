/*
 * Binds the failed_to_connect_dialog layout: a ConstraintLayout root with cancel text, a try-again
 * button, a Lottie animation, a subtitle, a title and two Guidelines. inflate builds the views and
 * passes the root to bind. bind finds the seven children by id in a fixed order and throws a
 * NullPointerException naming the first one absent. When binding succeeds, every public field
 * refers to a view inside this root.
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

public final class FailedToConnectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final LottieAnimationView featureImage;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatButton tryAgain;

  private FailedToConnectDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull Guideline endGuideLine, @NonNull LottieAnimationView featureImage,
      @NonNull Guideline startGuideLine, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull AppCompatButton tryAgain) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.endGuideLine = endGuideLine;
    this.featureImage = featureImage;
    this.startGuideLine = startGuideLine;
    this.subTitle = subTitle;
    this.title = title;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailedToConnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailedToConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself is returned and passed to bind.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.failed_to_connect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailedToConnectDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is cancel, endGuideLine, featureImage, startGuideLine, subTitle, title,
      // tryAgain. With both cancel and tryAgain missing, the message names cancel.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.endGuideLine;
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.featureImage;
      LottieAnimationView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      id = R.id.startGuideLine;
      // Guidelines are looked up like any other child, so both must be present with these ids even
      // though they only position other views.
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

      id = R.id.tryAgain;
      AppCompatButton tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // The root cast is unchecked and succeeds only if the layout's top element is a
      // ConstraintLayout.
      return new FailedToConnectDialogBinding((ConstraintLayout) rootView, cancel, endGuideLine,
          featureImage, startGuideLine, subTitle, title, tryAgain);
    }
    // The missing id is converted to its full resource name, for example
    // "com.calnotec.ndproxy:id/tryAgain", so the message shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
