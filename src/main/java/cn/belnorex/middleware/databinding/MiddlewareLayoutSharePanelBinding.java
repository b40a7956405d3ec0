/*
 * Binds a LinearLayout-rooted panel layout holding six views: a RoundImageView, two LinearLayouts,
 * a RecyclerView, a ScrollView and a TextView. inflate creates the layout, optionally adds it to a
 * parent, and passes the root to bind. bind looks the six up in a fixed order and constructs the
 * holder only when every lookup succeeds. Otherwise it throws a NullPointerException carrying the
 * resource name of the first view that could not be found.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.circularview.RoundImageView;

public final class MiddlewareLayoutSharePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgPreview;

  @NonNull
  public final LinearLayout layoutScrollContent;

  @NonNull
  public final LinearLayout layoutSharePanel;

  @NonNull
  public final RecyclerView rcvShareItems;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvCancel;

  private MiddlewareLayoutSharePanelBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imgPreview, @NonNull LinearLayout layoutScrollContent,
      @NonNull LinearLayout layoutSharePanel, @NonNull RecyclerView rcvShareItems,
      @NonNull ScrollView scrollview, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.layoutScrollContent = layoutScrollContent;
    this.layoutSharePanel = layoutSharePanel;
    this.rcvShareItems = rcvShareItems;
    this.scrollview = scrollview;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutSharePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutSharePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The panel is inflated detached; attachToParent true adds it through addView and so requires
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.middleware_layout_share_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutSharePanelBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the six lookups so that the failure message can name the
    // view that stopped binding.
    int id;
    missingId: {
      id = ResourceIds.img_preview;
      // Each lookup takes its type from the assignment. A view with this id but a different class
      // raises ClassCastException rather than breaking out.
      RoundImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = ResourceIds.layout_scroll_content;
      LinearLayout layoutScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollContent == null) {
        break missingId;
      }

      id = ResourceIds.layout_share_panel;
      LinearLayout layoutSharePanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSharePanel == null) {
        break missingId;
      }

      id = ResourceIds.rcv_share_items;
      RecyclerView rcvShareItems = ViewBindings.findChildViewById(rootView, id);
      if (rcvShareItems == null) {
        break missingId;
      }

      id = ResourceIds.scrollview;
      // For example, if the first four views are found but scrollview is not, binding stops here
      // and tv_cancel is never checked.
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = ResourceIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // All six fields are set together, so a constructed holder never carries a null field.
      return new MiddlewareLayoutSharePanelBinding((LinearLayout) rootView, imgPreview,
          layoutScrollContent, layoutSharePanel, rcvShareItems, scrollview, tvCancel);
    }
    // The message is built from id as left by the last lookup, here scrollview in the example
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
