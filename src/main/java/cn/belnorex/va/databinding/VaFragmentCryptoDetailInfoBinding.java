/*
 * Declares the abstract data-binding base for the crypto detail info layout: two child views as
 * final fields and one bindable variable that holds a CryptoInfoFragment. The static inflate and
 * bind methods only pick a binding component, defaulting to DataBindingUtil's default. They then
 * delegate to ViewDataBinding, which returns the concrete subclass registered for this layout id.
 * Storing the variable is left to that subclass through the abstract setter.
 */
package cn.belnorex.va.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;

import cn.belnorex.va.detail.fragment.CryptoInfoFragment;

public abstract class VaFragmentCryptoDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout handicapLayout;

  @NonNull
  public final RecyclerView handicapList;

  /**
   * Null until a subclass's setCryptoinfo stores a value; getCryptoinfo returns it unchanged.
   */
  @Bindable
  protected CryptoInfoFragment mCryptoinfo;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields this binding
   * watches.
   */
  public VaFragmentCryptoDetailInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout handicapLayout, RecyclerView handicapList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.handicapLayout = handicapLayout;
    this.handicapList = handicapList;
  }

  public abstract void setCryptoinfo(@Nullable CryptoInfoFragment cryptoinfo);

  @Nullable
  public CryptoInfoFragment getCryptoinfo() {
    return mCryptoinfo;
  }

  @NonNull
  public static VaFragmentCryptoDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VaFragmentCryptoDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both non-deprecated overloads differ only in filling in the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VaFragmentCryptoDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout id and attaches to parent when asked, and it returns the
    // binding created for that layout.
    return ViewDataBinding.<VaFragmentCryptoDetailInfoBinding>inflateInternal(inflater, LayoutIds.fragmentCryptoDetailInfo, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static VaFragmentCryptoDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VaFragmentCryptoDetailInfoBinding>inflateInternal(inflater, LayoutIds.fragmentCryptoDetailInfo, null, false, component);
  }

  public static VaFragmentCryptoDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VaFragmentCryptoDetailInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from this layout id; otherwise the data-binding
    // mapper returns a different binding or none.
    return (VaFragmentCryptoDetailInfoBinding)bind(component, view, LayoutIds.fragmentCryptoDetailInfo);
  }
}
