/*
 * Holds typed references to the views of the fragment_premium layout, so callers reach them as
 * fields instead of looking them up by id. Callers get an instance from inflate, which builds the
 * layout and then delegates to bind, or from bind on a root view that is already inflated. bind
 * looks up all thirty-one child ids in a fixed order and stops at the first one that is absent.
 * Because the private constructor is reached only from bind, a returned binding never holds a null
 * field. Every field is final and set once, so a binding stays tied to the single view tree it was
 * built from.
 */
package com.calnotec.ndproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotec.ndproxy.R;
import com.calnotec.ndproxy.presentation.utilz.custom_views.NavigationBarView;
import com.calnotec.ndproxy.presentation.utilz.custom_views.StatusBarView;

/**
 * Implementing ViewBinding lets code that accepts any binding reach this layout's root through
 * getRoot alone.
 */
public final class FragmentPremiumBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that class; outside
   * code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ads;

  @NonNull
  public final View basicBackground;

  @NonNull
  public final ImageView basicTick;

  @NonNull
  public final TextView basicTitle;

  @NonNull
  public final View bestBackground;

  @NonNull
  public final TextView bestPrice;

  @NonNull
  public final ImageView bestTick;

  @NonNull
  public final TextView bestTitle;

  @NonNull
  public final TextView bestTxt;

  @NonNull
  public final View details;

  @NonNull
  public final ImageButton dismiss;

  /**
   * Bound from the id fast_connection; fastLocation likewise comes from fast_location, so the
   * layout's entry names differ from these field names.
   */
  @NonNull
  public final TextView fastConnection;

  @NonNull
  public final TextView fastLocation;

  @NonNull
  public final AppCompatButton getStarted;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final NavigationBarView navigationBar;

  @NonNull
  public final TextView noLimitConnection;

  @NonNull
  public final TextView popPrice;

  @NonNull
  public final ImageView popTick;

  @NonNull
  public final TextView popTitle;

  @NonNull
  public final TextView popTxt;

  @NonNull
  public final View popularBackground;

  /**
   * Bound from the id premium_1, not premium1, which matters when searching the layout for this
   * view.
   */
  @NonNull
  public final TextView premium1;

  @NonNull
  public final TextView price;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView secureSearch;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView weeklyTxt;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor itself only stores references and checks nothing.
   */
  private FragmentPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ads,
      @NonNull View basicBackground, @NonNull ImageView basicTick, @NonNull TextView basicTitle,
      @NonNull View bestBackground, @NonNull TextView bestPrice, @NonNull ImageView bestTick,
      @NonNull TextView bestTitle, @NonNull TextView bestTxt, @NonNull View details,
      @NonNull ImageButton dismiss, @NonNull TextView fastConnection,
      @NonNull TextView fastLocation, @NonNull AppCompatButton getStarted,
      @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull NavigationBarView navigationBar, @NonNull TextView noLimitConnection,
      @NonNull TextView popPrice, @NonNull ImageView popTick, @NonNull TextView popTitle,
      @NonNull TextView popTxt, @NonNull View popularBackground, @NonNull TextView premium1,
      @NonNull TextView price, @NonNull ScrollView scrollView2,
      @NonNull TextView secureSearch, @NonNull StatusBarView statusBar, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull TextView weeklyTxt) {
    this.rootView = rootView;
    this.ads = ads;
    this.basicBackground = basicBackground;
    this.basicTick = basicTick;
    this.basicTitle = basicTitle;
    this.bestBackground = bestBackground;
    this.bestPrice = bestPrice;
    this.bestTick = bestTick;
    this.bestTitle = bestTitle;
    this.bestTxt = bestTxt;
    this.details = details;
    this.dismiss = dismiss;
    this.fastConnection = fastConnection;
    this.fastLocation = fastLocation;
    this.getStarted = getStarted;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.navigationBar = navigationBar;
    this.noLimitConnection = noLimitConnection;
    this.popPrice = popPrice;
    this.popTick = popTick;
    this.popTitle = popTitle;
    this.popTxt = popTxt;
    this.popularBackground = popularBackground;
    this.premium1 = premium1;
    this.price = price;
    this.scrollView2 = scrollView2;
    this.secureSearch = secureSearch;
    this.statusBar = statusBar;
    this.subTitle = subTitle;
    this.title = title;
    this.weeklyTxt = weeklyTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not turn the root's layout_ attributes into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to parent without
    // attaching. inflate then returns the layout's own root rather than parent, which is the view
    // bind needs, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if every required child is found under rootView. rootView must also be
   * a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the one error path after it, with id
    // still holding the id that failed.
    missingId: {
      // id is set before each lookup, never after, so on a break it names the view just found
      // missing.
      id = R.id.ads;
      // Lookups follow the field order. If both ads and dismiss were absent, only ads would be
      // reported, because the block exits at the first null.
      TextView ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.basicBackground;
      View basicBackground = ViewBindings.findChildViewById(rootView, id);
      if (basicBackground == null) {
        break missingId;
      }

      id = R.id.basicTick;
      ImageView basicTick = ViewBindings.findChildViewById(rootView, id);
      if (basicTick == null) {
        break missingId;
      }

      id = R.id.basicTitle;
      TextView basicTitle = ViewBindings.findChildViewById(rootView, id);
      if (basicTitle == null) {
        break missingId;
      }

      id = R.id.bestBackground;
      View bestBackground = ViewBindings.findChildViewById(rootView, id);
      if (bestBackground == null) {
        break missingId;
      }

      id = R.id.bestPrice;
      TextView bestPrice = ViewBindings.findChildViewById(rootView, id);
      if (bestPrice == null) {
        break missingId;
      }

      id = R.id.bestTick;
      ImageView bestTick = ViewBindings.findChildViewById(rootView, id);
      if (bestTick == null) {
        break missingId;
      }

      id = R.id.bestTitle;
      TextView bestTitle = ViewBindings.findChildViewById(rootView, id);
      if (bestTitle == null) {
        break missingId;
      }

      id = R.id.bestTxt;
      TextView bestTxt = ViewBindings.findChildViewById(rootView, id);
      if (bestTxt == null) {
        break missingId;
      }

      id = R.id.details;
      View details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.fast_connection;
      TextView fastConnection = ViewBindings.findChildViewById(rootView, id);
      if (fastConnection == null) {
        break missingId;
      }

      id = R.id.fast_location;
      TextView fastLocation = ViewBindings.findChildViewById(rootView, id);
      if (fastLocation == null) {
        break missingId;
      }

      id = R.id.getStarted;
      AppCompatButton getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationBarView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.noLimitConnection;
      TextView noLimitConnection = ViewBindings.findChildViewById(rootView, id);
      if (noLimitConnection == null) {
        break missingId;
      }

      id = R.id.popPrice;
      TextView popPrice = ViewBindings.findChildViewById(rootView, id);
      if (popPrice == null) {
        break missingId;
      }

      id = R.id.popTick;
      ImageView popTick = ViewBindings.findChildViewById(rootView, id);
      if (popTick == null) {
        break missingId;
      }

      id = R.id.popTitle;
      TextView popTitle = ViewBindings.findChildViewById(rootView, id);
      if (popTitle == null) {
        break missingId;
      }

      id = R.id.popTxt;
      TextView popTxt = ViewBindings.findChildViewById(rootView, id);
      if (popTxt == null) {
        break missingId;
      }

      id = R.id.popularBackground;
      View popularBackground = ViewBindings.findChildViewById(rootView, id);
      if (popularBackground == null) {
        break missingId;
      }

      // The resource entry is premium_1, so that underscored name, not the field name, is what an
      // error message would show.
      id = R.id.premium_1;
      TextView premium1 = ViewBindings.findChildViewById(rootView, id);
      if (premium1 == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.secureSearch;
      TextView secureSearch = ViewBindings.findChildViewById(rootView, id);
      if (secureSearch == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weeklyTxt;
      TextView weeklyTxt = ViewBindings.findChildViewById(rootView, id);
      if (weeklyTxt == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded, so every argument is non-null. The
      // root cast is the last point where bind can still fail.
      return new FragmentPremiumBinding((ConstraintLayout) rootView, ads, basicBackground,
          basicTick, basicTitle, bestBackground, bestPrice, bestTick, bestTitle, bestTxt, details,
          dismiss, fastConnection, fastLocation, getStarted, imageView, imageView2, navigationBar,
          noLimitConnection, popPrice, popTick, popTitle, popTxt, popularBackground, premium1,
          price, scrollView2, secureSearch, statusBar, subTitle, title, weeklyTxt);
    }
    // Reached only through a break. getResourceName returns "package:type/entry", so a missing ads
    // view gives "Missing required view with ID: com.calnotec.ndproxy:id/ads".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so a layout missing any required id fails
    // here at bind time rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
