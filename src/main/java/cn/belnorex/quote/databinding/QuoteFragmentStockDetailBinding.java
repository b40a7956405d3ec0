/*
 * Declares typed handles for the quote_fragment_stock_detail layout, together with that layout's
 * NewStockDetailFragment variable. The views are several TextViews, an AppCompatTextView, a
 * FrameLayout, and a RecyclerView alongside a ClickableFrameLayout. A concrete subclass implements
 * setStockdetail and finds the views passed to the constructor. Callers get an instance by
 * inflating the layout or by binding an already inflated view. Each route ends in ViewDataBinding,
 * with DataBindingUtil's default component filled in when none is given.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.belnorex.middleware.widget.ClickableFrameLayout;
import cn.belnorex.quote.detail.fragment.NewStockDetailFragment;

import app.resources4.LayoutIds;

public abstract class QuoteFragmentStockDetailBinding extends ViewDataBinding {
  @NonNull
  public final ClickableFrameLayout cflStockIcons;

  @NonNull
  public final FrameLayout handicapLayout;

  @NonNull
  public final RecyclerView rvStockIcons;

  @NonNull
  public final TextView tvStockChange;

  @NonNull
  public final TextView tvStockChangeState;

  /**
   * Typed as AppCompatTextView rather than TextView, so AppCompat-specific text features are
   * reachable without a cast.
   */
  @NonNull
  public final AppCompatTextView tvStockPrice;

  @NonNull
  public final TextView tvStockStatus;

  @NonNull
  public final TextView upDownIcon;

  /**
   * Data-binding property behind the stockdetail variable. It stays null until the subclass's
   * setter runs.
   */
  @Bindable
  protected NewStockDetailFragment mStockdetail;

  /**
   * Stores the views the subclass resolved. The first three arguments belong to ViewDataBinding.
   */
  public QuoteFragmentStockDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClickableFrameLayout cflStockIcons, FrameLayout handicapLayout,
      RecyclerView rvStockIcons, TextView tvStockChange, TextView tvStockChangeState,
      AppCompatTextView tvStockPrice, TextView tvStockStatus, TextView upDownIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cflStockIcons = cflStockIcons;
    this.handicapLayout = handicapLayout;
    this.rvStockIcons = rvStockIcons;
    this.tvStockChange = tvStockChange;
    this.tvStockChangeState = tvStockChangeState;
    this.tvStockPrice = tvStockPrice;
    this.tvStockStatus = tvStockStatus;
    this.upDownIcon = upDownIcon;
  }

  public abstract void setStockdetail(@Nullable NewStockDetailFragment stockdetail);

  @Nullable
  public NewStockDetailFragment getStockdetail() {
    return mStockdetail;
  }

  @NonNull
  public static QuoteFragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the deprecated four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuoteFragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding class that data binding maps to this layout ID.
    return ViewDataBinding.<QuoteFragmentStockDetailBinding>inflateInternal(inflater,  LayoutIds.quote_fragment_stock_detail, root, attachToRoot, component);
  }

  @NonNull
  public static QuoteFragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuoteFragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, leaving the caller to place the root view.
    return ViewDataBinding.<QuoteFragmentStockDetailBinding>inflateInternal(inflater,  LayoutIds.quote_fragment_stock_detail, null, false, component);
  }

  public static QuoteFragmentStockDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuoteFragmentStockDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout. The result is cast on the assumption that
    // the layout ID selects this class.
    return (QuoteFragmentStockDetailBinding)bind(component, view,  LayoutIds.quote_fragment_stock_detail);
  }
}
