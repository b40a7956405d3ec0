/*
 * Binds a setting row with a tick image, a hint line and a title, all under a RelativeLayout root.
 * The inflate methods create the view and pass it to bind. bind checks the children in the order
 * tick, hint, title and stops at the first one absent, reporting its resource name in a
 * NullPointerException. A returned binding therefore has all three views set.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockTechniqueSettingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Exposed as a plain ImageView; this class never changes its image or visibility.
   */
  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private StockTechniqueSettingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTick, @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockTechniqueSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTechniqueSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it after inflating
    // with attach set to false.
    View root = inflater.inflate(ResourceIds.stock_technique_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockTechniqueSettingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so a break after a failed lookup leaves the failing
      // id for the message.
      id = ViewIds.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all three lookups succeed.
      return new StockTechniqueSettingItemBinding((RelativeLayout) rootView, ivTick, tvHint,
          tvTitle);
    }
    // Converts the failing id to its package:type/entry resource name; with both hint and title
    // missing, the hint is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
