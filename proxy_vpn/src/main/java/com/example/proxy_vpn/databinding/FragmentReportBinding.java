/*
 * Binds the fragment_report layout, whose root is a ConstraintLayout, to one typed field per named
 * view. The inflate overloads inflate the layout detached and may add it to a parent before
 * handing the root to bind. bind finds each required view by id in field order. It exits at the
 * first one missing and throws with its resource name; otherwise it builds the binding through the
 * private constructor, which only stores references.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnServers;

  @NonNull
  public final ShapeableImageView countryFlag;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout durationLayout;

  /**
   * A ConstraintLayout positioning aid that draws nothing itself.
   */
  @NonNull
  public final Guideline guidelineH25;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout ipLayout;

  @NonNull
  public final TextView serverName;

  @NonNull
  public final LinearLayout statisticsLayout;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView tvDownloadDataValue;

  @NonNull
  public final TextView tvDurationValue;

  @NonNull
  public final TextView tvServerIpValue;

  @NonNull
  public final TextView tvUploadDataValue;

  /**
   * Private, so every instance comes from bind after all references are known to be non-null.
   */
  private FragmentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnServers, @NonNull ShapeableImageView countryFlag,
      @NonNull View divider, @NonNull LinearLayout durationLayout,
      @NonNull Guideline guidelineH25, @NonNull ImageView icBack,
      @NonNull LinearLayout ipLayout, @NonNull TextView serverName,
      @NonNull LinearLayout statisticsLayout, @NonNull LinearLayout toolbarLayout,
      @NonNull TextView tvDownloadDataValue, @NonNull TextView tvDurationValue,
      @NonNull TextView tvServerIpValue, @NonNull TextView tvUploadDataValue) {
    this.rootView = rootView;
    this.btnServers = btnServers;
    this.countryFlag = countryFlag;
    this.divider = divider;
    this.durationLayout = durationLayout;
    this.guidelineH25 = guidelineH25;
    this.icBack = icBack;
    this.ipLayout = ipLayout;
    this.serverName = serverName;
    this.statisticsLayout = statisticsLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvDownloadDataValue = tvDownloadDataValue;
    this.tvDurationValue = tvDurationValue;
    this.tvServerIpValue = tvServerIpValue;
    this.tvUploadDataValue = tvUploadDataValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because the inflater would otherwise
    // return parent rather than this layout's root, which bind needs. parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the cast in the return, and the ids are searched among
   * its descendants. For example, if tvServerIpValue is missing, the twelve lookups before it
   * succeed, the block exits with id set to that view's id, and tvUploadDataValue is never
   * searched.
   */
  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    // Every failed lookup breaks out of this labeled block. Only a full pass reaches the return
    // inside it, so anything after the block is the failure path.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that failed.
      id = R.id.btnServers;
      FrameLayout btnServers = ViewBindings.findChildViewById(rootView, id);
      if (btnServers == null) {
        break missingId;
      }

      id = R.id.countryFlag;
      ShapeableImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.durationLayout;
      LinearLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.guidelineH25;
      Guideline guidelineH25 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH25 == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ipLayout;
      LinearLayout ipLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipLayout == null) {
        break missingId;
      }

      id = R.id.serverName;
      TextView serverName = ViewBindings.findChildViewById(rootView, id);
      if (serverName == null) {
        break missingId;
      }

      id = R.id.statisticsLayout;
      LinearLayout statisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statisticsLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvDownloadDataValue;
      TextView tvDownloadDataValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadDataValue == null) {
        break missingId;
      }

      id = R.id.tvDurationValue;
      TextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      id = R.id.tvServerIpValue;
      TextView tvServerIpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvServerIpValue == null) {
        break missingId;
      }

      id = R.id.tvUploadDataValue;
      TextView tvUploadDataValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadDataValue == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root itself goes in as the
      // first argument, cast to ConstraintLayout.
      return new FragmentReportBinding((ConstraintLayout) rootView, btnServers, countryFlag,
          divider, durationLayout, guidelineH25, icBack, ipLayout, serverName, statisticsLayout,
          toolbarLayout, tvDownloadDataValue, tvDurationValue, tvServerIpValue, tvUploadDataValue);
    }
    // getResourceName gives the id's package:type/name form, so the message names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
