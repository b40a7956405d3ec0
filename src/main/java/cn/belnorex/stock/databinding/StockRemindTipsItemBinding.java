/*
 * Binds the stock_remind_tips_item layout, whose root is a single TextView with no children to
 * look up. inflate builds the view and passes it to bind. bind rejects a null root with a
 * NullPointerException and otherwise wraps the cast root.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.ResourceIds;

public final class StockRemindTipsItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private StockRemindTipsItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockRemindTipsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockRemindTipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stock_remind_tips_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockRemindTipsItemBinding bind(@NonNull View rootView) {
    // Checked explicitly because there is no child lookup that would otherwise fail on a null
    // root. A root that is not a TextView throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StockRemindTipsItemBinding((TextView) rootView);
  }
}
