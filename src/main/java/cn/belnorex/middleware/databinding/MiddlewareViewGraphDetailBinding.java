/*
 * Wraps one inflated layout whose root is a LinearLayout and exposes fifteen of its descendants as
 * final fields, so callers reach them without repeated lookups. Construction runs inflate, then
 * bind, then the private constructor. inflate loads ResourceIds2.middlewareViewGraphDetail, bind
 * finds each required child by id, and the constructor only stores the results. Three children are
 * included layouts, so bind wraps each in a MiddlewareLayoutTextNumberBinding instead of storing
 * the raw view. Any failed lookup makes bind throw instead of returning a partly filled binding,
 * so every field is non-null once an instance exists.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

import cn.belnorex.middleware.widget.ClickableFrameLayout;

public final class MiddlewareViewGraphDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is LinearLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClickableFrameLayout clickableLayout;

  @NonNull
  public final ImageView imgBSPointFlag1;

  @NonNull
  public final ImageView imgBSPointFlag2;

  @NonNull
  public final ConstraintLayout layoutOrderInfoView;

  @NonNull
  public final LinearLayout layoutViewOrders;

  @NonNull
  public final LinearLayout llGraphQuotedDetail;

  @NonNull
  public final RecyclerView rvGraphDetail;

  /**
   * Holds a nested binding built by MiddlewareLayoutTextNumberBinding.bind from the child found
   * under this id, not the view itself; tnvQuotedCount and tvQuotedPrice are handled the same way.
   */
  @NonNull
  public final MiddlewareLayoutTextNumberBinding tnvQuotedAmount;

  @NonNull
  public final MiddlewareLayoutTextNumberBinding tnvQuotedCount;

  @NonNull
  public final TextView tvDealDetail1;

  @NonNull
  public final TextView tvDealDetail2;

  @NonNull
  public final TextView tvDealTitle;

  @NonNull
  public final MiddlewareLayoutTextNumberBinding tvQuotedPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewOrders;

  /**
   * Only stores references; bind is the only caller shown and passes only values it has already
   * checked for null.
   */
  private MiddlewareViewGraphDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ClickableFrameLayout clickableLayout, @NonNull ImageView imgBSPointFlag1,
      @NonNull ImageView imgBSPointFlag2, @NonNull ConstraintLayout layoutOrderInfoView,
      @NonNull LinearLayout layoutViewOrders, @NonNull LinearLayout llGraphQuotedDetail,
      @NonNull RecyclerView rvGraphDetail, @NonNull MiddlewareLayoutTextNumberBinding tnvQuotedAmount,
      @NonNull MiddlewareLayoutTextNumberBinding tnvQuotedCount, @NonNull TextView tvDealDetail1,
      @NonNull TextView tvDealDetail2, @NonNull TextView tvDealTitle,
      @NonNull MiddlewareLayoutTextNumberBinding tvQuotedPrice, @NonNull TextView tvTime,
      @NonNull TextView tvViewOrders) {
    this.rootView = rootView;
    this.clickableLayout = clickableLayout;
    this.imgBSPointFlag1 = imgBSPointFlag1;
    this.imgBSPointFlag2 = imgBSPointFlag2;
    this.layoutOrderInfoView = layoutOrderInfoView;
    this.layoutViewOrders = layoutViewOrders;
    this.llGraphQuotedDetail = llGraphQuotedDetail;
    this.rvGraphDetail = rvGraphDetail;
    this.tnvQuotedAmount = tnvQuotedAmount;
    this.tnvQuotedCount = tnvQuotedCount;
    this.tvDealDetail1 = tvDealDetail1;
    this.tvDealDetail2 = tvDealDetail2;
    this.tvDealTitle = tvDealTitle;
    this.tvQuotedPrice = tvQuotedPrice;
    this.tvTime = tvTime;
    this.tvViewOrders = tvViewOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareViewGraphDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareViewGraphDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. Passing parent lets the
    // inflater build layout params for the root. Attaching separately below keeps root as the
    // inflated view, whereas an attaching inflate would return the parent.
    View root = inflater.inflate(ResourceIds2.middlewareViewGraphDetail, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null this throws NullPointerException, so a parent is
      // required whenever attachment is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareViewGraphDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding exactly the identifier
    // that was not found; lookups run in field order and stop at the first miss.
    missingId: {
      id = ResourceIds.clickableLayout;
      // The result type is inferred from the variable, so a view of another class under this id
      // fails with ClassCastException rather than being reported as missing.
      ClickableFrameLayout clickableLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickableLayout == null) {
        break missingId;
      }

      id = ResourceIds.imgBSPointFlag1;
      ImageView imgBSPointFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBSPointFlag1 == null) {
        break missingId;
      }

      id = ResourceIds.imgBSPointFlag2;
      ImageView imgBSPointFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBSPointFlag2 == null) {
        break missingId;
      }

      id = ResourceIds.layoutOrderInfoView;
      ConstraintLayout layoutOrderInfoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderInfoView == null) {
        break missingId;
      }

      id = ResourceIds.layoutViewOrders;
      LinearLayout layoutViewOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewOrders == null) {
        break missingId;
      }

      id = ResourceIds.llGraphQuotedDetail;
      LinearLayout llGraphQuotedDetail = ViewBindings.findChildViewById(rootView, id);
      if (llGraphQuotedDetail == null) {
        break missingId;
      }

      id = ResourceIds.rvGraphDetail;
      RecyclerView rvGraphDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvGraphDetail == null) {
        break missingId;
      }

      id = ResourceIds.tnvQuotedAmount;
      View tnvQuotedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tnvQuotedAmount == null) {
        break missingId;
      }
      // The included layout is bound only after its presence check passes; any exception from this
      // nested bind propagates before the later lookups run.
      MiddlewareLayoutTextNumberBinding binding_tnvQuotedAmount = MiddlewareLayoutTextNumberBinding.bind(tnvQuotedAmount);

      id = ResourceIds.tnvQuotedCount;
      View tnvQuotedCount = ViewBindings.findChildViewById(rootView, id);
      if (tnvQuotedCount == null) {
        break missingId;
      }
      MiddlewareLayoutTextNumberBinding binding_tnvQuotedCount = MiddlewareLayoutTextNumberBinding.bind(tnvQuotedCount);

      id = ResourceIds.tvDealDetail1;
      TextView tvDealDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDealDetail1 == null) {
        break missingId;
      }

      id = ResourceIds.tvDealDetail2;
      TextView tvDealDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDealDetail2 == null) {
        break missingId;
      }

      id = ResourceIds.tvDealTitle;
      TextView tvDealTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvQuotedPrice;
      View tvQuotedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotedPrice == null) {
        break missingId;
      }
      MiddlewareLayoutTextNumberBinding binding_tvQuotedPrice = MiddlewareLayoutTextNumberBinding.bind(tvQuotedPrice);

      id = ResourceIds.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ResourceIds.tvViewOrders;
      TextView tvViewOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOrders == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new MiddlewareViewGraphDetailBinding((LinearLayout) rootView, clickableLayout,
          imgBSPointFlag1, imgBSPointFlag2, layoutOrderInfoView, layoutViewOrders,
          llGraphQuotedDetail, rvGraphDetail, binding_tnvQuotedAmount, binding_tnvQuotedCount,
          tvDealDetail1, tvDealDetail2, tvDealTitle, binding_tvQuotedPrice, tvTime, tvViewOrders);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:type/entry, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
