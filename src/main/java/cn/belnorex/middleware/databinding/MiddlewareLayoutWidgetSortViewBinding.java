/*
 * Binds a small layout of an icon view and a text view that is inflated directly into a parent the
 * caller supplies. inflate adds the views to parent and then binds parent itself, so getRoot
 * returns that parent. bind requires both ids to be present and otherwise throws
 * NullPointerException naming the missing one.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

public final class MiddlewareLayoutWidgetSortViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View icon;

  @NonNull
  public final AppCompatTextView text;

  private MiddlewareLayoutWidgetSortViewBinding(@NonNull View rootView, @NonNull View icon,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutWidgetSortViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent becomes the root of the binding, so a null parent is rejected before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent at once. Calling inflate again on the
    // same parent adds a second set.
    inflater.inflate(ResourceIds2.middleware_layout_widget_sort_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MiddlewareLayoutWidgetSortViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // icon is checked first. If icon exists but text does not, id is ResourceIds.text when the
    // break runs.
    missingId: {
      id = ResourceIds.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is kept uncast, so any view containing both ids can be the root.
      return new MiddlewareLayoutWidgetSortViewBinding(rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
