/*
 * Binds a small header layout, rooted in a RelativeLayout, that exposes a title TextView and an
 * ImageView field named more. Callers either inflate the resource through one of the inflate
 * overloads or pass an existing view to bind. Both routes end in the same id lookups, in the order
 * more then tv_title.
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

public final class StockHkBriefHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView tvTitle;

  private StockHkBriefHeaderViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView more,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.more = more;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockHkBriefHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockHkBriefHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(ResourceIds.stock_hk_brief_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockHkBriefHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both children were found. The cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      return new StockHkBriefHeaderViewBinding((RelativeLayout) rootView, more, tvTitle);
    }
    // Example: when more resolves but tv_title does not, id equals ViewIds.tv_title, so that
    // resource's name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
