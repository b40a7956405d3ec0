/*
 * Binds the crypto info item layout, keeping its root as a plain View together with a View name
 * and an AppCompatTextView value. inflate builds the view and passes it to bind. bind looks up
 * both children by ID, name before value, and throws NullPointerException naming the first one
 * missing.
 */
package cn.belnorex.va.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class VaLayoutCryptoInfoItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View name;

  @NonNull
  public final AppCompatTextView value;

  private VaLayoutCryptoInfoItemBinding(@NonNull View rootView, @NonNull View name,
      @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VaLayoutCryptoInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaLayoutCryptoInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only informs layout params. Attaching is done by addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.va_layout_crypto_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaLayoutCryptoInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.name;
      View name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any root type is accepted as long as both children
      // are found.
      return new VaLayoutCryptoInfoItemBinding(rootView, name, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
