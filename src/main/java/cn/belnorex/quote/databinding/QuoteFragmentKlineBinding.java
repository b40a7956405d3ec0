/*
 * Declares the typed views of a chart fragment layout (a KlineView, a CrossLineView, a ProgressBar
 * and three containers and lists) and one bindable variable that holds a NewKlineFragment. The
 * class is abstract, so setKline and the rebinding logic are left to its implementation. The
 * static inflate and bind methods go through ViewDataBinding, which picks the concrete class for
 * the layout id. The overloads without a component use DataBindingUtil's default component; the
 * deprecated ones take the component explicitly.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.belnorex.quote.detail.fragment.NewKlineFragment;

import com.jalravex.chart.view.CrossLineView;
import com.jalravex.chart.view.KlineView;

import app.resources4.LayoutIds;

public abstract class QuoteFragmentKlineBinding extends ViewDataBinding {
  @NonNull
  public final CrossLineView crossLineView;

  @NonNull
  public final KlineView kline;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final LinearLayoutCompat mainTechSubList;

  @NonNull
  public final RecyclerView myMainTechsList;

  @NonNull
  public final RecyclerView myTechsList;

  /**
   * Backing field for the bindable variable; getKline reads it, and the implementation's setKline
   * writes it.
   */
  @Bindable
  protected NewKlineFragment mKline;

  /**
   * Called by the implementation with views it has already mapped; _localFieldCount is the number
   * of observable fields the binding watches.
   */
  public QuoteFragmentKlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CrossLineView crossLineView, KlineView kline, ProgressBar loadingProgress,
      LinearLayoutCompat mainTechSubList, RecyclerView myMainTechsList, RecyclerView myTechsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crossLineView = crossLineView;
    this.kline = kline;
    this.loadingProgress = loadingProgress;
    this.mainTechSubList = mainTechSubList;
    this.myMainTechsList = myMainTechsList;
    this.myTechsList = myTechsList;
  }

  /**
   * Implemented by the concrete binding; setVariable also routes here for the matching variable
   * id.
   */
  public abstract void setKline(@Nullable NewKlineFragment kline);

  @Nullable
  public NewKlineFragment getKline() {
    return mKline;
  }

  @NonNull
  public static QuoteFragmentKlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component has been set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuoteFragmentKlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static QuoteFragmentKlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuoteFragmentKlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding the data binding mapper
    // creates for it.
    return ViewDataBinding.<QuoteFragmentKlineBinding>inflateInternal(inflater, LayoutIds.layoutQuoteFragmentKline, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QuoteFragmentKlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuoteFragmentKlineBinding>inflateInternal(inflater, LayoutIds.layoutQuoteFragmentKline, null, false, component);
  }

  @Deprecated
  public static QuoteFragmentKlineBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding registered for this layout id; the cast narrows it
    // to this type.
    return (QuoteFragmentKlineBinding)bind(component, view, LayoutIds.layoutQuoteFragmentKline);
  }
}
