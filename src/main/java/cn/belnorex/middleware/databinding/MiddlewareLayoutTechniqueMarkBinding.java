/*
 * Binds a RelativeLayout-rooted panel that holds a RadioGroup, four RadioButtons, three TextViews,
 * an ImageView and a SuperTechniqueGraph, each exposed as a final public field. inflate adds the
 * view to a parent only on request, then hands it to bind. bind looks up the ten children in a
 * fixed order and stops at the first one that is absent. The constructor is private, so a binding
 * exists only after every lookup has succeeded, and callers can use any field without a null
 * check.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

import cn.belnorex.graph.SuperTechniqueGraph;

public final class MiddlewareLayoutTechniqueMarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four RadioButtons are held as their own fields, so callers reach them directly rather than
   * walking techniqueGroup's children.
   */
  @NonNull
  public final RadioButton boll;

  @NonNull
  public final RadioButton kdj;

  @NonNull
  public final RadioButton macd;

  @NonNull
  public final TextView markHint;

  @NonNull
  public final ImageView markSetting;

  @NonNull
  public final TextView markTips;

  @NonNull
  public final TextView markTitle;

  @NonNull
  public final RadioButton rsi;

  @NonNull
  public final SuperTechniqueGraph superTechniqueGraph;

  @NonNull
  public final RadioGroup techniqueGroup;

  /**
   * Parameters follow the lookup order in bind, which is alphabetical by field name. A view whose
   * class differs from the declared type throws ClassCastException at its assignment in bind.
   */
  private MiddlewareLayoutTechniqueMarkBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton boll, @NonNull RadioButton kdj, @NonNull RadioButton macd,
      @NonNull TextView markHint, @NonNull ImageView markSetting, @NonNull TextView markTips,
      @NonNull TextView markTitle, @NonNull RadioButton rsi,
      @NonNull SuperTechniqueGraph superTechniqueGraph, @NonNull RadioGroup techniqueGroup) {
    this.rootView = rootView;
    this.boll = boll;
    this.kdj = kdj;
    this.macd = macd;
    this.markHint = markHint;
    this.markSetting = markSetting;
    this.markTips = markTips;
    this.markTitle = markTitle;
    this.rsi = rsi;
    this.superTechniqueGraph = superTechniqueGraph;
    this.techniqueGroup = techniqueGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutTechniqueMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutTechniqueMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated RelativeLayout and not parent. parent only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.middlewareLayoutTechniqueMark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutTechniqueMarkBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at any break it holds exactly the id that came
      // back null.
      id = ResourceIds.boll;
      // findChildViewById searches every view beneath rootView, so a button nested inside
      // techniqueGroup is still found by its own id.
      RadioButton boll = ViewBindings.findChildViewById(rootView, id);
      if (boll == null) {
        break missingId;
      }

      id = ResourceIds.kdj;
      RadioButton kdj = ViewBindings.findChildViewById(rootView, id);
      if (kdj == null) {
        break missingId;
      }

      id = ResourceIds.macd;
      RadioButton macd = ViewBindings.findChildViewById(rootView, id);
      if (macd == null) {
        break missingId;
      }

      id = ResourceIds.markHint;
      TextView markHint = ViewBindings.findChildViewById(rootView, id);
      if (markHint == null) {
        break missingId;
      }

      id = ResourceIds.markSetting;
      ImageView markSetting = ViewBindings.findChildViewById(rootView, id);
      if (markSetting == null) {
        break missingId;
      }

      id = ResourceIds.markTips;
      TextView markTips = ViewBindings.findChildViewById(rootView, id);
      if (markTips == null) {
        break missingId;
      }

      id = ResourceIds.markTitle;
      TextView markTitle = ViewBindings.findChildViewById(rootView, id);
      if (markTitle == null) {
        break missingId;
      }

      id = ResourceIds.rsi;
      RadioButton rsi = ViewBindings.findChildViewById(rootView, id);
      if (rsi == null) {
        break missingId;
      }

      id = ResourceIds.superTechniqueGraph;
      // The generic lookup returns the custom view type directly. A view with this id of another
      // class throws ClassCastException here rather than the missing-view exception.
      SuperTechniqueGraph superTechniqueGraph = ViewBindings.findChildViewById(rootView, id);
      if (superTechniqueGraph == null) {
        break missingId;
      }

      id = ResourceIds.techniqueGroup;
      RadioGroup techniqueGroup = ViewBindings.findChildViewById(rootView, id);
      if (techniqueGroup == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups returned non-null. The root cast requires the
      // layout's top element to be a RelativeLayout.
      return new MiddlewareLayoutTechniqueMarkBinding((RelativeLayout) rootView, boll, kdj, macd,
          markHint, markSetting, markTips, markTitle, rsi, superTechniqueGraph, techniqueGroup);
    }
    // Example: if the first six views exist but markTitle is missing, id was last set to
    // ResourceIds.markTitle, so the message carries that resource's full name. The views after it
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
