/*
 * Binds the children of the fragment_main_1 layout, including a LottieAnimationView, several
 * TextViews and two custom bar views, to final fields. The inflate overloads build the view tree
 * and delegate to bind. bind resolves sixteen children by ID in a fixed sequence and constructs
 * the binding only if none is absent. Otherwise it throws a NullPointerException that names the
 * first absent ID. getRoot returns the ConstraintLayout that bind was given.
 */
package com.calnotec.ndproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calnotec.ndproxy.R;
import com.calnotec.ndproxy.presentation.utilz.custom_views.NavigationBarView;
import com.calnotec.ndproxy.presentation.utilz.custom_views.StatusBarView;

/**
 * The only way to obtain an instance is through bind or inflate. Each public field therefore
 * refers to a view that was found under the root at bind time.
 */
public final class FragmentMain1Binding implements ViewBinding {
  /**
   * Holds the root passed to bind after casting it to ConstraintLayout, so the layout's top
   * element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView connect;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final TextView connectionTime;

  @NonNull
  public final TextView currentIp;

  @NonNull
  public final TextView currentIpTxt;

  @NonNull
  public final View currentIpView;

  @NonNull
  public final TextView downloadSpeed;

  @NonNull
  public final TextView downloadTxt;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final NavigationBarView navigationBar;

  @NonNull
  public final TextView premium;

  @NonNull
  public final View speedView;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView upLoadSpeed;

  @NonNull
  public final TextView uploadTxt;

  @NonNull
  public final View view2;

  /**
   * Takes the sixteen children in the order bind resolves them. It stores them without checks,
   * since bind has already ruled out nulls.
   */
  private FragmentMain1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView connect, @NonNull TextView connectionStatus,
      @NonNull TextView connectionTime, @NonNull TextView currentIp,
      @NonNull TextView currentIpTxt, @NonNull View currentIpView, @NonNull TextView downloadSpeed,
      @NonNull TextView downloadTxt, @NonNull ImageButton imageButton,
      @NonNull NavigationBarView navigationBar, @NonNull TextView premium, @NonNull View speedView,
      @NonNull StatusBarView statusBar, @NonNull TextView upLoadSpeed, @NonNull TextView uploadTxt,
      @NonNull View view2) {
    this.rootView = rootView;
    this.connect = connect;
    this.connectionStatus = connectionStatus;
    this.connectionTime = connectionTime;
    this.currentIp = currentIp;
    this.currentIpTxt = currentIpTxt;
    this.currentIpView = currentIpView;
    this.downloadSpeed = downloadSpeed;
    this.downloadTxt = downloadTxt;
    this.imageButton = imageButton;
    this.navigationBar = navigationBar;
    this.premium = premium;
    this.speedView = speedView;
    this.statusBar = statusBar;
    this.upLoadSpeed = upLoadSpeed;
    this.uploadTxt = uploadTxt;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached root. With no parent, the root element's layout_* attributes
   * are not applied.
   */
  @NonNull
  public static FragmentMain1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded, so the inflater never adds the root itself. A
    // non-null parent still supplies the layout params type.
    View root = inflater.inflate(R.layout.fragment_main_1, parent, false);
    // Adding is done manually, which requires a non-null parent whenever attachToParent is true; a
    // null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw, and in that case a root that was just added above stays in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMain1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this block through break jumps straight to the error path with id set to the lookup
    // that returned null. If connect, connectionStatus and connectionTime are found but currentIp
    // is not, id equals R.id.currentIp.
    missingId: {
      // The search covers rootView's descendants only. A view carrying this ID elsewhere in the
      // hierarchy does not count.
      id = R.id.connect;
      LottieAnimationView connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.connectionStatus;
      TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.connectionTime;
      TextView connectionTime = ViewBindings.findChildViewById(rootView, id);
      if (connectionTime == null) {
        break missingId;
      }

      id = R.id.currentIp;
      TextView currentIp = ViewBindings.findChildViewById(rootView, id);
      if (currentIp == null) {
        break missingId;
      }

      id = R.id.currentIpTxt;
      TextView currentIpTxt = ViewBindings.findChildViewById(rootView, id);
      if (currentIpTxt == null) {
        break missingId;
      }

      id = R.id.currentIpView;
      View currentIpView = ViewBindings.findChildViewById(rootView, id);
      if (currentIpView == null) {
        break missingId;
      }

      id = R.id.downloadSpeed;
      TextView downloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (downloadSpeed == null) {
        break missingId;
      }

      id = R.id.downloadTxt;
      TextView downloadTxt = ViewBindings.findChildViewById(rootView, id);
      if (downloadTxt == null) {
        break missingId;
      }

      // A missing imageButton is reported only if the eight earlier lookups succeeded, because the
      // first failure ends the search.
      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationBarView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.premium;
      TextView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.speedView;
      View speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.upLoadSpeed;
      TextView upLoadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (upLoadSpeed == null) {
        break missingId;
      }

      id = R.id.uploadTxt;
      TextView uploadTxt = ViewBindings.findChildViewById(rootView, id);
      if (uploadTxt == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups returned non-null. Casting rootView throws
      // ClassCastException when the root is not a ConstraintLayout.
      return new FragmentMain1Binding((ConstraintLayout) rootView, connect, connectionStatus,
          connectionTime, currentIp, currentIpTxt, currentIpView, downloadSpeed, downloadTxt,
          imageButton, navigationBar, premium, speedView, statusBar, upLoadSpeed, uploadTxt,
          view2);
    }
    // getResourceName converts the saved id into text of the form package:type/entry, so a missing
    // view2 yields a name ending in id/view2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
