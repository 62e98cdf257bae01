/*
 * Binds R.layout.fragment_history, a ConstraintLayout root with six required views below it, into
 * one object of final public fields. Inflation always ends in bind(), which checks the ids one
 * after another and builds the binding only once all six exist. A missing view aborts with
 * NullPointerException carrying its resource name, so a caller never holds a half-filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;

/**
 * Binding for R.layout.fragment_history with a ConstraintLayout root. Only bind() creates
 * instances, and it throws instead of constructing with a missing view, so every field is non-
 * null.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot() hands callers the concrete root; bind() casts to this
   * type and fails if the layout's root is anything else.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbar;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView deleteButton, @NonNull TextView emptyListMessage,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.emptyListMessage = emptyListMessage;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the result is detached and its root's layout_* attributes go unresolved
    // until the caller places getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than parent; parent
    // still provides LayoutParams when given.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six required ids in a fixed order and throws on the first one that is absent.
   */
  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      // Ids are checked in the alphabetical order of the field names; if both deleteButton and
      // title were missing, the message would name deleteButton.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The resource id empty_list_message fills the field emptyListMessage; an error here reports
      // the snake_case name.
      id = R.id.empty_list_message;
      TextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting after all six lookups means a non-ConstraintLayout root surfaces as
      // ClassCastException, not as a missing-view error.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, backButton, deleteButton,
          emptyListMessage, recyclerView, title, toolbar);
    }
    // Produces a name of the form package:id/entry, e.g. ending in id/recyclerView when that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
