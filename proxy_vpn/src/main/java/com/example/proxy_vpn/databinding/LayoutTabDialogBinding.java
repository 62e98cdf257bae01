/*
 * Wraps the tab dialog layout, whose root is a LinearLayout, and holds typed references to its
 * add-tab icon, title, fold icon and tab list RecyclerView. Callers either inflate the layout
 * through one of the two inflate methods or pass an already-inflated view to bind. Both paths end
 * in bind, which looks up each required child by ID and throws if one is absent. All fields are
 * final and set once in the private constructor.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;

public final class LayoutTabDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icAddTab;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView navFold;

  @NonNull
  public final RecyclerView tabListRecyclerview;

  private LayoutTabDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView icAddTab,
      @NonNull TextView itemTitle, @NonNull ImageView navFold,
      @NonNull RecyclerView tabListRecyclerview) {
    this.rootView = rootView;
    this.icAddTab = icAddTab;
    this.itemTitle = itemTitle;
    this.navFold = navFold;
    this.tabListRecyclerview = tabListRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent
    // without adding the view. The add happens below only when attachToParent is true, and in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_tab_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last ID tried, so a break out of this block leaves it at the first child that
    // was not found. For example, if nav_fold is absent, the exception message names nav_fold and
    // the RecyclerView lookup never runs.
    missingId: {
      id = R.id.ic_add_tab;
      ImageView icAddTab = ViewBindings.findChildViewById(rootView, id);
      if (icAddTab == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.nav_fold;
      ImageView navFold = ViewBindings.findChildViewById(rootView, id);
      if (navFold == null) {
        break missingId;
      }

      id = R.id.tab_list_recyclerview;
      RecyclerView tabListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tabListRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutTabDialogBinding((LinearLayout) rootView, icAddTab, itemTitle, navFold,
          tabListRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
