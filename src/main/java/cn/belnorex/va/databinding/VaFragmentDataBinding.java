/*
 * Binds the fund flow data layout, a NestedScrollView containing a flow distribution view, a net
 * money flow view and a state view, to typed final fields. Either inflate overload creates the
 * tree and passes the root to bind. bind resolves the three children in order and builds the
 * instance only when all are present, and otherwise throws with the first missing id.
 */
package cn.belnorex.va.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.va.detail.view.FlowDistributionLayout;
import cn.belnorex.va.detail.view.NetMoneyFlowLayout;

public final class VaFragmentDataBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FlowDistributionLayout flowDistributionLayout;

  @NonNull
  public final NetMoneyFlowLayout netMoneyFlowLayout;

  @NonNull
  public final FailedLoadingEmptyLayout stateView;

  private VaFragmentDataBinding(@NonNull NestedScrollView rootView,
      @NonNull FlowDistributionLayout flowDistributionLayout,
      @NonNull NetMoneyFlowLayout netMoneyFlowLayout, @NonNull FailedLoadingEmptyLayout stateView) {
    this.rootView = rootView;
    this.flowDistributionLayout = flowDistributionLayout;
    this.netMoneyFlowLayout = netMoneyFlowLayout;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VaFragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout params unapplied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaFragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so parent only supplies layout params here; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.fragmentData, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaFragmentDataBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // When a lookup returns null, the break leaves id set to that view's id for the error path
    // below.
    missingId: {
      id = ViewIds.flowDistributionLayout;
      FlowDistributionLayout flowDistributionLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowDistributionLayout == null) {
        break missingId;
      }

      id = ViewIds.netMoneyFlowLayout;
      NetMoneyFlowLayout netMoneyFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (netMoneyFlowLayout == null) {
        break missingId;
      }

      id = ViewIds.stateView;
      FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a NestedScrollView, even though all
      // three children were found.
      return new VaFragmentDataBinding((NestedScrollView) rootView, flowDistributionLayout,
          netMoneyFlowLayout, stateView);
    }
    // getResourceName gives the readable name of the missing id, and the exception ensures no
    // binding with null fields is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
