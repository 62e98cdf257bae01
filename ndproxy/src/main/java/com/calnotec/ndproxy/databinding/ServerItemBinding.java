/*
 * Binds the server row layout to typed fields for its root ConstraintLayout and seven child views.
 * inflate creates the layout and may attach it to a parent. bind then resolves each child by id,
 * checking them in a fixed order and stopping at the first that is missing.
 */
package com.calnotec.ndproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.ndproxy.R;

/**
 * A successful bind is the only way to get an instance, so all seven view fields are non-null.
 */
public final class ServerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final CardView flagHolder;

  @NonNull
  public final TextView ping;

  @NonNull
  public final ImageView pingVector;

  /**
   * Declared as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View selectServer;

  @NonNull
  public final TextView serverIp;

  @NonNull
  public final TextView serverName;

  /**
   * Private so that construction always goes through the null checks in bind.
   */
  private ServerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView countryFlag,
      @NonNull CardView flagHolder, @NonNull TextView ping, @NonNull ImageView pingVector,
      @NonNull View selectServer, @NonNull TextView serverIp, @NonNull TextView serverName) {
    this.rootView = rootView;
    this.countryFlag = countryFlag;
    this.flagHolder = flagHolder;
    this.ping = ping;
    this.pingVector = pingVector;
    this.selectServer = selectServer;
    this.serverIp = serverIp;
    this.serverName = serverName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root receives no container layout params and is not attached anywhere.
   */
  @NonNull
  public static ServerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent provide layout params without attaching, so attaching is done
    // below only on request.
    View root = inflater.inflate(R.layout.server_item, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // The check order fixes which id is reported: with ping and serverIp both absent, the error
    // names ping.
    missingId: {
      id = R.id.countryFlag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.flagHolder;
      CardView flagHolder = ViewBindings.findChildViewById(rootView, id);
      if (flagHolder == null) {
        break missingId;
      }

      id = R.id.ping;
      TextView ping = ViewBindings.findChildViewById(rootView, id);
      if (ping == null) {
        break missingId;
      }

      id = R.id.pingVector;
      ImageView pingVector = ViewBindings.findChildViewById(rootView, id);
      if (pingVector == null) {
        break missingId;
      }

      id = R.id.selectServer;
      View selectServer = ViewBindings.findChildViewById(rootView, id);
      if (selectServer == null) {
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after all
      // lookups succeed.
      return new ServerItemBinding((ConstraintLayout) rootView, countryFlag, flagHolder, ping,
          pingVector, selectServer, serverIp, serverName);
    }
    // Gives the full resource name of the first missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
