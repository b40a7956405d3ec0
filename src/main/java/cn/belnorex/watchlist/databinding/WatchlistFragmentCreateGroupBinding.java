/*
 * Binds the create-group layout to typed fields: a ConstraintLayout root with an edit area, a name
 * input, a clear button and a validation tip. inflate builds the tree from
 * WatchlistLayouts.watchlistFragmentCreateGroupLayout and calls bind. bind looks up the four
 * children in order and throws a NullPointerException naming the first id it cannot find.
 */
package cn.belnorex.watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

/**
 * 创建分组用布局
 */
public final class WatchlistFragmentCreateGroupBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind fills it by casting the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 编辑布局。
   */
  @NonNull
  public final ConstraintLayout clEditLayout;

  /**
   * 名称输入框。
   */
  @NonNull
  public final EditText etInputNickName;

  /**
   * 清除按钮。
   */
  @NonNull
  public final ImageView ivClear;

  /**
   * 不合法校验tip文案。
   */
  @NonNull
  public final AppCompatTextView tvIllegalTip;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private WatchlistFragmentCreateGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEditLayout, @NonNull EditText etInputNickName,
      @NonNull ImageView ivClear, @NonNull AppCompatTextView tvIllegalTip) {
    this.rootView = rootView;
    this.clEditLayout = clEditLayout;
    this.etInputNickName = etInputNickName;
    this.ivClear = ivClear;
    this.tvIllegalTip = tvIllegalTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistFragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistFragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, while false leaves attaching to the explicit step below;
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(WatchlistLayouts.watchlistFragmentCreateGroupLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all four ids, otherwise a lookup or the final cast
   * fails.
   */
  @NonNull
  public static WatchlistFragmentCreateGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run clEditLayout, etInputNickName, ivClear, then tvIllegalTip. If ivClear is
    // missing, id is left at WatchlistIds.ivClearId and the message names that resource.
    missingId: {
      id = WatchlistIds.clEditLayoutId;
      ConstraintLayout clEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (clEditLayout == null) {
        break missingId;
      }

      id = WatchlistIds.etInputNickNameId;
      EditText etInputNickName = ViewBindings.findChildViewById(rootView, id);
      if (etInputNickName == null) {
        break missingId;
      }

      id = WatchlistIds.ivClearId;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = WatchlistIds.tvIllegalTipId;
      AppCompatTextView tvIllegalTip = ViewBindings.findChildViewById(rootView, id);
      if (tvIllegalTip == null) {
        break missingId;
      }

      return new WatchlistFragmentCreateGroupBinding((ConstraintLayout) rootView, clEditLayout,
          etInputNickName, ivClear, tvIllegalTip);
    }
    // Resolves the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
