/*
 * Binds the layout LayoutIds.tradeDialogVaCurrencySelect to typed final fields; its
 * ConstraintLayout root holds a close image, a RecyclerView and two TextViews. Both inflate
 * overloads create the tree and pass its root to bind. bind resolves the four children by id in
 * field order and either builds the binding or throws with the resource name of the first one
 * missing. Callers get the fields only after one of these entry points returns.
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

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeDialogVaCurrencySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvButton;

  @NonNull
  public final TextView tvNotation;

  @NonNull
  public final TextView tvTitle;

  private TradeDialogVaCurrencySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvButton, @NonNull TextView tvNotation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvButton = rvButton;
    this.tvNotation = tvNotation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeDialogVaCurrencySelectBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the failure path can name the missing one.
    int id;
    // Each null lookup breaks to the code after this block; the constructor call inside is reached
    // only when every child resolved.
    missingId: {
      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.rvButton;
      RecyclerView rvButton = ViewBindings.findChildViewById(rootView, id);
      if (rvButton == null) {
        break missingId;
      }

      id = ViewIds.tvNotation;
      TextView tvNotation = ViewBindings.findChildViewById(rootView, id);
      if (tvNotation == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means a layout whose root has any other type fails here, after
      // all lookups have passed.
      return new TradeDialogVaCurrencySelectBinding((ConstraintLayout) rootView, ivClose, rvButton,
          tvNotation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TradeDialogVaCurrencySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeDialogVaCurrencySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root and not parent; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(LayoutIds.tradeDialogVaCurrencySelect, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}
