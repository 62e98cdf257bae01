/*
 * Binds the new-tab screen: a FrameLayout root with an included address bar, a servers button and
 * icon, a back icon, a BrowserNavBar and a RecyclerView site grid. bind resolves the children in
 * order. For the addressBar include it calls LayoutAddressBarBinding.bind at once, so that nested
 * binding's checks run before the remaining lookups here. inflate builds from
 * R.layout.layout_new_tab and passes the tree to bind. A missing view throws a
 * NullPointerException naming its ID.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;
import com.example.proxy_vpn.presentation.widgets.BrowserNavBar;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutNewTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included address bar; its getRoot is the AddressBar found under
   * R.id.addressBar.
   */
  @NonNull
  public final LayoutAddressBarBinding addressBar;

  @NonNull
  public final LinearLayout btnServers;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ShapeableImageView icBrowserServers;

  /**
   * Custom navigation bar from the widgets package, bound as a typed view rather than through a
   * nested binding.
   */
  @NonNull
  public final BrowserNavBar newTabNavBar;

  @NonNull
  public final RecyclerView siteGrid;

  private LayoutNewTabBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutAddressBarBinding addressBar, @NonNull LinearLayout btnServers,
      @NonNull ImageView icBack, @NonNull ShapeableImageView icBrowserServers,
      @NonNull BrowserNavBar newTabNavBar, @NonNull RecyclerView siteGrid) {
    this.rootView = rootView;
    this.addressBar = addressBar;
    this.btnServers = btnServers;
    this.icBack = icBack;
    this.icBrowserServers = icBrowserServers;
    this.newTabNavBar = newTabNavBar;
    this.siteGrid = siteGrid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_new_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.addressBar;
      View addressBar = ViewBindings.findChildViewById(rootView, id);
      if (addressBar == null) {
        break missingId;
      }
      // The include is bound before btnServers is checked, so if both the include's goto_button
      // and btnServers are missing, the error names goto_button and comes from the nested bind.
      LayoutAddressBarBinding binding_addressBar = LayoutAddressBarBinding.bind(addressBar);

      id = R.id.btnServers;
      LinearLayout btnServers = ViewBindings.findChildViewById(rootView, id);
      if (btnServers == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.icBrowserServers;
      // ShapeableImageView comes from the Material library, so the layout must use that class or a
      // subclass for this cast to succeed.
      ShapeableImageView icBrowserServers = ViewBindings.findChildViewById(rootView, id);
      if (icBrowserServers == null) {
        break missingId;
      }

      id = R.id.new_tab_nav_bar;
      BrowserNavBar newTabNavBar = ViewBindings.findChildViewById(rootView, id);
      if (newTabNavBar == null) {
        break missingId;
      }

      id = R.id.site_grid;
      RecyclerView siteGrid = ViewBindings.findChildViewById(rootView, id);
      if (siteGrid == null) {
        break missingId;
      }

      // Reached once all six lookups and the nested bind succeed; the root must be a FrameLayout.
      return new LayoutNewTabBinding((FrameLayout) rootView, binding_addressBar, btnServers, icBack,
          icBrowserServers, newTabNavBar, siteGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
