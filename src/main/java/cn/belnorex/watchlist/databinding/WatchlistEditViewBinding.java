/*
 * Binds the watchlist edit screen's layout to typed view references, so callers reach each child
 * without their own lookups. The inflate overloads build the view tree from
 * WatchlistLayouts.watchlistEditViewLayout and hand its root to bind. bind resolves every required
 * child by its WatchlistIds constant, in field order, and passes them to the private constructor.
 * It wraps the two separator children in their own MiddlewareSeparator10LineBinding. If any lookup
 * fails, bind throws instead of returning a partly filled binding, so a caller holding an instance
 * can use every public field directly.
 */
package cn.belnorex.watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.middleware.widget.AutonomyRecyclerView;
import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

/**
 * 自选编辑
 */
public final class WatchlistEditViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind fills it by
   * casting the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 自选列表。
   */
  @NonNull
  public final AutonomyRecyclerView arvWatchlistEdit;

  /**
   * 自选编辑栏布局
   */
  @NonNull
  public final ConstraintLayout clWatchlistEditBottom;

  /**
   * 自选股票栏。
   */
  @NonNull
  public final LinearLayout llStockLayout;

  /**
   * 自选无数据布局。
   */
  @NonNull
  public final LinearLayout llWatchlistNoData;

  /**
   * 导入自选
   */
  @NonNull
  public final TextView tvImport;

  /**
   * 移动
   */
  @NonNull
  public final TextView tvMove;

  /**
   * 移动或删除
   */
  @NonNull
  public final TextView tvMoveOrDelete;

  /**
   * Text view looked up under WatchlistIds.tvPinId; like every other field, it is set once in the
   * constructor and is never null afterwards.
   */
  @NonNull
  public final TextView tvPin;

  /**
   * 选择
   */
  @NonNull
  public final TextView tvSelect;

  /**
   * 选择或创建分组。
   */
  @NonNull
  public final TextView tvSelectOrAddGroup;

  /**
   * 置顶
   */
  @NonNull
  public final TextView tvTop;

  /**
   * 自选无数据文案
   */
  @NonNull
  public final TextView tvWatchlistNoData;

  /**
   * 线条布局。
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLine;

  /**
   * Second separator, resolved under WatchlistIds.vCommonLineTwoId and wrapped the same way as
   * vCommonLine.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLineTwo;

  /**
   * Only bind calls this, after checking each argument for null, so the constructor just stores
   * them.
   */
  private WatchlistEditViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutonomyRecyclerView arvWatchlistEdit,
      @NonNull ConstraintLayout clWatchlistEditBottom, @NonNull LinearLayout llStockLayout,
      @NonNull LinearLayout llWatchlistNoData, @NonNull TextView tvImport, @NonNull TextView tvMove,
      @NonNull TextView tvMoveOrDelete, @NonNull TextView tvPin, @NonNull TextView tvSelect,
      @NonNull TextView tvSelectOrAddGroup, @NonNull TextView tvTop,
      @NonNull TextView tvWatchlistNoData, @NonNull MiddlewareSeparator10LineBinding vCommonLine,
      @NonNull MiddlewareSeparator10LineBinding vCommonLineTwo) {
    this.rootView = rootView;
    this.arvWatchlistEdit = arvWatchlistEdit;
    this.clWatchlistEditBottom = clWatchlistEditBottom;
    this.llStockLayout = llStockLayout;
    this.llWatchlistNoData = llWatchlistNoData;
    this.tvImport = tvImport;
    this.tvMove = tvMove;
    this.tvMoveOrDelete = tvMoveOrDelete;
    this.tvPin = tvPin;
    this.tvSelect = tvSelect;
    this.tvSelectOrAddGroup = tvSelectOrAddGroup;
    this.tvTop = tvTop;
    this.tvWatchlistNoData = tvWatchlistNoData;
    this.vCommonLine = vCommonLine;
    this.vCommonLineTwo = vCommonLineTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static WatchlistEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while giving false lets the inflater use the parent for the root's layout
    // params without adding the root to it; attaching is done explicitly below.
    View root = inflater.inflate(WatchlistLayouts.watchlistEditViewLayout, parent, false);
    // With attachToParent true, parent must be non-null; a null parent here throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, such as a root inflated elsewhere; the
   * root itself must be a ConstraintLayout, or the cast at the end fails.
   */
  @NonNull
  public static WatchlistEditViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block and falls through to the error path,
    // while a full run returns from inside it. For example, if only tvMove is absent, the first
    // five lookups succeed, id is left as WatchlistIds.tvMoveId, and the exception names that
    // resource.
    missingId: {
      id = WatchlistIds.arvWatchlistEditId;
      AutonomyRecyclerView arvWatchlistEdit = ViewBindings.findChildViewById(rootView, id);
      if (arvWatchlistEdit == null) {
        break missingId;
      }

      id = WatchlistIds.clWatchlistEditBottomId;
      ConstraintLayout clWatchlistEditBottom = ViewBindings.findChildViewById(rootView, id);
      if (clWatchlistEditBottom == null) {
        break missingId;
      }

      id = WatchlistIds.llStockLayoutId;
      LinearLayout llStockLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStockLayout == null) {
        break missingId;
      }

      id = WatchlistIds.llWatchlistNoDataId;
      LinearLayout llWatchlistNoData = ViewBindings.findChildViewById(rootView, id);
      if (llWatchlistNoData == null) {
        break missingId;
      }

      id = WatchlistIds.tvImportId;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = WatchlistIds.tvMoveId;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = WatchlistIds.tvMoveOrDeleteId;
      TextView tvMoveOrDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveOrDelete == null) {
        break missingId;
      }

      id = WatchlistIds.tvPinId;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = WatchlistIds.tvSelectId;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = WatchlistIds.tvSelectOrAddGroupId;
      TextView tvSelectOrAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOrAddGroup == null) {
        break missingId;
      }

      id = WatchlistIds.tvTopId;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = WatchlistIds.tvWatchlistNoDataId;
      TextView tvWatchlistNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchlistNoData == null) {
        break missingId;
      }

      id = WatchlistIds.vCommonLineId;
      // Looked up as a plain View because this child is the root of an included separator layout,
      // not a widget class.
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }
      // Wraps the included layout so its own children are reached through
      // MiddlewareSeparator10LineBinding; any failure at this step comes from that class's bind.
      MiddlewareSeparator10LineBinding binding_vCommonLine = MiddlewareSeparator10LineBinding.bind(vCommonLine);

      id = WatchlistIds.vCommonLineTwoId;
      View vCommonLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLineTwo == null) {
        break missingId;
      }
      MiddlewareSeparator10LineBinding binding_vCommonLineTwo = MiddlewareSeparator10LineBinding.bind(vCommonLineTwo);

      // All fourteen lookups have succeeded by this point, so the binding is built in one step
      // with no null fields.
      return new WatchlistEditViewBinding((ConstraintLayout) rootView, arvWatchlistEdit,
          clWatchlistEditBottom, llStockLayout, llWatchlistNoData, tvImport, tvMove, tvMoveOrDelete,
          tvPin, tvSelect, tvSelectOrAddGroup, tvTop, tvWatchlistNoData, binding_vCommonLine,
          binding_vCommonLineTwo);
    }
    // Turns the numeric id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
