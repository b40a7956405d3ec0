/*
 * Binds the title row of the composition detail: a classification label, a currency label and a
 * colour marker view under a ConstraintLayout root. The two inflate overloads inflate the layout
 * detached, attach it when asked, and pass the root to bind. bind resolves the three children in a
 * fixed order and throws a NullPointerException carrying the resource name of the first one it
 * cannot find.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockLayoutMainBusinessCompositionDetailItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClassification;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final View viewColor;

  private StockLayoutMainBusinessCompositionDetailItemTitleBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView tvClassification,
      @NonNull TextView tvCurrency, @NonNull View viewColor) {
    this.rootView = rootView;
    this.tvClassification = tvClassification;
    this.tvCurrency = tvCurrency;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutMainBusinessCompositionDetailItemTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to build params from, and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutMainBusinessCompositionDetailItemTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stock_layout_main_business_composition_detail_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutMainBusinessCompositionDetailItemTitleBinding bind(
      @NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Every lookup writes id before searching, so after a break id names the view that was absent;
    // tv_classification is reported first when several are missing.
    missingId: {
      id = ViewIds.tv_classification;
      TextView tvClassification = ViewBindings.findChildViewById(rootView, id);
      if (tvClassification == null) {
        break missingId;
      }

      id = ViewIds.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = ViewIds.view_color;
      // viewColor is bound as a plain View, so any view type carrying this ID is accepted.
      View viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      return new StockLayoutMainBusinessCompositionDetailItemTitleBinding((ConstraintLayout) rootView, tvClassification, tvCurrency, viewColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
