/*
 * Binds a fee item row. inflate creates the layout from LayoutIds.layoutBasicInfoFeeItem, and bind
 * looks up a ConstraintLayout Group plus five text views before building the binding. Because the
 * Group is exposed, callers can change the visibility of all the views it references with one
 * call. The private constructor and six guarded lookups mean each field of an instance holds a
 * found view.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineLayoutBasicInfoFeeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so setting it
   * overrides visibility set on those views one by one.
   */
  @NonNull
  public final Group platformFeeGroup;

  @NonNull
  public final TextView tvFeeValue;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvPlatformFeeValue;

  @NonNull
  public final TextView tvTextFee;

  @NonNull
  public final TextView tvTextPlatformFee;

  private MineLayoutBasicInfoFeeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group platformFeeGroup, @NonNull TextView tvFeeValue, @NonNull TextView tvMarket,
      @NonNull TextView tvPlatformFeeValue, @NonNull TextView tvTextFee,
      @NonNull TextView tvTextPlatformFee) {
    this.rootView = rootView;
    this.platformFeeGroup = platformFeeGroup;
    this.tvFeeValue = tvFeeValue;
    this.tvMarket = tvMarket;
    this.tvPlatformFeeValue = tvPlatformFeeValue;
    this.tvTextFee = tvTextFee;
    this.tvTextPlatformFee = tvTextPlatformFee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutBasicInfoFeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutBasicInfoFeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind always receives the inflated root rather
    // than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutBasicInfoFeeItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutBasicInfoFeeItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The Group is checked first, so a layout missing it reports the Group's name even if text
      // views are also missing.
      id = ViewIds.platformFeeGroup;
      Group platformFeeGroup = ViewBindings.findChildViewById(rootView, id);
      if (platformFeeGroup == null) {
        break missingId;
      }

      id = ViewIds.tvFeeValue;
      TextView tvFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeValue == null) {
        break missingId;
      }

      id = ViewIds.tvMarket;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = ViewIds.tvPlatformFeeValue;
      TextView tvPlatformFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformFeeValue == null) {
        break missingId;
      }

      id = ViewIds.tvTextFee;
      TextView tvTextFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFee == null) {
        break missingId;
      }

      id = ViewIds.tvTextPlatformFee;
      TextView tvTextPlatformFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPlatformFee == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new MineLayoutBasicInfoFeeItemBinding((ConstraintLayout) rootView, platformFeeGroup,
          tvFeeValue, tvMarket, tvPlatformFeeValue, tvTextFee, tvTextPlatformFee);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
