/*
 * Binds a layout whose root is a single TextView: inflate builds it from the layout resource, and
 * bind casts that root and stores it as both getRoot() and tvValue.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;

public final class TradeLayoutCountShortcutItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvValue;

  private TradeLayoutCountShortcutItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutCountShortcutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutCountShortcutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.tradeLayoutCountShortcutItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutCountShortcutItemBinding bind(@NonNull View rootView) {
    // bind does no id lookup, so it fails only for a null root or a root that is not a TextView,
    // which throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvValue is the root itself, so text set through tvValue is what getRoot() shows.
    TextView tvValue = (TextView) rootView;

    return new TradeLayoutCountShortcutItemBinding((TextView) rootView, tvValue);
  }
}
