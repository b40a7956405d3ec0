/*
 * Binds a statement list item layout to typed final fields. The layout is a LinearLayout root
 * holding a statement name, a view-or-download label, chevron and download icons, a loading
 * progress bar and a divider. inflate creates the tree and always routes it through bind, which
 * checks each child in turn. A binding is built only when all six exist; otherwise the first
 * absent one is reported by resource name.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeLayoutStatementDetailsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChevronRight;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ProgressBar pbDownloadLoading;

  @NonNull
  public final TextView tvStatementName;

  @NonNull
  public final TextView tvViewOrDownload;

  @NonNull
  public final View viewDividingLine;

  private TradeLayoutStatementDetailsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChevronRight, @NonNull ImageView ivDownload,
      @NonNull ProgressBar pbDownloadLoading, @NonNull TextView tvStatementName,
      @NonNull TextView tvViewOrDownload, @NonNull View viewDividingLine) {
    this.rootView = rootView;
    this.ivChevronRight = ivChevronRight;
    this.ivDownload = ivDownload;
    this.pbDownloadLoading = pbDownloadLoading;
    this.tvStatementName = tvStatementName;
    this.tvViewOrDownload = tvViewOrDownload;
    this.viewDividingLine = viewDividingLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutStatementDetailsListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutStatementDetailsListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater make layout params for that parent while
    // still returning the item's own root, which bind needs to search.
    View root = inflater.inflate(LayoutIds.trade_layout_statement_details_list_item, parent, false);
    // Callers that pass true must also pass a non-null parent. The one-argument inflate passes
    // null with false and so never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutStatementDetailsListItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the order ivChevronRight, ivDownload, pbDownloadLoading, tvStatementName,
    // tvViewOrDownload, viewDividingLine. The first null breaks out with id still set to that
    // child's resource.
    missingId: {
      id = ViewIds.iv_chevron_right;
      ImageView ivChevronRight = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronRight == null) {
        break missingId;
      }

      id = ViewIds.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = ViewIds.pb_download_loading;
      ProgressBar pbDownloadLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadLoading == null) {
        break missingId;
      }

      id = ViewIds.tv_statement_name;
      TextView tvStatementName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatementName == null) {
        break missingId;
      }

      id = ViewIds.tv_view_or_download;
      TextView tvViewOrDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOrDownload == null) {
        break missingId;
      }

      id = ViewIds.view_dividing_line;
      View viewDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividingLine == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout; the children were found by
      // searching under that same root.
      return new TradeLayoutStatementDetailsListItemBinding((LinearLayout) rootView, ivChevronRight,
          ivDownload, pbDownloadLoading, tvStatementName, tvViewOrDownload, viewDividingLine);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
