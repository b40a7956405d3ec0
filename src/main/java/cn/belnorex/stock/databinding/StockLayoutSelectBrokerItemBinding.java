/*
 * Holds typed references to the views of one broker selection row so callers avoid repeated
 * lookups. Both inflate overloads end in bind, which finds the name text, check icon and divider
 * under the root and builds the binding only when all three exist, throwing otherwise.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLayoutSelectBrokerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actvBrokerName;

  @NonNull
  public final View ivCheckIcon;

  @NonNull
  public final View vDividerLine;

  private StockLayoutSelectBrokerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actvBrokerName, @NonNull View ivCheckIcon, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.actvBrokerName = actvBrokerName;
    this.ivCheckIcon = ivCheckIcon;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutSelectBrokerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutSelectBrokerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it, but attaching is left
    // to the next step so bind always receives the inflated row itself rather than the parent.
    View root = inflater.inflate(ResourceIds.stockLayoutSelectBrokerItem, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutSelectBrokerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break out of this block leaves id
    // naming the first missing view, which the code after the block reports.
    missingId: {
      id = ViewIds.idActvBrokerName;
      TextView actvBrokerName = ViewBindings.findChildViewById(rootView, id);
      if (actvBrokerName == null) {
        break missingId;
      }

      id = ViewIds.idIvCheckIcon;
      View ivCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIcon == null) {
        break missingId;
      }

      id = ViewIds.idVDividerLine;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      return new StockLayoutSelectBrokerItemBinding((RelativeLayout) rootView, actvBrokerName,
          ivCheckIcon, vDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
