/*
 * Binds a title bar layout with an icon, a title container, a title and a subtitle under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind resolves each child by id in
 * a fixed order and stores them in final public fields. If any child is absent, bind throws a
 * NullPointerException naming the first missing resource, so the fields are all non-null once the
 * binding exists.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

public final class MiddlewareLayoutDoubleTitleBarWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleContainer;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MiddlewareLayoutDoubleTitleBarWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleContainer, @NonNull ImageView ivTitleIcon,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clTitleContainer = clTitleContainer;
    this.ivTitleIcon = ivTitleIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutDoubleTitleBarWithIconBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutDoubleTitleBarWithIconBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment is done separately and needs a
    // non-null parent when requested.
    View root = inflater.inflate(ResourceIds2.middleware_layout_double_title_bar_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutDoubleTitleBarWithIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id records which
    // lookup failed.
    missingId: {
      // The container is looked up first, so a layout lacking it reports cl_title_container even
      // if later views are also absent.
      id = ResourceIds.cl_title_container;
      ConstraintLayout clTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTitleContainer == null) {
        break missingId;
      }

      id = ResourceIds.iv_title_icon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_subtitle;
      // The lookup returns a generic type. If the view with this id is not an AppCompatTextView,
      // the assignment throws ClassCastException rather than returning null.
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The last lookup. Only when it succeeds are all four views known to be present.
      id = ResourceIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MiddlewareLayoutDoubleTitleBarWithIconBinding((ConstraintLayout) rootView,
          clTitleContainer, ivTitleIcon, tvSubtitle, tvTitle);
    }
    // The thrown message carries the full resource name for the id where the lookups stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
