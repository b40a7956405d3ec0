/*
 * Binds the middleware_dialog_share_buying_info layout to typed fields, with a ConstraintLayout as
 * the root. inflate builds the tree from the layout resource and passes its root to bind. bind
 * resolves eleven children by id in a fixed order and throws on the first one that is absent. The
 * binding only holds references: it sets no text, images or listeners, and its fields never change
 * after construction.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareDialogShareBuyingInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvStockName;

  /**
   * Looked up by id below the root, in a step separate from the root cast, although both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clShareContainer;

  @NonNull
  public final ImageView ivBuyingInfoPhoto;

  @NonNull
  public final LinearLayout llStockInfo;

  /**
   * Declared as a LinearLayout. The view under ResourceIds.rll_sheet_content must be one for bind
   * to succeed.
   */
  @NonNull
  public final LinearLayout rllSheetContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvResultTip;

  @NonNull
  public final TextView tvResultWin;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvWeixinChat;

  @NonNull
  public final TextView tvWeixinTimeline;

  private MiddlewareDialogShareBuyingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvStockName, @NonNull ConstraintLayout clShareContainer,
      @NonNull ImageView ivBuyingInfoPhoto, @NonNull LinearLayout llStockInfo,
      @NonNull LinearLayout rllSheetContent, @NonNull TextView tvCancel,
      @NonNull TextView tvResultTip, @NonNull TextView tvResultWin, @NonNull TextView tvStockCode,
      @NonNull TextView tvWeixinChat, @NonNull TextView tvWeixinTimeline) {
    this.rootView = rootView;
    this.actvStockName = actvStockName;
    this.clShareContainer = clShareContainer;
    this.ivBuyingInfoPhoto = ivBuyingInfoPhoto;
    this.llStockInfo = llStockInfo;
    this.rllSheetContent = rllSheetContent;
    this.tvCancel = tvCancel;
    this.tvResultTip = tvResultTip;
    this.tvResultWin = tvResultWin;
    this.tvStockCode = tvStockCode;
    this.tvWeixinChat = tvWeixinChat;
    this.tvWeixinTimeline = tvWeixinTimeline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogShareBuyingInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogShareBuyingInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching happens through addView below. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.middleware_dialog_share_buying_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogShareBuyingInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each lookup sets id before searching, and each null result breaks out of this block. The
    // code after the block then reports whichever id was set last.
    missingId: {
      id = ResourceIds.actv_stock_name;
      AppCompatTextView actvStockName = ViewBindings.findChildViewById(rootView, id);
      if (actvStockName == null) {
        break missingId;
      }

      id = ResourceIds.cl_share_container;
      ConstraintLayout clShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (clShareContainer == null) {
        break missingId;
      }

      id = ResourceIds.iv_buying_info_photo;
      ImageView ivBuyingInfoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyingInfoPhoto == null) {
        break missingId;
      }

      id = ResourceIds.ll_stock_info;
      LinearLayout llStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStockInfo == null) {
        break missingId;
      }

      // Example: if the first four views exist and rll_sheet_content does not, the break leaves id
      // at ResourceIds.rll_sheet_content, and the six views after it are never looked up.
      id = ResourceIds.rll_sheet_content;
      LinearLayout rllSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (rllSheetContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.tv_result_tip;
      TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      id = ResourceIds.tv_result_win;
      TextView tvResultWin = ViewBindings.findChildViewById(rootView, id);
      if (tvResultWin == null) {
        break missingId;
      }

      id = ResourceIds.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = ResourceIds.tv_weixin_chat;
      TextView tvWeixinChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixinChat == null) {
        break missingId;
      }

      // Last lookup. Passing it means every required child is present.
      id = ResourceIds.tv_weixin_timeline;
      TextView tvWeixinTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixinTimeline == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the inflated root is of another
      // type.
      return new MiddlewareDialogShareBuyingInfoBinding((ConstraintLayout) rootView, actvStockName,
          clShareContainer, ivBuyingInfoPhoto, llStockInfo, rllSheetContent, tvCancel, tvResultTip,
          tvResultWin, tvStockCode, tvWeixinChat, tvWeixinTimeline);
    }
    // getResourceName gives the package:type/entry form of the failing id, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
