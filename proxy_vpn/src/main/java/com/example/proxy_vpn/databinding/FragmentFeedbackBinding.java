/*
 * Wraps the view tree of R.layout.fragment_feedback in one object whose public fields are the
 * eleven views the layout must contain below its root. The one-argument inflate delegates to the
 * three-argument one, which builds the tree and hands its root to bind(). bind() looks every id up
 * under that root and either returns a binding or throws NullPointerException naming the missing
 * id. An instance holds only these references, set once in the private constructor and never
 * reassigned.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Binding for R.layout.fragment_feedback with a LinearLayout root. Only bind() creates instances,
 * and it throws instead of constructing with a missing view, so every field is non-null.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final Chip chipAppCrashes;

  @NonNull
  public final Chip chipConnectivityIssue;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipInAppPurchase;

  @NonNull
  public final Chip chipLocationMissing;

  @NonNull
  public final Chip chipOverallService;

  @NonNull
  public final Chip chipSpeedAndEfficiency;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * Parameters come in the alphabetical order of the field names, which is also the order bind()
   * finds them in.
   */
  private FragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull Chip chipAppCrashes, @NonNull Chip chipConnectivityIssue,
      @NonNull ChipGroup chipGroup, @NonNull Chip chipInAppPurchase,
      @NonNull Chip chipLocationMissing, @NonNull Chip chipOverallService,
      @NonNull Chip chipSpeedAndEfficiency, @NonNull EditText etFeedback, @NonNull ImageView icBack,
      @NonNull LinearLayout toolbarLayout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.chipAppCrashes = chipAppCrashes;
    this.chipConnectivityIssue = chipConnectivityIssue;
    this.chipGroup = chipGroup;
    this.chipInAppPurchase = chipInAppPurchase;
    this.chipLocationMissing = chipLocationMissing;
    this.chipOverallService = chipOverallService;
    this.chipSpeedAndEfficiency = chipSpeedAndEfficiency;
    this.etFeedback = etFeedback;
    this.icBack = icBack;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container and
    // the returned tree is detached; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply LayoutParams for the
    // root while the call still returns the layout's own root, which bind() needs rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      // Adding by hand gives the same tree as attaching during inflation; attachToParent true
      // needs a non-null parent or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eleven required ids in a fixed order and throws on the first one that is absent.
   */
  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      // Because checks run in field-name order, only the first gap is reported: with both
      // chipGroup and etFeedback absent, the message names chipGroup and etFeedback is never
      // looked up.
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Snake_case resource ids map to camelCase fields, so chip_app_crashes fills chipAppCrashes;
      // the error text shows the resource name, not the field name.
      id = R.id.chip_app_crashes;
      Chip chipAppCrashes = ViewBindings.findChildViewById(rootView, id);
      if (chipAppCrashes == null) {
        break missingId;
      }

      id = R.id.chip_connectivity_issue;
      Chip chipConnectivityIssue = ViewBindings.findChildViewById(rootView, id);
      if (chipConnectivityIssue == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_in_app_purchase;
      Chip chipInAppPurchase = ViewBindings.findChildViewById(rootView, id);
      if (chipInAppPurchase == null) {
        break missingId;
      }

      id = R.id.chip_location_missing;
      Chip chipLocationMissing = ViewBindings.findChildViewById(rootView, id);
      if (chipLocationMissing == null) {
        break missingId;
      }

      id = R.id.chip_overall_service;
      Chip chipOverallService = ViewBindings.findChildViewById(rootView, id);
      if (chipOverallService == null) {
        break missingId;
      }

      id = R.id.chip_speed_and_efficiency;
      Chip chipSpeedAndEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (chipSpeedAndEfficiency == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all eleven lookups pass, so a layout with
      // another root type fails here with ClassCastException instead.
      return new FragmentFeedbackBinding((LinearLayout) rootView, btnSubmit, chipAppCrashes,
          chipConnectivityIssue, chipGroup, chipInAppPurchase, chipLocationMissing,
          chipOverallService, chipSpeedAndEfficiency, etFeedback, icBack, toolbarLayout);
    }
    // getResourceName turns the int id into text of the form package:id/entry, for example ending
    // in id/etFeedback when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
