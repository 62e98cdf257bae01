/*
 * Binds one history row: a ConstraintLayout root with title and URL TextViews and an icMore
 * ImageView. inflate builds the tree from R.layout.layout_history_item and calls bind. bind
 * resolves history_title, history_url and icMore in that order. It throws a NullPointerException
 * naming the first one that is missing.
 */
package com.example.proxy_vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.proxy_vpn.R;

public final class LayoutHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final TextView historyUrl;

  /**
   * Looked up under R.id.icMore, the one lookup in this class whose ID is written in camel case.
   */
  @NonNull
  public final ImageView icMore;

  private LayoutHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView historyTitle, @NonNull TextView historyUrl, @NonNull ImageView icMore) {
    this.rootView = rootView;
    this.historyTitle = historyTitle;
    this.historyUrl = historyUrl;
    this.icMore = icMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to parent only on request; with attachToParent true
    // and a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.layout_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With history_url missing, id holds history_url when the break fires, so the message names it
    // even though the title lookup succeeded.
    missingId: {
      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.history_url;
      TextView historyUrl = ViewBindings.findChildViewById(rootView, id);
      if (historyUrl == null) {
        break missingId;
      }

      id = R.id.icMore;
      ImageView icMore = ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type fails with a
      // ClassCastException.
      return new LayoutHistoryItemBinding((ConstraintLayout) rootView, historyTitle, historyUrl,
          icMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
