/*
 * Binds the history item menu layout: a NestedScrollView root holding four TextView actions for
 * copy link, delete, open in new tab and share. bind looks up the four actions in field order and
 * wraps them with the root. inflate creates the tree first and then calls bind. A missing action
 * stops binding with a NullPointerException that names its resource.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;

public final class LayoutHistoryItemMenuBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each action is a plain TextView, and this class sets no listeners on any of them; the holder
   * of the binding attaches behaviour.
   */
  @NonNull
  public final TextView actionCopyLink;

  @NonNull
  public final TextView actionDelete;

  @NonNull
  public final TextView actionOpenInNewTab;

  @NonNull
  public final TextView actionShare;

  private LayoutHistoryItemMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView actionCopyLink, @NonNull TextView actionDelete,
      @NonNull TextView actionOpenInNewTab, @NonNull TextView actionShare) {
    this.rootView = rootView;
    this.actionCopyLink = actionCopyLink;
    this.actionDelete = actionDelete;
    this.actionOpenInNewTab = actionOpenInNewTab;
    this.actionShare = actionShare;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_history_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryItemMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id and then searches, so a break reports the action being looked for; e.g. a
    // layout lacking action_share passes three checks and the message names action_share.
    missingId: {
      id = R.id.action_copy_link;
      TextView actionCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (actionCopyLink == null) {
        break missingId;
      }

      id = R.id.action_delete;
      TextView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_open_in_new_tab;
      TextView actionOpenInNewTab = ViewBindings.findChildViewById(rootView, id);
      if (actionOpenInNewTab == null) {
        break missingId;
      }

      id = R.id.action_share;
      TextView actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      // The root cast needs a NestedScrollView, and the actions are passed in the order the
      // constructor declares them.
      return new LayoutHistoryItemMenuBinding((NestedScrollView) rootView, actionCopyLink,
          actionDelete, actionOpenInNewTab, actionShare);
    }
    // Resolves the stored id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
