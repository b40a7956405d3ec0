/*
 * Gives typed access to a filter-content item whose root is a ConstraintLayout holding a
 * RecyclerView, a TextView and a plain View. Both inflate overloads end in bind, and callers that
 * already have a root view can call bind directly. bind looks up the three children in a fixed
 * order and stops at the first one it cannot find, so every public field is non-null once an
 * instance exists.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareLayoutFilterContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFilterContent;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final View viewChevron;

  private MiddlewareLayoutFilterContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFilterContent, @NonNull TextView tvFilterName,
      @NonNull View viewChevron) {
    this.rootView = rootView;
    this.rvFilterContent = rvFilterContent;
    this.tvFilterName = tvFilterName;
    this.viewChevron = viewChevron;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutFilterContentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no LayoutParams from a container, so callers that
    // need parent-derived sizing use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutFilterContentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the layout's own root rather than the parent,
    // and bind needs that root; a non-null parent still supplies LayoutParams. parent must be
    // non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.middlewareLayoutFilterContentItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutFilterContentItemBinding bind(@NonNull View rootView) {
    // The id of the first required child that is missing is reported in the exception.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the child that failed. For
    // example, if rvFilterContent is found but tvFilterName is not, id holds
    // ResourceIds.tvFilterName and viewChevron is never searched.
    missingId: {
      id = ResourceIds.rvFilterContent;
      RecyclerView rvFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterContent == null) {
        break missingId;
      }

      id = ResourceIds.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = ResourceIds.viewChevron;
      View viewChevron = ViewBindings.findChildViewById(rootView, id);
      if (viewChevron == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // three children were found.
      return new MiddlewareLayoutFilterContentItemBinding((ConstraintLayout) rootView, rvFilterContent,
          tvFilterName, viewChevron);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the message and throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
