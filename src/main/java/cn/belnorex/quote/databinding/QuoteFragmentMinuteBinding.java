/*
 * Declares typed handles for the quote_fragment_minute layout, whose views include a MinuteView, a
 * CrossLineView, a ProgressBar, a RecyclerView and three trade containers, plus the
 * NewMinuteFragment variable the layout exposes. The concrete subclass produced for this layout
 * supplies setMinute and locates the views before this constructor stores them. Instances come
 * from the inflate overloads or from bind on an existing view, and each one defers to
 * ViewDataBinding. The forms without a component argument use DataBindingUtil's default component.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.belnorex.quote.detail.fragment.NewMinuteFragment;

import com.jalravex.chart.view.CrossLineView;
import com.jalravex.chart.view.MinuteView;

import app.resources4.LayoutIds;

public abstract class QuoteFragmentMinuteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CrossLineView crossLineView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final MinuteView minute;

  @NonNull
  public final RecyclerView myTechsList;

  @NonNull
  public final FrameLayout tradeDetailRightLayout;

  @NonNull
  public final FrameLayout tradeFilesRightLayout;

  @NonNull
  public final LinearLayout tradeLayout;

  @Bindable
  protected NewMinuteFragment mMinute;

  public QuoteFragmentMinuteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, CrossLineView crossLineView, ProgressBar loadingProgress,
      MinuteView minute, RecyclerView myTechsList, FrameLayout tradeDetailRightLayout,
      FrameLayout tradeFilesRightLayout, LinearLayout tradeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.crossLineView = crossLineView;
    this.loadingProgress = loadingProgress;
    this.minute = minute;
    this.myTechsList = myTechsList;
    this.tradeDetailRightLayout = tradeDetailRightLayout;
    this.tradeFilesRightLayout = tradeFilesRightLayout;
    this.tradeLayout = tradeLayout;
  }

  /**
   * Left abstract so the subclass decides how storing the fragment interacts with its rebind
   * bookkeeping.
   */
  public abstract void setMinute(@Nullable NewMinuteFragment minute);

  @Nullable
  public NewMinuteFragment getMinute() {
    return mMinute;
  }

  @NonNull
  public static QuoteFragmentMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuoteFragmentMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates quote_fragment_minute. When attachToRoot is false, the parent is used only for
    // layout parameters.
    return ViewDataBinding.<QuoteFragmentMinuteBinding>inflateInternal(inflater,  LayoutIds.quote_fragment_minute, root, attachToRoot, component);
  }

  @NonNull
  public static QuoteFragmentMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuoteFragmentMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view carries no parent-derived layout parameters.
    return ViewDataBinding.<QuoteFragmentMinuteBinding>inflateInternal(inflater,  LayoutIds.quote_fragment_minute, null, false, component);
  }

  public static QuoteFragmentMinuteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuoteFragmentMinuteBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view inflated from this layout. The cast holds only when the layout
    // ID maps to this class.
    return (QuoteFragmentMinuteBinding)bind(component, view,  LayoutIds.quote_fragment_minute);
  }
}
