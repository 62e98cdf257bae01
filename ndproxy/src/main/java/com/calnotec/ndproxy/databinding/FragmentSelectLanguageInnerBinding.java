/*
 * Binds the fragment_select_language_inner layout, exposing its ten required views as final fields
 * beside a private ConstraintLayout root. An instance comes from inflate, which inflates the
 * layout, optionally adds it to a parent and passes the root to bind, or from bind called directly
 * on an existing root. bind resolves ids in declaration order and throws NullPointerException
 * naming the first absent id. As a result, no field of a returned binding is null, and later ids
 * are not looked up once one fails.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.ndproxy.R;
import com.calnotec.ndproxy.presentation.utilz.custom_views.NavigationBarView;
import com.calnotec.ndproxy.presentation.utilz.custom_views.StatusBarView;

public final class FragmentSelectLanguageInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView emptyTxt;

  @NonNull
  public final ImageView emptyVector;

  /**
   * Bound from the id languageRecycler, written in camel case here, unlike the language_recycler
   * entry used by the other language layout.
   */
  @NonNull
  public final RecyclerView languageRecycler;

  @NonNull
  public final NavigationBarView navigationBar;

  @NonNull
  public final ImageButton premium;

  @NonNull
  public final EditText searchLanguage;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so callers can use only View methods on it unless they cast it.
   */
  @NonNull
  public final View view;

  /**
   * Reachable only from bind, which passes views already checked for null; this constructor only
   * stores them.
   */
  private FragmentSelectLanguageInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView emptyTxt, @NonNull ImageView emptyVector,
      @NonNull RecyclerView languageRecycler, @NonNull NavigationBarView navigationBar,
      @NonNull ImageButton premium, @NonNull EditText searchLanguage,
      @NonNull StatusBarView statusBar, @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emptyTxt = emptyTxt;
    this.emptyVector = emptyVector;
    this.languageRecycler = languageRecycler;
    this.navigationBar = navigationBar;
    this.premium = premium;
    this.searchLanguage = searchLanguage;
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
  public static FragmentSelectLanguageInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as LayoutParams and the view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLanguageInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater, because that would make inflate return parent rather
    // than this layout's root. The attach happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_language_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain all ten ids somewhere beneath it and must itself be a ConstraintLayout.
   */
  @NonNull
  public static FragmentSelectLanguageInnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any lookup lands after this block with id still holding the id that failed.
    missingId: {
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

      id = R.id.languageRecycler;
      RecyclerView languageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (languageRecycler == null) {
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

      id = R.id.searchLanguage;
      EditText searchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (searchLanguage == null) {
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

      // This is the last lookup. A layout that has every other view but lacks this one still ends
      // in the exception below.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast is the final step that can fail; a root of another type throws
      // ClassCastException here.
      return new FragmentSelectLanguageInnerBinding((ConstraintLayout) rootView, backButton,
          emptyTxt, emptyVector, languageRecycler, navigationBar, premium, searchLanguage,
          statusBar, title, view);
    }
    // Reached only through a break. getResourceName yields text like
    // "com.calnotec.ndproxy:id/emptyTxt" for the first missing view, and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
