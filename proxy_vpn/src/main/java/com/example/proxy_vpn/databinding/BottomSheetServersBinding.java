package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;

/**
 * Binding for R.layout.bottom_sheet_servers with a LinearLayout root. Only bind() creates
 * instances, and it throws instead of constructing with a missing view, so every field is non-
 * null.
 */
public final class BottomSheetServersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConnecting;

  @NonNull
  public final TextView btnDisconnect;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomSheetServersBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConnecting,
      @NonNull TextView btnDisconnect, @NonNull ImageView icClose,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnConnecting = btnConnecting;
    this.btnDisconnect = btnDisconnect;
    this.icClose = icClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetServersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_servers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four required ids in a fixed order and throws on the first one that is absent.
   */
  @NonNull
  public static BottomSheetServersBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.btnConnecting;
      TextView btnConnecting = ViewBindings.findChildViewById(rootView, id);
      if (btnConnecting == null) {
        break missingId;
      }

      id = R.id.btnDisconnect;
      TextView btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BottomSheetServersBinding((LinearLayout) rootView, btnConnecting, btnDisconnect,
          icClose, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
