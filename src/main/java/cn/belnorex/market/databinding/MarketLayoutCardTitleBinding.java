/*
 * Binds the layout LayoutIds2.layoutCardTitle, whose ConstraintLayout root also serves as
 * icCardTitleLayout, with an arrow ImageView and a title TextView beneath it. inflate always
 * finishes in bind. bind returns a binding only when both children are found by id; otherwise it
 * throws with the resource name of the first one missing.
 */
package cn.belnorex.market.databinding;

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

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketLayoutCardTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; bind fills it by a cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout icCardTitleLayout;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvTitle;

  private MarketLayoutCardTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout icCardTitleLayout, @NonNull ImageView ivRightArrow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icCardTitleLayout = icCardTitleLayout;
    this.ivRightArrow = ivRightArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutCardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutCardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(LayoutIds2.layoutCardTitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutCardTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken by a cast from the root, so it needs no missing-id check; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout icCardTitleLayout = (ConstraintLayout) rootView;

      id = ViewIds.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MarketLayoutCardTitleBinding((ConstraintLayout) rootView, icCardTitleLayout,
          ivRightArrow, tvTitle);
    }
    // If ivRightArrow is found but tvTitle is not, id is ViewIds.tvTitle here, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
