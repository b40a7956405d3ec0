/*
 * Turns one inflated layout into a typed holder that exposes each named child view as a final
 * field, so callers reach widgets without repeated lookups. inflate loads the layout resource, may
 * add it to a parent, and hands the root to bind. bind finds every child by its id constant, wraps
 * the three separator children in their own bindings, and passes everything to the private
 * constructor, which only stores references. Every field is required: the first id that cannot be
 * found stops bind with a NullPointerException naming that resource, so a half-filled holder is
 * never returned. Instances keep no other state and are not updated after construction.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

import app.res.ResourceIds;
import app.res.ViewIds;

/**
 * Implementing ViewBinding lets code that takes the generic interface ask for the root through
 * getRoot. The class is final and its constructor private, so bind is the only way to get an
 * instance, and every instance has passed bind's full set of null checks.
 */
public final class StockLayoutIpoSubscriptionMethodBinding implements ViewBinding {
  /**
   * The top view of the bound layout. bind casts the passed root to ConstraintLayout before
   * storing it, so a root of another class fails with ClassCastException and never reaches this
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields from here on are public and final: callers may read and change the widgets they
   * point to, but cannot swap a field for another view after construction. The six
   * AppCompatTextView fields use that narrower type, so bind fails with ClassCastException if the
   * view found under one of those ids is not an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView actvDiscountPackageLoanRatioValue;

  @NonNull
  public final AppCompatTextView actvDiscountPackageUseCashValue;

  @NonNull
  public final AppCompatTextView actvDiscountPackageUseMarginValue;

  @NonNull
  public final AppCompatTextView actvLoanRatioValue;

  @NonNull
  public final AppCompatTextView actvUseCashValue;

  @NonNull
  public final AppCompatTextView actvUseMarginValue;

  /**
   * The barriers are looked up and stored like any visible child, so a missing barrier id fails
   * bind just as a missing widget would.
   */
  @NonNull
  public final Barrier barrierDiscountPackageTitle;

  @NonNull
  public final Barrier barrierTitle;

  /**
   * The four CheckBox fields are independent references. Nothing in this class links their checked
   * states, so any rule about which boxes may be checked together has to be kept by the code that
   * uses the binding.
   */
  @NonNull
  public final CheckBox cbCash;

  @NonNull
  public final CheckBox cbDiscountPackage;

  @NonNull
  public final CheckBox cbMargin;

  @NonNull
  public final CheckBox cbWithoutPrincipal;

  /**
   * clDiscountPackageDesc1 to 3, like tvDiscountDesc1 to 3 and tvDiscountValue1 to 3, are separate
   * fields rather than an array, so code that handles them in turn must name each one.
   */
  @NonNull
  public final ConstraintLayout clDiscountPackageDesc1;

  @NonNull
  public final ConstraintLayout clDiscountPackageDesc2;

  @NonNull
  public final ConstraintLayout clDiscountPackageDesc3;

  /**
   * Typed as RoundConstraintLayout from the UI module. bind assigns the found view to this type,
   * so the view with this id must be an instance of that class, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundConstraintLayout clDiscountPackageDetailContent;

  @NonNull
  public final ConstraintLayout clDiscountPackageLoanRatio;

  @NonNull
  public final ConstraintLayout clLoanRatio;

  @NonNull
  public final RoundConstraintLayout clMarginBuyDetailContent;

  @NonNull
  public final ConstraintLayout ctlCashSubscription;

  @NonNull
  public final RoundConstraintLayout ctlCashSubscriptionCoupon;

  @NonNull
  public final ConstraintLayout ctlDiscountPackageSubscription;

  @NonNull
  public final ConstraintLayout ctlMarginSubscription;

  @NonNull
  public final RoundConstraintLayout ctlMarginSubscriptionCoupon;

  @NonNull
  public final RoundConstraintLayout ctlWithoutPrincipalCoupon;

  @NonNull
  public final ConstraintLayout ctlWithoutPrincipalSubscription;

  /**
   * The image fields are typed as ImageButton or ImageView. Any view found under these ids must be
   * of that class or a subclass for bind to succeed.
   */
  @NonNull
  public final ImageButton ibSelectorIcon;

  @NonNull
  public final ImageView ivDiscountFlag;

  @NonNull
  public final ImageView ivDiscountPackageHelpHint;

  @NonNull
  public final ImageView ivMarginBuyHelpHint;

