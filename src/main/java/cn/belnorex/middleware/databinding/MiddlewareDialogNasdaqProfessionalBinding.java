/*
 * Holds the views of a dialog whose root LinearLayout contains a scrolling content area with title
 * and body texts, a RadioGroup with two RadioButtons for the professional and non-professional
 * choices, and a confirm TextView. bind first casts the root into llDialogLayout, then looks up
 * the seven children by id one after another. A missing view stops the sequence, and the method
 * throws a NullPointerException carrying that view's resource name. Both inflate overloads end in
 * bind, so any binding they return has every field set.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareDialogNasdaqProfessionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind assigns the root itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llDialogLayout;

  @NonNull
  public final RadioButton rbtnNonProfessional;

  @NonNull
  public final RadioButton rbtnProfessional;

  @NonNull
  public final RadioGroup rgChoose;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNorthContent;

  @NonNull
  public final TextView tvNorthTitle;

  private MiddlewareDialogNasdaqProfessionalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialogLayout, @NonNull RadioButton rbtnNonProfessional,
      @NonNull RadioButton rbtnProfessional, @NonNull RadioGroup rgChoose,
      @NonNull ScrollView svContent, @NonNull TextView tvConfirm,
      @NonNull TextView tvNorthContent, @NonNull TextView tvNorthTitle) {
    this.rootView = rootView;
    this.llDialogLayout = llDialogLayout;
    this.rbtnNonProfessional = rbtnNonProfessional;
    this.rbtnProfessional = rbtnProfessional;
    this.rgChoose = rgChoose;
    this.svContent = svContent;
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
  public static MiddlewareDialogNasdaqProfessionalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout fails with ClassCastException
      // before any child is looked up.
      LinearLayout llDialogLayout = (LinearLayout) rootView;

      // The buttons are searched for under the root, not under rgChoose, so they only need to sit
      // somewhere beneath the root.
      id = ResourceIds.rbtn_non_professional;
      RadioButton rbtnNonProfessional = ViewBindings.findChildViewById(rootView, id);
      if (rbtnNonProfessional == null) {
        break missingId;
      }

      id = ResourceIds.rbtn_professional;
      RadioButton rbtnProfessional = ViewBindings.findChildViewById(rootView, id);
      if (rbtnProfessional == null) {
        break missingId;
      }

      id = ResourceIds.rg_choose;
      RadioGroup rgChoose = ViewBindings.findChildViewById(rootView, id);
      if (rgChoose == null) {
        break missingId;
      }

      id = ResourceIds.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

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

      return new MiddlewareDialogNasdaqProfessionalBinding((LinearLayout) rootView, llDialogLayout,
          rbtnNonProfessional, rbtnProfessional, rgChoose, svContent, tvConfirm, tvNorthContent,
          tvNorthTitle);
    }
    // Reached only through a break. id then holds the last id assigned, which is the one not
    // found: for example tv_confirm, if every view before it resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareDialogNasdaqProfessionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogNasdaqProfessionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null, in which case no layout params come from a parent; attachToParent must
    // then be false, since addView below would be called on null.
    View root = inflater.inflate(LayoutIds.middleware_dialog_nasdaq_professional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
