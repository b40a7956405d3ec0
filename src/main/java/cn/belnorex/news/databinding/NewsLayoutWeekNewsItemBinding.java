/*
 * Binds the eleven child views of a ConstraintLayout inflated from LayoutIdConstants.E, ranging
 * from plain Views and LinearLayouts to a SimpleExpandTextView and a StockInfoContainerView. The
 * one-argument inflate delegates to the three-argument form, which inflates detached, optionally
 * attaches, and calls bind. bind looks the children up one after another in field order, keeping
 * the current id so the exception can name whichever child is missing first. All eleven must be
 * present before an instance is built, and the resulting object only holds references, with no
 * other state.
 */
package cn.belnorex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.SimpleExpandTextView;
import cn.belnorex.middleware.widget.StockInfoContainerView;

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsLayoutWeekNewsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llVerticalLine;

  @NonNull
  public final StockInfoContainerView stockInfoContainer;

  /**
   * Typed as SimpleExpandTextView, so the lookup in bind casts to that class; a child of another
   * class with the same id throws ClassCastException.
   */
  @NonNull
  public final SimpleExpandTextView tvContent;

  @NonNull
  public final TextView tvPdf;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a widget of any class with the matching id satisfies its lookup.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopSpace;

  private NewsLayoutWeekNewsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCircle, @NonNull ImageView ivShare, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llVerticalLine, @NonNull StockInfoContainerView stockInfoContainer,
      @NonNull SimpleExpandTextView tvContent, @NonNull TextView tvPdf, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vBottomLine, @NonNull View vTopSpace) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.ivShare = ivShare;
    this.llContent = llContent;
    this.llVerticalLine = llVerticalLine;
    this.stockInfoContainer = stockInfoContainer;
    this.tvContent = tvContent;
    this.tvPdf = tvPdf;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
    this.vTopSpace = vTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutWeekNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutWeekNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the addView call below does it and
    // needs parent to be non-null.
    View root = inflater.inflate(LayoutIdConstants.E, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutWeekNewsItemBinding bind(@NonNull View rootView) {
    // Each assignment precedes its lookup, so after a break this holds the id of the child that
    // was not found.
    int id;
    // Eleven sequential checks: the first missing child skips every later lookup and goes straight
    // to the exception.
    missingId: {
      id = IdRes2.u;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = IdRes2.x;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = IdRes2.z;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = IdRes2.B;
      LinearLayout llVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (llVerticalLine == null) {
        break missingId;
      }

      id = IdRes2.T;
      StockInfoContainerView stockInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (stockInfoContainer == null) {
        break missingId;
      }

      // IdRes2.a0 is also used for tvContent in NewsLayoutWeekNewsShareBinding, where it is looked
      // up as a plain TextView.
      id = IdRes2.a0;
      SimpleExpandTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes2.j0;
      TextView tvPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPdf == null) {
        break missingId;
      }

      id = IdRes2.r0;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = IdRes2.u0;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = IdRes2.w0;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = IdRes2.x0;
      View vTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpace == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new NewsLayoutWeekNewsItemBinding((ConstraintLayout) rootView, ivCircle, ivShare,
          llContent, llVerticalLine, stockInfoContainer, tvContent, tvPdf, tvTime, tvTitle,
          vBottomLine, vTopSpace);
    }
    // For example, if vBottomLine is absent after the ten earlier lookups succeed, id holds
    // IdRes2.w0 and the message reports that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
