/*
 * Binds the disconnecting_dialog layout: a ConstraintLayout root with a Lottie animation, a
 * subtitle and a title. inflate builds the views and passes the root to bind. bind finds the three
 * children by id in a fixed order and throws a NullPointerException naming the first missing one.
 * Successful binding leaves every field non-null.
 */
package com.calnotec.ndproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calnotec.ndproxy.R;

public final class DisconnectingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView featureImage;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private DisconnectingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView featureImage, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.featureImage = featureImage;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisconnectingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisconnectingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate itself, so the returned view is the layout root.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.disconnecting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisconnectingDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is featureImage, subTitle, title, so with several views missing the exception
      // reports featureImage first.
      id = R.id.featureImage;
      LottieAnimationView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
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

      // The cast is unchecked; a root of any other view type fails here with a ClassCastException.
      return new DisconnectingDialogBinding((ConstraintLayout) rootView, featureImage, subTitle,
          title);
    }
    // getResourceName gives the package-qualified name of the missing id, such as
    // "com.calnotec.ndproxy:id/title", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
