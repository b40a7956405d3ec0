/*
 * Binds a layout whose root is a LinearLayout to six typed descendants: a
 * DoubleTapVibratorLinearLayout, an image view, three text views and a plain View. inflate builds
 * the tree from ResourceIds.layoutStockItemDealDetail and hands it to bind, which looks the
 * children up in a fixed order. bind builds the instance only when all six are present; a single
 * missing child aborts with an exception, and no partial binding exists.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.DoubleTapVibratorLinearLayout;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockItemDealDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DoubleTapVibratorLinearLayout doubleTapVibratorLayout;

  @NonNull
  public final AppCompatImageView ivSymbol;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vDividerLine;

  private StockItemDealDetailBinding(@NonNull LinearLayout rootView,
      @NonNull DoubleTapVibratorLinearLayout doubleTapVibratorLayout,
      @NonNull AppCompatImageView ivSymbol, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDetail, @NonNull TextView tvTitle, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.doubleTapVibratorLayout = doubleTapVibratorLayout;
    this.ivSymbol = ivSymbol;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemDealDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the only failure exit: the first null lookup breaks out with id still
    // set to that view's id. With doubleTapVibratorLayout and ivSymbol found but tvContent
    // missing, id is ViewIds.idTvContent, the last three lookups never run, and the message
    // carries the resource name for that id.
    missingId: {
      id = ViewIds.idDoubleTapVibratorLayout;
      DoubleTapVibratorLinearLayout doubleTapVibratorLayout = ViewBindings.findChildViewById(rootView, id);
      if (doubleTapVibratorLayout == null) {
        break missingId;
      }

      id = ViewIds.idIvSymbol;
      AppCompatImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = ViewIds.idTvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.idTvDetail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = ViewIds.idTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.idVDividerLine;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      return new StockItemDealDetailBinding((LinearLayout) rootView, doubleTapVibratorLayout,
          ivSymbol, tvContent, tvDetail, tvTitle, vDividerLine);
    }
    // The local shares the label's name, which Java allows because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StockItemDealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockItemDealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.layoutStockItemDealDetail, parent, false);
    // The view is added before bind runs, so if a child is missing the exception is thrown with
    // the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
