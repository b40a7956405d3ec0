/*
 * Wraps an inflated header layout whose root is a RelativeLayout and exposes its title text,
 * subtitle text and back image as final fields. Both inflate overloads read the layout resource
 * and pass the new root to bind. bind can also be called directly on a view inflated elsewhere. It
 * looks each child up by id and throws a NullPointerException naming the first one that is absent.
 * The fields are final, so a caller keeps the binding and reads views from it for as long as the
 * layout lives.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockHeaderWithSecondTitleBlueBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView actvHeaderTitle;

  @NonNull
  public final AppCompatTextView actvSubtitle;

  @NonNull
  public final ImageView ivHeaderBack;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than searching
   * below it for a child.
   */
  @NonNull
  public final RelativeLayout llHeaderLayout;

  private StockHeaderWithSecondTitleBlueBackBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView actvHeaderTitle, @NonNull AppCompatTextView actvSubtitle,
      @NonNull ImageView ivHeaderBack, @NonNull RelativeLayout llHeaderLayout) {
    this.rootView = rootView;
    this.actvHeaderTitle = actvHeaderTitle;
    this.actvSubtitle = actvSubtitle;
    this.ivHeaderBack = ivHeaderBack;
    this.llHeaderLayout = llHeaderLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockHeaderWithSecondTitleBlueBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockHeaderWithSecondTitleBlueBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The view is added by hand
    // below, and when attachToParent is true the parent must not be null or addView fails.
    View root = inflater.inflate(ResourceIds.stock_header_with_second_title_blue_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockHeaderWithSecondTitleBlueBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.actv_header_title;
      AppCompatTextView actvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvHeaderTitle == null) {
        break missingId;
      }

      id = ViewIds.actv_subtitle;
      AppCompatTextView actvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (actvSubtitle == null) {
        break missingId;
      }

      id = ViewIds.iv_header_back;
      ImageView ivHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBack == null) {
        break missingId;
      }

      RelativeLayout llHeaderLayout = (RelativeLayout) rootView;

      // The root must be a RelativeLayout or this cast throws ClassCastException. That exception
      // is thrown instead of the missing-view message.
      return new StockHeaderWithSecondTitleBlueBackBinding((RelativeLayout) rootView, actvHeaderTitle,
          actvSubtitle, ivHeaderBack, llHeaderLayout);
    }
    // Reached only through a break, with id still set to the lookup that failed. For example, if
    // the title and subtitle resolve but the back image does not, id is ViewIds.iv_header_back and
    // the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
