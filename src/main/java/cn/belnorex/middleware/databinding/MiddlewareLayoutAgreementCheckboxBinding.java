/*
 * Binds an agreement row made of a CheckBox and a SpannableTextView that are inflated directly
 * into a container the caller supplies, so that container becomes the binding root. inflate
 * requires the parent, inflates into it and then runs bind on the parent, and bind finds
 * cb_agreement and tv_agreement beneath whatever view it is given.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.text.SpannableTextView;

public final class MiddlewareLayoutAgreementCheckboxBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the caller's container, not a view of a fixed type defined
   * by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final SpannableTextView tvAgreement;

  private MiddlewareLayoutAgreementCheckboxBinding(@NonNull View rootView,
      @NonNull CheckBox cbAgreement, @NonNull SpannableTextView tvAgreement) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutAgreementCheckboxBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ResourceIds.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = ResourceIds.tv_agreement;
      SpannableTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new MiddlewareLayoutAgreementCheckboxBinding(rootView, cbAgreement, tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareLayoutAgreementCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract at runtime. Unlike the other bindings, there is no parentless
    // overload.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind receives parent and finds
    // the children among its descendants, next to any views parent already held.
    inflater.inflate(LayoutIds.middleware_layout_agreement_checkbox, parent);
    return bind(parent);
  }
}
