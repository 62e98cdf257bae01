/*
 * Binds the terms-and-conditions layout, a ConstraintLayout root holding three TextViews and an
 * ImageView, to typed fields. Both inflate overloads end in bind(), which resolves each child by
 * id and passes the views to the private constructor. Callers therefore get either a fully
 * populated binding or an exception naming the first absent id.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;

/**
 * Binding for R.layout.fragment_terms_and_conditions with a ConstraintLayout root. Only bind()
 * creates instances, and it throws instead of constructing with a missing view, so every field is
 * non-null.
 */
public final class FragmentTermsAndConditionsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(), and typed as ConstraintLayout because bind() casts the passed
   * view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAgreeAndContinue;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCheckbox;

  private FragmentTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAgreeAndContinue, @NonNull ImageView imageView, @NonNull TextView title,
      @NonNull TextView tvCheckbox) {
    this.rootView = rootView;
    this.btnAgreeAndContinue = btnAgreeAndContinue;
    this.imageView = imageView;
    this.title = title;
    this.tvCheckbox = tvCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without attaching the view. The addView below does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four required ids in a fixed order and throws on the first one that is absent.
   */
  @NonNull
  public static FragmentTermsAndConditionsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.btnAgreeAndContinue;
      TextView btnAgreeAndContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeAndContinue == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCheckbox;
      TextView tvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckbox == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root view fails here with
      // ClassCastException.
      return new FragmentTermsAndConditionsBinding((ConstraintLayout) rootView, btnAgreeAndContinue,
          imageView, title, tvCheckbox);
    }
    // Converts the numeric id into its resource name of the form package:id/entry, so a missing
    // title gives a message ending in ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
