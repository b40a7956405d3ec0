/*
 * Declares the data-binding base for the va_fragment_va_quote layout: fifteen view fields filled
 * once in the constructor, plus one bindable CryptoQuoteFragment variable. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with the layout ID, and every bind overload reaches
 * ViewDataBinding.bind. The concrete subclass resolves the views and implements setVaquote.
 * Overloads without a component argument pass the one from DataBindingUtil.getDefaultComponent.
 */
package cn.belnorex.va.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;

import cn.belnorex.middleware.widget.ClickableFrameLayout;
import cn.belnorex.va.detail.fragment.CryptoQuoteFragment;

public abstract class VaFragmentVaQuoteBinding extends ViewDataBinding {
  @NonNull
  public final ClickableFrameLayout cflStockIcons;

  @NonNull
  public final ConstraintLayout crossLineRoot;

  @NonNull
  public final RecyclerView crossLineRootRecycler;

  @NonNull
  public final AppCompatTextView crossLineTimeText;

  @NonNull
  public final FrameLayout handicapLayout;

  @NonNull
  public final ImageView ivCrypto;

  @NonNull
  public final RecyclerView rvVaHisChg;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvStockChange;

  @NonNull
  public final TextView tvStockChangeState;

  @NonNull
  public final AppCompatTextView tvStockPrice;

  @NonNull
  public final TextView tvStockStatus;

  @NonNull
  public final TextView upDownIcon;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  /**
   * Holds the value last given to setVaquote and stays null until then; it is protected so the
   * subclass can assign it.
   */
  @Bindable
  protected CryptoQuoteFragment mVaquote;

  /**
   * Called by the concrete subclass with views it has already resolved. _localFieldCount tells the
   * base class how many observable fields the subclass watches.
   */
  public VaFragmentVaQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickableFrameLayout cflStockIcons, ConstraintLayout crossLineRoot,
      RecyclerView crossLineRootRecycler, AppCompatTextView crossLineTimeText,
      FrameLayout handicapLayout, ImageView ivCrypto, RecyclerView rvVaHisChg,
      NestedScrollView scrollView, TextView tvStockChange, TextView tvStockChangeState,
      AppCompatTextView tvStockPrice, TextView tvStockStatus, TextView upDownIcon,
      View viewDivider1, View viewDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cflStockIcons = cflStockIcons;
    this.crossLineRoot = crossLineRoot;
    this.crossLineRootRecycler = crossLineRootRecycler;
    this.crossLineTimeText = crossLineTimeText;
    this.handicapLayout = handicapLayout;
    this.ivCrypto = ivCrypto;
    this.rvVaHisChg = rvVaHisChg;
    this.scrollView = scrollView;
    this.tvStockChange = tvStockChange;
    this.tvStockChangeState = tvStockChangeState;
    this.tvStockPrice = tvStockPrice;
    this.tvStockStatus = tvStockStatus;
    this.upDownIcon = upDownIcon;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  /**
   * The subclass implements this; getVaquote below only reads the field that this setter writes.
   */
  public abstract void setVaquote(@Nullable CryptoQuoteFragment vaquote);

  @Nullable
  public CryptoQuoteFragment getVaquote() {
    return mVaquote;
  }

  @NonNull
  public static VaFragmentVaQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VaFragmentVaQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VaFragmentVaQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; the view is
    // added to parent only when attachToParent is true.
    return ViewDataBinding.<VaFragmentVaQuoteBinding>inflateInternal(inflater, LayoutIds.va_fragment_va_quote, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static VaFragmentVaQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent, so the view is never attached.
    return ViewDataBinding.<VaFragmentVaQuoteBinding>inflateInternal(inflater, LayoutIds.va_fragment_va_quote, null, false, component);
  }

  /**
   * Uses the default component; view is expected to be the root of va_fragment_va_quote.
   */
  public static VaFragmentVaQuoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated. Use {@link #bind(View)}
   * @param view The root view for data binding. Must not be null.
   * @return The bound data binding object
   */
  @Deprecated
  public static VaFragmentVaQuoteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding by layout ID, and this cast assumes that ID yields a
    // VaFragmentVaQuoteBinding subtype.
    return (VaFragmentVaQuoteBinding)bind(component, view, LayoutIds.va_fragment_va_quote);
  }
}
