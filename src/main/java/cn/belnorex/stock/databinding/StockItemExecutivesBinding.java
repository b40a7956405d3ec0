/*
 * Binds a layout whose root is a ConstraintLayout to an ImageView and three TextViews held as
 * public final fields. The two inflate overloads create the tree from
 * ResourceIds.layoutStockItemExecutives and pass it to bind. bind checks the four children by id
 * and calls the private constructor only after all are found. getRoot returns the same
 * ConstraintLayout the instance was built with.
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

public final class StockItemExecutivesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLeaderTitle;

  @NonNull
  public final TextView tvName;

  private StockItemExecutivesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChevron, @NonNull TextView tvIntro, @NonNull TextView tvLeaderTitle,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChevron = ivChevron;
    this.tvIntro = tvIntro;
    this.tvLeaderTitle = tvLeaderTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemExecutivesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivChevron, tvIntro, tvLeaderTitle, tvName, and the first null
    // breaks out. A layout lacking both tvIntro and tvName therefore reports only tvIntro.
    missingId: {
      id = ViewIds.idIvChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = ViewIds.idTvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = ViewIds.idTvLeaderTitle;
      TextView tvLeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderTitle == null) {
        break missingId;
      }

      id = ViewIds.idTvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new StockItemExecutivesBinding((ConstraintLayout) rootView, ivChevron, tvIntro,
          tvLeaderTitle, tvName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. An id
    // unknown to these resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StockItemExecutivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockItemExecutivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is fixed at false; attachment happens only through the
    // explicit addView below.
    View root = inflater.inflate(ResourceIds.layoutStockItemExecutives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
