/*
 * Turns the dialog_offer_selection layout into typed view references. Both inflate() overloads
 * funnel into bind(), which finds thirteen child views by id under a ScrollView root and hands
 * them to the private constructor in one call. A missing view stops construction with a
 * NullPointerException naming its resource. Callers then reach the tree through getRoot() and the
 * public fields.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;

/**
 * Binding for R.layout.dialog_offer_selection with a ScrollView root. Only bind() creates
 * instances, and it throws instead of constructing with a missing view, so every field is non-
 * null.
 */
public final class DialogOfferSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), whose return type is narrowed to ScrollView
   * so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * The three offer entries are LinearLayouts, not TextViews. If the layout changes an element's
   * type, this field type and the matching lookup in bind() must change together, or the
   * assignment in bind() fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout btnOffer1;

  @NonNull
  public final LinearLayout btnOffer2;

  @NonNull
  public final LinearLayout btnOffer3;

  @NonNull
  public final TextView btnPremium;

  @NonNull
  public final TextView offerDesc2;

  @NonNull
  public final TextView offerDesc3;

  @NonNull
  public final TextView offerName;

  @NonNull
  public final TextView offerName2;

  @NonNull
  public final TextView offerName3;

  @NonNull
  public final LinearLayout offersLayout;

  @NonNull
  public final TextView tvOfferDesc1;

  @NonNull
  public final TextView tvRewarded;

  /**
   * Parameters follow the same order as the lookups in bind(), which is the only caller.
   */
  private DialogOfferSelectionBinding(@NonNull ScrollView rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout btnOffer1, @NonNull LinearLayout btnOffer2,
      @NonNull LinearLayout btnOffer3, @NonNull TextView btnPremium, @NonNull TextView offerDesc2,
      @NonNull TextView offerDesc3, @NonNull TextView offerName, @NonNull TextView offerName2,
      @NonNull TextView offerName3, @NonNull LinearLayout offersLayout,
      @NonNull TextView tvOfferDesc1, @NonNull TextView tvRewarded) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOffer1 = btnOffer1;
    this.btnOffer2 = btnOffer2;
    this.btnOffer3 = btnOffer3;
    this.btnPremium = btnPremium;
    this.offerDesc2 = offerDesc2;
    this.offerDesc3 = offerDesc3;
    this.offerName = offerName;
    this.offerName2 = offerName2;
    this.offerName3 = offerName3;
    this.offersLayout = offersLayout;
    this.tvOfferDesc1 = tvOfferDesc1;
    this.tvRewarded = tvRewarded;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfferSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate LayoutParams from, so the root's
    // layout_ attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfferSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the parent only supplies LayoutParams. The root is
    // then added by hand, which lets bind() receive the inflated root itself. Passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_offer_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the thirteen required ids in a fixed order and throws on the first one that is absent.
   */
  @NonNull
  public static DialogOfferSelectionBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      // The lookup order decides which id the error names when several are absent. For example, if
      // btnOffer2 and tvRewarded are both missing, the message names btnOffer2, and tvRewarded is
      // never searched.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOffer1;
      // findChildViewById returns a generic type inferred from this variable. A view with this id
      // but a different class therefore raises ClassCastException here, not the missing-view
      // message.
      LinearLayout btnOffer1 = ViewBindings.findChildViewById(rootView, id);
      if (btnOffer1 == null) {
        break missingId;
      }

      id = R.id.btnOffer2;
      LinearLayout btnOffer2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOffer2 == null) {
        break missingId;
      }

      id = R.id.btnOffer3;
      LinearLayout btnOffer3 = ViewBindings.findChildViewById(rootView, id);
      if (btnOffer3 == null) {
        break missingId;
      }

      id = R.id.btnPremium;
      TextView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.offerDesc2;
      TextView offerDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (offerDesc2 == null) {
        break missingId;
      }

      id = R.id.offerDesc3;
      TextView offerDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (offerDesc3 == null) {
        break missingId;
      }

      id = R.id.offerName;
      TextView offerName = ViewBindings.findChildViewById(rootView, id);
      if (offerName == null) {
        break missingId;
      }

      id = R.id.offerName2;
      TextView offerName2 = ViewBindings.findChildViewById(rootView, id);
      if (offerName2 == null) {
        break missingId;
      }

      id = R.id.offerName3;
      TextView offerName3 = ViewBindings.findChildViewById(rootView, id);
      if (offerName3 == null) {
        break missingId;
      }

      id = R.id.offersLayout;
      LinearLayout offersLayout = ViewBindings.findChildViewById(rootView, id);
      if (offersLayout == null) {
        break missingId;
      }

      id = R.id.tvOfferDesc1;
      TextView tvOfferDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDesc1 == null) {
        break missingId;
      }

      id = R.id.tvRewarded;
      TextView tvRewarded = ViewBindings.findChildViewById(rootView, id);
      if (tvRewarded == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. A root that is not a ScrollView fails
      // this cast even when every child exists.
      return new DialogOfferSelectionBinding((ScrollView) rootView, btnCancel, btnOffer1, btnOffer2,
          btnOffer3, btnPremium, offerDesc2, offerDesc3, offerName, offerName2, offerName3,
          offersLayout, tvOfferDesc1, tvRewarded);
    }
    // Runs only after a break, so id holds the first absent view. getResourceName turns it into a
    // readable "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
