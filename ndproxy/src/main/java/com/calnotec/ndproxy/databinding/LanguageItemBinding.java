/*
 * Turns an inflated language_item row into typed references: the root ConstraintLayout, the
 * checked marker, the flag image and the two name labels. inflate creates the view and hands it to
 * bind, which looks up each child by id in a fixed order and fails on the first one absent.
 * Callers keep the returned object and read its public final fields, which are set once in the
 * private constructor.
 */
package com.calnotec.ndproxy.databinding;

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

import com.calnotec.ndproxy.R;

/**
 * View binding for language_item, one row of the language lists. The adapter sets the root's
 * background and click, so the root is held as well as the four children.
 */
public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final ImageView languageImage;

  @NonNull
  public final TextView languageLocalName;

  @NonNull
  public final TextView languageName;

  private LanguageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checked,
      @NonNull ImageView languageImage, @NonNull TextView languageLocalName,
      @NonNull TextView languageName) {
    this.rootView = rootView;
    this.checked = checked;
    this.languageImage = languageImage;
    this.languageLocalName = languageLocalName;
    this.languageName = languageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the row itself; attaching happens below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run checked, languageImage, languageLocalName, languageName; if the layout lacks
    // both checked and languageName, the error names checked.
    missingId: {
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

      // Casting the root throws ClassCastException if bind is handed a view of another type.
      return new LanguageItemBinding((ConstraintLayout) rootView, checked, languageImage,
          languageLocalName, languageName);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message identifies
    // which layout child was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