  /**
   * The LinearLayout fields hold containers. The children inside them are reached through the
   * other fields, not through these, because every lookup in bind searches from the root.
   */
  @NonNull
  public final LinearLayout llCashSubscription;

  @NonNull
  public final LinearLayout llDiscountPackageDesc;

  @NonNull
  public final LinearLayout llDiscountPackageSubscription;

  @NonNull
  public final LinearLayout llMarginSubscription;

  @NonNull
  public final LinearLayout llSubscriptionMethod;

  @NonNull
  public final LinearLayout llWithoutPrincipalSubscription;

  /**
   * The plain TextView fields accept any TextView subclass, AppCompatTextView included, so these
   * ids are less strict about view class than the actv fields above.
   */
  @NonNull
  public final TextView tvCashDeadLine;

  @NonNull
  public final TextView tvCashSubscription;

  @NonNull
  public final TextView tvCashSubscriptionCoupon;

  @NonNull
  public final TextView tvCheckCashSubscriptionCoupon;

  @NonNull
  public final TextView tvCheckMarginSubscriptionCoupon;

  @NonNull
  public final TextView tvCheckPrincipalCoupon;

  @NonNull
  public final TextView tvDiscountDesc1;

  @NonNull
  public final TextView tvDiscountDesc2;

  @NonNull
  public final TextView tvDiscountDesc3;

  @NonNull
  public final TextView tvDiscountPackageDeadLine;

  @NonNull
  public final TextView tvDiscountPackageLimitTips;

  @NonNull
  public final TextView tvDiscountPackageLoanRatio;

  @NonNull
  public final TextView tvDiscountPackageSubscription;

  @NonNull
  public final TextView tvDiscountPackageUseCash;

  @NonNull
  public final TextView tvDiscountPackageUseMargin;

  @NonNull
  public final TextView tvDiscountValue1;

  @NonNull
  public final TextView tvDiscountValue2;

  @NonNull
  public final TextView tvDiscountValue3;

  @NonNull
  public final TextView tvIpoFinancingLimitTips;

  @NonNull
  public final TextView tvLoanRatio;

  @NonNull
  public final TextView tvMarginDeadLine;

  @NonNull
  public final TextView tvMarginSubscription;

  @NonNull
  public final TextView tvMarginSubscriptionCoupon;

  @NonNull
  public final TextView tvSubscriptionTitle;

  @NonNull
  public final TextView tvUseCash;

  @NonNull
  public final TextView tvUseMargin;

  @NonNull
  public final TextView tvWithoutPrincipalCoupon;

  @NonNull
  public final TextView tvWithoutPrincipalDeadLine;

  @NonNull
  public final TextView tvWithoutPrincipalLimitTips;

  @NonNull
  public final TextView tvWithoutPrincipalSubscription;

  /**
   * viewDiscountPackageDivider and viewDivider are stored as plain View, so bind accepts any view
   * class for these ids, and the fields offer only View methods.
   */
  @NonNull
  public final View viewDiscountPackageDivider;

  @NonNull
  public final View viewDivider;

