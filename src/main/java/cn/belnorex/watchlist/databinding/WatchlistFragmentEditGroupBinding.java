/*
 * Binds the edit-group panel layout to typed fields for its title bar, list, bottom area,
 * separators and a fragment container. The inflate overloads build the tree from
 * WatchlistLayouts.watchlistFragmentEditGroupLayout and call bind. bind checks each required child
 * by its WatchlistIds constant in field order, wraps the two included separators in
 * MiddlewareSeparator10LineBinding, and passes all of them to the private constructor. layoutBg is
 * not looked up, because it is the root itself. Any missing child stops bind with a
 * NullPointerException naming that id.
 */
package cn.belnorex.watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

/**
 * 编辑分组
 */
public final class WatchlistFragmentEditGroupBinding implements ViewBinding {
  /**
   * Same object as layoutBg, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 底部布局。
   */
  @NonNull
  public final ConstraintLayout ctlBottom;

  /**
   * Fragment 容器。
   */
  @NonNull
  public final FrameLayout flFragmentContainer;

  /**
   * 关闭按钮。
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * 背景布局。
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  /**
   * 标题布局。
   */
  @NonNull
  public final RelativeLayout rlTitleLayout;

  /**
   * 列表。
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * 分割线一。
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding separatorLineOne;

  /**
   * 分割线二。
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding separatorLineTwo;

  /**
   * 创建分组。
   */
  @NonNull
  public final AppCompatTextView tvCreateGroup;

  /**
   * 完成。
   */
  @NonNull
  public final TextView tvDone;

  /**
   * 提示。
   */
  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * 标题。
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * 分隔视图。
   */
  @NonNull
  public final View vBarrier;

  /**
   * Only bind calls this, with every argument already non-null.
   */
  private WatchlistFragmentEditGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlBottom, @NonNull FrameLayout flFragmentContainer,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutBg,
      @NonNull RelativeLayout rlTitleLayout, @NonNull RecyclerView rvList,
      @NonNull MiddlewareSeparator10LineBinding separatorLineOne,
      @NonNull MiddlewareSeparator10LineBinding separatorLineTwo,
      @NonNull AppCompatTextView tvCreateGroup, @NonNull TextView tvDone,
      @NonNull AppCompatTextView tvTips, @NonNull TextView tvTitle, @NonNull View vBarrier) {
    this.rootView = rootView;
    this.ctlBottom = ctlBottom;
    this.flFragmentContainer = flFragmentContainer;
    this.ivClose = ivClose;
    this.layoutBg = layoutBg;
    this.rlTitleLayout = rlTitleLayout;
    this.rvList = rvList;
    this.separatorLineOne = separatorLineOne;
    this.separatorLineTwo = separatorLineTwo;
    this.tvCreateGroup = tvCreateGroup;
    this.tvDone = tvDone;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vBarrier = vBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistFragmentEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistFragmentEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for the root's layout params, and adding the root is the separate
    // step below; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(WatchlistLayouts.watchlistFragmentEditGroupLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout because it is cast for both rootView and layoutBg; a root
   * of another type fails with a ClassCastException.
   */
  @NonNull
  public static WatchlistFragmentEditGroupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can name a missing view.
    int id;
    // A failed lookup breaks from this block to the error path, and if every child is found the
    // method returns inside it. For example, if tvDone is absent, the lookups through
    // tvCreateGroup pass, id stays WatchlistIds.tvDoneId, and the message names that resource.
    missingId: {
      id = WatchlistIds.ctlBottomId;
      ConstraintLayout ctlBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctlBottom == null) {
        break missingId;
      }

      id = WatchlistIds.flFragmentContainerId;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = WatchlistIds.ivCloseId;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The background layout is the root view itself, so it needs no id search and adds no
      // failure case.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = WatchlistIds.rlTitleLayoutId;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = WatchlistIds.rvListId;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = WatchlistIds.separatorLineOneId;
      // Found as a plain View because it is the root of an included separator layout; the next
      // step wraps it.
      View separatorLineOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineOne == null) {
        break missingId;
      }
      // The wrapper gives typed access to the separator's own children; any error at this step
      // comes from MiddlewareSeparator10LineBinding.bind.
      MiddlewareSeparator10LineBinding binding_separatorLineOne = MiddlewareSeparator10LineBinding.bind(separatorLineOne);

      id = WatchlistIds.separatorLineTwoId;
      // Resolved and wrapped the same way as separatorLineOne.
      View separatorLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineTwo == null) {
        break missingId;
      }
      MiddlewareSeparator10LineBinding binding_separatorLineTwo = MiddlewareSeparator10LineBinding.bind(separatorLineTwo);

      id = WatchlistIds.tvCreateGroupId;
      AppCompatTextView tvCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroup == null) {
        break missingId;
      }

      id = WatchlistIds.tvDoneId;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = WatchlistIds.tvTipsId;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = WatchlistIds.tvTitleId;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = WatchlistIds.vBarrierId;
      // Kept as a bare View; only its presence is checked.
      View vBarrier = ViewBindings.findChildViewById(rootView, id);
      if (vBarrier == null) {
        break missingId;
      }

      // All thirteen public fields are filled here, with layoutBg and rootView being the same
      // view.
      return new WatchlistFragmentEditGroupBinding((ConstraintLayout) rootView, ctlBottom,
          flFragmentContainer, ivClose, layoutBg, rlTitleLayout, rvList, binding_separatorLineOne,
          binding_separatorLineTwo, tvCreateGroup, tvDone, tvTips, tvTitle, vBarrier);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
