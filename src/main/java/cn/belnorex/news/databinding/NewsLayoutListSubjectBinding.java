/*
 * Wraps the list-subject layout, whose root is a ConstraintLayout, with typed references to a
 * RecyclerView and two text views. Both inflate overloads end in bind, and bind can also be called
 * on a view inflated elsewhere. bind looks up each required child by id and throws if any is
 * absent, so a built instance always has all three children set.
 */
package cn.belnorex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsLayoutListSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final AppCompatTextView tvCategoryTitle;

  @NonNull
  public final AppCompatTextView tvMoreCategory;

  private NewsLayoutListSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull AppCompatTextView tvCategoryTitle,
      @NonNull AppCompatTextView tvMoreCategory) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvMoreCategory = tvMoreCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutListSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutListSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it supplies layout params without the
    // inflater attaching the view; attaching is done separately below.
    View root = inflater.inflate(LayoutIdConstants.news_layout_list_subject, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutListSubjectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup. If category_list is found but tv_category_title is
      // not, id still holds tv_category_title at the break, and that name appears in the message.
      id = IdRes2.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = IdRes2.tv_category_title;
      AppCompatTextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = IdRes2.tv_more_category;
      AppCompatTextView tvMoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCategory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new NewsLayoutListSubjectBinding((ConstraintLayout) rootView, categoryList,
          tvCategoryTitle, tvMoreCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
