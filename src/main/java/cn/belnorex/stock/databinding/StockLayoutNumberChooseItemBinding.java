/*
 * Gives typed access to a number choice item: a ConstraintLayout root holding a line view, a
 * selection ImageView and two TextViews. inflate creates the item from its layout resource and
 * passes it to bind. bind finds the four children by ID in order and builds the binding only when
 * all four exist, otherwise it throws with the name of the first one missing.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockLayoutNumberChooseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View icIpoSubscribeSelectedLine;

  @NonNull
  public final ImageView ivIpoSubscribeSelected;

  @NonNull
  public final TextView tvIpoSubscribeNumberValue;

  @NonNull
  public final TextView tvShortcutBtnFlag;

  private StockLayoutNumberChooseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View icIpoSubscribeSelectedLine, @NonNull ImageView ivIpoSubscribeSelected,
      @NonNull TextView tvIpoSubscribeNumberValue, @NonNull TextView tvShortcutBtnFlag) {
    this.rootView = rootView;
    this.icIpoSubscribeSelectedLine = icIpoSubscribeSelectedLine;
    this.ivIpoSubscribeSelected = ivIpoSubscribeSelected;
    this.tvIpoSubscribeNumberValue = tvIpoSubscribeNumberValue;
    this.tvShortcutBtnFlag = tvShortcutBtnFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutNumberChooseItemBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump straight to the throw with id still set. For
    // example, if only tvShortcutBtnFlag is absent, three lookups pass, id ends at
    // ViewIds.tvShortcutBtnFlagId, and the message names it.
    int id;
    missingId: {
      id = ViewIds.icIpoSubscribeSelectedLineId;
      // This child is held as a plain View, so any view type with this ID is accepted.
      View icIpoSubscribeSelectedLine = ViewBindings.findChildViewById(rootView, id);
      if (icIpoSubscribeSelectedLine == null) {
        break missingId;
      }

      id = ViewIds.ivIpoSubscribeSelectedId;
      ImageView ivIpoSubscribeSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivIpoSubscribeSelected == null) {
        break missingId;
      }

      id = ViewIds.tvIpoSubscribeNumberValueId;
      TextView tvIpoSubscribeNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIpoSubscribeNumberValue == null) {
        break missingId;
      }

      id = ViewIds.tvShortcutBtnFlagId;
      TextView tvShortcutBtnFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutBtnFlag == null) {
        break missingId;
      }

      // All four children are known to be non-null here. The cast requires the root to be a
      // ConstraintLayout.
      return new StockLayoutNumberChooseItemBinding((ConstraintLayout) rootView,
          icIpoSubscribeSelectedLine, ivIpoSubscribeSelected, tvIpoSubscribeNumberValue,
          tvShortcutBtnFlag);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StockLayoutNumberChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutNumberChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added to the parent only on request. Requesting
    // attachment with a null parent fails at addView.
    View root = inflater.inflate(ResourceIds.stockLayoutNumberChooseItemId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
