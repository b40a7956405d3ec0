/*
 * Connects a LinearLayout holding a radio group, two radio buttons and a frame container to its
 * views. inflate builds the tree, and bind finds each child by id and returns them in final
 * fields. Any child that is not found makes bind throw, with the missing view's resource name in
 * the message.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeFragmentOrderClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup classifyGroup;

  /**
   * A FrameLayout looked up like the other children; bind requires it to be present.
   */
  @NonNull
  public final FrameLayout orderContainer;

  @NonNull
  public final RadioButton rbCrypto;

  @NonNull
  public final RadioButton rbStock;

  /**
   * Private; bind calls it only once all four lookups have succeeded.
   */
  private TradeFragmentOrderClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup classifyGroup, @NonNull FrameLayout orderContainer,
      @NonNull RadioButton rbCrypto, @NonNull RadioButton rbStock) {
    this.rootView = rootView;
    this.classifyGroup = classifyGroup;
    this.orderContainer = orderContainer;
    this.rbCrypto = rbCrypto;
    this.rbStock = rbStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentOrderClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentOrderClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.tradeFragmentOrderClassify, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentOrderClassifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.classifyGroup;
      RadioGroup classifyGroup = ViewBindings.findChildViewById(rootView, id);
      if (classifyGroup == null) {
        break missingId;
      }

      id = ViewIds.orderContainer;
      FrameLayout orderContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderContainer == null) {
        break missingId;
      }

      // Both buttons are looked up from the root, not from classifyGroup, so they are found by id
      // anywhere below the root.
      id = ViewIds.rbCrypto;
      RadioButton rbCrypto = ViewBindings.findChildViewById(rootView, id);
      if (rbCrypto == null) {
        break missingId;
      }

      id = ViewIds.rbStock;
      RadioButton rbStock = ViewBindings.findChildViewById(rootView, id);
      if (rbStock == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; any other root type throws a ClassCastException
      // after all lookups passed.
      return new TradeFragmentOrderClassifyBinding((LinearLayout) rootView, classifyGroup,
          orderContainer, rbCrypto, rbStock);
    }
    // For example, if rbStock is missing, id holds ViewIds.rbStock when the block is left, so that
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
