/*
 * Binds a layout whose LinearLayout root holds a MinuteMainView and an XCsysView. inflate always
 * delegates to bind, which resolves both by id and builds the binding only when both exist. The
 * xcsysView id is the same ResourceIdsTwo entry used by QuoteKlineMainGroupBinding.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ResourceIdsTwo;

import com.jalravex.chart.view.MinuteMainView;
import com.jalravex.chart.view.XCsysView;

public final class QuoteMinuteMainGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MinuteMainView minuteMain;

  @NonNull
  public final XCsysView xcsysView;

  /**
   * Private; only bind constructs instances, after both lookups succeed.
   */
  private QuoteMinuteMainGroupBinding(@NonNull LinearLayout rootView,
      @NonNull MinuteMainView minuteMain, @NonNull XCsysView xcsysView) {
    this.rootView = rootView;
    this.minuteMain = minuteMain;
    this.xcsysView = xcsysView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteMinuteMainGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation, and attaching happens separately, so parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static QuoteMinuteMainGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.quoteMinuteMainGroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteMinuteMainGroupBinding bind(@NonNull View rootView) {
    // minuteMain is checked first, so if both views are missing the error names
    // ResourceIdsTwo.minuteMain, and xcsysView is reported only when minuteMain exists.
    int id;
    missingId: {
      id = ResourceIdsTwo.minuteMain;
      // Cast to MinuteMainView on assignment; another view class under this id throws
      // ClassCastException rather than the missing-view error.
      MinuteMainView minuteMain = ViewBindings.findChildViewById(rootView, id);
      if (minuteMain == null) {
        break missingId;
      }

      id = ResourceIdsTwo.xcsysView;
      XCsysView xcsysView = ViewBindings.findChildViewById(rootView, id);
      if (xcsysView == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new QuoteMinuteMainGroupBinding((LinearLayout) rootView, minuteMain, xcsysView);
    }
    // Resource name of the first missing id, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
