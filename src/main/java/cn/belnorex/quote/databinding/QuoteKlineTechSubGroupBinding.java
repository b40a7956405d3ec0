/*
 * Binds a layout whose LinearLayout root holds a KlineTechSubView, a ConstraintLayout, an
 * ImageView and two TextViews. inflate always ends in bind. bind looks the five children up in a
 * fixed order and constructs the binding only if none is missing, so a returned binding's fields
 * are all non-null. The ids of constraintLayout3, klineTechDeleteView, subTechTitle and
 * subTechValue are the same ResourceIdsTwo entries that QuoteKlineMainGroupBinding resolves, with
 * subTechMain here in place of klineMain and xcsysView there.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ResourceIdsTwo;

import com.jalravex.chart.view.KlineTechSubView;

public final class QuoteKlineTechSubGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView klineTechDeleteView;

  @NonNull
  public final KlineTechSubView subTechMain;

  @NonNull
  public final TextView subTechTitle;

  @NonNull
  public final TextView subTechValue;

  /**
   * Private; only bind calls it, after every view has been null-checked.
   */
  private QuoteKlineTechSubGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView klineTechDeleteView,
      @NonNull KlineTechSubView subTechMain, @NonNull TextView subTechTitle,
      @NonNull TextView subTechValue) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.klineTechDeleteView = klineTechDeleteView;
    this.subTechMain = subTechMain;
    this.subTechTitle = subTechTitle;
    this.subTechValue = subTechValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent or layout params from one.
   */
  @NonNull
  public static QuoteKlineTechSubGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteKlineTechSubGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the root handed to bind is this layout's
    // own root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.quoteKlineTechSubGroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteKlineTechSubGroupBinding bind(@NonNull View rootView) {
    // The id left here at a break is the one named in the error. Example: constraintLayout3 and
    // klineTechDeleteView found but subTechMain missing gives a message naming
    // ResourceIdsTwo.subTechMain, with the two TextViews never searched.
    int id;
    missingId: {
      id = ResourceIdsTwo.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = ResourceIdsTwo.klineTechDeleteView;
      ImageView klineTechDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (klineTechDeleteView == null) {
        break missingId;
      }

      id = ResourceIdsTwo.subTechMain;
      // Cast to KlineTechSubView on assignment; a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      KlineTechSubView subTechMain = ViewBindings.findChildViewById(rootView, id);
      if (subTechMain == null) {
        break missingId;
      }

      id = ResourceIdsTwo.subTechTitle;
      TextView subTechTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTechTitle == null) {
        break missingId;
      }

      id = ResourceIdsTwo.subTechValue;
      TextView subTechValue = ViewBindings.findChildViewById(rootView, id);
      if (subTechValue == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new QuoteKlineTechSubGroupBinding((LinearLayout) rootView, constraintLayout3,
          klineTechDeleteView, subTechMain, subTechTitle, subTechValue);
    }
    // Resource name of the first missing id, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
