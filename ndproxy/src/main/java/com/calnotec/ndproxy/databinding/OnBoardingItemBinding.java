/*
 * Binds an inflated on_boarding_item page to typed references for its root, feature image, title
 * and subtitle. inflate creates the page view and hands it to bind, which finds featureImage,
 * subTitle and title in that order and throws naming the first that is absent. Whoever holds the
 * binding then fills the three children through its public final fields.
 */
package com.calnotec.ndproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.ndproxy.R;

/**
 * View binding for on_boarding_item, one ViewPager2 page; its root fills the page.
 */
public final class OnBoardingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private OnBoardingItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView featureImage,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.featureImage = featureImage;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the page root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take that container's layout params, which a root meant to
    // fill the page depends on; attaching stays false here and is done below only on request, with
    // a non-null parent.
    View root = inflater.inflate(R.layout.on_boarding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the error: if subTitle and title are both absent, the exception names
    // subTitle, because featureImage is found and the search stops at subTitle.
    missingId: {
      id = R.id.featureImage;
      ImageView featureImage = ViewBindings.findChildViewById(rootView, id);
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

      // Casting the root throws ClassCastException if bind is handed a view of another type.
      return new OnBoardingItemBinding((LinearLayout) rootView, featureImage, subTitle, title);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
