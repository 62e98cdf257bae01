/*
 * Turns R.layout.fragment_servers into a typed binding whose root is a LinearLayout and whose six
 * public fields reference views inside it. Both inflate overloads build the tree, optionally
 * attach it to a parent, then pass the layout root to bind(). bind() resolves the ids in sequence
 * and constructs the binding only after the last one is found, otherwise throwing
 * NullPointerException with the absent id's resource name.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;

/**
 * Binding for R.layout.fragment_servers with a LinearLayout root. Only bind() creates instances,
 * and it throws instead of constructing with a missing view, so every field is non-null.
 */
public final class FragmentServersBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so getRoot() returns that type; bind() requires the inflated root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout toolbarLayout;

  private FragmentServersBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull ImageView icBack, @NonNull ImageView icRefresh, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout toolbarLayout) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.icBack = icBack;
    this.icRefresh = icRefresh;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServersBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: no parent resolves the root's layout_* attributes, so the caller attaches
    // getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; a non-null parent still shapes the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_servers, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, and then parent must be non-null or a
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six required ids in a fixed order and throws on the first one that is absent.
   */
  @NonNull
  public static FragmentServersBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      // Lookup order follows the field names alphabetically, starting with adFrame: if adFrame and
      // swipeRefresh were both absent, only adFrame is reported.
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.icRefresh;
      ImageView icRefresh = ViewBindings.findChildViewById(rootView, id);
      if (icRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The SwipeRefreshLayout is bound separately from recyclerView, so callers reach either
      // directly by field.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // All six lookups precede the cast, so a root of another type fails here with
      // ClassCastException after every id was found.
      return new FragmentServersBinding((LinearLayout) rootView, adFrame, icBack, icRefresh,
          recyclerView, swipeRefresh, toolbarLayout);
    }
    // Builds text of the form package:id/entry, e.g. ending in id/icRefresh when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
