/*
 * Gives typed access to a ConstraintLayout root with one round image view and two
 * AppCompatTextView children. inflate produces the tree and hands it to bind, which resolves
 * riv_thumbnail, tv_desc and tv_title in that order. It builds the instance only if all three
 * exist and otherwise throws a NullPointerException naming the first absent one.
 */
package cn.belnorex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.circularview.RoundImageView;

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsLayoutItemSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView rivThumbnail;

  /**
   * Declared as AppCompatTextView, so the assignment in bind casts the found view and throws
   * ClassCastException when that view is not an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  private NewsLayoutItemSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView rivThumbnail, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rivThumbnail = rivThumbnail;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding the root separately, keeps the returned view the
    // layout root for bind. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(LayoutIdConstants.news_layout_item_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutItemSubjectBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // id tracks the current lookup, so a missing tv_desc leaves id at IdRes2.tv_desc and tv_title
    // is never checked.
    missingId: {
      id = IdRes2.riv_thumbnail;
      RoundImageView rivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rivThumbnail == null) {
        break missingId;
      }

      id = IdRes2.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = IdRes2.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NewsLayoutItemSubjectBinding((ConstraintLayout) rootView, rivThumbnail, tvDesc,
          tvTitle);
    }
    // The message is the fixed prefix plus the package:type/entry name that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
