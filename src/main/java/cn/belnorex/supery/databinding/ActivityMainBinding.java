/*
 * Gives the main screen typed access to its divider line, bottom navigation bar and ViewPager2
 * content area. Inflation and binding follow one path: inflate creates the tree, optionally adds
 * it to a parent, then bind resolves the three children by ID. All three must exist, so a layout
 * change that drops or renames one fails at bind time rather than later.
 */
package cn.belnorex.supery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.belnorex.supery.widget.BottomBar;

import com.zenbedex.finance.app.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final BottomBar tlMainNavigation;

  @NonNull
  public final ViewPager2 vpMainContent;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull BottomBar tlMainNavigation, @NonNull ViewPager2 vpMainContent) {
    this.rootView = rootView;
    this.line = line;
    this.tlMainNavigation = tlMainNavigation;
    this.vpMainContent = vpMainContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred until after inflation so the same bind call serves both the attached
    // and detached cases.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run line, navigation, then content; if several are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tl_main_navigation;
      BottomBar tlMainNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tlMainNavigation == null) {
        break missingId;
      }

      id = R.id.vp_main_content;
      ViewPager2 vpMainContent = ViewBindings.findChildViewById(rootView, id);
      if (vpMainContent == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException instead of the missing-ID error.
      return new ActivityMainBinding((ConstraintLayout) rootView, line, tlMainNavigation,
          vpMainContent);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
