/*
 * Binds the middleware_dialog_scale_layout layout to typed fields, with a RoundConstraintLayout as
 * the root. inflate builds the tree from the layout resource and hands its root to bind. bind
 * resolves seventeen children by id in a fixed order and throws on the first one that is absent.
 * The child under ResourceIds.v_common_line is not stored as a raw view. It is wrapped by
 * MiddlewareSeparator20LineBinding.bind, so callers reach its inner views through that nested
 * binding.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

public final class MiddlewareDialogScaleLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvScale;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMarginRatio;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseCash;

  /**
   * Typed AppCompatTextView rather than TextView. The lookup result is cast to this type when
   * assigned in bind, so a plain TextView under this id fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvUseCashValue;

  @NonNull
  public final TextView tvUseMargin;

  /**
   * Like tvUseCashValue, this must be an AppCompatTextView in the layout for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvUseMarginValue;

  @NonNull
  public final View vBlue;

  @NonNull
  public final View vBottom;

  /**
   * Holds the nested binding built over the included view, not the view itself. The raw view is
   * reachable through that binding's root.
   */
  @NonNull
  public final MiddlewareSeparator20LineBinding vCommonLine;

  @NonNull
  public final View vEnd;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vStart;

  private MiddlewareDialogScaleLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull ImageView ivClose, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvScale, @NonNull TextView tvConfirm, @NonNull TextView tvMarginRatio,
      @NonNull TextView tvTitle, @NonNull TextView tvUseCash,
      @NonNull AppCompatTextView tvUseCashValue, @NonNull TextView tvUseMargin,
      @NonNull AppCompatTextView tvUseMarginValue, @NonNull View vBlue, @NonNull View vBottom,
      @NonNull MiddlewareSeparator20LineBinding vCommonLine, @NonNull View vEnd,
      @NonNull View vLine, @NonNull View vStart) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivClose = ivClose;
    this.rlTitle = rlTitle;
    this.rvScale = rvScale;
    this.tvConfirm = tvConfirm;
    this.tvMarginRatio = tvMarginRatio;
    this.tvTitle = tvTitle;
    this.tvUseCash = tvUseCash;
    this.tvUseCashValue = tvUseCashValue;
    this.tvUseMargin = tvUseMargin;
    this.tvUseMarginValue = tvUseMarginValue;
    this.vBlue = vBlue;
    this.vBottom = vBottom;
    this.vCommonLine = vCommonLine;
    this.vEnd = vEnd;
    this.vLine = vLine;
    this.vStart = vStart;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogScaleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogScaleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only supplies layout params
    // here, and attaching is done by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.middleware_dialog_scale_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogScaleLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every lookup that comes back null breaks out of this block. id is updated before each
    // lookup, so after a break it still holds the id that failed.
    missingId: {
      id = ResourceIds.guide_line;
      // Lookups run in this fixed order, and only the first missing view is reported. If both
      // guide_line and v_start are absent, the message names guide_line alone.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = ResourceIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = ResourceIds.rv_scale;
      RecyclerView rvScale = ViewBindings.findChildViewById(rootView, id);
      if (rvScale == null) {
        break missingId;
      }

      id = ResourceIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ResourceIds.tv_margin_ratio;
      TextView tvMarginRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginRatio == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_use_cash;
      TextView tvUseCash = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCash == null) {
        break missingId;
      }

      id = ResourceIds.tv_use_cash_value;
      AppCompatTextView tvUseCashValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCashValue == null) {
        break missingId;
      }

      id = ResourceIds.tv_use_margin;
      TextView tvUseMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvUseMargin == null) {
        break missingId;
      }

      id = ResourceIds.tv_use_margin_value;
      AppCompatTextView tvUseMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUseMarginValue == null) {
        break missingId;
      }

      id = ResourceIds.v_blue;
      View vBlue = ViewBindings.findChildViewById(rootView, id);
      if (vBlue == null) {
        break missingId;
      }

      id = ResourceIds.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // Example: if every view up to v_bottom exists and v_common_line does not, the break leaves
      // id at ResourceIds.v_common_line, and the message names it.
      id = ResourceIds.v_common_line;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before v_end, v_line and v_start
      // are checked. If this call throws, that exception leaves bind unchanged and the later views
      // are never looked up.
      MiddlewareSeparator20LineBinding binding_vCommonLine = MiddlewareSeparator20LineBinding.bind(vCommonLine);

      id = ResourceIds.v_end;
      View vEnd = ViewBindings.findChildViewById(rootView, id);
      if (vEnd == null) {
        break missingId;
      }

      id = ResourceIds.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = ResourceIds.v_start;
      View vStart = ViewBindings.findChildViewById(rootView, id);
      if (vStart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RoundConstraintLayout. The nested
      // separator binding, not the raw vCommonLine view, is passed to the constructor.
      return new MiddlewareDialogScaleLayoutBinding((RoundConstraintLayout) rootView, guideLine,
          ivClose, rlTitle, rvScale, tvConfirm, tvMarginRatio, tvTitle, tvUseCash, tvUseCashValue,
          tvUseMargin, tvUseMarginValue, vBlue, vBottom, binding_vCommonLine, vEnd, vLine, vStart);
    }
    // Resolves the failing int id to its full resource name so the exception message identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
