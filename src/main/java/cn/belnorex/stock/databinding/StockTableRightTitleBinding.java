/*
 * Binds a single-cell header layout: inflate creates it and optionally adds it to a parent, then
 * bind finds the one text view by id and builds the instance, throwing if that view is absent.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockTableRightTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTableContentRightTitle;

  private StockTableRightTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTableContentRightTitle) {
    this.rootView = rootView;
    this.tvTableContentRightTitle = tvTableContentRightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockTableRightTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTableRightTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stock_table_right_title, parent, false);
    // A true attachToParent needs a non-null parent; the view is added only after inflating with
    // attach set to false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockTableRightTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.tv_table_content_right_title;
      TextView tvTableContentRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds, so a missing text view is reported
      // before a root of the wrong type could raise ClassCastException.
      return new StockTableRightTitleBinding((LinearLayout) rootView, tvTableContentRightTitle);
    }
    // id still holds the header cell's id here, since that lookup is the only way to break out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
