/*
 * Binds one row layout made of a CheckBox plus name and description TextViews under a
 * ConstraintLayout root. Passing a list as parent with attachToParent false gives the row layout
 * params from that parent without adding it, which is how a row must be created if something else
 * will attach it. bind then resolves the three children in order and throws, naming the first one
 * absent.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ResourceIdsTwo;

public final class QuoteDialogKlineTechSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  private QuoteDialogKlineTechSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbProtocol, @NonNull TextView tvDescription, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteDialogKlineTechSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteDialogKlineTechSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutQuoteDialogKlineTechSelectItem, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteDialogKlineTechSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order cbProtocol, tvDescription, tvName. A missing
    // tvDescription, for example, leaves id at ResourceIdsTwo.tvDescription for the message below.
    missingId: {
      id = ResourceIdsTwo.cbProtocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = ResourceIdsTwo.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ResourceIdsTwo.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout.
      return new QuoteDialogKlineTechSelectItemBinding((ConstraintLayout) rootView, cbProtocol,
          tvDescription, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
