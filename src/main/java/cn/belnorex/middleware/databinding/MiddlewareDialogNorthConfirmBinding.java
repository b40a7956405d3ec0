/*
 * Binds the confirmation dialog layout: a LinearLayout root holding an AgreementCheckBoxLayout, a
 * close icon, title and body texts and a confirm TextView. bind resolves the agreement widget and
 * the close icon first, then takes the root itself as llDialogLayout, then resolves the three
 * TextViews. The first lookup that returns null ends the block, and the method throws naming that
 * id. The inflate overloads create the layout and route it through bind, so their results carry
 * the same guarantee.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.widget.AgreementCheckBoxLayout;

public final class MiddlewareDialogNorthConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AgreementCheckBoxLayout acblNorthAgreementCheck;

  @NonNull
  public final ImageView ivClose;

  /**
   * Assigned from the root in bind, so this field and getRoot refer to one view.
   */
  @NonNull
  public final LinearLayout llDialogLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNorthContent;

  @NonNull
  public final TextView tvNorthTitle;

  private MiddlewareDialogNorthConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull AgreementCheckBoxLayout acblNorthAgreementCheck, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDialogLayout, @NonNull TextView tvConfirm,
      @NonNull TextView tvNorthContent, @NonNull TextView tvNorthTitle) {
    this.rootView = rootView;
    this.acblNorthAgreementCheck = acblNorthAgreementCheck;
    this.ivClose = ivClose;
    this.llDialogLayout = llDialogLayout;
    this.tvConfirm = tvConfirm;
    this.tvNorthContent = tvNorthContent;
    this.tvNorthTitle = tvNorthTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogNorthConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.acbl_north_agreement_check;
      // The lookup's return type is inferred from this variable. A view found under this id but of
      // another class therefore fails with ClassCastException, not with the missing-view error.
      AgreementCheckBoxLayout acblNorthAgreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (acblNorthAgreementCheck == null) {
        break missingId;
      }

      id = ResourceIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This cast sits between the lookups: if the agreement widget or close icon is missing, the
      // method throws for them before it gets here.
      LinearLayout llDialogLayout = (LinearLayout) rootView;

      id = ResourceIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ResourceIds.tv_north_content;
      TextView tvNorthContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNorthContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_north_title;
      TextView tvNorthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNorthTitle == null) {
        break missingId;
      }

      return new MiddlewareDialogNorthConfirmBinding((LinearLayout) rootView,
          acblNorthAgreementCheck, ivClose, llDialogLayout, tvConfirm, tvNorthContent,
          tvNorthTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareDialogNorthConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogNorthConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.middleware_dialog_north_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
