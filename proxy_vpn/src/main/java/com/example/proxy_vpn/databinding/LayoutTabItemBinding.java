/*
 * Binds the tab item layout, a LinearLayout holding a close button, a title and a
 * ShapeableImageView preview. The inflate overloads build the view hierarchy and delegate to bind.
 * bind resolves the three children by ID and throws NullPointerException naming the first one not
 * found. Unlike the other children, tabWrapper is not searched for, because it is the root view
 * itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCloseButton;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ShapeableImageView tabPreview;

  /**
   * Same object as the private rootView, exposed publicly under a second name.
   */
  @NonNull
  public final LinearLayout tabWrapper;

  private LayoutTabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCloseButton,
      @NonNull TextView itemTitle, @NonNull ShapeableImageView tabPreview,
      @NonNull LinearLayout tabWrapper) {
    this.rootView = rootView;
    this.itemCloseButton = itemCloseButton;
    this.itemTitle = itemTitle;
    this.tabPreview = tabPreview;
    this.tabWrapper = tabWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, because attachment is done separately
    // below. attachToParent set to true with a null parent cannot work.
    View root = inflater.inflate(R.layout.layout_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here with id still set to that child's ID. For example, a missing
    // tab_preview leaves id at R.id.tab_preview, and getResourceName then supplies its full
    // resource name for the message.
    missingId: {
      id = R.id.item_close_button;
      ImageView itemCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCloseButton == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.tab_preview;
      ShapeableImageView tabPreview = ViewBindings.findChildViewById(rootView, id);
      if (tabPreview == null) {
        break missingId;
      }

      // The wrapper is the root cast rather than a child lookup, so it cannot fail the missing-ID
      // check. A root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout tabWrapper = (LinearLayout) rootView;

      return new LayoutTabItemBinding((LinearLayout) rootView, itemCloseButton, itemTitle,
          tabPreview, tabWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
