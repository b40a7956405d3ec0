/*
 * Holds direct references to the views of the landscape stock layout, so callers can reach them
 * without repeated lookups. An instance comes from one of the inflate overloads or from bind: the
 * inflate overloads build the view tree and pass its root to bind, and bind can also be called
 * directly on a root that is already inflated. bind resolves each required child by id in a fixed
 * order and throws at the first one that is absent, so a returned binding always has every field
 * filled. The root must be a RelativeLayout, and rlActivityMain refers to that same root object.
 */
package cn.belnorex.stock.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockActivityTechniqueMarkLandscapeBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns. It is the same object as rlActivityMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView actvCloseItem;

  @NonNull
  public final AppCompatTextView actvDealItem;

  @NonNull
  public final AppCompatTextView actvDealingItem;

  @NonNull
  public final AppCompatTextView actvHighestItem;

  @NonNull
  public final AppCompatTextView actvLowestItem;

  @NonNull
  public final AppCompatTextView actvOpenItem;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShare;

  /**
   * bind does not look this up by id. It fills it by casting the root itself, so it always equals
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlActivityMain;

  @NonNull
  public final RelativeLayout rlTitlePanel;

  @NonNull
  public final TextView tvChangeRatio;

  @NonNull
  public final TextView tvChangeValue;

  @NonNull
  public final TextView tvMoneyType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind after every view has been checked for null. It
   * stores the arguments as given and checks nothing itself.
   */
  private StockActivityTechniqueMarkLandscapeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView actvCloseItem, @NonNull AppCompatTextView actvDealItem,
      @NonNull AppCompatTextView actvDealingItem, @NonNull AppCompatTextView actvHighestItem,
      @NonNull AppCompatTextView actvLowestItem, @NonNull AppCompatTextView actvOpenItem,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivClose, @NonNull ImageView ivShare,
      @NonNull RelativeLayout rlActivityMain, @NonNull RelativeLayout rlTitlePanel,
      @NonNull TextView tvChangeRatio, @NonNull TextView tvChangeValue,
      @NonNull TextView tvMoneyType, @NonNull TextView tvPrice, @NonNull TextView tvStockCode,
      @NonNull TextView tvStockName, @NonNull TextView tvTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.actvCloseItem = actvCloseItem;
    this.actvDealItem = actvDealItem;
    this.actvDealingItem = actvDealingItem;
    this.actvHighestItem = actvHighestItem;
    this.actvLowestItem = actvLowestItem;
    this.actvOpenItem = actvOpenItem;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.rlActivityMain = rlActivityMain;
    this.rlTitlePanel = rlTitlePanel;
    this.tvChangeRatio = tvChangeRatio;
    this.tvChangeValue = tvChangeValue;
    this.tvMoneyType = tvMoneyType;
    this.tvPrice = tvPrice;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets default layout params until a caller adds it to a
   * container.
   */
  @NonNull
  public static StockActivityTechniqueMarkLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   * When attachToParent is false, parent may be null.
   */
  @NonNull
  public static StockActivityTechniqueMarkLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to the parent's type
    // without adding the view. Attaching, if requested, happens on the following lines.
    View root = inflater.inflate(ResourceIds.stockActivityTechniqueMarkLandscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockActivityTechniqueMarkLandscapeBinding bind(@NonNull View rootView) {
    // Any missing required view leaves this block with its id still in "id".
    int id;
    // id is set before each search, so every break leaves in id the view that was not found. For
    // example, if every view up to ivShare exists but rlTitlePanel does not, id holds
    // ViewIds.rlTitlePanel when the exception message is built.
    missingId: {
      id = ViewIds.actvCloseItem;
      // findChildViewById searches only the root's descendants, not the root itself. It returns
      // null when no view has the id.
      AppCompatTextView actvCloseItem = ViewBindings.findChildViewById(rootView, id);
      if (actvCloseItem == null) {
        break missingId;
      }

      id = ViewIds.actvDealItem;
      AppCompatTextView actvDealItem = ViewBindings.findChildViewById(rootView, id);
      if (actvDealItem == null) {
        break missingId;
      }

      id = ViewIds.actvDealingItem;
      AppCompatTextView actvDealingItem = ViewBindings.findChildViewById(rootView, id);
      if (actvDealingItem == null) {
        break missingId;
      }

      id = ViewIds.actvHighestItem;
      AppCompatTextView actvHighestItem = ViewBindings.findChildViewById(rootView, id);
      if (actvHighestItem == null) {
        break missingId;
      }

      id = ViewIds.actvLowestItem;
      AppCompatTextView actvLowestItem = ViewBindings.findChildViewById(rootView, id);
      if (actvLowestItem == null) {
        break missingId;
      }

      id = ViewIds.actvOpenItem;
      AppCompatTextView actvOpenItem = ViewBindings.findChildViewById(rootView, id);
      if (actvOpenItem == null) {
        break missingId;
      }

      id = ViewIds.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because the child search never matches the root.
      // A root of another type throws ClassCastException here instead of breaking out.
      RelativeLayout rlActivityMain = (RelativeLayout) rootView;

      id = ViewIds.rlTitlePanel;
      RelativeLayout rlTitlePanel = ViewBindings.findChildViewById(rootView, id);
      if (rlTitlePanel == null) {
        break missingId;
      }

      id = ViewIds.tvChangeRatio;
      TextView tvChangeRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRatio == null) {
        break missingId;
      }

      id = ViewIds.tvChangeValue;
      TextView tvChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeValue == null) {
        break missingId;
      }

      id = ViewIds.tvMoneyType;
      TextView tvMoneyType = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyType == null) {
        break missingId;
      }

      id = ViewIds.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tvStockCode;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = ViewIds.tvStockName;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = ViewIds.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null views. The root is passed twice,
      // once as rootView and once as rlActivityMain.
      return new StockActivityTechniqueMarkLandscapeBinding((RelativeLayout) rootView,
          actvCloseItem, actvDealItem, actvDealingItem, actvHighestItem, actvLowestItem,
          actvOpenItem, flContainer, ivClose, ivShare, rlActivityMain, rlTitlePanel,
          tvChangeRatio, tvChangeValue, tvMoneyType, tvPrice, tvStockCode, tvStockName, tvTime,
          vLine);
    }
    // Converts the numeric id into its resource name, so the exception names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
