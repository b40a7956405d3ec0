/*
 * Binds the without-principal coupon layout: a RoundLinearLayout root with an ImageView, two
 * TextViews, a SkinCommonDecorationRecyclerView, a plain View and an included separator. bind
 * looks up the six children in a fixed order and builds the holder once all are present. The first
 * missing child raises an exception naming its resource. The separator is the one child stored as
 * a nested binding rather than as a raw view, so its contents are reached through separatorLine's
 * own fields.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.middleware.widget.recyclerview.SkinCommonDecorationRecyclerView;
import cn.belnorex.ui.core.roundview.RoundLinearLayout;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockFragmentWithoutPrincipalCouponBinding implements ViewBinding {
  /**
   * The root of the layout; getRoot returns it with its RoundLinearLayout type, and no public
   * field aliases it.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SkinCommonDecorationRecyclerView rvContent;

  /**
   * A nested binding, not a view: it wraps the view found under separator_line.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding separatorLine;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any view class under view_dividing_line satisfies bind.
   */
  @NonNull
  public final View viewDividingLine;

  private StockFragmentWithoutPrincipalCouponBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull SkinCommonDecorationRecyclerView rvContent,
      @NonNull MiddlewareSeparator10LineBinding separatorLine, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull View viewDividingLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
    this.separatorLine = separatorLine;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewDividingLine = viewDividingLine;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentWithoutPrincipalCouponBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockFragmentWithoutPrincipalCouponBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(ResourceIds.stock_fragment_without_principal_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentWithoutPrincipalCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.rv_content;
      SkinCommonDecorationRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = ViewIds.separator_line;
      // Looked up as a plain View because it is handed on to the nested binding. The null check
      // must come first, so the nested bind never receives null.
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so it runs before tv_confirm and the later
      // ids are checked.
      MiddlewareSeparator10LineBinding separatorLineBinding = MiddlewareSeparator10LineBinding.bind(separatorLine);

      id = ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_dividing_line;
      View viewDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividingLine == null) {
        break missingId;
      }

      // All six lookups have succeeded by now. The root cast comes last, so a root of another type
      // fails with ClassCastException only after every child was found.
      return new StockFragmentWithoutPrincipalCouponBinding((RoundLinearLayout) rootView, ivClose,
          rvContent, separatorLineBinding, tvConfirm, tvTitle, viewDividingLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
