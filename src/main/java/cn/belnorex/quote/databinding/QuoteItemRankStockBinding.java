/*
 * Binds one ranking-row layout to typed fields: a LinearLayout root plus eleven AppCompatTextView
 * children, from tvAmplitude to tvVolume. Both inflate overloads end in bind, and callers that
 * already hold an inflated view can call bind directly. bind resolves every child by id below the
 * root. It constructs the binding only when all eleven lookups succeed, so no public field of a
 * returned instance is null. Instances hold nothing but these view references, and no method
 * changes them after construction.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ResourceIdsTwo;

public final class QuoteItemRankStockBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot, which narrows the ViewBinding
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAmplitude;

  @NonNull
  public final AppCompatTextView tvCommittee;

  @NonNull
  public final AppCompatTextView tvPe;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTotalval;

  @NonNull
  public final AppCompatTextView tvTurnover;

  @NonNull
  public final AppCompatTextView tvTurnrate;

  @NonNull
  public final AppCompatTextView tvUpDownPrice;

  @NonNull
  public final AppCompatTextView tvUpDownRate;

  @NonNull
  public final AppCompatTextView tvVolRate;

  @NonNull
  public final AppCompatTextView tvVolume;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private QuoteItemRankStockBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAmplitude, @NonNull AppCompatTextView tvCommittee,
      @NonNull AppCompatTextView tvPe, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvTotalval, @NonNull AppCompatTextView tvTurnover,
      @NonNull AppCompatTextView tvTurnrate, @NonNull AppCompatTextView tvUpDownPrice,
      @NonNull AppCompatTextView tvUpDownRate, @NonNull AppCompatTextView tvVolRate,
      @NonNull AppCompatTextView tvVolume) {
    this.rootView = rootView;
    this.tvAmplitude = tvAmplitude;
    this.tvCommittee = tvCommittee;
    this.tvPe = tvPe;
    this.tvPrice = tvPrice;
    this.tvTotalval = tvTotalval;
    this.tvTurnover = tvTurnover;
    this.tvTurnrate = tvTurnrate;
    this.tvUpDownPrice = tvUpDownPrice;
    this.tvUpDownRate = tvUpDownRate;
    this.tvVolRate = tvVolRate;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-generated layout params and is not
   * attached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static QuoteItemRankStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static QuoteItemRankStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only supplies layout params, and attaching
    // happens below, so the value passed to bind is the row root rather than the parent.
    View root = inflater.inflate(LayoutIds.quoteItemRankStock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteItemRankStockBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null, the labeled block is
    // left with id still set, so the error below names the first missing view. Example: if
    // tvAmplitude, tvCommittee and tvPe resolve but tvPrice does not, id equals
    // ResourceIdsTwo.tvPrice at the break, and tvTotalval through tvVolume are never searched.
    int id;
    missingId: {
      id = ResourceIdsTwo.tvAmplitude;
      // The generic lookup is cast on assignment, so a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      AppCompatTextView tvAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAmplitude == null) {
        break missingId;
      }

      id = ResourceIdsTwo.tvCommittee;
      AppCompatTextView tvCommittee = ViewBindings.findChildViewById(rootView, id);
      if (tvCommittee == null) {
        break missingId;
      }

      id = ResourceIdsTwo.tvPe;
      AppCompatTextView tvPe = ViewBindings.findChildViewById(rootView, id);
      if (tvPe == null) {
        break missingId;
      }

      id = ResourceIdsTwo.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ResourceIdsTwo.tvTotalval;
      AppCompatTextView tvTotalval = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalval == null) {
        break missingId;
      }

      id = ResourceIdsTwo.tvTurnover;
      AppCompatTextView tvTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnover == null) {
        break missingId;
      }

      id = ResourceIdsTwo.tvTurnrate;
      AppCompatTextView tvTurnrate = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnrate == null) {
        break missingId;
      }

      id = ResourceIdsTwo.tvUpDownPrice;
      AppCompatTextView tvUpDownPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDownPrice == null) {
        break missingId;
      }

      id = ResourceIdsTwo.tvUpDownRate;
      AppCompatTextView tvUpDownRate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDownRate == null) {
        break missingId;
      }

      id = ResourceIdsTwo.tvVolRate;
      AppCompatTextView tvVolRate = ViewBindings.findChildViewById(rootView, id);
      if (tvVolRate == null) {
        break missingId;
      }

      id = ResourceIdsTwo.tvVolume;
      AppCompatTextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires the bound view to be a
      // LinearLayout; any other root type throws ClassCastException here.
      return new QuoteItemRankStockBinding((LinearLayout) rootView, tvAmplitude, tvCommittee, tvPe,
          tvPrice, tvTotalval, tvTurnover, tvTurnrate, tvUpDownPrice, tvUpDownRate, tvVolRate,
          tvVolume);
    }
    // Converts the numeric id into its resource name so the failure message is readable, and fails
    // at bind time instead of leaving a null field to surface later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
