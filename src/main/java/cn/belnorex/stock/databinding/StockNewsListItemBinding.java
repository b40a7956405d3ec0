/*
 * Binds the stock_news_list_item layout: a ConstraintLayout root with three text views and a
 * divider view. inflate creates the tree detached, optionally adds it to the given parent and
 * passes the root to bind, which finds the four children by id and stores them in final fields.
 * Each field is set once, so a binding stays tied to the tree it was built from.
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

public final class StockNewsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDividerLine;

  private StockNewsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSource,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockNewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here; attachToRoot stays false so bind receives
    // the layout root, and attaching needs that parent to be non-null.
    View root = inflater.inflate(ResourceIds.stock_news_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockNewsListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Checked in the order source, time, title, divider; with tv_time and v_divider_line both
      // absent, the message names tv_time.
      id = ViewIds.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, else ClassCastException after all
      // four lookups succeed.
      return new StockNewsListItemBinding((ConstraintLayout) rootView, tvSource, tvTime, tvTitle,
          vDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
