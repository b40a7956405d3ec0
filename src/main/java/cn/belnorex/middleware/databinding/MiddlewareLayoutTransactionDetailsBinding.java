/*
 * Binds a layout that is inflated straight into a parent the caller supplies. inflate adds the
 * layout's views to that parent and then binds the parent itself, so getRoot returns the caller's
 * view rather than a new one. bind looks up seven views by id, among them a RecyclerView, a
 * RichFrameLayout and a SkinCompatRelativeLayout. It returns a binding only when all seven are
 * present; the first absent id ends the search with a NullPointerException that names it.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

import cn.belnorex.graph.view.RichFrameLayout;
import cn.belnorex.skin.widget.SkinCompatRelativeLayout;

public final class MiddlewareLayoutTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imgJumpToRecent;

  @NonNull
  public final View line;

  @NonNull
  public final RichFrameLayout rflDealDetail;

  @NonNull
  public final SkinCompatRelativeLayout rlJumpToRecentLayout;

  @NonNull
  public final RecyclerView rvDeal;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvJumpToRecent;

  private MiddlewareLayoutTransactionDetailsBinding(@NonNull View rootView,
      @NonNull AppCompatImageView imgJumpToRecent, @NonNull View line,
      @NonNull RichFrameLayout rflDealDetail,
      @NonNull SkinCompatRelativeLayout rlJumpToRecentLayout, @NonNull RecyclerView rvDeal,
      @NonNull TextView tvDetailTitle, @NonNull TextView tvJumpToRecent) {
    this.rootView = rootView;
    this.imgJumpToRecent = imgJumpToRecent;
    this.line = line;
    this.rflDealDetail = rflDealDetail;
    this.rlJumpToRecentLayout = rlJumpToRecentLayout;
    this.rvDeal = rvDeal;
    this.tvDetailTitle = tvDetailTitle;
    this.tvJumpToRecent = tvJumpToRecent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag: inflating here always adds the views
   * to parent.
   */
  @NonNull
  public static MiddlewareLayoutTransactionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is both the inflation target and the binding's root, so a null parent is rejected
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the inflated views to parent. Its
    // return value is ignored because bind searches parent directly.
    inflater.inflate(ResourceIds2.middleware_layout_transaction_details, parent);
    return bind(parent);
  }

  @NonNull
  public static MiddlewareLayoutTransactionDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are tried in the order below. For example, if the first four views exist but rvDeal
    // does not, id holds ResourceIds.rvDeal when the break runs, so the message names it and
    // tvDetailTitle and tvJumpToRecent are never looked up.
    missingId: {
      id = ResourceIds.imgJumpToRecent;
      AppCompatImageView imgJumpToRecent = ViewBindings.findChildViewById(rootView, id);
      if (imgJumpToRecent == null) {
        break missingId;
      }

      id = ResourceIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ResourceIds.rflDealDetail;
      RichFrameLayout rflDealDetail = ViewBindings.findChildViewById(rootView, id);
      if (rflDealDetail == null) {
        break missingId;
      }

      id = ResourceIds.rlJumpToRecentLayout;
      SkinCompatRelativeLayout rlJumpToRecentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlJumpToRecentLayout == null) {
        break missingId;
      }

      id = ResourceIds.rvDeal;
      RecyclerView rvDeal = ViewBindings.findChildViewById(rootView, id);
      if (rvDeal == null) {
        break missingId;
      }

      id = ResourceIds.tvDetailTitle;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvJumpToRecent;
      TextView tvJumpToRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpToRecent == null) {
        break missingId;
      }

      // rootView is passed on uncast, so the root may be any view type, unlike the item bindings,
      // which cast their root.
      return new MiddlewareLayoutTransactionDetailsBinding(rootView, imgJumpToRecent, line,
          rflDealDetail, rlJumpToRecentLayout, rvDeal, tvDetailTitle, tvJumpToRecent);
    }
    // The name comes from the id left by the failing step and is appended to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
