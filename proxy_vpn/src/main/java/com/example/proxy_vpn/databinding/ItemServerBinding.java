/*
 * Binds the item_server layout, a LinearLayout root with a ShapeableImageView, an ImageView and
 * three TextViews, to typed fields. Both inflate overloads build the view tree and then call
 * bind(). bind() resolves each child by id and only constructs the binding when all five are
 * found. Otherwise it throws with the name of the first absent id.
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

/**
 * Binding for R.layout.item_server with a LinearLayout root. Only bind() creates instances, and it
 * throws instead of constructing with a missing view, so every field is non-null.
 */
public final class ItemServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ShapeableImageView rather than plain ImageView, so callers can use that class's
   * own API without casting.
   */
  @NonNull
  public final ShapeableImageView countryFlag;

  @NonNull
  public final ImageView icPremium;

  @NonNull
  public final TextView serverIp;

  @NonNull
  public final TextView serverName;

  @NonNull
  public final TextView tvStatus;

  private ItemServerBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView countryFlag,
      @NonNull ImageView icPremium, @NonNull TextView serverIp, @NonNull TextView serverName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.countryFlag = countryFlag;
    this.icPremium = icPremium;
    this.serverIp = serverIp;
    this.serverName = serverName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets parent supply layout params. When
    // attachToParent is true, the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five required ids in a fixed order and throws on the first one that is absent.
   */
  @NonNull
  public static ItemServerBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      // Order matters only for the error: if countryFlag and tvStatus are both absent, only
      // countryFlag is reported.
      id = R.id.countryFlag;
      ShapeableImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.icPremium;
      ImageView icPremium = ViewBindings.findChildViewById(rootView, id);
      if (icPremium == null) {
        break missingId;
      }

      id = R.id.serverIp;
      TextView serverIp = ViewBindings.findChildViewById(rootView, id);
      if (serverIp == null) {
        break missingId;
      }

      id = R.id.serverName;
      TextView serverName = ViewBindings.findChildViewById(rootView, id);
      if (serverName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root passed to bind()
      // throws ClassCastException.
      return new ItemServerBinding((LinearLayout) rootView, countryFlag, icPremium, serverIp,
          serverName, tvStatus);
    }
    // Turns the failing id into a package:id/entry name, for example one ending in ":id/serverIp",
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
