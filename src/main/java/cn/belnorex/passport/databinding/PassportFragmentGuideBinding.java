/*
 * Binds a three-text-view layout to typed fields. Both inflate overloads end in bind, which looks
 * up each child id in order. bind either returns a binding whose fields are all non-null or throws
 * with the name of the first missing id.
 */
package cn.belnorex.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ViewIds;
import app.resources3.IntResources;

public final class PassportFragmentGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOperationEntry;

  @NonNull
  public final TextView tvGuideTitle;

  @NonNull
  public final TextView tvStartUse;

  /**
   * Private so instances only come from bind, after all three lookups succeeded.
   */
  private PassportFragmentGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOperationEntry, @NonNull TextView tvGuideTitle,
      @NonNull TextView tvStartUse) {
    this.rootView = rootView;
    this.btnOperationEntry = btnOperationEntry;
    this.tvGuideTitle = tvGuideTitle;
    this.tvStartUse = tvStartUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportFragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportFragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only provides layout parameters, and must be non-null
    // when attachToParent is true because addView is called on it below.
    View root = inflater.inflate(IntResources.passport_fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportFragmentGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // Each lookup first sets id, so a break leaves the failing id in place. With tv_guide_title
    // and tv_start_use both missing, tv_guide_title is reported because it is checked first.
    missingId: {
      id = ViewIds.btn_operation_entry;
      TextView btnOperationEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnOperationEntry == null) {
        break missingId;
      }

      id = ViewIds.tv_guide_title;
      TextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_start_use;
      TextView tvStartUse = ViewBindings.findChildViewById(rootView, id);
      if (tvStartUse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PassportFragmentGuideBinding((ConstraintLayout) rootView, btnOperationEntry,
          tvGuideTitle, tvStartUse);
    }
    // Reached only after a break. The resource name makes the message readable, and
    // getResourceName throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
