/*
 * Binds the fragment_server_selection layout, holding thirteen required views as final fields next
 * to the private ConstraintLayout root; among them are a SwipeRefreshLayout, a RecyclerView and an
 * EditText. inflate creates the view tree and passes its root to bind, and bind can also be called
 * on a root inflated elsewhere. bind fetches each id in turn and throws with that id's resource
 * name at the first absent view. A binding is therefore only returned complete, with no field left
 * null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.ndproxy.R;
import com.calnotec.ndproxy.presentation.utilz.custom_views.NavigationBarView;
import com.calnotec.ndproxy.presentation.utilz.custom_views.StatusBarView;

public final class FragmentServerSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allServerHeading;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView emptyTxt;

  @NonNull
  public final ImageView emptyVector;

  /**
   * Bound from the id ic_refresh; this is a separate view from the SwipeRefreshLayout held in
   * refresh.
   */
  @NonNull
  public final ImageButton icRefresh;

  @NonNull
  public final NavigationBarView navigationBar;

  @NonNull
  public final ImageButton premium;

  /**
   * Found by id under the root like every other field, so it need not be the layout's root view.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final EditText searchServer;

  @NonNull
  public final RecyclerView serverRecycler;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  /**
   * Private, so instances exist only after bind has found all thirteen views.
   */
  private FragmentServerSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allServerHeading, @NonNull ImageButton backButton,
      @NonNull TextView emptyTxt, @NonNull ImageView emptyVector,
      @NonNull ImageButton icRefresh, @NonNull NavigationBarView navigationBar,
      @NonNull ImageButton premium, @NonNull SwipeRefreshLayout refresh,
      @NonNull EditText searchServer, @NonNull RecyclerView serverRecycler,
      @NonNull StatusBarView statusBar, @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.allServerHeading = allServerHeading;
    this.backButton = backButton;
    this.emptyTxt = emptyTxt;
    this.emptyVector = emptyVector;
    this.icRefresh = icRefresh;
    this.navigationBar = navigationBar;
    this.premium = premium;
    this.refresh = refresh;
    this.searchServer = searchServer;
    this.serverRecycler = serverRecycler;
    this.statusBar = statusBar;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not converted to LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root, which bind needs, instead of parent.
    // Attaching is done by hand afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_server_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose subtree contains all thirteen ids. Its Resources are
   * also what turns a failing id into a readable name.
   */
  @NonNull
  public static FragmentServerSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block, leaving id set to the id that was not found.
    missingId: {
      id = R.id.allServerHeading;
      TextView allServerHeading = ViewBindings.findChildViewById(rootView, id);
      if (allServerHeading == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.emptyTxt;
      TextView emptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyTxt == null) {
        break missingId;
      }

      id = R.id.emptyVector;
      ImageView emptyVector = ViewBindings.findChildViewById(rootView, id);
      if (emptyVector == null) {
        break missingId;
      }

      // The entry name is ic_refresh, with an underscore; error messages show that name rather
      // than the field name icRefresh.
      id = R.id.ic_refresh;
      ImageButton icRefresh = ViewBindings.findChildViewById(rootView, id);
      if (icRefresh == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationBarView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.premium;
      ImageButton premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      // refresh and ic_refresh are distinct ids, and both must be present for bind to succeed.
      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.searchServer;
      EditText searchServer = ViewBindings.findChildViewById(rootView, id);
      if (searchServer == null) {
        break missingId;
      }

      id = R.id.serverRecycler;
      RecyclerView serverRecycler = ViewBindings.findChildViewById(rootView, id);
      if (serverRecycler == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Every argument has passed its null check by now. Only the cast to ConstraintLayout can
      // still throw, as ClassCastException.
      return new FragmentServerSelectionBinding((ConstraintLayout) rootView, allServerHeading,
          backButton, emptyTxt, emptyVector, icRefresh, navigationBar, premium, refresh, searchServer,
          serverRecycler, statusBar, title, view);
    }
    // Reached only through a break. A missing refresh button, for example, gives "Missing required
    // view with ID: com.calnotec.ndproxy:id/ic_refresh". Only the first missing id in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates to whatever called inflate or bind unless that
    // caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
