/*
 * Binds the crypto brief info layout, a NestedScrollView that holds two RecyclerViews and a
 * LinearLayout, to typed final fields. Either inflate overload builds the tree and hands the root
 * to bind. bind checks the three children in a fixed order and throws with the first absent id, so
 * only a fully resolved tree yields an instance.
 */
package cn.belnorex.va.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class VaFragmentCryptoBriefInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvLinks;

  @NonNull
  public final RecyclerView rvOverview;

  @NonNull
  public final LinearLayout viewLinks;

  private VaFragmentCryptoBriefInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvLinks, @NonNull RecyclerView rvOverview,
      @NonNull LinearLayout viewLinks) {
    this.rootView = rootView;
    this.rvLinks = rvLinks;
    this.rvOverview = rvOverview;
    this.viewLinks = viewLinks;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VaFragmentCryptoBriefInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied until the root is added to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaFragmentCryptoBriefInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(LayoutIds.fragmentCryptoBriefInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaFragmentCryptoBriefInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // If rvLinks and viewLinks are both absent, the error names rvLinks, since it is checked first
    // and the break happens there.
    missingId: {
      id = ViewIds.rvLinks;
      RecyclerView rvLinks = ViewBindings.findChildViewById(rootView, id);
      if (rvLinks == null) {
        break missingId;
      }

      id = ViewIds.rvOverview;
      RecyclerView rvOverview = ViewBindings.findChildViewById(rootView, id);
      if (rvOverview == null) {
        break missingId;
      }

      id = ViewIds.viewLinks;
      LinearLayout viewLinks = ViewBindings.findChildViewById(rootView, id);
      if (viewLinks == null) {
        break missingId;
      }

      // The root must itself be a NestedScrollView, or this cast throws ClassCastException after
      // all lookups have passed.
      return new VaFragmentCryptoBriefInfoBinding((NestedScrollView) rootView, rvLinks, rvOverview,
          viewLinks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
