/*
 * Binds a tab-item layout with a LinearLayout root and one TextView, tabtext. inflate delegates to
 * bind, which throws if tabtext cannot be found below the root.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ResourceIdsTwo;

public final class QuoteKlineTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabtext;

  private QuoteKlineTabItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tabtext) {
    this.rootView = rootView;
    this.tabtext = tabtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteKlineTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; it is attached separately and must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static QuoteKlineTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.quoteKlineTabItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteKlineTabItemBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; the id is reported directly when the lookup
    // returns null.
    int id = ResourceIdsTwo.tabtext;
    TextView tabtext = ViewBindings.findChildViewById(rootView, id);
    if (tabtext == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the bound view to be a LinearLayout.
    return new QuoteKlineTabItemBinding((LinearLayout) rootView, tabtext);
  }
}
