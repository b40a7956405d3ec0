/*
 * Binds a password-entry layout that is inflated straight into a caller-supplied parent rather
 * than as a standalone root. inflate attaches the layout to the parent and then binds the parent
 * itself, so getRoot returns the caller's ViewGroup. bind looks up the PasswordEditText and then
 * the RadioGroup under it, and throws naming the first missing ID.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutResourceIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.password.PasswordEditText;

public final class MiddlewarePassportLayoutPasswordEditviewBinding implements ViewBinding {
  /**
   * When the binding is created through inflate, this is the parent that the layout was added to,
   * not a view the binding created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PasswordEditText editPwdTemp;

  @NonNull
  public final RadioGroup passwordRadiogroup;

  private MiddlewarePassportLayoutPasswordEditviewBinding(@NonNull View rootView,
      @NonNull PasswordEditText editPwdTemp, @NonNull RadioGroup passwordRadiogroup) {
    this.rootView = rootView;
    this.editPwdTemp = editPwdTemp;
    this.passwordRadiogroup = passwordRadiogroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewarePassportLayoutPasswordEditviewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the inflated layout to parent. That is why bind is given
    // parent and searches its descendants.
    inflater.inflate(LayoutResourceIds.middlewarePassportLayoutPasswordEditview, parent);
    return bind(parent);
  }

  @NonNull
  public static MiddlewarePassportLayoutPasswordEditviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.editPwdTemp;
      PasswordEditText editPwdTemp = ViewBindings.findChildViewById(rootView, id);
      if (editPwdTemp == null) {
        break missingId;
      }

      id = ResourceIds.passwordRadiogroup;
      RadioGroup passwordRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (passwordRadiogroup == null) {
        break missingId;
      }

      return new MiddlewarePassportLayoutPasswordEditviewBinding(rootView, editPwdTemp,
          passwordRadiogroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
