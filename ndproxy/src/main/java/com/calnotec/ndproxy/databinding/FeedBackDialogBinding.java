/*
 * Holds typed references to the views of the feedback dialog layout, so callers look each view up
 * only once. A binding comes either from one of the two inflate overloads, which inflate
 * R.layout.feed_back_dialog and pass the result to bind, or from calling bind directly on a view
 * tree that was already inflated. bind resolves every child by id and either returns a fully
 * populated instance or throws, naming the first id it could not find. Every public field of a
 * returned binding is therefore non-null, and none of them change after construction.
 */
package com.calnotec.ndproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.ndproxy.R;
import com.calnotec.ndproxy.presentation.utilz.custom_views.NavigationBarView;

/**
 * The constructor is private, so instances come only from bind. Exposing another view means adding
 * a field, a constructor parameter and a lookup step in bind, all in the same order.
 */
public final class FeedBackDialogBinding implements ViewBinding {
  /**
   * The top-level view of the layout, reachable only through getRoot; bind casts whatever view it
   * receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView connectivityIssue;

  @NonNull
  public final ImageView connectivityRadio;

  @NonNull
  public final TextView crashIssue;

  @NonNull
  public final ImageView crashRadio;

  @NonNull
  public final ImageButton dismiss;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView locationIssue;

  @NonNull
  public final ImageView locationRadio;

  @NonNull
  public final EditText message;

  @NonNull
  public final NavigationBarView navigationBar;

  @NonNull
  public final TextView otherIssue;

  @NonNull
  public final ImageView otherRadio;

  @NonNull
  public final AppCompatButton sendFeedback;

  @NonNull
  public final TextView subHeading;

  /**
   * Every argument reaching here has already passed bind's null check, which is what backs the
   * NonNull annotations on the public fields.
   */
  private FeedBackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView connectivityIssue, @NonNull ImageView connectivityRadio,
      @NonNull TextView crashIssue, @NonNull ImageView crashRadio, @NonNull ImageButton dismiss,
      @NonNull TextView heading, @NonNull TextView locationIssue, @NonNull ImageView locationRadio,
      @NonNull EditText message, @NonNull NavigationBarView navigationBar,
      @NonNull TextView otherIssue, @NonNull ImageView otherRadio,
      @NonNull AppCompatButton sendFeedback, @NonNull TextView subHeading) {
    this.rootView = rootView;
    this.connectivityIssue = connectivityIssue;
    this.connectivityRadio = connectivityRadio;
    this.crashIssue = crashIssue;
    this.crashRadio = crashRadio;
    this.dismiss = dismiss;
    this.heading = heading;
    this.locationIssue = locationIssue;
    this.locationRadio = locationRadio;
    this.message = message;
    this.navigationBar = navigationBar;
    this.otherIssue = otherIssue;
    this.otherRadio = otherRadio;
    this.sendFeedback = sendFeedback;
    this.subHeading = subHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false is deliberate: when LayoutInflater attaches, it returns
    // the parent rather than the layout root, and bind needs the layout root. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.feed_back_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after any break, id names the view that was not
    // found. Reaching the return means all fourteen lookups succeeded.
    missingId: {
      id = R.id.connectivity_issue;
      // findChildViewById yields null when no descendant carries this id. If it finds a view of an
      // incompatible type, the typed assignment throws ClassCastException instead.
      TextView connectivityIssue = ViewBindings.findChildViewById(rootView, id);
      if (connectivityIssue == null) {
        break missingId;
      }

      id = R.id.connectivity_radio;
      ImageView connectivityRadio = ViewBindings.findChildViewById(rootView, id);
      if (connectivityRadio == null) {
        break missingId;
      }

      id = R.id.crash_issue;
      TextView crashIssue = ViewBindings.findChildViewById(rootView, id);
      if (crashIssue == null) {
        break missingId;
      }

      id = R.id.crash_radio;
      ImageView crashRadio = ViewBindings.findChildViewById(rootView, id);
      if (crashRadio == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.location_issue;
      TextView locationIssue = ViewBindings.findChildViewById(rootView, id);
      if (locationIssue == null) {
        break missingId;
      }

      id = R.id.location_radio;
      ImageView locationRadio = ViewBindings.findChildViewById(rootView, id);
      if (locationRadio == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationBarView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.other_issue;
      TextView otherIssue = ViewBindings.findChildViewById(rootView, id);
      if (otherIssue == null) {
        break missingId;
      }

      id = R.id.other_radio;
      ImageView otherRadio = ViewBindings.findChildViewById(rootView, id);
      if (otherRadio == null) {
        break missingId;
      }

      id = R.id.sendFeedback;
      AppCompatButton sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      id = R.id.subHeading;
      TextView subHeading = ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException even
      // though every child was found.
      return new FeedBackDialogBinding((ConstraintLayout) rootView, connectivityIssue,
          connectivityRadio, crashIssue, crashRadio, dismiss, heading, locationIssue, locationRadio,
          message, navigationBar, otherIssue, otherRadio, sendFeedback, subHeading);
    }
    // Reached only through a break, so id holds the first missing id in lookup order. For example,
    // if both heading and message are absent, heading is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
