/*
 * Binds a share card layout inflated straight into a required parent, which then serves as the
 * root. The card covers a logo, an avatar, nickname, stock name and code, date, lottery amount and
 * number with their titles, a plain View and the containers around them. bind resolves fifteen
 * child views by ID in declaration order. It constructs the binding only once all are present;
 * otherwise it throws with the resource name of the first absent one. The resulting object only
 * exposes each view as a final field.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.YYAutoScaleTextView;
import cn.belnorex.ui.core.circularview.RoundImageView;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLayoutIpoLotteryShareViewBinding implements ViewBinding {
  /**
   * Holds the view bind received, which after inflate is the caller's parent. It is typed View
   * because no cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final RoundImageView imgAvatar;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutShareContainer;

  @NonNull
  public final ConstraintLayout layoutShareContent;

  @NonNull
  public final TextView tvCongratulationsLottery;

  @NonNull
  public final TextView tvDate;

  /**
   * Declared as YYAutoScaleTextView, so the view with this ID must be that class or a subclass. A
   * plain TextView there would throw ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final YYAutoScaleTextView tvLotteryAmount;

  @NonNull
  public final TextView tvLotteryAmountTitle;

  @NonNull
  public final TextView tvLotteryNumber;

  @NonNull
  public final TextView tvLotteryNumberTitle;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  /**
   * Typed as a bare View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Takes sixteen arguments in a fixed order, and several share the TextView type. Swapping two of
   * them would still compile but bind the wrong views, so keep this order aligned with the call in
   * bind.
   */
  private StockLayoutIpoLotteryShareViewBinding(@NonNull View rootView,
      @NonNull ImageView imageLogo, @NonNull RoundImageView imgAvatar,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutShareContainer,
      @NonNull ConstraintLayout layoutShareContent, @NonNull TextView tvCongratulationsLottery,
      @NonNull TextView tvDate, @NonNull YYAutoScaleTextView tvLotteryAmount,
      @NonNull TextView tvLotteryAmountTitle, @NonNull TextView tvLotteryNumber,
      @NonNull TextView tvLotteryNumberTitle, @NonNull TextView tvNickName,
      @NonNull TextView tvStockCode, @NonNull TextView tvStockName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.imgAvatar = imgAvatar;
    this.layoutBottom = layoutBottom;
    this.layoutShareContainer = layoutShareContainer;
    this.layoutShareContent = layoutShareContent;
    this.tvCongratulationsLottery = tvCongratulationsLottery;
    this.tvDate = tvDate;
    this.tvLotteryAmount = tvLotteryAmount;
    this.tvLotteryAmountTitle = tvLotteryAmountTitle;
    this.tvLotteryNumber = tvLotteryNumber;
    this.tvLotteryNumberTitle = tvLotteryNumberTitle;
    this.tvNickName = tvNickName;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutIpoLotteryShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent the inflated views would have no root to be bound from. The explicit check
    // fails fast with a NullPointerException named parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(ResourceIds.stockLayoutIpoLotteryShareView, parent);
    // Binding the parent rather than a freshly inflated root means getRoot returns the caller's
    // container, and the lookups run over all of that container's children.
    return bind(parent);
  }

  @NonNull
  public static StockLayoutIpoLotteryShareViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the field order, and id is overwritten before each one, so the failure
      // message reports the first view not found. For example, if only tvDate is absent, the
      // message names the tvDate resource.
      id = ViewIds.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = ViewIds.imgAvatar;
      RoundImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = ViewIds.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ViewIds.layoutShareContainer;
      ConstraintLayout layoutShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareContainer == null) {
        break missingId;
      }

      id = ViewIds.layoutShareContent;
      ConstraintLayout layoutShareContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareContent == null) {
        break missingId;
      }

      id = ViewIds.tvCongratulationsLottery;
      TextView tvCongratulationsLottery = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulationsLottery == null) {
        break missingId;
      }

      id = ViewIds.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tvLotteryAmount;
      YYAutoScaleTextView tvLotteryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryAmount == null) {
        break missingId;
      }

      id = ViewIds.tvLotteryAmountTitle;
      TextView tvLotteryAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryAmountTitle == null) {
        break missingId;
      }

      id = ViewIds.tvLotteryNumber;
      TextView tvLotteryNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryNumber == null) {
        break missingId;
      }

      id = ViewIds.tvLotteryNumberTitle;
      TextView tvLotteryNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryNumberTitle == null) {
        break missingId;
      }

      id = ViewIds.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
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

      id = ViewIds.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views.
      return new StockLayoutIpoLotteryShareViewBinding(rootView, imageLogo, imgAvatar, layoutBottom,
          layoutShareContainer, layoutShareContent, tvCongratulationsLottery, tvDate, tvLotteryAmount,
          tvLotteryAmountTitle, tvLotteryNumber, tvLotteryNumberTitle, tvNickName, tvStockCode,
          tvStockName, viewLine);
    }
    // getResourceName yields the package:type/entry form, so the message identifies the exact ID
    // to look for in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
