/*
 * Binds the address-bar dialog layout: a FrameLayout root holding one included child with ID
 * layoutAddressBarEdit. bind finds that child and binds it in turn through
 * LayoutAddressBarEditBinding.bind. The nested binding carries the edit field and go button, while
 * this class adds only the frame. inflate builds the tree and delegates to bind.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;

public final class LayoutAddressBarDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding whose own bind rules apply, so the included view's root must be an AddressBar
   * containing address_url and goto_button.
   */
  @NonNull
  public final LayoutAddressBarEditBinding layoutAddressBarEdit;

  private LayoutAddressBarDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutAddressBarEditBinding layoutAddressBarEdit) {
    this.rootView = rootView;
    this.layoutAddressBarEdit = layoutAddressBarEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressBarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressBarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_address_bar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressBarDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.layoutAddressBarEdit;
      View layoutAddressBarEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressBarEdit == null) {
        break missingId;
      }
      // A failure inside the nested bind throws from there with the inner missing ID, not from
      // this method's handler below.
      LayoutAddressBarEditBinding binding_layoutAddressBarEdit = LayoutAddressBarEditBinding.bind(layoutAddressBarEdit);

      return new LayoutAddressBarDialogBinding((FrameLayout) rootView, binding_layoutAddressBarEdit);
    }
    // getResourceName turns the numeric id back into its resource name, so the message shows a
    // readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
