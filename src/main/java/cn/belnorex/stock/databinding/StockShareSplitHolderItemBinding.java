/*
 * Binds the stock_share_split_holder_item layout, a ConstraintLayout root with six text views, to
 * typed final fields. Callers either use inflate, which creates the tree and then calls bind, or
 * call bind directly on an existing root. bind looks the six children up in a fixed order, stops
 * at the first one it cannot find and throws a NullPointerException naming that id. Otherwise the
 * private constructor stores every view once, so a returned binding never has an empty field.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockShareSplitHolderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvMethodTitle;

  @NonNull
  public final TextView tvTime;

  private StockShareSplitHolderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCode, @NonNull TextView tvCodeTitle, @NonNull TextView tvDetail,
      @NonNull TextView tvMethod, @NonNull TextView tvMethodTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvCodeTitle = tvCodeTitle;
    this.tvDetail = tvDetail;
    this.tvMethod = tvMethod;
    this.tvMethodTitle = tvMethodTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockShareSplitHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockShareSplitHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and addView below does the attaching. A null parent
    // with attachToParent true therefore throws at that call.
    View root = inflater.inflate(ResourceIds.stock_share_split_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockShareSplitHolderItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_code, tv_code_title, tv_detail, tv_method, tv_method_title, then tv_time. If,
    // say, tv_detail and tv_time are both absent, the break at tv_detail leaves id at that value,
    // and only tv_detail is reported.
    missingId: {
      id = ViewIds.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = ViewIds.tv_code_title;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = ViewIds.tv_method;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = ViewIds.tv_method_title;
      TextView tvMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast runs last, so a missing child is reported before a wrong root type would
      // raise ClassCastException.
      return new StockShareSplitHolderItemBinding((ConstraintLayout) rootView, tvCode, tvCodeTitle,
          tvDetail, tvMethod, tvMethodTitle, tvTime);
    }
    // Reached only through a break. getResourceName converts the stored id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
