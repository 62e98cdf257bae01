package com.example.proxy_vpn.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.example.proxy_vpn.R;

/**
 * Binding for R.layout.item_on_boarding with a LinearLayout root. Only bind() creates instances,
 * and it throws instead of constructing with a missing view, so every field is non-null.
 */
public final class ItemOnBoardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animOnboarding;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ItemOnBoardingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animOnboarding, @NonNull ImageView featureImage,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.animOnboarding = animOnboarding;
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
  public static ItemOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four required ids in a fixed order and throws on the first one that is absent.
   */
  @NonNull
  public static ItemOnBoardingBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.animOnboarding;
      LottieAnimationView animOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (animOnboarding == null) {
        break missingId;
      }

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

      return new ItemOnBoardingBinding((LinearLayout) rootView, animOnboarding, featureImage,
          subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
