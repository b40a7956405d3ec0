/*
 * Binds a layout that is inflated straight into a caller's parent, so the parent becomes the root
 * and the layout's views become its children. Only the two-argument inflate exists: it adds the
 * views to parent and then binds parent itself. bind finds a checkbox, a text view and a separator
 * view, and wraps the separator in its own MiddlewareSeparator10LineBinding.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

/**
 * View Binding 类文件
 */
public final class MiddlewareLayoutStockInfoBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever parent was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox cbIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLine;

  private MiddlewareLayoutStockInfoBinding(@NonNull View rootView, @NonNull CheckBox cbIcon,
      @NonNull TextView tvContent, @NonNull MiddlewareSeparator10LineBinding vCommonLine) {
    this.rootView = rootView;
    this.cbIcon = cbIcon;
    this.tvContent = tvContent;
    this.vCommonLine = vCommonLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutStockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches to parent, so no addView step is needed,
    // and the children are then looked up in parent.
    inflater.inflate(ResourceIds2.middlewareLayoutStockInfo, parent);
    return bind(parent);
  }

  @NonNull
  public static MiddlewareLayoutStockInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = ResourceIds.cbIcon;
      CheckBox cbIcon = ViewBindings.findChildViewById(rootView, id);
      if (cbIcon == null) {
        break missingId;
      }

      id = ResourceIds.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.vCommonLine;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }
      // The separator is bound as a nested binding, so callers get a typed binding for that
      // included view rather than a raw View.
      MiddlewareSeparator10LineBinding binding_vCommonLine = MiddlewareSeparator10LineBinding.bind(vCommonLine);

      return new MiddlewareLayoutStockInfoBinding(rootView, cbIcon, tvContent, binding_vCommonLine
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