  /**
   * The three viewDivider fields hold MiddlewareSeparator10LineBinding objects rather than views.
   * Each one is the object returned by that class's bind for the child found under the matching
   * id.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding viewDivider1;

  @NonNull
  public final MiddlewareSeparator10LineBinding viewDivider2;

  @NonNull
  public final MiddlewareSeparator10LineBinding viewDivider3;

  /**
   * The private constructor copies its arguments into the matching fields, one to one. It makes no
   * checks of its own and relies on bind having rejected null for every argument. The parameter
   * order must match the argument order in bind's single call: many neighbouring parameters share
   * a type, so a swap would compile but bind the wrong widget.
   */
  private StockLayoutIpoSubscriptionMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvDiscountPackageLoanRatioValue,
      @NonNull AppCompatTextView actvDiscountPackageUseCashValue,
      @NonNull AppCompatTextView actvDiscountPackageUseMarginValue,
      @NonNull AppCompatTextView actvLoanRatioValue, @NonNull AppCompatTextView actvUseCashValue,
      @NonNull AppCompatTextView actvUseMarginValue, @NonNull Barrier barrierDiscountPackageTitle,
      @NonNull Barrier barrierTitle, @NonNull CheckBox cbCash, @NonNull CheckBox cbDiscountPackage,
      @NonNull CheckBox cbMargin, @NonNull CheckBox cbWithoutPrincipal,
      @NonNull ConstraintLayout clDiscountPackageDesc1,
      @NonNull ConstraintLayout clDiscountPackageDesc2,
      @NonNull ConstraintLayout clDiscountPackageDesc3,
      @NonNull RoundConstraintLayout clDiscountPackageDetailContent,
      @NonNull ConstraintLayout clDiscountPackageLoanRatio, @NonNull ConstraintLayout clLoanRatio,
      @NonNull RoundConstraintLayout clMarginBuyDetailContent,
      @NonNull ConstraintLayout ctlCashSubscription,
      @NonNull RoundConstraintLayout ctlCashSubscriptionCoupon,
      @NonNull ConstraintLayout ctlDiscountPackageSubscription,
      @NonNull ConstraintLayout ctlMarginSubscription,
      @NonNull RoundConstraintLayout ctlMarginSubscriptionCoupon,
      @NonNull RoundConstraintLayout ctlWithoutPrincipalCoupon,
      @NonNull ConstraintLayout ctlWithoutPrincipalSubscription,
      @NonNull ImageButton ibSelectorIcon, @NonNull ImageView ivDiscountFlag,
      @NonNull ImageView ivDiscountPackageHelpHint, @NonNull ImageView ivMarginBuyHelpHint,
      @NonNull LinearLayout llCashSubscription, @NonNull LinearLayout llDiscountPackageDesc,
      @NonNull LinearLayout llDiscountPackageSubscription,
      @NonNull LinearLayout llMarginSubscription, @NonNull LinearLayout llSubscriptionMethod,
      @NonNull LinearLayout llWithoutPrincipalSubscription, @NonNull TextView tvCashDeadLine,
      @NonNull TextView tvCashSubscription, @NonNull TextView tvCashSubscriptionCoupon,
      @NonNull TextView tvCheckCashSubscriptionCoupon,
      @NonNull TextView tvCheckMarginSubscriptionCoupon, @NonNull TextView tvCheckPrincipalCoupon,
      @NonNull TextView tvDiscountDesc1, @NonNull TextView tvDiscountDesc2,
      @NonNull TextView tvDiscountDesc3, @NonNull TextView tvDiscountPackageDeadLine,
      @NonNull TextView tvDiscountPackageLimitTips, @NonNull TextView tvDiscountPackageLoanRatio,
      @NonNull TextView tvDiscountPackageSubscription, @NonNull TextView tvDiscountPackageUseCash,
      @NonNull TextView tvDiscountPackageUseMargin, @NonNull TextView tvDiscountValue1,
      @NonNull TextView tvDiscountValue2, @NonNull TextView tvDiscountValue3,
      @NonNull TextView tvIpoFinancingLimitTips, @NonNull TextView tvLoanRatio,
      @NonNull TextView tvMarginDeadLine, @NonNull TextView tvMarginSubscription,
      @NonNull TextView tvMarginSubscriptionCoupon, @NonNull TextView tvSubscriptionTitle,
      @NonNull TextView tvUseCash, @NonNull TextView tvUseMargin,
      @NonNull TextView tvWithoutPrincipalCoupon, @NonNull TextView tvWithoutPrincipalDeadLine,
      @NonNull TextView tvWithoutPrincipalLimitTips,
      @NonNull TextView tvWithoutPrincipalSubscription,
      @NonNull View viewDiscountPackageDivider, @NonNull View viewDivider,
      @NonNull MiddlewareSeparator10LineBinding viewDivider1,
      @NonNull MiddlewareSeparator10LineBinding viewDivider2,
      @NonNull MiddlewareSeparator10LineBinding viewDivider3) {
    this.rootView = rootView;
    this.actvDiscountPackageLoanRatioValue = actvDiscountPackageLoanRatioValue;
    this.actvDiscountPackageUseCashValue = actvDiscountPackageUseCashValue;
    this.actvDiscountPackageUseMarginValue = actvDiscountPackageUseMarginValue;
    this.actvLoanRatioValue = actvLoanRatioValue;
    this.actvUseCashValue = actvUseCashValue;
    this.actvUseMarginValue = actvUseMarginValue;
    this.barrierDiscountPackageTitle = barrierDiscountPackageTitle;
    this.barrierTitle = barrierTitle;
    this.cbCash = cbCash;
    this.cbDiscountPackage = cbDiscountPackage;
    this.cbMargin = cbMargin;
    this.cbWithoutPrincipal = cbWithoutPrincipal;
    this.clDiscountPackageDesc1 = clDiscountPackageDesc1;
    this.clDiscountPackageDesc2 = clDiscountPackageDesc2;
    this.clDiscountPackageDesc3 = clDiscountPackageDesc3;
    this.clDiscountPackageDetailContent = clDiscountPackageDetailContent;
    this.clDiscountPackageLoanRatio = clDiscountPackageLoanRatio;
    this.clLoanRatio = clLoanRatio;
    this.clMarginBuyDetailContent = clMarginBuyDetailContent;
    this.ctlCashSubscription = ctlCashSubscription;
    this.ctlCashSubscriptionCoupon = ctlCashSubscriptionCoupon;
    this.ctlDiscountPackageSubscription = ctlDiscountPackageSubscription;
    this.ctlMarginSubscription = ctlMarginSubscription;
    this.ctlMarginSubscriptionCoupon = ctlMarginSubscriptionCoupon;
    this.ctlWithoutPrincipalCoupon = ctlWithoutPrincipalCoupon;
    this.ctlWithoutPrincipalSubscription = ctlWithoutPrincipalSubscription;
    this.ibSelectorIcon = ibSelectorIcon;
    this.ivDiscountFlag = ivDiscountFlag;
    this.ivDiscountPackageHelpHint = ivDiscountPackageHelpHint;
    this.ivMarginBuyHelpHint = ivMarginBuyHelpHint;
    this.llCashSubscription = llCashSubscription;
    this.llDiscountPackageDesc = llDiscountPackageDesc;
    this.llDiscountPackageSubscription = llDiscountPackageSubscription;
    this.llMarginSubscription = llMarginSubscription;
    this.llSubscriptionMethod = llSubscriptionMethod;
    this.llWithoutPrincipalSubscription = llWithoutPrincipalSubscription;
    this.tvCashDeadLine = tvCashDeadLine;
    this.tvCashSubscription = tvCashSubscription;
    this.tvCashSubscriptionCoupon = tvCashSubscriptionCoupon;
    this.tvCheckCashSubscriptionCoupon = tvCheckCashSubscriptionCoupon;
    this.tvCheckMarginSubscriptionCoupon = tvCheckMarginSubscriptionCoupon;
    this.tvCheckPrincipalCoupon = tvCheckPrincipalCoupon;
    this.tvDiscountDesc1 = tvDiscountDesc1;
    this.tvDiscountDesc2 = tvDiscountDesc2;
    this.tvDiscountDesc3 = tvDiscountDesc3;
    this.tvDiscountPackageDeadLine = tvDiscountPackageDeadLine;
    this.tvDiscountPackageLimitTips = tvDiscountPackageLimitTips;
    this.tvDiscountPackageLoanRatio = tvDiscountPackageLoanRatio;
    this.tvDiscountPackageSubscription = tvDiscountPackageSubscription;
    this.tvDiscountPackageUseCash = tvDiscountPackageUseCash;
    this.tvDiscountPackageUseMargin = tvDiscountPackageUseMargin;
    this.tvDiscountValue1 = tvDiscountValue1;
    this.tvDiscountValue2 = tvDiscountValue2;
    this.tvDiscountValue3 = tvDiscountValue3;
    this.tvIpoFinancingLimitTips = tvIpoFinancingLimitTips;
    this.tvLoanRatio = tvLoanRatio;
    this.tvMarginDeadLine = tvMarginDeadLine;
    this.tvMarginSubscription = tvMarginSubscription;
    this.tvMarginSubscriptionCoupon = tvMarginSubscriptionCoupon;
    this.tvSubscriptionTitle = tvSubscriptionTitle;
    this.tvUseCash = tvUseCash;
    this.tvUseMargin = tvUseMargin;
    this.tvWithoutPrincipalCoupon = tvWithoutPrincipalCoupon;
    this.tvWithoutPrincipalDeadLine = tvWithoutPrincipalDeadLine;
    this.tvWithoutPrincipalLimitTips = tvWithoutPrincipalLimitTips;
    this.tvWithoutPrincipalSubscription = tvWithoutPrincipalSubscription;
    this.viewDiscountPackageDivider = viewDiscountPackageDivider;
    this.viewDivider = viewDivider;
    // The nested separator bindings are stored exactly as bind created them. No new binding
    // objects are made here.
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
  }

  /**
   * Returns the same ConstraintLayout that was passed to the constructor. The return type is
   * narrowed from the interface's View to ConstraintLayout, so callers get ConstraintLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for inflating with no parent. It passes null and false, so the view is
   * not attached, and LayoutInflater does not resolve the layout params of the root element
   * against any parent.
   */
  @NonNull
  public static StockLayoutIpoSubscriptionMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must not be null,
   * because it is used directly in addView with no null check.
   */
  @NonNull
  public static StockLayoutIpoSubscriptionMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the new root's layout
    // params from the parent, yet still return the inflated root itself rather than the parent.
    // bind needs that root, since it casts it to ConstraintLayout.
    View root = inflater.inflate(ResourceIds.stockLayoutIpoSubscriptionMethod, parent, false);
    // Attaching is done here, after inflation, rather than through the inflater's own flag, so the
    // same root variable goes to bind in both cases. Example: inflate(inflater, container, true)
    // inflates using container for layout params, adds the result as the last child of container,
    // then binds that result.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so bind sees the same root whether or not it was added to
    // parent. An exception from bind reaches the caller unchanged.
    return bind(root);
  }

  /**
   * Finds each required child under rootView in a fixed order and checks each for null. If all are
   * found it builds the binding; at the first missing one it leaves the labeled block and throws.
   * rootView does not have to come from inflate; any view whose hierarchy holds these ids and
   * whose class is ConstraintLayout works.
   */
  @NonNull
  public static StockLayoutIpoSubscriptionMethodBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still in scope after a break. When
    // the error path runs, it holds the id of the lookup that failed.
    int id;
    // A labeled block replaces separate throws: every null check uses break missingId, so the
    // error path is written once, below the block. The block ends normally only through its
    // return, so reaching the code after it means some lookup returned null.
    missingId: {
      // id is set before each lookup, never after, so at a break it names exactly the view that
      // was not found. Example: if the first two lookups succeed and
      // actvDiscountPackageUseMarginValue is absent, id equals
      // ViewIds.actvDiscountPackageUseMarginValue when control reaches the throw, and the message
      // names that resource.
      id = ViewIds.actvDiscountPackageLoanRatioValue;
      // findChildViewById returns null when no view with the id exists under rootView. Its generic
      // return type is inferred from the variable, so a view with the right id but the wrong class
      // fails here with ClassCastException, before the null check.
      AppCompatTextView actvDiscountPackageLoanRatioValue = ViewBindings.findChildViewById(rootView, id);
      // A missing view stops the whole bind at once, and the later ids are not checked. A layout
      // that lacks several views therefore reports only the first one in this order.
      if (actvDiscountPackageLoanRatioValue == null) {
        break missingId;
      }

      id = ViewIds.actvDiscountPackageUseCashValue;
      AppCompatTextView actvDiscountPackageUseCashValue = ViewBindings.findChildViewById(rootView, id);
      if (actvDiscountPackageUseCashValue == null) {
        break missingId;
      }

      id = ViewIds.actvDiscountPackageUseMarginValue;
      AppCompatTextView actvDiscountPackageUseMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (actvDiscountPackageUseMarginValue == null) {
        break missingId;
      }

      id = ViewIds.actvLoanRatioValue;
      AppCompatTextView actvLoanRatioValue = ViewBindings.findChildViewById(rootView, id);
      if (actvLoanRatioValue == null) {
        break missingId;
      }

      id = ViewIds.actvUseCashValue;
      AppCompatTextView actvUseCashValue = ViewBindings.findChildViewById(rootView, id);
      if (actvUseCashValue == null) {
        break missingId;
      }

      id = ViewIds.actvUseMarginValue;
      AppCompatTextView actvUseMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (actvUseMarginValue == null) {
        break missingId;
      }

      // Barrier lookups use the same inferred-type rule, so the view found under this id must be a
      // Barrier.
      id = ViewIds.barrierDiscountPackageTitle;
      Barrier barrierDiscountPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierDiscountPackageTitle == null) {
        break missingId;
      }

      id = ViewIds.barrierTitle;
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitle == null) {
        break missingId;
      }

      id = ViewIds.cbCash;
      CheckBox cbCash = ViewBindings.findChildViewById(rootView, id);
      if (cbCash == null) {
        break missingId;
      }

      id = ViewIds.cbDiscountPackage;
      CheckBox cbDiscountPackage = ViewBindings.findChildViewById(rootView, id);
      if (cbDiscountPackage == null) {
        break missingId;
      }

      id = ViewIds.cbMargin;
      CheckBox cbMargin = ViewBindings.findChildViewById(rootView, id);
      if (cbMargin == null) {
        break missingId;
      }

      id = ViewIds.cbWithoutPrincipal;
      CheckBox cbWithoutPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (cbWithoutPrincipal == null) {
        break missingId;
      }

      id = ViewIds.clDiscountPackageDesc1;
      ConstraintLayout clDiscountPackageDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (clDiscountPackageDesc1 == null) {
        break missingId;
      }

      id = ViewIds.clDiscountPackageDesc2;
      ConstraintLayout clDiscountPackageDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (clDiscountPackageDesc2 == null) {
        break missingId;
      }

      id = ViewIds.clDiscountPackageDesc3;
      ConstraintLayout clDiscountPackageDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (clDiscountPackageDesc3 == null) {
        break missingId;
      }

      // The round container lookups narrow to RoundConstraintLayout at this assignment, so a plain
      // ConstraintLayout under one of these ids fails here with ClassCastException.
      id = ViewIds.clDiscountPackageDetailContent;
      RoundConstraintLayout clDiscountPackageDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (clDiscountPackageDetailContent == null) {
        break missingId;
      }

      id = ViewIds.clDiscountPackageLoanRatio;
      ConstraintLayout clDiscountPackageLoanRatio = ViewBindings.findChildViewById(rootView, id);
      if (clDiscountPackageLoanRatio == null) {
        break missingId;
      }

      id = ViewIds.clLoanRatio;
      ConstraintLayout clLoanRatio = ViewBindings.findChildViewById(rootView, id);
      if (clLoanRatio == null) {
        break missingId;
      }

      id = ViewIds.clMarginBuyDetailContent;
      RoundConstraintLayout clMarginBuyDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (clMarginBuyDetailContent == null) {
        break missingId;
      }

      id = ViewIds.ctlCashSubscription;
      ConstraintLayout ctlCashSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ctlCashSubscription == null) {
        break missingId;
      }

      id = ViewIds.ctlCashSubscriptionCoupon;
      RoundConstraintLayout ctlCashSubscriptionCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ctlCashSubscriptionCoupon == null) {
        break missingId;
      }

      id = ViewIds.ctlDiscountPackageSubscription;
      ConstraintLayout ctlDiscountPackageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ctlDiscountPackageSubscription == null) {
        break missingId;
      }

      id = ViewIds.ctlMarginSubscription;
      ConstraintLayout ctlMarginSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ctlMarginSubscription == null) {
        break missingId;
      }

      id = ViewIds.ctlMarginSubscriptionCoupon;
      RoundConstraintLayout ctlMarginSubscriptionCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ctlMarginSubscriptionCoupon == null) {
        break missingId;
      }

      id = ViewIds.ctlWithoutPrincipalCoupon;
      RoundConstraintLayout ctlWithoutPrincipalCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ctlWithoutPrincipalCoupon == null) {
        break missingId;
      }

      id = ViewIds.ctlWithoutPrincipalSubscription;
      ConstraintLayout ctlWithoutPrincipalSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ctlWithoutPrincipalSubscription == null) {
        break missingId;
      }

      id = ViewIds.ibSelectorIcon;
      ImageButton ibSelectorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ibSelectorIcon == null) {
        break missingId;
      }

      id = ViewIds.ivDiscountFlag;
      ImageView ivDiscountFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountFlag == null) {
        break missingId;
      }

      id = ViewIds.ivDiscountPackageHelpHint;
      ImageView ivDiscountPackageHelpHint = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountPackageHelpHint == null) {
        break missingId;
      }

      id = ViewIds.ivMarginBuyHelpHint;
      ImageView ivMarginBuyHelpHint = ViewBindings.findChildViewById(rootView, id);
      if (ivMarginBuyHelpHint == null) {
        break missingId;
      }

      id = ViewIds.llCashSubscription;
      LinearLayout llCashSubscription = ViewBindings.findChildViewById(rootView, id);
      if (llCashSubscription == null) {
        break missingId;
      }

      id = ViewIds.llDiscountPackageDesc;
      LinearLayout llDiscountPackageDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountPackageDesc == null) {
        break missingId;
      }

      id = ViewIds.llDiscountPackageSubscription;
      LinearLayout llDiscountPackageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountPackageSubscription == null) {
        break missingId;
      }

      id = ViewIds.llMarginSubscription;
      LinearLayout llMarginSubscription = ViewBindings.findChildViewById(rootView, id);
      if (llMarginSubscription == null) {
        break missingId;
      }

      id = ViewIds.llSubscriptionMethod;
      LinearLayout llSubscriptionMethod = ViewBindings.findChildViewById(rootView, id);
      if (llSubscriptionMethod == null) {
        break missingId;
      }

      id = ViewIds.llWithoutPrincipalSubscription;
      LinearLayout llWithoutPrincipalSubscription = ViewBindings.findChildViewById(rootView, id);
      if (llWithoutPrincipalSubscription == null) {
        break missingId;
      }

      id = ViewIds.tvCashDeadLine;
      TextView tvCashDeadLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCashDeadLine == null) {
        break missingId;
      }

      id = ViewIds.tvCashSubscription;
      TextView tvCashSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvCashSubscription == null) {
        break missingId;
      }

      id = ViewIds.tvCashSubscriptionCoupon;
      TextView tvCashSubscriptionCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCashSubscriptionCoupon == null) {
        break missingId;
      }

      id = ViewIds.tvCheckCashSubscriptionCoupon;
      TextView tvCheckCashSubscriptionCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCashSubscriptionCoupon == null) {
        break missingId;
      }

      id = ViewIds.tvCheckMarginSubscriptionCoupon;
      TextView tvCheckMarginSubscriptionCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMarginSubscriptionCoupon == null) {
        break missingId;
      }

      id = ViewIds.tvCheckPrincipalCoupon;
      TextView tvCheckPrincipalCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPrincipalCoupon == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountDesc1;
      TextView tvDiscountDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDesc1 == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountDesc2;
      TextView tvDiscountDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDesc2 == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountDesc3;
      TextView tvDiscountDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDesc3 == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountPackageDeadLine;
      TextView tvDiscountPackageDeadLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPackageDeadLine == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountPackageLimitTips;
      TextView tvDiscountPackageLimitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPackageLimitTips == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountPackageLoanRatio;
      TextView tvDiscountPackageLoanRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPackageLoanRatio == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountPackageSubscription;
      TextView tvDiscountPackageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPackageSubscription == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountPackageUseCash;
      TextView tvDiscountPackageUseCash = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPackageUseCash == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountPackageUseMargin;
      TextView tvDiscountPackageUseMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPackageUseMargin == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountValue1;
      TextView tvDiscountValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue1 == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountValue2;
      TextView tvDiscountValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue2 == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountValue3;
      TextView tvDiscountValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue3 == null) {
        break missingId;
      }

      id = ViewIds.tvIpoFinancingLimitTips;
      TextView tvIpoFinancingLimitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvIpoFinancingLimitTips == null) {
        break missingId;
      }

      id = ViewIds.tvLoanRatio;
      TextView tvLoanRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanRatio == null) {
        break missingId;
      }

      id = ViewIds.tvMarginDeadLine;
      TextView tvMarginDeadLine = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginDeadLine == null) {
        break missingId;
      }

      id = ViewIds.tvMarginSubscription;
      TextView tvMarginSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginSubscription == null) {
        break missingId;
      }

      id = ViewIds.tvMarginSubscriptionCoupon;
      TextView tvMarginSubscriptionCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginSubscriptionCoupon == null) {
        break missingId;
      }

      id = ViewIds.tvSubscriptionTitle;
      TextView tvSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionTitle == null) {
        break missingId;
      }

      id = ViewIds.tvUseCash;
      TextView tvUseCash = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCash == null) {
        break missingId;
      }

      id = ViewIds.tvUseMargin;
      TextView tvUseMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvUseMargin == null) {
        break missingId;
      }

      id = ViewIds.tvWithoutPrincipalCoupon;
      TextView tvWithoutPrincipalCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvWithoutPrincipalCoupon == null) {
        break missingId;
      }

      id = ViewIds.tvWithoutPrincipalDeadLine;
      TextView tvWithoutPrincipalDeadLine = ViewBindings.findChildViewById(rootView, id);
      if (tvWithoutPrincipalDeadLine == null) {
        break missingId;
      }

      id = ViewIds.tvWithoutPrincipalLimitTips;
      TextView tvWithoutPrincipalLimitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWithoutPrincipalLimitTips == null) {
        break missingId;
      }

      id = ViewIds.tvWithoutPrincipalSubscription;
      TextView tvWithoutPrincipalSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvWithoutPrincipalSubscription == null) {
        break missingId;
      }

      // Lookups into a View variable accept any view class, so for these ids only absence can fail
      // bind.
      id = ViewIds.viewDiscountPackageDivider;
      View viewDiscountPackageDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscountPackageDivider == null) {
        break missingId;
      }

      id = ViewIds.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The separator children are fetched as plain View because they are not stored directly;
      // only the object returned by the nested binding's bind goes into the field.
      id = ViewIds.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }
      // The nested bind is called right after its null check, so it never receives null from here.
      // Anything it throws passes out of this method unchanged, because only the null checks lead
      // to the missingId path.
      MiddlewareSeparator10LineBinding binding_viewDivider1 = MiddlewareSeparator10LineBinding.bind(viewDivider1);

      id = ViewIds.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }
      // Same pattern as the first separator: check for null, then wrap the view in its own
      // binding.
      MiddlewareSeparator10LineBinding binding_viewDivider2 = MiddlewareSeparator10LineBinding.bind(viewDivider2);

      id = ViewIds.viewDivider3;
      View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider3 == null) {
        break missingId;
      }
      // The last lookup. After it, every local passed to the constructor is known to be non-null.
      MiddlewareSeparator10LineBinding binding_viewDivider3 = MiddlewareSeparator10LineBinding.bind(viewDivider3);

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // class fails with ClassCastException only once every child has been found. Arguments follow
      // the constructor's parameter order exactly.
      return new StockLayoutIpoSubscriptionMethodBinding((ConstraintLayout) rootView,
          actvDiscountPackageLoanRatioValue, actvDiscountPackageUseCashValue,
          actvDiscountPackageUseMarginValue, actvLoanRatioValue, actvUseCashValue,
          actvUseMarginValue, barrierDiscountPackageTitle, barrierTitle, cbCash, cbDiscountPackage,
          cbMargin, cbWithoutPrincipal, clDiscountPackageDesc1, clDiscountPackageDesc2,
          clDiscountPackageDesc3, clDiscountPackageDetailContent, clDiscountPackageLoanRatio,
          clLoanRatio, clMarginBuyDetailContent, ctlCashSubscription, ctlCashSubscriptionCoupon,
          ctlDiscountPackageSubscription, ctlMarginSubscription, ctlMarginSubscriptionCoupon,
          ctlWithoutPrincipalCoupon, ctlWithoutPrincipalSubscription, ibSelectorIcon, ivDiscountFlag,
          ivDiscountPackageHelpHint, ivMarginBuyHelpHint, llCashSubscription, llDiscountPackageDesc,
          llDiscountPackageSubscription, llMarginSubscription, llSubscriptionMethod,
          llWithoutPrincipalSubscription, tvCashDeadLine, tvCashSubscription,
          tvCashSubscriptionCoupon, tvCheckCashSubscriptionCoupon, tvCheckMarginSubscriptionCoupon,
          tvCheckPrincipalCoupon, tvDiscountDesc1, tvDiscountDesc2, tvDiscountDesc3,
          tvDiscountPackageDeadLine, tvDiscountPackageLimitTips, tvDiscountPackageLoanRatio,
          tvDiscountPackageSubscription, tvDiscountPackageUseCash, tvDiscountPackageUseMargin,
          tvDiscountValue1, tvDiscountValue2, tvDiscountValue3, tvIpoFinancingLimitTips, tvLoanRatio,
          tvMarginDeadLine, tvMarginSubscription, tvMarginSubscriptionCoupon, tvSubscriptionTitle,
          tvUseCash, tvUseMargin, tvWithoutPrincipalCoupon, tvWithoutPrincipalDeadLine,
          tvWithoutPrincipalLimitTips, tvWithoutPrincipalSubscription, viewDiscountPackageDivider,
          viewDivider, binding_viewDivider1, binding_viewDivider2, binding_viewDivider3);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, for a readable
    // message. If the id is not a known resource, getResourceName throws
    // Resources.NotFoundException instead, and that is the exception the caller sees.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a required view missing from the given hierarchy. Callers
    // that catch it get no binding object at all, not one with some fields left empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
