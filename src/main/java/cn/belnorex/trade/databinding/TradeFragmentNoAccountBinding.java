/*
 * Connects a scrolling card layout, with one button, one image view and four text views, to its
 * views. inflate builds the tree and passes the root to bind, which looks up each child by id and
 * returns an instance whose final fields hold them. The root appears both through getRoot and as
 * the nestedScrollView field. A missing child ends bind with an exception that names that view's
 * resource.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeFragmentNoAccountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnContactUsOpenAccount;

  /**
   * The same instance as rootView; bind fills it from a cast of the root rather than an id lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvCardDesc;

  @NonNull
  public final TextView tvCardHintBtn;

  @NonNull
  public final TextView tvCardHintDesc;

  /**
   * Holds an ImageView, and the lookup in bind is typed to match.
   */
  @NonNull
  public final ImageView tvCardIcon;

  @NonNull
  public final TextView tvCardTitle;

  /**
   * Private; bind is its only caller and calls it once all six lookups have succeeded.
   */
  private TradeFragmentNoAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnContactUsOpenAccount, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView tvCardDesc, @NonNull TextView tvCardHintBtn,
      @NonNull TextView tvCardHintDesc, @NonNull ImageView tvCardIcon,
      @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.btnContactUsOpenAccount = btnContactUsOpenAccount;
    this.nestedScrollView = nestedScrollView;
    this.tvCardDesc = tvCardDesc;
    this.tvCardHintBtn = tvCardHintBtn;
    this.tvCardHintDesc = tvCardHintDesc;
    this.tvCardIcon = tvCardIcon;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentNoAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentNoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(LayoutIds.tradeFragmentNoAccount, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentNoAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.btnContactUsOpenAccount;
      // findChildViewById is generic, so its result is assigned to Button without a written cast.
      // A view with this id but of another type fails with a ClassCastException at this
      // assignment.
      Button btnContactUsOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUsOpenAccount == null) {
        break missingId;
      }

      // This cast runs only after the button was found, so a root of the wrong type shows up as a
      // ClassCastException at this point.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = ViewIds.tvCardDesc;
      TextView tvCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDesc == null) {
        break missingId;
      }

      id = ViewIds.tvCardHintBtn;
      TextView tvCardHintBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCardHintBtn == null) {
        break missingId;
      }

      id = ViewIds.tvCardHintDesc;
      TextView tvCardHintDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardHintDesc == null) {
        break missingId;
      }

      id = ViewIds.tvCardIcon;
      ImageView tvCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvCardIcon == null) {
        break missingId;
      }

      id = ViewIds.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      // The root is cast again for the private field; both casts are applied to the same object.
      return new TradeFragmentNoAccountBinding((NestedScrollView) rootView,
          btnContactUsOpenAccount, nestedScrollView, tvCardDesc, tvCardHintBtn, tvCardHintDesc,
          tvCardIcon, tvCardTitle);
    }
    // For example, if tvCardHintDesc is absent, id still holds ViewIds.tvCardHintDesc when the
    // block is left, so the message names that view even though the button and tvCardDesc were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
