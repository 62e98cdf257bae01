/*
 * Turns the fragment_home layout into a typed holder of its views. Callers either use an inflate
 * overload, which inflates the layout and hands the root to bind, or call bind directly on a root
 * they already have. bind looks up every required view by id in a fixed order. It stops at the
 * first one not found and throws with that id's resource name; otherwise it passes all references
 * to the private constructor. The resulting object keeps the root DrawerLayout for getRoot and one
 * final public field per view, with the nested header held as its own NavHeaderBinding.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.proxy_vpn.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;

/**
 * Instances come only from bind, since the constructor is private. Every field is set once and
 * never reassigned, so a binding stays tied to the single view tree it was built from.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView appTitle;

  @NonNull
  public final TextView btnDisconnect;

  @NonNull
  public final TextView btnExtraTime;

  @NonNull
  public final TextView btnRewardedAd;

  @NonNull
  public final LinearLayoutCompat btnServers;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so one
   * call can show or hide a set of views together.
   */
  @NonNull
  public final Group connectedViewsGroup1;

  @NonNull
  public final Group connectedViewsGroup2;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final TextView connectionTime;

  @NonNull
  public final ShapeableImageView countryFlag;

  /**
   * Not looked up by id. bind casts the root itself, so this field and rootView refer to one
   * DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LottieAnimationView fab;

  @NonNull
  public final LinearLayoutCompat fabContainer;

  @NonNull
  public final ImageView footer;

  /**
   * Guidelines are positioning aids in a ConstraintLayout and draw nothing themselves.
   */
  @NonNull
  public final Guideline guidelineH45;

  @NonNull
  public final Guideline guidelineH55;

  /**
   * The included header is held as a NavHeaderBinding built in bind, not as a raw View.
   */
  @NonNull
  public final NavHeaderBinding header;

  @NonNull
  public final ImageView icBrowser;

  @NonNull
  public final ImageView icCloseDrawer;

  @NonNull
  public final ImageView icNavigation;

  @NonNull
  public final ImageView icPremium;

  @NonNull
  public final LinearLayoutCompat layoutAdButtons;

  @NonNull
  public final LinearLayout navAbout;

  @NonNull
  public final LinearLayout navFeedback;

  @NonNull
  public final LinearLayout navLanguages;

  @NonNull
  public final LinearLayout navManageSubscription;

  @NonNull
  public final LinearLayout navPrivacyPolicy;

  @NonNull
  public final LinearLayout navSplitTunneling;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView tvConnStatusTimer;

  @NonNull
  public final TextView tvNavSelectedLanguage;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView tvStatus;

  private FragmentHomeBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull LottieAnimationView animationView, @NonNull ImageView appTitle,
      @NonNull TextView btnDisconnect, @NonNull TextView btnExtraTime,
      @NonNull TextView btnRewardedAd, @NonNull LinearLayoutCompat btnServers,
      @NonNull Group connectedViewsGroup1, @NonNull Group connectedViewsGroup2,
      @NonNull TextView connectionStatus, @NonNull TextView connectionTime,
      @NonNull ShapeableImageView countryFlag, @NonNull DrawerLayout drawerLayout,
      @NonNull LottieAnimationView fab, @NonNull LinearLayoutCompat fabContainer,
      @NonNull ImageView footer, @NonNull Guideline guidelineH45, @NonNull Guideline guidelineH55,
      @NonNull NavHeaderBinding header, @NonNull ImageView icBrowser,
      @NonNull ImageView icCloseDrawer, @NonNull ImageView icNavigation,
      @NonNull ImageView icPremium, @NonNull LinearLayoutCompat layoutAdButtons,
      @NonNull LinearLayout navAbout, @NonNull LinearLayout navFeedback,
      @NonNull LinearLayout navLanguages, @NonNull LinearLayout navManageSubscription,
      @NonNull LinearLayout navPrivacyPolicy, @NonNull LinearLayout navSplitTunneling,
      @NonNull NavigationView navView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout toolbarLayout, @NonNull TextView tvConnStatusTimer,
      @NonNull TextView tvNavSelectedLanguage, @NonNull TextView tvServerName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.animationView = animationView;
    this.appTitle = appTitle;
    this.btnDisconnect = btnDisconnect;
    this.btnExtraTime = btnExtraTime;
    this.btnRewardedAd = btnRewardedAd;
    this.btnServers = btnServers;
    this.connectedViewsGroup1 = connectedViewsGroup1;
    this.connectedViewsGroup2 = connectedViewsGroup2;
    this.connectionStatus = connectionStatus;
    this.connectionTime = connectionTime;
    this.countryFlag = countryFlag;
    this.drawerLayout = drawerLayout;
    this.fab = fab;
    this.fabContainer = fabContainer;
    this.footer = footer;
    this.guidelineH45 = guidelineH45;
    this.guidelineH55 = guidelineH55;
    this.header = header;
    this.icBrowser = icBrowser;
    this.icCloseDrawer = icCloseDrawer;
    this.icNavigation = icNavigation;
    this.icPremium = icPremium;
    this.layoutAdButtons = layoutAdButtons;
    this.navAbout = navAbout;
    this.navFeedback = navFeedback;
    this.navLanguages = navLanguages;
    this.navManageSubscription = navManageSubscription;
    this.navPrivacyPolicy = navPrivacyPolicy;
    this.navSplitTunneling = navSplitTunneling;
    this.navView = navView;
    this.progressBar = progressBar;
    this.toolbarLayout = toolbarLayout;
    this.tvConnStatusTimer = tvConnStatusTimer;
    this.tvNavSelectedLanguage = tvNavSelectedLanguage;
    this.tvServerName = tvServerName;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the DrawerLayout type directly, narrowing ViewBinding's View return so callers need no
   * cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false. The new tree is returned
   * detached, and the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching: with true, LayoutInflater returns
    // the parent instead of the new root, and bind needs the root. parent is still passed so the
    // root's layout params are created for that container type.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching here with addView has the same end result as the inflater's own attach flag while
    // keeping the root reference.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the ids below, but the root must be a DrawerLayout or
   * the casts throw ClassCastException. findChildViewById searches among the root's descendants.
   * For example, if icPremium is absent but every view before it is found, the earlier lookups
   * succeed, the block exits at icPremium, and the exception names only that id.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    // Labeled block used as a forward jump. Every failed lookup breaks out of it, and only a full
    // run reaches the return inside, so the code after the block is the error path.
    missingId: {
      // Lookups run in the same order as the fields. id is reassigned before each one so that,
      // after a break, it holds the id that failed.
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appTitle;
      ImageView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.btnDisconnect;
      TextView btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.btn_extra_time;
      TextView btnExtraTime = ViewBindings.findChildViewById(rootView, id);
      if (btnExtraTime == null) {
        break missingId;
      }

      id = R.id.btn_rewarded_ad;
      TextView btnRewardedAd = ViewBindings.findChildViewById(rootView, id);
      if (btnRewardedAd == null) {
        break missingId;
      }

      id = R.id.btnServers;
      LinearLayoutCompat btnServers = ViewBindings.findChildViewById(rootView, id);
      if (btnServers == null) {
        break missingId;
      }

      id = R.id.connectedViewsGroup1;
      Group connectedViewsGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (connectedViewsGroup1 == null) {
        break missingId;
      }

      id = R.id.connectedViewsGroup2;
      Group connectedViewsGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (connectedViewsGroup2 == null) {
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
      ShapeableImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      // The root is the drawer, so no search is done. This cast and the one in the return throw
      // ClassCastException for any other root type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fab;
      LottieAnimationView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabContainer;
      LinearLayoutCompat fabContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabContainer == null) {
        break missingId;
      }

      id = R.id.footer;
      ImageView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.guidelineH45;
      Guideline guidelineH45 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH45 == null) {
        break missingId;
      }

      id = R.id.guidelineH55;
      Guideline guidelineH55 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH55 == null) {
        break missingId;
      }

      // The header is found as a plain View and then handed to NavHeaderBinding.bind. The null
      // check keeps a null from ever reaching that call.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      NavHeaderBinding headerBinding = NavHeaderBinding.bind(header);

      id = R.id.icBrowser;
      ImageView icBrowser = ViewBindings.findChildViewById(rootView, id);
      if (icBrowser == null) {
        break missingId;
      }

      id = R.id.icCloseDrawer;
      ImageView icCloseDrawer = ViewBindings.findChildViewById(rootView, id);
      if (icCloseDrawer == null) {
        break missingId;
      }

      id = R.id.icNavigation;
      ImageView icNavigation = ViewBindings.findChildViewById(rootView, id);
      if (icNavigation == null) {
        break missingId;
      }

      id = R.id.icPremium;
      ImageView icPremium = ViewBindings.findChildViewById(rootView, id);
      if (icPremium == null) {
        break missingId;
      }

      id = R.id.layoutAdButtons;
      LinearLayoutCompat layoutAdButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdButtons == null) {
        break missingId;
      }

      id = R.id.navAbout;
      LinearLayout navAbout = ViewBindings.findChildViewById(rootView, id);
      if (navAbout == null) {
        break missingId;
      }

      id = R.id.navFeedback;
      LinearLayout navFeedback = ViewBindings.findChildViewById(rootView, id);
      if (navFeedback == null) {
        break missingId;
      }

      id = R.id.navLanguages;
      LinearLayout navLanguages = ViewBindings.findChildViewById(rootView, id);
      if (navLanguages == null) {
        break missingId;
      }

      id = R.id.navManageSubscription;
      LinearLayout navManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (navManageSubscription == null) {
        break missingId;
      }

      id = R.id.navPrivacyPolicy;
      LinearLayout navPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (navPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.navSplitTunneling;
      LinearLayout navSplitTunneling = ViewBindings.findChildViewById(rootView, id);
      if (navSplitTunneling == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvConnStatusTimer;
      TextView tvConnStatusTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvConnStatusTimer == null) {
        break missingId;
      }

      id = R.id.tvNavSelectedLanguage;
      TextView tvNavSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvNavSelectedLanguage == null) {
        break missingId;
      }

      id = R.id.tvServerName;
      TextView tvServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is passed twice: once as the
      // root and once as drawerLayout.
      return new FragmentHomeBinding((DrawerLayout) rootView, adFrame, animationView, appTitle,
          btnDisconnect, btnExtraTime, btnRewardedAd, btnServers, connectedViewsGroup1,
          connectedViewsGroup2, connectionStatus, connectionTime, countryFlag, drawerLayout, fab,
          fabContainer, footer, guidelineH45, guidelineH55, headerBinding, icBrowser, icCloseDrawer,
          icNavigation, icPremium, layoutAdButtons, navAbout, navFeedback, navLanguages,
          navManageSubscription, navPrivacyPolicy, navSplitTunneling, navView, progressBar,
          toolbarLayout, tvConnStatusTimer, tvNavSelectedLanguage, tvServerName, tvStatus);
    }
    // Error path: getResourceName turns the numeric id into its package:type/name form so the
    // message identifies the view. For example, the message ends in id/tvStatus when only that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. Later ids are never looked up, so restoring one view
    // may reveal another missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
