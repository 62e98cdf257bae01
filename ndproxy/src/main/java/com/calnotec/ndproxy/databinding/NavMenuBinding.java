/*
 * Gives typed handles to the drawer menu's eleven views. inflate creates the layout detached and
 * passes its root to bind. bind looks every child up in a fixed order and either builds the
 * binding or throws with the first absent id. All fields are final and set only by the private
 * constructor, so a binding never holds a null view.
 */
package com.calnotec.ndproxy.databinding;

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

import com.calnotec.ndproxy.R;

/**
 * View binding for nav_menu, the drawer content included in fragment_connect under the id navMenu.
 * bind receives the included root, whose id is the include's, and looks the rows up inside it.
 */
public final class NavMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's root LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedBack;

  @NonNull
  public final TextView language;

  /**
   * Declared as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View off;

  @NonNull
  public final View on;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final TextView share;

  @NonNull
  public final ImageView switchSelector;

  @NonNull
  public final LinearLayout theme;

  @NonNull
  public final TextView upgrade;

  @NonNull
  public final TextView version;

  /**
   * Only bind calls this, after all eleven lookups have succeeded.
   */
  private NavMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView feedBack,
      @NonNull TextView language, @NonNull View off, @NonNull View on,
      @NonNull TextView privacyPolicy, @NonNull TextView rateUs, @NonNull TextView share,
      @NonNull ImageView switchSelector, @NonNull LinearLayout theme, @NonNull TextView upgrade,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.feedBack = feedBack;
    this.language = language;
    this.off = off;
    this.on = on;
    this.privacyPolicy = privacyPolicy;
    this.rateUs = rateUs;
    this.share = share;
    this.switchSelector = switchSelector;
    this.theme = theme;
    this.upgrade = upgrade;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with false leaves the view unattached, so the root's own layout attributes are
   * not turned into LayoutParams.
   */
  @NonNull
  public static NavMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.nav_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides the reported id: if both language and version are
      // missing, the error names language, because it is checked first and the block is left
      // there.
      id = R.id.feedBack;
      TextView feedBack = ViewBindings.findChildViewById(rootView, id);
      if (feedBack == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.off;
      View off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }

      id = R.id.on;
      View on = ViewBindings.findChildViewById(rootView, id);
      if (on == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rateUs;
      TextView rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.switchSelector;
      ImageView switchSelector = ViewBindings.findChildViewById(rootView, id);
      if (switchSelector == null) {
        break missingId;
      }

      id = R.id.theme;
      // The lookup is generic, so a view with this id that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.upgrade;
      TextView upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is handed a view of another type.
      return new NavMenuBinding((LinearLayout) rootView, feedBack, language, off, on, privacyPolicy,
          rateUs, share, switchSelector, theme, upgrade, version);
    }
    // getResourceName gives the full name, such as com.calnotec.ndproxy:id/version, so the message
    // points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lost a required view break at bind time rather than at a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
