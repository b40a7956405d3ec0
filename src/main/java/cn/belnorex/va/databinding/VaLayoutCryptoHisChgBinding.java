/*
 * Binds a row layout whose LinearLayout root holds the AppCompatTextView tvDataChg and the
 * TextView tvDataName. Both inflate overloads build the view and end in bind. bind finds the two
 * children by ID and throws NullPointerException naming whichever is missing first, with
 * tv_data_chg checked before tv_data_name.
 */
package cn.belnorex.va.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class VaLayoutCryptoHisChgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDataChg;

  @NonNull
  public final TextView tvDataName;

  private VaLayoutCryptoHisChgBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDataChg, @NonNull TextView tvDataName) {
    this.rootView = rootView;
    this.tvDataChg = tvDataChg;
    this.tvDataName = tvDataName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaLayoutCryptoHisChgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaLayoutCryptoHisChgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. The view joins parent through addView
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.va_layout_crypto_his_chg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaLayoutCryptoHisChgBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID currently being searched, so breaking out of the labeled block leaves it set
    // to the absent view for the message below.
    missingId: {
      id = ViewIds.tv_data_chg;
      AppCompatTextView tvDataChg = ViewBindings.findChildViewById(rootView, id);
      if (tvDataChg == null) {
        break missingId;
      }

      id = ViewIds.tv_data_name;
      TextView tvDataName = ViewBindings.findChildViewById(rootView, id);
      if (tvDataName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException even
      // though both children were found.
      return new VaLayoutCryptoHisChgBinding((LinearLayout) rootView, tvDataChg, tvDataName);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
