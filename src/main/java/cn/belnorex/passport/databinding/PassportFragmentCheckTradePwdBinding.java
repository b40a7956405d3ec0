/*
 * Holds typed references to the root LinearLayout and four child views of the check_trade_pwd
 * layout: a Button, two TextViews and an UnderlinePasswordEditText. inflate builds the tree and
 * hands it to bind, which finds each id in turn and either creates the binding or throws with the
 * name of the first missing id.
 */
package cn.belnorex.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.password.UnderlinePasswordEditText;

import app.resources3.IntResources;
import app.resources3.ViewIds;

public final class PassportFragmentCheckTradePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView tvActivateErrorHint;

  @NonNull
  public final TextView tvContractServiceHint;

  /**
   * The layout must use UnderlinePasswordEditText or a subclass for this id, since bind assigns
   * the lookup result to this type and any other class throws ClassCastException.
   */
  @NonNull
  public final UnderlinePasswordEditText underlinePasswordView;

  private PassportFragmentCheckTradePwdBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull TextView tvActivateErrorHint,
      @NonNull TextView tvContractServiceHint,
      @NonNull UnderlinePasswordEditText underlinePasswordView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.tvActivateErrorHint = tvActivateErrorHint;
    this.tvContractServiceHint = tvContractServiceHint;
    this.underlinePasswordView = underlinePasswordView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportFragmentCheckTradePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; inflation always passes attachToRoot false,
   * so the returned root is the layout's own LinearLayout, and attaching is done through addView.
   */
  @NonNull
  public static PassportFragmentCheckTradePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(IntResources.passport_fragment_check_trade_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportFragmentCheckTradePwdBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // If btn_next and tv_activate_error_hint are found but tv_contract_service_hint is not, id
    // holds ViewIds.tv_contract_service_hint at the break and underline_password_view is never
    // looked up.
    missingId: {
      id = ViewIds.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = ViewIds.tv_activate_error_hint;
      TextView tvActivateErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateErrorHint == null) {
        break missingId;
      }

      id = ViewIds.tv_contract_service_hint;
      TextView tvContractServiceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvContractServiceHint == null) {
        break missingId;
      }

      id = ViewIds.underline_password_view;
      UnderlinePasswordEditText underlinePasswordView = ViewBindings.findChildViewById(rootView, id);
      if (underlinePasswordView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and is checked only after all
      // four lookups succeed.
      return new PassportFragmentCheckTradePwdBinding((LinearLayout) rootView, btnNext,
          tvActivateErrorHint, tvContractServiceHint, underlinePasswordView);
    }
    // getResourceName throws Resources.NotFoundException for an id with no name, which would
    // replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
