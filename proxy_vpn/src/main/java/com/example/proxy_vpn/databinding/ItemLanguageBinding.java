/*
 * Binds the item_language layout, a ConstraintLayout root with two ImageViews, a FrameLayout and
 * two TextViews, to typed fields. inflate() creates the view tree, and bind() looks up each child
 * by id. When every child is present, bind() passes them to the private constructor. Any absent id
 * ends bind() with a NullPointerException, so no partly filled binding ever exists.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;

/**
 * Binding for R.layout.item_language with a ConstraintLayout root. Only bind() creates instances,
 * and it throws instead of constructing with a missing view, so every field is non-null.
 */
public final class ItemLanguageBinding implements ViewBinding {
  /**
   * Returned by getRoot(). Its type matches the cast that bind() applies to the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final ImageView languageImage;

  /**
   * Kept as its own field apart from languageImage, because bind() looks up both the holder and
   * the image inside it by id.
   */
  @NonNull
  public final FrameLayout languageImageHolder;

  @NonNull
  public final TextView languageLocalName;

  @NonNull
  public final TextView languageName;

  private ItemLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checked,
      @NonNull ImageView languageImage, @NonNull FrameLayout languageImageHolder,
      @NonNull TextView languageLocalName, @NonNull TextView languageName) {
    this.rootView = rootView;
    this.checked = checked;
    this.languageImage = languageImage;
    this.languageImageHolder = languageImageHolder;
    this.languageLocalName = languageLocalName;
    this.languageName = languageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout with no parent, leaves the row detached, and gives it no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets parent supply the root's layout
    // params. Attaching is done by hand afterwards, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five required ids in a fixed order and throws on the first one that is absent.
   */
  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      // Lookups follow the order of the constructor's parameters. If both checked and languageName
      // are absent, the exception names checked, because it is looked up first.
      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.languageImage;
      ImageView languageImage = ViewBindings.findChildViewById(rootView, id);
      if (languageImage == null) {
        break missingId;
      }

      id = R.id.languageImageHolder;
      FrameLayout languageImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (languageImageHolder == null) {
        break missingId;
      }

      id = R.id.languageLocalName;
      TextView languageLocalName = ViewBindings.findChildViewById(rootView, id);
      if (languageLocalName == null) {
        break missingId;
      }

      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root of any type other than
      // ConstraintLayout throws ClassCastException here.
      return new ItemLanguageBinding((ConstraintLayout) rootView, checked, languageImage,
          languageImageHolder, languageLocalName, languageName);
    }
    // getResourceName gives a readable package:id/entry name, for example ending in
    // ":id/languageName", in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
