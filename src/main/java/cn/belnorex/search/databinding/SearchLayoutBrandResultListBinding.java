/*
 * Wraps a layout whose root element is itself a RecyclerView. With no child views to find, bind
 * only checks the root for null and casts it, and getRoot returns the list directly.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.chart.res.LayoutIds;

public final class SearchLayoutBrandResultListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private SearchLayoutBrandResultListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBrandResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBrandResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is a separate step below.
    View root = inflater.inflate(LayoutIds.search_layout_brand_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBrandResultListBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time; this check throws a NullPointerException
    // whose message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new SearchLayoutBrandResultListBinding((RecyclerView) rootView);
  }
}
