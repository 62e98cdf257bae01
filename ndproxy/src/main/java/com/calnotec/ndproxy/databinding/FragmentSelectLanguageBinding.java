/*
 * Gives typed access to the five required views of the fragment_select_language layout and to its
 * ConstraintLayout root. inflate builds the layout, optionally adds it to a parent, and hands the
 * root to bind. bind finds each view by id in declaration order and throws on the first one
 * absent, so a returned binding has every field set.
 */
package com.calnotec.ndproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final RecyclerView languageRecycler;

  @NonNull
  public final NavigationBarView navigationBar;

  @NonNull
  public final TextView selectedYourLang;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been checked
   * for null.
   */
  private FragmentSelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView continueBtn, @NonNull RecyclerView languageRecycler,
      @NonNull NavigationBarView navigationBar, @NonNull TextView selectedYourLang,
      @NonNull StatusBarView statusBar) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.languageRecycler = languageRecycler;
    this.navigationBar = navigationBar;
    this.selectedYourLang = selectedYourLang;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into LayoutParams
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, because attaching there would make inflate
    // return parent instead of this layout's root. When attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves the block with id still naming the view that was not found.
    missingId: {
      id = R.id.continueBtn;
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      // The entry here is language_recycler, while the inner language layout uses
      // languageRecycler, so the two screens refer to different ids.
      id = R.id.language_recycler;
      RecyclerView languageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (languageRecycler == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationBarView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.selected_your_lang;
      TextView selectedYourLang = ViewBindings.findChildViewById(rootView, id);
      if (selectedYourLang == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after all five children were found.
      return new FragmentSelectLanguageBinding((ConstraintLayout) rootView, continueBtn,
          languageRecycler, navigationBar, selectedYourLang, statusBar);
    }
    // Reached only through a break. A layout without the list gives "Missing required view with
    // ID: com.calnotec.ndproxy:id/language_recycler", which shows the underscored resource name,
    // not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
