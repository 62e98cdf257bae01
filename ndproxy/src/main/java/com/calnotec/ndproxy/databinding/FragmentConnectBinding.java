/*
 * Holds typed references to the views of the connect screen layout, whose root is a DrawerLayout.
 * Both inflate overloads inflate R.layout.fragment_connect and hand the result to bind, which can
 * also be called directly on an existing tree. bind looks up each child by id, wraps the navMenu
 * child in its own NavMenuBinding, and reuses the root itself as the drawer field. If any required
 * id is missing, bind throws and names the first one missing in lookup order. A returned binding
 * therefore has every field non-null, and none of them change afterwards.
 */
package com.calnotec.ndproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.calnotec.ndproxy.R;
import com.calnotec.ndproxy.presentation.utilz.custom_views.NavigationBarView;
import com.calnotec.ndproxy.presentation.utilz.custom_views.StatusBarView;

/**
 * The constructor is private, so instances come only from bind. Constructor parameters, field
 * assignments and the final constructor call in bind must keep the same order, because several
 * neighbouring parameters share a type and a swap would still compile.
 */
public final class FragmentConnectBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is the same object as the public drawer field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView arrow;

  /**
   * Declared as plain View, so only View methods are available without a cast; the same applies to
   * currentIpView, selectServer and view2.
   */
  @NonNull
  public final View connect;

  @NonNull
  public final LottieAnimationView connectedAnim;

  @NonNull
  public final LottieAnimationView connectingAnim;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final TextView connectionTime;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView currentIp;

  @NonNull
  public final TextView currentIpTxt;

  @NonNull
  public final View currentIpView;

  @NonNull
  public final LottieAnimationView disconnectedAnim;

  @NonNull
  public final TextView downloadSpeed;

  @NonNull
  public final TextView downloadTxt;

  /**
   * Not looked up by id. bind assigns the root view here, so drawer and getRoot return the
   * identical instance.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ImageButton drawerButton;

  @NonNull
  public final CardView flagHolder;

  @NonNull
  public final ImageView icDownload;

  @NonNull
  public final ImageView icUpload;

  /**
   * Holds a nested binding built from the child with id navMenu, not the raw view; reach that
   * child's own views through this object.
   */
  @NonNull
  public final NavMenuBinding navMenu;

  @NonNull
  public final NavigationBarView navigationBar;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ImageButton premium;

  @NonNull
  public final ImageView secureIcon;

  @NonNull
  public final View selectServer;

  @NonNull
  public final TextView serverIp;

  @NonNull
  public final TextView serverName;

  @NonNull
  public final ConstraintLayout speedView;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView upLoadSpeed;

  @NonNull
  public final TextView uploadTxt;

  @NonNull
  public final View view2;

  /**
   * Every argument has passed bind's null check or, for drawer and navMenu, was derived from
   * values that had already been checked.
   */
  private FragmentConnectBinding(@NonNull DrawerLayout rootView, @NonNull TextView appName,
      @NonNull ImageView arrow, @NonNull View connect,
      @NonNull LottieAnimationView connectedAnim, @NonNull LottieAnimationView connectingAnim,
      @NonNull TextView connectionStatus, @NonNull TextView connectionTime,
      @NonNull ImageView countryFlag, @NonNull TextView currentIp, @NonNull TextView currentIpTxt,
      @NonNull View currentIpView, @NonNull LottieAnimationView disconnectedAnim,
      @NonNull TextView downloadSpeed, @NonNull TextView downloadTxt, @NonNull DrawerLayout drawer,
      @NonNull ImageButton drawerButton, @NonNull CardView flagHolder, @NonNull ImageView icDownload,
      @NonNull ImageView icUpload, @NonNull NavMenuBinding navMenu,
      @NonNull NavigationBarView navigationBar, @NonNull NavigationView navigationView,
      @NonNull ImageButton premium, @NonNull ImageView secureIcon, @NonNull View selectServer,
      @NonNull TextView serverIp, @NonNull TextView serverName,
      @NonNull ConstraintLayout speedView, @NonNull StatusBarView statusBar,
      @NonNull TextView upLoadSpeed, @NonNull TextView uploadTxt, @NonNull View view2) {
    this.rootView = rootView;
    this.appName = appName;
    this.arrow = arrow;
    this.connect = connect;
    this.connectedAnim = connectedAnim;
    this.connectingAnim = connectingAnim;
    this.connectionStatus = connectionStatus;
    this.connectionTime = connectionTime;
    this.countryFlag = countryFlag;
    this.currentIp = currentIp;
    this.currentIpTxt = currentIpTxt;
    this.currentIpView = currentIpView;
    this.disconnectedAnim = disconnectedAnim;
    this.downloadSpeed = downloadSpeed;
    this.downloadTxt = downloadTxt;
    this.drawer = drawer;
    this.drawerButton = drawerButton;
    this.flagHolder = flagHolder;
    this.icDownload = icDownload;
    this.icUpload = icUpload;
    this.navMenu = navMenu;
    this.navigationBar = navigationBar;
    this.navigationView = navigationView;
    this.premium = premium;
    this.secureIcon = secureIcon;
    this.selectServer = selectServer;
    this.serverIp = serverIp;
    this.serverName = serverName;
    this.speedView = speedView;
    this.statusBar = statusBar;
    this.upLoadSpeed = upLoadSpeed;
    this.uploadTxt = uploadTxt;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout root as the return value:
    // LayoutInflater returns the parent when it attaches, and bind needs the root. Attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.fragment_connect, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block replaces nested conditionals: any failed lookup breaks out to the throw
    // below. id is set before each lookup, so after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.appName;
      // findChildViewById returns null when no descendant has this id. The implicit cast in the
      // typed assignment throws ClassCastException if the view found has an incompatible type.
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.connect;
      View connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.connectedAnim;
      LottieAnimationView connectedAnim = ViewBindings.findChildViewById(rootView, id);
      if (connectedAnim == null) {
        break missingId;
      }

      id = R.id.connectingAnim;
      LottieAnimationView connectingAnim = ViewBindings.findChildViewById(rootView, id);
      if (connectingAnim == null) {
        break missingId;
      }

      id = R.id.connectionStatus;
      TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.connectionTime;
      TextView connectionTime = ViewBindings.findChildViewById(rootView, id);
      if (connectionTime == null) {
        break missingId;
      }

      id = R.id.countryFlag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.currentIp;
      TextView currentIp = ViewBindings.findChildViewById(rootView, id);
      if (currentIp == null) {
        break missingId;
      }

      id = R.id.currentIpTxt;
      TextView currentIpTxt = ViewBindings.findChildViewById(rootView, id);
      if (currentIpTxt == null) {
        break missingId;
      }

      id = R.id.currentIpView;
      View currentIpView = ViewBindings.findChildViewById(rootView, id);
      if (currentIpView == null) {
        break missingId;
      }

      id = R.id.disconnectedAnim;
      LottieAnimationView disconnectedAnim = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedAnim == null) {
        break missingId;
      }

      id = R.id.downloadSpeed;
      TextView downloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (downloadSpeed == null) {
        break missingId;
      }

      id = R.id.downloadTxt;
      TextView downloadTxt = ViewBindings.findChildViewById(rootView, id);
      if (downloadTxt == null) {
        break missingId;
      }

      // The drawer is the root itself, so there is no id lookup and no null check. The cast throws
      // ClassCastException if the layout root is not a DrawerLayout, before the later lookups run.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.drawerButton;
      ImageButton drawerButton = ViewBindings.findChildViewById(rootView, id);
      if (drawerButton == null) {
        break missingId;
      }

      id = R.id.flagHolder;
      CardView flagHolder = ViewBindings.findChildViewById(rootView, id);
      if (flagHolder == null) {
        break missingId;
      }

      id = R.id.icDownload;
      ImageView icDownload = ViewBindings.findChildViewById(rootView, id);
      if (icDownload == null) {
        break missingId;
      }

      id = R.id.icUpload;
      ImageView icUpload = ViewBindings.findChildViewById(rootView, id);
      if (icUpload == null) {
        break missingId;
      }

      id = R.id.navMenu;
      // Fetched as a plain View because it is handed on whole to NavMenuBinding.bind rather than
      // stored directly.
      View navMenu = ViewBindings.findChildViewById(rootView, id);
      if (navMenu == null) {
        break missingId;
      }
      // Runs as soon as navMenu is found, so any exception thrown by NavMenuBinding.bind surfaces
      // before the remaining lookups in this method.
      NavMenuBinding binding_navMenu = NavMenuBinding.bind(navMenu);

      id = R.id.navigationBar;
      NavigationBarView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.premium;
      ImageButton premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.secureIcon;
      ImageView secureIcon = ViewBindings.findChildViewById(rootView, id);
      if (secureIcon == null) {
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

      id = R.id.speedView;
      // Found by id like the other children, even though it is a container.
      ConstraintLayout speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.upLoadSpeed;
      TextView upLoadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (upLoadSpeed == null) {
        break missingId;
      }

      id = R.id.uploadTxt;
      TextView uploadTxt = ViewBindings.findChildViewById(rootView, id);
      if (uploadTxt == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast again here; drawer
      // already holds the same instance.
      return new FragmentConnectBinding((DrawerLayout) rootView, appName, arrow, connect,
          connectedAnim, connectingAnim, connectionStatus, connectionTime, countryFlag, currentIp,
          currentIpTxt, currentIpView, disconnectedAnim, downloadSpeed, downloadTxt, drawer,
          drawerButton, flagHolder, icDownload, icUpload, binding_navMenu, navigationBar,
          navigationView, premium, secureIcon, selectServer, serverIp, serverName, speedView, statusBar,
          upLoadSpeed, uploadTxt, view2);
    }
    // id is the first missing id in lookup order. For example, if both arrow and serverIp are
    // absent, arrow is reported because it is checked earlier. getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
