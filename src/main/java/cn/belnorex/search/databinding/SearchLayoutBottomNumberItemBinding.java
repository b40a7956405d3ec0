/*
 * Binds the search_layout_bottom_number_item layout, whose root is itself an AppCompatTextView, so
 * no child lookups are done. The inflate overloads inflate that layout and defer to bind, which
 * checks the root for null and casts it twice.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.chart.res.LayoutIds;

public final class SearchLayoutBottomNumberItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvNumber;

  private SearchLayoutBottomNumberItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvNumber) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBottomNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBottomNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.search_layout_bottom_number_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBottomNumberItemBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView, before either cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvNumber and rootView are the same object, so getRoot() and tvNumber both return the one
    // text view. A root of another type fails this cast with ClassCastException.
    AppCompatTextView tvNumber = (AppCompatTextView) rootView;

    return new SearchLayoutBottomNumberItemBinding((AppCompatTextView) rootView, tvNumber);
  }
}
