/*
 * Binds the editable address-bar layout, whose root is an AddressBar holding an
 * AutoCompleteTextView for the URL and an ImageView go button. It follows the same pattern as the
 * plain address-bar binding, except that the URL field is typed for autocomplete.
 * LayoutAddressBarDialogBinding reaches this class by calling bind on its included child. inflate
 * creates the tree from R.layout.layout_address_bar_edit and passes it to bind, which checks each
 * child in turn.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;
import com.example.proxy_vpn.presentation.browser.webkit.AddressBar;

public final class LayoutAddressBarEditBinding implements ViewBinding {
  @NonNull
  private final AddressBar rootView;

  @NonNull
  public final AutoCompleteTextView addressUrl;

  @NonNull
  public final ImageView gotoButton;

  /**
   * Refers to the same AddressBar object as rootView.
   */
  @NonNull
  public final AddressBar webAddressBar;

  private LayoutAddressBarEditBinding(@NonNull AddressBar rootView,
      @NonNull AutoCompleteTextView addressUrl, @NonNull ImageView gotoButton,
      @NonNull AddressBar webAddressBar) {
    this.rootView = rootView;
    this.addressUrl = addressUrl;
    this.gotoButton = gotoButton;
    this.webAddressBar = webAddressBar;
  }

  @Override
  @NonNull
  public AddressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressBarEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressBarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards only on request; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_address_bar_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressBarEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.address_url;
      // findChildViewById is generic, so its result is cast to the declared local type; if
      // address_url is not an AutoCompleteTextView in this layout, the assignment fails with a
      // ClassCastException instead of taking the break.
      AutoCompleteTextView addressUrl = ViewBindings.findChildViewById(rootView, id);
      if (addressUrl == null) {
        break missingId;
      }

      id = R.id.goto_button;
      ImageView gotoButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoButton == null) {
        break missingId;
      }

      AddressBar webAddressBar = (AddressBar) rootView;

      return new LayoutAddressBarEditBinding((AddressBar) rootView, addressUrl, gotoButton, webAddressBar);
    }
    // Reached only through a break, with id holding the last ID looked up, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
