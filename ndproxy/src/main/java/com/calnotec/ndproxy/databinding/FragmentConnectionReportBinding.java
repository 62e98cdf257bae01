/*
 * Binds the views of the fragment_connection_report layout to typed, final fields so callers reach
 * each child without repeated lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind finds all sixteen required children by ID and calls the private constructor
 * only once every one has been found. A single missing child stops it with a NullPointerException
 * that names the ID. getRoot hands back the same root view that bind received.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.calnotec.ndproxy.R;
import com.calnotec.ndproxy.presentation.utilz.custom_views.NavigationBarView;
import com.calnotec.ndproxy.presentation.utilz.custom_views.StatusBarView;

/**
 * Instances come only from bind, because the constructor is private. Every public field is
 * assigned once and, given the checks in bind, is never null.
 */
public final class FragmentConnectionReportBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the incoming root to ConstraintLayout, so
   * the root element of the layout must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View border;

  @NonNull
  public final TextView dataUsed;

  @NonNull
  public final TextView dataUsedText;

  @NonNull
  public final View dataUsedView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final View durationView;

  @NonNull
  public final TextView ipAddress;

  @NonNull
  public final TextView ipTxt;

  @NonNull
  public final NavigationBarView navigationBar;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final ShapeableImageView serverFlag;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView title;

  /**
   * Parameters arrive in the same order in which bind looks them up, which is alphabetical by ID.
   * The constructor does no checking of its own and relies on bind having rejected nulls.
   */
  private FragmentConnectionReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull View border, @NonNull TextView dataUsed,
      @NonNull TextView dataUsedText, @NonNull View dataUsedView, @NonNull TextView duration,
      @NonNull TextView durationText, @NonNull View durationView, @NonNull TextView ipAddress,
      @NonNull TextView ipTxt, @NonNull NavigationBarView navigationBar, @NonNull ImageView pin,
      @NonNull ImageView reportImage, @NonNull ShapeableImageView serverFlag,
      @NonNull StatusBarView statusBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.border = border;
    this.dataUsed = dataUsed;
    this.dataUsedText = dataUsedText;
    this.dataUsedView = dataUsedView;
    this.duration = duration;
    this.durationText = durationText;
    this.durationView = durationView;
    this.ipAddress = ipAddress;
    this.ipTxt = ipTxt;
    this.navigationBar = navigationBar;
    this.pin = pin;
    this.reportImage = reportImage;
    this.serverFlag = serverFlag;
    this.statusBar = statusBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so LayoutInflater ignores the layout_* attributes of the root
   * element and the returned root stays detached.
   */
  @NonNull
  public static FragmentConnectionReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the root. The parent, when given, is used
    // only to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_connection_report, parent, false);
    // Attaching is done here by hand, so attachToParent true with a null parent fails at
    // parent.addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips the return and lands at the throw below, with id still
    // holding the ID that failed. For example, if backButton is found but border is not, id is
    // R.id.border.
    missingId: {
      // Each lookup searches the descendants of rootView, not rootView itself. The order is fixed,
      // so when both pin and title are missing only pin is reported.
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.dataUsed;
      TextView dataUsed = ViewBindings.findChildViewById(rootView, id);
      if (dataUsed == null) {
        break missingId;
      }

      id = R.id.dataUsedText;
      TextView dataUsedText = ViewBindings.findChildViewById(rootView, id);
      if (dataUsedText == null) {
        break missingId;
      }

      id = R.id.dataUsedView;
      View dataUsedView = ViewBindings.findChildViewById(rootView, id);
      if (dataUsedView == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.durationView;
      View durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.ipAddress;
      TextView ipAddress = ViewBindings.findChildViewById(rootView, id);
      if (ipAddress == null) {
        break missingId;
      }

      id = R.id.ipTxt;
      TextView ipTxt = ViewBindings.findChildViewById(rootView, id);
      if (ipTxt == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationBarView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.reportImage;
      ImageView reportImage = ViewBindings.findChildViewById(rootView, id);
      if (reportImage == null) {
        break missingId;
      }

      id = R.id.serverFlag;
      ShapeableImageView serverFlag = ViewBindings.findChildViewById(rootView, id);
      if (serverFlag == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentConnectionReportBinding((ConstraintLayout) rootView, backButton, border,
          dataUsed, dataUsedText, dataUsedView, duration, durationText, durationView, ipAddress,
          ipTxt, navigationBar, pin, reportImage, serverFlag, statusBar, title);
    }
    // Turns the numeric ID into its package:type/entry resource name, for example one ending in
    // id/border, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
