/*
 * Binds a layout made of a single SuperGraphLayout, so the root and graphLayout are the same view
 * and no child lookup is needed. inflate builds the view and hands it to bind, which only checks
 * for null and casts.
 */
package cn.belnorex.va.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

import cn.belnorex.middleware.widget.graph.view.SuperGraphLayout;

public final class VaFragmentGraphBinding implements ViewBinding {
  @NonNull
  private final SuperGraphLayout rootView;

  @NonNull
  public final SuperGraphLayout graphLayout;

  private VaFragmentGraphBinding(@NonNull SuperGraphLayout rootView,
      @NonNull SuperGraphLayout graphLayout) {
    this.rootView = rootView;
    this.graphLayout = graphLayout;
  }

  @Override
  @NonNull
  public SuperGraphLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaFragmentGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaFragmentGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; when attachToParent is
    // true, addView needs a non-null parent.
    View root = inflater.inflate(LayoutIds.va_fragment_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaFragmentGraphBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SuperGraphLayout fails here with ClassCastException, before the
    // constructor runs.
    SuperGraphLayout graphLayout = (SuperGraphLayout) rootView;

    return new VaFragmentGraphBinding((SuperGraphLayout) rootView, graphLayout);
  }
}
