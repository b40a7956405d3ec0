/*
 * Declares typed view handles for the quote_fragment_kline_main layout and the
 * NewKlineMainFragment variable bound to it, leaving setKlinemain to the concrete subclass that
 * data binding builds for this layout. Callers get an instance in one of two ways: by inflating
 * the layout through an inflate overload, or by attaching to an already inflated view with bind.
 * Every path goes through ViewDataBinding, which picks the subclass from the layout ID. Each
 * overload without a component argument fills in DataBindingUtil's default component.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.quote.detail.fragment.NewKlineMainFragment;
import cn.belnorex.quote.view.DrawableCenterRadioButton;

import app.resources4.LayoutIds;

public abstract class QuoteFragmentKlineMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout chartRoot;

  @NonNull
  public final RadioButton fiveDay;

  @NonNull
  public final RadioGroup klineIndicator;

  @NonNull
  public final ImageView klineSetting;

  @NonNull
  public final DrawableCenterRadioButton minute;

  @NonNull
  public final RadioButton month;

  @NonNull
  public final RadioButton today;

  @NonNull
  public final DrawableCenterRadioButton todayMinute;

  /**
   * Holds a nested binding for a separator layout rather than a plain view, so its own views are
   * reached through this object.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLine;

  @NonNull
  public final RadioButton week;

  @Bindable
  protected NewKlineMainFragment mKlinemain;

  /**
   * Receives the views the subclass has already located and stores each one. The first three
   * arguments go straight to ViewDataBinding.
   */
  public QuoteFragmentKlineMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout chartRoot, RadioButton fiveDay, RadioGroup klineIndicator, ImageView klineSetting,
      DrawableCenterRadioButton minute, RadioButton month, RadioButton today,
      DrawableCenterRadioButton todayMinute, MiddlewareSeparator10LineBinding vCommonLine,
      RadioButton week) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartRoot = chartRoot;
    this.fiveDay = fiveDay;
    this.klineIndicator = klineIndicator;
    this.klineSetting = klineSetting;
    this.minute = minute;
    this.month = month;
    this.today = today;
    this.todayMinute = todayMinute;
    this.vCommonLine = vCommonLine;
    this.week = week;
  }

  public abstract void setKlinemain(@Nullable NewKlineMainFragment klinemain);

  @Nullable
  public NewKlineMainFragment getKlinemain() {
    return mKlinemain;
  }

  @NonNull
  public static QuoteFragmentKlineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuoteFragmentKlineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the kline layout with the given component. With attachToRoot false, root only
    // supplies layout parameters and the caller adds the view itself.
    return ViewDataBinding.<QuoteFragmentKlineMainBinding>inflateInternal(inflater,  LayoutIds.quote_fragment_kline_main, root, attachToRoot, component);
  }

  @NonNull
  public static QuoteFragmentKlineMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuoteFragmentKlineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the returned root view gets no layout parameters from
    // a container.
    return ViewDataBinding.<QuoteFragmentKlineMainBinding>inflateInternal(inflater,  LayoutIds.quote_fragment_kline_main, null, false, component);
  }

  public static QuoteFragmentKlineMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuoteFragmentKlineMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view already inflated from this layout. The cast relies on the
    // layout ID selecting this class.
    return (QuoteFragmentKlineMainBinding)bind(component, view,  LayoutIds.quote_fragment_kline_main);
  }
}
