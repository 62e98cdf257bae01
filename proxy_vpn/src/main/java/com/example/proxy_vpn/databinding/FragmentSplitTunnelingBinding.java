/*
 * Binds R.layout.fragment_split_tunneling, whose root is a ConstraintLayout, to ten public final
 * view fields, one of them a ViewStub. Each inflate overload ends in bind(), which resolves the
 * ids one by one under the root and constructs the binding only after all ten are found. Any
 * absent id stops the process with NullPointerException carrying that id's resource name. The stub
 * reference needs care: bind() expects the stub still in the tree, and the views the stub later
 * inflates are not bound here.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.proxy_vpn.R;

/**
 * Binding for R.layout.fragment_split_tunneling with a ConstraintLayout root. Only bind() creates
 * instances, and it throws instead of constructing with a missing view, so every field is non-
 * null.
 */
public final class FragmentSplitTunnelingBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout so getRoot() returns that type; the cast in bind() enforces it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appsRecyclerView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icBackSearch;

  @NonNull
  public final ImageView icClearSearch;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Inflating a ViewStub removes it from its parent and puts the inflated layout in its place, so
   * after stub.inflate() this field refers to a detached view.
   */
  @NonNull
  public final ViewStub stub;

  @NonNull
  public final LinearLayout toolbarLayout;

  private FragmentSplitTunnelingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appsRecyclerView, @NonNull EditText etSearch, @NonNull ImageView icBack,
      @NonNull ImageView icBackSearch, @NonNull ImageView icClearSearch,
      @NonNull ImageView icSearch, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull LinearLayout searchLayout, @NonNull ViewStub stub,
      @NonNull LinearLayout toolbarLayout) {
    this.rootView = rootView;
    this.appsRecyclerView = appsRecyclerView;
    this.etSearch = etSearch;
    this.icBack = icBack;
    this.icBackSearch = icBackSearch;
    this.icClearSearch = icClearSearch;
    this.icSearch = icSearch;
    this.lottieAnimationView = lottieAnimationView;
    this.searchLayout = searchLayout;
    this.stub = stub;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplitTunnelingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result unattached, with the root's layout_* attributes unresolved until a caller
    // adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplitTunnelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, which bind() needs; a non-null
    // parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_split_tunneling, parent, false);
    if (attachToParent) {
      // Executed only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten required ids in a fixed order and throws on the first one that is absent.
   */
  @NonNull
  public static FragmentSplitTunnelingBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      // The ten ids are tried in alphabetical order of the field names; with both etSearch and
      // stub absent, the error names etSearch and stub is never reached.
      id = R.id.appsRecyclerView;
      RecyclerView appsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appsRecyclerView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.icBackSearch;
      ImageView icBackSearch = ViewBindings.findChildViewById(rootView, id);
      if (icBackSearch == null) {
        break missingId;
      }

      id = R.id.icClearSearch;
      ImageView icClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (icClearSearch == null) {
        break missingId;
      }

      id = R.id.icSearch;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Succeeds only while the stub is still in the tree; binding a root whose stub was already
      // inflated finds nothing here, unless another view carries this id, and throws.
      id = R.id.stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root is cast after all ten lookups, so a root of another type ends in
      // ClassCastException rather than a missing-view error.
      return new FragmentSplitTunnelingBinding((ConstraintLayout) rootView, appsRecyclerView,
          etSearch, icBack, icBackSearch, icClearSearch, icSearch, lottieAnimationView,
          searchLayout, stub, toolbarLayout);
    }
    // Gives text of the form package:id/entry, for instance ending in id/searchLayout when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
