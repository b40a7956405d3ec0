/*
 * Maps the views of the dialog layout LayoutIds.tradeDialogCashVoucher onto typed final fields: a
 * close image, a RecyclerView, a plain TextView and a RoundTextView under a ConstraintLayout root.
 * Either inflate overload builds the tree and passes its root to bind. bind looks up each child by
 * id and returns a binding holding all four, or throws naming the first one it cannot find. Once
 * built, a binding always points at the same views.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeDialogCashVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvVoucher;

  @NonNull
  public final TextView tvNotUse;

  @NonNull
  public final RoundTextView tvTitle;

  private TradeDialogCashVoucherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvVoucher, @NonNull TextView tvNotUse, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvVoucher = rvVoucher;
    this.tvNotUse = tvNotUse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeDialogCashVoucherBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the failure path can name the missing one.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path after it; only the
    // return inside leaves the method normally.
    missingId: {
      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.rvVoucher;
      RecyclerView rvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucher == null) {
        break missingId;
      }

      id = ViewIds.tvNotUse;
      TextView tvNotUse = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUse == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new TradeDialogCashVoucherBinding((ConstraintLayout) rootView, ivClose, rvVoucher,
          tvNotUse, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TradeDialogCashVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeDialogCashVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new root rather than parent, and
    // bind gets the view it expects; parent still lends its layout params.
    View root = inflater.inflate(LayoutIds.tradeDialogCashVoucher, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }
}
