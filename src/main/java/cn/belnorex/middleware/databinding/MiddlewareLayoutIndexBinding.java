/*
 * Binds a layout that shows four text values under a ConstraintLayout root. Both inflate overloads
 * end in bind, which is also the entry point for a view that has already been inflated. bind
 * searches for tvIndexChangePrice, tvIndexChangeRatio, tvIndexName and tvIndexPrice in that order
 * and builds the instance only when all four are found. Otherwise it throws a NullPointerException
 * naming the first one that was missing.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareLayoutIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIndexChangePrice;

  @NonNull
  public final TextView tvIndexChangeRatio;

  @NonNull
  public final AppCompatTextView tvIndexName;

  @NonNull
  public final TextView tvIndexPrice;

  private MiddlewareLayoutIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvIndexChangePrice, @NonNull TextView tvIndexChangeRatio,
      @NonNull AppCompatTextView tvIndexName, @NonNull TextView tvIndexPrice) {
    this.rootView = rootView;
    this.tvIndexChangePrice = tvIndexChangePrice;
    this.tvIndexChangeRatio = tvIndexChangeRatio;
    this.tvIndexName = tvIndexName;
    this.tvIndexPrice = tvIndexPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attachment, so the caller receives a
    // detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns this layout's root, which bind needs, rather
    // than the parent. The parent, if given, still supplies LayoutParams. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.middlewareLayoutIndex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutIndexBinding bind(@NonNull View rootView) {
    // The id of the first required child that is missing is reported in the exception.
    int id;
    // Each step assigns id before looking up that child. A break therefore exits with id set to
    // the child that failed.
    missingId: {
      id = ResourceIds.tvIndexChangePrice;
      TextView tvIndexChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexChangePrice == null) {
        break missingId;
      }

      id = ResourceIds.tvIndexChangeRatio;
      TextView tvIndexChangeRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexChangeRatio == null) {
        break missingId;
      }

      // tvIndexName is requested as an AppCompatTextView while the other three are plain
      // TextViews. If tvIndexName and tvIndexPrice are both absent, the first break happens here,
      // so the message names only tvIndexName.
      id = ResourceIds.tvIndexName;
      AppCompatTextView tvIndexName = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexName == null) {
        break missingId;
      }

      id = ResourceIds.tvIndexPrice;
      TextView tvIndexPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // four children were found.
      return new MiddlewareLayoutIndexBinding((ConstraintLayout) rootView, tvIndexChangePrice,
          tvIndexChangeRatio, tvIndexName, tvIndexPrice);
    }
    // This line runs only after a break. The numeric id is turned into its resource name so the
    // message identifies which child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
