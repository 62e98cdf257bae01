/*
 * Binds the address-bar layout to typed view references. inflate builds the view tree from
 * R.layout.layout_address_bar and hands it to bind. bind looks up the URL text view and the go
 * button by ID and wraps them together with the root. The root is itself an AddressBar and is
 * exposed twice, through getRoot and as webAddressBar, so both refer to one object. A missing
 * child stops binding with a NullPointerException that names the absent ID.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;
import com.example.proxy_vpn.presentation.browser.webkit.AddressBar;

public final class LayoutAddressBarBinding implements ViewBinding {
  @NonNull
  private final AddressBar rootView;

  @NonNull
  public final TextView addressUrl;

  @NonNull
  public final ImageView gotoButton;

  /**
   * Same object as rootView; bind casts the root once for each of the two.
   */
  @NonNull
  public final AddressBar webAddressBar;

  private LayoutAddressBarBinding(@NonNull AddressBar rootView, @NonNull TextView addressUrl,
      @NonNull ImageView gotoButton, @NonNull AddressBar webAddressBar) {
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
  public static LayoutAddressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached (false) and added afterwards, so attachToParent only
    // controls the addView call; when it is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_address_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so on a break the exception below names
    // the first child that was not found; e.g. if address_url is present but goto_button is not,
    // the message names goto_button.
    missingId: {
      id = R.id.address_url;
      TextView addressUrl = ViewBindings.findChildViewById(rootView, id);
      if (addressUrl == null) {
        break missingId;
      }

      id = R.id.goto_button;
      ImageView gotoButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoButton == null) {
        break missingId;
      }

      // The root is cast to AddressBar, so a layout whose root is another view type fails here
      // with a ClassCastException rather than the missing-ID error.
      AddressBar webAddressBar = (AddressBar) rootView;

      return new LayoutAddressBarBinding((AddressBar) rootView, addressUrl, gotoButton, webAddressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
