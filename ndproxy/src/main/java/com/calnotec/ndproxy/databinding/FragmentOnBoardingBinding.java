/*
 * Binds the children of the fragment_on_boarding layout to final fields, among them a ViewPager2,
 * a DotsIndicator and three Guidelines. inflate builds the layout and hands its root to bind. bind
 * checks ten IDs in order and returns a binding only when all ten resolve; otherwise it throws a
 * NullPointerException naming the first one absent. getRoot exposes the root that bind received.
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
import androidx.viewpager2.widget.ViewPager2;

import com.calnotec.ndproxy.R;
import com.calnotec.ndproxy.presentation.utilz.custom_views.NavigationBarView;
import com.calnotec.ndproxy.presentation.utilz.custom_views.StatusBarView;
import com.calnotec.ndproxy.presentation.widgets.tab_dot_indicator.DotsIndicator;

/**
 * Constructed only by bind, so every field holds a view found under the root when the binding was
 * created.
 */
public final class FragmentOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton getStarted;

  /**
   * The three Guidelines are looked up like any other child, so removing one or its ID from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLineMid;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final Guideline guideLineStartEnd;

  @NonNull
  public final NavigationBarView navigationBar;

  @NonNull
  public final ViewPager2 onBoardingPager;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView skip;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final DotsIndicator tabIndicator;

  /**
   * Parameters follow bind's alphabetical lookup order and are stored without checks.
   */
  private FragmentOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton getStarted, @NonNull Guideline guideLineMid,
      @NonNull Guideline guideLineStart, @NonNull Guideline guideLineStartEnd,
      @NonNull NavigationBarView navigationBar, @NonNull ViewPager2 onBoardingPager,
      @NonNull View overlay, @NonNull TextView skip, @NonNull StatusBarView statusBar,
      @NonNull DotsIndicator tabIndicator) {
    this.rootView = rootView;
    this.getStarted = getStarted;
    this.guideLineMid = guideLineMid;
    this.guideLineStart = guideLineStart;
    this.guideLineStartEnd = guideLineStartEnd;
    this.navigationBar = navigationBar;
    this.onBoardingPager = onBoardingPager;
    this.overlay = overlay;
    this.skip = skip;
    this.statusBar = statusBar;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached with a null parent, so the root element's layout_* attributes are
   * dropped.
   */
  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root; the parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
    // With attachToParent true, parent must not be null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // break exits to the throw below while id keeps the failing ID. If getStarted is present and
    // guideLineMid is not, the error names guideLineMid.
    missingId: {
      id = R.id.getStarted;
      AppCompatButton getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.guideLineMid;
      Guideline guideLineMid = ViewBindings.findChildViewById(rootView, id);
      if (guideLineMid == null) {
        break missingId;
      }

      id = R.id.guideLineStart;
      Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.guideLineStartEnd;
      Guideline guideLineStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStartEnd == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationBarView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.onBoardingPager;
      ViewPager2 onBoardingPager = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingPager == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      DotsIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentOnBoardingBinding((ConstraintLayout) rootView, getStarted, guideLineMid,
          guideLineStart, guideLineStartEnd, navigationBar, onBoardingPager, overlay, skip,
          statusBar, tabIndicator);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
