/*
 * Binds a LinearLayout-rooted block made of two CheckBoxes and five TextViews. Both inflate
 * overloads end in bind. bind looks the seven children up by ID in declaration order and builds
 * the binding only when all exist. Otherwise it throws with the resource name of the first missing
 * ID.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLayoutIpoTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class never reads or changes the boxes' checked state; it only exposes them.
   */
  @NonNull
  public final CheckBox cbDisclaimer;

  @NonNull
  public final CheckBox cbMustKnow;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvDisclaimerContent;

  @NonNull
  public final TextView tvMustKnow;

  @NonNull
  public final TextView tvMustKnowContent;

  @NonNull
  public final TextView tvWarmHint;

  /**
   * Private, so every instance comes from bind and all seven view fields are non-null.
   */
  private StockLayoutIpoTipsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDisclaimer,
      @NonNull CheckBox cbMustKnow, @NonNull TextView tvDisclaimer,
      @NonNull TextView tvDisclaimerContent, @NonNull TextView tvMustKnow,
      @NonNull TextView tvMustKnowContent, @NonNull TextView tvWarmHint) {
    this.rootView = rootView;
    this.cbDisclaimer = cbDisclaimer;
    this.cbMustKnow = cbMustKnow;
    this.tvDisclaimer = tvDisclaimer;
    this.tvDisclaimerContent = tvDisclaimerContent;
    this.tvMustKnow = tvMustKnow;
    this.tvMustKnowContent = tvMustKnowContent;
    this.tvWarmHint = tvWarmHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutIpoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the layout_ attributes on the
    // layout's root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutIpoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the root is added
    // afterwards with addView. A true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(ResourceIds.stockLayoutIpoTips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutIpoTipsBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id at the lookup that failed. For example, with both CheckBoxes present
    // but tvDisclaimer absent, the thrown message names the tvDisclaimer resource.
    missingId: {
      id = ViewIds.cbDisclaimer;
      CheckBox cbDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (cbDisclaimer == null) {
        break missingId;
      }

      id = ViewIds.cbMustKnow;
      CheckBox cbMustKnow = ViewBindings.findChildViewById(rootView, id);
      if (cbMustKnow == null) {
        break missingId;
      }

      id = ViewIds.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = ViewIds.tvDisclaimerContent;
      TextView tvDisclaimerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerContent == null) {
        break missingId;
      }

      id = ViewIds.tvMustKnow;
      TextView tvMustKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvMustKnow == null) {
        break missingId;
      }

      id = ViewIds.tvMustKnowContent;
      TextView tvMustKnowContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMustKnowContent == null) {
        break missingId;
      }

      id = ViewIds.tvWarmHint;
      TextView tvWarmHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmHint == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown after all children were found.
      return new StockLayoutIpoTipsBinding((LinearLayout) rootView, cbDisclaimer, cbMustKnow,
          tvDisclaimer, tvDisclaimerContent, tvMustKnow, tvMustKnowContent, tvWarmHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
