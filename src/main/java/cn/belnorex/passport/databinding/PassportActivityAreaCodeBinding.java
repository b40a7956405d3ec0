/*
 * Binds the area-code screen layout. Its ConstraintLayout root holds a search container, an
 * EditText, two ImageViews, two plain Views, a toolbar, a RecyclerView, a SideBar and a status bar
 * view. inflate builds the tree and passes its root to bind, which resolves all ten children by id
 * and returns an instance only when every one is found. Otherwise bind throws a
 * NullPointerException naming the first missing id, so the fixed lookup order decides which view
 * is reported.
 */
package cn.belnorex.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.passport.widget.SideBar;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources3.IntResources;
import app.resources3.ViewIds;

public final class PassportActivityAreaCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final CustomToolbar ctAreaCodePage;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  /**
   * This field is typed as plain View, so any view class in the layout satisfies the lookup, but
   * only View methods are available through it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView rvAreaCode;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * The constructor is private, so bind is the only path that creates an instance, and it does so
   * only after finding all ten children.
   */
  private PassportActivityAreaCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull CustomToolbar ctAreaCodePage,
      @NonNull EditText etSearch, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull View line, @NonNull View line2, @NonNull RecyclerView rvAreaCode,
      @NonNull SideBar sideBar, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.ctAreaCodePage = ctAreaCodePage;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.line = line;
    this.line2 = line2;
    this.rvAreaCode = rvAreaCode;
    this.sideBar = sideBar;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportActivityAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportActivityAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself. If attachToParent is true, the parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(IntResources.passportActivityAreaCode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportActivityAreaCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if sideBar is absent, the first eight lookups succeed, id equals ViewIds.sideBar,
    // and virtualStatusBar is never searched.
    missingId: {
      id = ViewIds.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = ViewIds.ctAreaCodePage;
      CustomToolbar ctAreaCodePage = ViewBindings.findChildViewById(rootView, id);
      if (ctAreaCodePage == null) {
        break missingId;
      }

      id = ViewIds.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ViewIds.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The RecyclerView is only located here; its adapter and layout manager are left to the
      // caller.
      id = ViewIds.rvAreaCode;
      RecyclerView rvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (rvAreaCode == null) {
        break missingId;
      }

      id = ViewIds.sideBar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups returned non-null. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new PassportActivityAreaCodeBinding((ConstraintLayout) rootView, clSearch,
          ctAreaCodePage, etSearch, ivClear, ivSearch, line, line2, rvAreaCode, sideBar,
          virtualStatusBar);
    }
    // Resolves the failing id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
