/*
 * Binds a row rooted in a LinearLayout that holds five child views, one of them a
 * DoubleTapVibratorLinearLayout. inflate loads the layout, optionally adds it to a parent, and
 * passes the root to bind. bind resolves the five ids in a fixed order and builds the binding only
 * when all are found; otherwise it throws NullPointerException with the name of the first absent
 * id.
 */
package cn.belnorex.middleware.databinding;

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

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

import cn.belnorex.middleware.widget.DoubleTapVibratorLinearLayout;

public final class MiddlewareLayoutTransactionDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's children, so it is a separate view from the LinearLayout root.
   */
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

  private MiddlewareLayoutTransactionDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull DoubleTapVibratorLinearLayout doubleTapVibratorLayout,
      @NonNull AppCompatImageView ivSymbol, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.doubleTapVibratorLayout = doubleTapVibratorLayout;
    this.ivSymbol = ivSymbol;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutTransactionDetailsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutTransactionDetailsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new row detached while still letting parent supply its layout params;
    // attaching is done explicitly below so it happens at most once.
    View root = inflater.inflate(ResourceIds2.middleware_layout_transaction_details_item, parent, false);
    // The one-argument inflate passes null and false, so only callers of this overload can reach
    // addView, and they must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutTransactionDetailsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order fixes which id is reported. If doubleTapVibratorLayout and ivSymbol exist
    // but tvContent is missing, id is ResourceIds.tvContent at the break, and tvDetail and tvTitle
    // are never searched.
    missingId: {
      id = ResourceIds.doubleTapVibratorLayout;
      DoubleTapVibratorLinearLayout doubleTapVibratorLayout = ViewBindings.findChildViewById(rootView, id);
      if (doubleTapVibratorLayout == null) {
        break missingId;
      }

      id = ResourceIds.ivSymbol;
      AppCompatImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = ResourceIds.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.tvDetail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      return new MiddlewareLayoutTransactionDetailsItemBinding((LinearLayout) rootView,
          doubleTapVibratorLayout, ivSymbol, tvContent, tvDetail, tvTitle);
    }
    // Runs only after a break; id still holds the resource that was searched for last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
