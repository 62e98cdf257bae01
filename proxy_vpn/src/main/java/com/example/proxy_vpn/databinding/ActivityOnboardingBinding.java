/*
 * Holds typed references to the onboarding screen's root and its four child views: two TextViews,
 * a ViewPager2 and a DotsIndicator. inflate builds the view tree and passes it to bind, which
 * looks up each id. bind either returns a complete binding or throws, naming the first id it could
 * not find.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.proxy_vpn.R;
import com.example.proxy_vpn.presentation.widgets.DotsIndicator;

/**
 * Binding for R.layout.activity_onboarding with a ConstraintLayout root. Only bind() creates
 * instances, and it throws instead of constructing with a missing view, so every field is non-
 * null.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  /**
   * The view that was passed to bind itself, not a child found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView getStarted;

  @NonNull
  public final ViewPager2 onBoardingPager;

  @NonNull
  public final TextView skip;

  @NonNull
  public final DotsIndicator tabIndicator;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView getStarted, @NonNull ViewPager2 onBoardingPager, @NonNull TextView skip,
      @NonNull DotsIndicator tabIndicator) {
    this.rootView = rootView;
    this.getStarted = getStarted;
    this.onBoardingPager = onBoardingPager;
    this.skip = skip;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the layout's root element are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand below, so bind receives the layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four required ids in a fixed order and throws on the first one that is absent.
   */
  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.getStarted;
      // findChildViewById looks among rootView's descendants, not at rootView itself.
      TextView getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.onBoardingPager;
      ViewPager2 onBoardingPager = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingPager == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      DotsIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, getStarted, onBoardingPager,
          skip, tabIndicator);
    }
    // Example: if onBoardingPager is absent, id still holds R.id.onBoardingPager and the message
    // ends with its full resource name, such as com.example.proxy_vpn:id/onBoardingPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
