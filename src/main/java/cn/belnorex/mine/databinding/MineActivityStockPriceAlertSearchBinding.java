/*
 * Gives typed access to the thirteen views of the layout inflated from
 * LayoutIds.activityStockPriceAlertSearch. These include a rounded search bar, a text field with a
 * clear icon, three divider views, a result container holding a RecyclerView, a state view, two
 * text labels, a toolbar and a status bar. The inflate overloads create the view tree and pass it
 * to bind. bind looks up each view by id in field order, stops at the first one absent, and
 * otherwise builds an instance whose public fields are all non-null.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;
import cn.belnorex.ui.core.roundview.RoundLinearLayout;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineActivityStockPriceAlertSearchBinding implements ViewBinding {
  /**
   * Private root, exposed only via getRoot; bind casts the supplied root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout clSearchBar;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  /**
   * line, line2 and line3 are bound as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Bound as FrameLayout; bind only checks that it exists and does not check whether
   * rvSearchResult or stateView sit inside it.
   */
  @NonNull
  public final FrameLayout resultContainer;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final FailedLoadingEmptyLayout stateView;

  @NonNull
  public final TextView tvListHeader;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private constructor, so every instance has come through bind's checks; bind passes the
   * arguments in the same order the fields are declared.
   */
  private MineActivityStockPriceAlertSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout clSearchBar, @NonNull CustomToolbar customToolBar,
      @NonNull EditText etSearch, @NonNull ImageView ivClear, @NonNull View line,
      @NonNull View line2, @NonNull View line3, @NonNull FrameLayout resultContainer,
      @NonNull RecyclerView rvSearchResult, @NonNull FailedLoadingEmptyLayout stateView,
      @NonNull TextView tvListHeader, @NonNull TextView tvPageTitle,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.clSearchBar = clSearchBar;
    this.customToolBar = customToolBar;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.resultContainer = resultContainer;
    this.rvSearchResult = rvSearchResult;
    this.stateView = stateView;
    this.tvListHeader = tvListHeader;
    this.tvPageTitle = tvPageTitle;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityStockPriceAlertSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against the parent with attach false so it receives the parent's layout
   * params. It is then added manually only when attachToParent is true, which needs a non-null
   * parent.
   */
  @NonNull
  public static MineActivityStockPriceAlertSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activityStockPriceAlertSearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityStockPriceAlertSearchBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the code after the labelled block knows which
    // view was absent.
    int id;
    missingId: {
      // Lookups run in declaration order and the first null breaks out; if both etSearch and
      // ivClear are missing, only etSearch is reported because the ivClear lookup never runs.
      id = ViewIds.clSearchBar;
      RoundLinearLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = ViewIds.customToolBar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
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

      id = ViewIds.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = ViewIds.resultContainer;
      FrameLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = ViewIds.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = ViewIds.stateView;
      FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = ViewIds.tvListHeader;
      TextView tvListHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvListHeader == null) {
        break missingId;
      }

      id = ViewIds.tvPageTitle;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException even when all
      // thirteen views were found.
      return new MineActivityStockPriceAlertSearchBinding((ConstraintLayout) rootView, clSearchBar,
          customToolBar, etSearch, ivClear, line, line2, line3, resultContainer, rvSearchResult,
          stateView, tvListHeader, tvPageTitle, virtualStatusBar);
    }
    // Reached only through a break; the resource name of the stored id goes into the
    // NullPointerException message, so the error names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
