/*
 * Wraps one inflated layout and exposes its ConstraintLayout root and its single RecyclerView
 * child. Both inflate overloads end in bind, which looks the child up by id and builds the
 * instance. If the child is missing, bind throws instead of returning a binding.
 */
package cn.belnorex.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.IntResources;
import app.resources3.ViewIds;

public final class PassportFragmentOpenAccountStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOpenAccount;

  private PassportFragmentOpenAccountStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOpenAccount) {
    this.rootView = rootView;
    this.rvOpenAccount = rvOpenAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportFragmentOpenAccountStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportFragmentOpenAccountStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(IntResources.passport_fragment_open_account_status, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportFragmentOpenAccountStatusBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.rv_open_account;
      RecyclerView rvOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvOpenAccount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after the child lookup has already succeeded.
      return new PassportFragmentOpenAccountStatusBinding((ConstraintLayout) rootView, rvOpenAccount
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
