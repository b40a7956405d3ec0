/*
 * Gives typed access to four text views inside ResourceIds2.middlewareViewStockItem, whose root
 * must be a ConstraintLayout. inflate creates the view tree, attaches it if asked, and passes the
 * root to bind. bind finds each required child by id and stops at the first missing one, throwing
 * with that id's resource name. Otherwise it builds the binding through the private constructor.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

import cn.belnorex.ui.core.text.SpannableImageTextView;

public final class MiddlewareViewStockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChangeRate;

  @NonNull
  public final TextView tvChangeValue;

  /**
   * The child under ResourceIds.tvStockName must be a SpannableImageTextView or a subclass; a
   * plain TextView there throws ClassCastException in bind.
   */
  @NonNull
  public final SpannableImageTextView tvStockName;

  @NonNull
  public final TextView tvStockValue;

  private MiddlewareViewStockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChangeRate, @NonNull TextView tvChangeValue,
      @NonNull SpannableImageTextView tvStockName, @NonNull TextView tvStockValue) {
    this.rootView = rootView;
    this.tvChangeRate = tvChangeRate;
    this.tvChangeValue = tvChangeValue;
    this.tvStockName = tvStockName;
    this.tvStockValue = tvStockValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareViewStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareViewStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is false so root stays the new ConstraintLayout; attaching happens below only when
    // asked.
    View root = inflater.inflate(ResourceIds2.middlewareViewStockItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareViewStockItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view not found.
    // For example, with tvChangeValue absent the chain exits there, the message names
    // tvChangeValue, and tvStockName is never searched.
    missingId: {
      id = ResourceIds.tvChangeRate;
      TextView tvChangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRate == null) {
        break missingId;
      }

      id = ResourceIds.tvChangeValue;
      TextView tvChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeValue == null) {
        break missingId;
      }

      id = ResourceIds.tvStockName;
      SpannableImageTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = ResourceIds.tvStockValue;
      TextView tvStockValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockValue == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new MiddlewareViewStockItemBinding((ConstraintLayout) rootView, tvChangeRate,
          tvChangeValue, tvStockName, tvStockValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
