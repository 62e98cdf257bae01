/*
 * Binds the inflated notification_permission_dialog view to typed references for its root and its
 * cancel and tryAgain controls, the same ids the no-internet dialog uses. inflate creates the view
 * and passes it to bind, which looks up cancel and then tryAgain and throws on the first missing
 * one. The binding is built only once both are found.
 */
package com.calnotec.ndproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.ndproxy.R;

/**
 * View binding for notification_permission_dialog: the root plus the two buttons, neither of which
 * can be null once bound.
 */
public final class NotificationPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final AppCompatButton tryAgain;

  private NotificationPermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull AppCompatButton tryAgain) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view takes no layout params from a container and the caller must attach
    // it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the dialog root itself because attachToRoot is false; when attachToParent is
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.notification_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPermissionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      AppCompatButton tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is handed a view of another type.
      return new NotificationPermissionDialogBinding((LinearLayout) rootView, cancel, tryAgain);
    }
    // The message carries the full resource name of the first id that failed, so a renamed or
    // deleted control in the layout shows up here by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
