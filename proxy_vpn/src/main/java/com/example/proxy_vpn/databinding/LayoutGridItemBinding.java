/*
 * Binds one grid item layout: a LinearLayout root with a WebSiteLogo image and a TextView title.
 * inflate can take a parent with attachToParent false, in which case the inflater uses the parent
 * for layout parameters without adding the view. bind finds both children, and a missing one gives
 * a NullPointerException naming its ID.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;
import com.example.proxy_vpn.presentation.widgets.WebSiteLogo;

public final class LayoutGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom view from the widgets package; the lookup result is cast to this type, so the layout
   * must declare item_image as a WebSiteLogo or a subclass.
   */
  @NonNull
  public final WebSiteLogo itemImage;

  @NonNull
  public final TextView itemTitle;

  private LayoutGridItemBinding(@NonNull LinearLayout rootView, @NonNull WebSiteLogo itemImage,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater apply the parent's layout parameters;
    // addView runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.item_image;
      WebSiteLogo itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // If item_image was found but item_title is missing, id now holds item_title, and that is
      // the ID the exception reports.
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout ties the binding to the layout's root type; any other root fails
      // with a ClassCastException.
      return new LayoutGridItemBinding((LinearLayout) rootView, itemImage, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
