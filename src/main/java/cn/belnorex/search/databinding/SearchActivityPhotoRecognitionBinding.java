/*
 * Gives callers typed, non-null references to the toolbar, a FrameLayout container and a status
 * bar view of the search_activity_photo_recognition layout, whose root is a LinearLayout. Both
 * inflate overloads build the tree and forward it to bind, which searches under the root for three
 * IDs in order and throws on the first one it cannot find. The root is returned by getRoot and is
 * also stored as llPhotoRecognitionContainer.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

public final class SearchActivityPhotoRecognitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final FrameLayout flRecognitionContainer;

  @NonNull
  public final LinearLayout llPhotoRecognitionContainer;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private so instances come only from bind, which has checked each view for null first.
   */
  private SearchActivityPhotoRecognitionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar customToolbar, @NonNull FrameLayout flRecognitionContainer,
      @NonNull LinearLayout llPhotoRecognitionContainer, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.flRecognitionContainer = flRecognitionContainer;
    this.llPhotoRecognitionContainer = llPhotoRecognitionContainer;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityPhotoRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityPhotoRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout parameters; the later
    // addView does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.search_activity_photo_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityPhotoRecognitionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its search, so a break leaves id naming the first absent view; if
    // fl_recognition_container is missing, the message names it and virtual_status_bar is never
    // checked.
    missingId: {
      id = ViewIds.custom_toolbar;
      CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = ViewIds.fl_recognition_container;
      FrameLayout flRecognitionContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRecognitionContainer == null) {
        break missingId;
      }

      // Takes the root itself with no lookup, so this field and rootView are the same
      // LinearLayout; the cast throws ClassCastException for any other root type.
      LinearLayout llPhotoRecognitionContainer = (LinearLayout) rootView;

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      return new SearchActivityPhotoRecognitionBinding((LinearLayout) rootView, customToolbar,
          flRecognitionContainer, llPhotoRecognitionContainer, virtualStatusBar);
    }
    // getResourceName converts the integer id into its resource name for a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
