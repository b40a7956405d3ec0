/*
 * Binds a ConstraintLayout-rooted host layout that pairs a custom toolbar with a FrameLayout
 * container. inflate creates the tree and hands it to bind, which requires both children and
 * builds the binding only if both are found. The container is a FrameLayout, so code using it can
 * place child content or fragments inside it by its ID.
 */
package cn.belnorex.supery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import com.zenbedex.finance.app.R;

public final class FragmentFundHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The toolbar's type comes from a separate UI module, and the layout must declare that class for
   * the typed lookup to work.
   */
  @NonNull
  public final CustomToolbar ctlFund;

  @NonNull
  public final FrameLayout fragmentHostContainer;

  private FragmentFundHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctlFund, @NonNull FrameLayout fragmentHostContainer) {
    this.rootView = rootView;
    this.ctlFund = ctlFund;
    this.fragmentHostContainer = fragmentHostContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so any layout params from the parent are kept while
    // the attach decision stays with attachToParent.
    View root = inflater.inflate(R.layout.fragment_fund_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundHostBinding bind(@NonNull View rootView) {
    int id;
    // The toolbar is looked up before the container, so a layout lacking both reports ctl_fund.
    missingId: {
      id = R.id.ctl_fund;
      CustomToolbar ctlFund = ViewBindings.findChildViewById(rootView, id);
      if (ctlFund == null) {
        break missingId;
      }

      id = R.id.fragment_host_container;
      FrameLayout fragmentHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHostContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new FragmentFundHostBinding((ConstraintLayout) rootView, ctlFund,
          fragmentHostContainer);
    }
    // getResourceName renders the ID as its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
