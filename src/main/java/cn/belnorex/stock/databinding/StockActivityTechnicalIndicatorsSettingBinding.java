/*
 * Binds the inflated indicator-settings layout to final fields: a list, six radio buttons and
 * their group, a bottom bar and three text views. inflate produces the root and passes it to bind,
 * and bind can also wrap a view inflated elsewhere. bind resolves each child in a fixed order and
 * stops at the first one that is missing, throwing with that view's resource name, so an instance
 * exists only when every field is non-null. The root itself is stored twice, as the private root
 * and as rlTechnicalLayout.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockActivityTechnicalIndicatorsSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind stores in rlTechnicalLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSettingLayout;

  @NonNull
  public final ListView lvSettings;

  @NonNull
  public final RadioButton rbBoll;

  @NonNull
  public final RadioButton rbKdj;

  @NonNull
  public final RadioButton rbMa;

  @NonNull
  public final RadioButton rbMacd;

  @NonNull
  public final RadioButton rbMavol;

  @NonNull
  public final RadioButton rbRsi;

  @NonNull
  public final RadioGroup rgSelectTechnique;

  @NonNull
  public final RelativeLayout rlButtonBottom;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final RelativeLayout rlTechnicalLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvIndicatorParamSetting;

  @NonNull
  public final TextView tvSave;

  /**
   * Private; only bind calls it, after all the null checks have passed.
   */
  private StockActivityTechnicalIndicatorsSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSettingLayout, @NonNull ListView lvSettings,
      @NonNull RadioButton rbBoll, @NonNull RadioButton rbKdj, @NonNull RadioButton rbMa,
      @NonNull RadioButton rbMacd, @NonNull RadioButton rbMavol, @NonNull RadioButton rbRsi,
      @NonNull RadioGroup rgSelectTechnique, @NonNull RelativeLayout rlButtonBottom,
      @NonNull RelativeLayout rlTechnicalLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvIndicatorParamSetting, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.llSettingLayout = llSettingLayout;
    this.lvSettings = lvSettings;
    this.rbBoll = rbBoll;
    this.rbKdj = rbKdj;
    this.rbMa = rbMa;
    this.rbMacd = rbMacd;
    this.rbMavol = rbMavol;
    this.rbRsi = rbRsi;
    this.rgSelectTechnique = rgSelectTechnique;
    this.rlButtonBottom = rlButtonBottom;
    this.rlTechnicalLayout = rlTechnicalLayout;
    this.tvCancel = tvCancel;
    this.tvIndicatorParamSetting = tvIndicatorParamSetting;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockActivityTechnicalIndicatorsSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockActivityTechnicalIndicatorsSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout params; attaching is
    // left to the flag check below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(ResourceIds.stock_activity_technical_indicators_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockActivityTechnicalIndicatorsSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can report the missing view.
    int id;
    // A failed lookup breaks out of this labelled block, so the exception names the first missing
    // view in this order, not all of them. A root that is not a ViewGroup makes the first lookup
    // fail.
    missingId: {
      id = ViewIds.ll_setting_layout;
      LinearLayout llSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSettingLayout == null) {
        break missingId;
      }

      id = ViewIds.lv_settings;
      ListView lvSettings = ViewBindings.findChildViewById(rootView, id);
      if (lvSettings == null) {
        break missingId;
      }

      id = ViewIds.rb_boll;
      RadioButton rbBoll = ViewBindings.findChildViewById(rootView, id);
      if (rbBoll == null) {
        break missingId;
      }

      id = ViewIds.rb_kdj;
      RadioButton rbKdj = ViewBindings.findChildViewById(rootView, id);
      if (rbKdj == null) {
        break missingId;
      }

      id = ViewIds.rb_ma;
      RadioButton rbMa = ViewBindings.findChildViewById(rootView, id);
      if (rbMa == null) {
        break missingId;
      }

      id = ViewIds.rb_macd;
      RadioButton rbMacd = ViewBindings.findChildViewById(rootView, id);
      if (rbMacd == null) {
        break missingId;
      }

      id = ViewIds.rb_mavol;
      RadioButton rbMavol = ViewBindings.findChildViewById(rootView, id);
      if (rbMavol == null) {
        break missingId;
      }

      id = ViewIds.rb_rsi;
      RadioButton rbRsi = ViewBindings.findChildViewById(rootView, id);
      if (rbRsi == null) {
        break missingId;
      }

      id = ViewIds.rg_select_technique;
      RadioGroup rgSelectTechnique = ViewBindings.findChildViewById(rootView, id);
      if (rgSelectTechnique == null) {
        break missingId;
      }

      id = ViewIds.rl_button_bottom;
      RelativeLayout rlButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlButtonBottom == null) {
        break missingId;
      }

      // A child search cannot find the root itself, so the root is taken by cast. id is not
      // updated here, and a root that is not a RelativeLayout throws ClassCastException rather
      // than the missing-view error.
      RelativeLayout rlTechnicalLayout = (RelativeLayout) rootView;

      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_indicator_param_setting;
      TextView tvIndicatorParamSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorParamSetting == null) {
        break missingId;
      }

      id = ViewIds.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Only reached once each lookup has returned a view.
      return new StockActivityTechnicalIndicatorsSettingBinding((RelativeLayout) rootView,
          llSettingLayout, lvSettings, rbBoll, rbKdj, rbMa, rbMacd, rbMavol, rbRsi,
          rgSelectTechnique, rlButtonBottom, rlTechnicalLayout, tvCancel, tvIndicatorParamSetting,
          tvSave);
    }
    // Reached only through a break, with id holding the lookup that returned null; the resource
    // name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
