/*
 * Binds the area code dialog layout: a RelativeLayout root, also exposed as rlDialogLayout,
 * containing a RoundLinearLayout, a RoundTextView, the text views tvHk, tvMacao, tvMainland and
 * tvTitle, and a plain view vLine. inflate creates the tree and bind resolves the seven children
 * in turn, stopping at the first absent one and throwing with its resource name. A successful bind
 * means every public field is non-null.
 */
package cn.belnorex.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundLinearLayout;
import cn.belnorex.ui.core.roundview.RoundTextView;

import app.resources3.IntResources;
import app.resources3.ViewIds;

public final class PassportDialogAreaCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlDialogLayout;

  @NonNull
  public final RoundLinearLayout rllSelectionContainer;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final TextView tvHk;

  @NonNull
  public final TextView tvMacao;

  @NonNull
  public final TextView tvMainland;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after each child lookup has succeeded.
   */
  private PassportDialogAreaCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlDialogLayout, @NonNull RoundLinearLayout rllSelectionContainer,
      @NonNull RoundTextView tvCancel, @NonNull TextView tvHk, @NonNull TextView tvMacao,
      @NonNull TextView tvMainland, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.rlDialogLayout = rlDialogLayout;
    this.rllSelectionContainer = rllSelectionContainer;
    this.tvCancel = tvCancel;
    this.tvHk = tvHk;
    this.tvMacao = tvMacao;
    this.tvMainland = tvMainland;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportDialogAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportDialogAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over for layout params while attach stays false; attaching, if
    // requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(IntResources.layoutDialogAreaCode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportDialogAreaCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing child could be reported.
      RelativeLayout rlDialogLayout = (RelativeLayout) rootView;

      // Each step sets id before looking up, so after a break the exception names the failing
      // view; with tvCancel and vLine both absent, only tvCancel is named.
      id = ViewIds.rllSelectionContainer;
      RoundLinearLayout rllSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rllSelectionContainer == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tvHk;
      TextView tvHk = ViewBindings.findChildViewById(rootView, id);
      if (tvHk == null) {
        break missingId;
      }

      id = ViewIds.tvMacao;
      TextView tvMacao = ViewBindings.findChildViewById(rootView, id);
      if (tvMacao == null) {
        break missingId;
      }

      id = ViewIds.tvMainland;
      TextView tvMainland = ViewBindings.findChildViewById(rootView, id);
      if (tvMainland == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vLine;
      // Any view type with this id satisfies the lookup, since the target type is View.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new PassportDialogAreaCodeBinding((RelativeLayout) rootView, rlDialogLayout,
          rllSelectionContainer, tvCancel, tvHk, tvMacao, tvMainland, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
