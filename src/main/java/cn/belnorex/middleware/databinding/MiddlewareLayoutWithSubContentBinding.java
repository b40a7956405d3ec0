/*
 * Binds a layout whose root LinearLayout is also exposed as llOpenAccount, with one child text
 * view. inflate loads the layout, optionally attaches it, and calls bind. bind reuses the root for
 * llOpenAccount and looks up only tvContent by id, throwing NullPointerException with its resource
 * name when it is absent.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

public final class MiddlewareLayoutWithSubContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as the root; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout llOpenAccount;

  @NonNull
  public final TextView tvContent;

  private MiddlewareLayoutWithSubContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOpenAccount, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llOpenAccount = llOpenAccount;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutWithSubContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutWithSubContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; attaching follows below when
    // requested.
    View root = inflater.inflate(ResourceIds2.middleware_layout_with_sub_content, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutWithSubContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is cast, so a root that is not a LinearLayout throws ClassCastException
      // before tvContent is looked up.
      LinearLayout llOpenAccount = (LinearLayout) rootView;

      // tvContent is the only id searched, so it is the only name the exception below can report.
      id = ResourceIds.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // getRoot and llOpenAccount return the same view.
      return new MiddlewareLayoutWithSubContentBinding((LinearLayout) rootView, llOpenAccount,
          tvContent);
    }
    // Reached only when tvContent is absent, with id still set to its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
