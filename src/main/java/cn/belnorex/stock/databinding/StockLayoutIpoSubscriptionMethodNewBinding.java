/*
 * Binds one inflated screen layout to typed references, so callers reach its subviews through
 * fields instead of repeated ID lookups. Control enters through inflate, which inflates the layout
 * resource and can attach it to a parent. It can also enter through bind, when the caller already
 * holds the inflated root. Both paths end in bind, which looks up every required descendant by ID
 * in a fixed order and stops at the first one not found, turning that ID into a resource name for
 * the exception message. Three descendants are wrapped in a separator binding of their own instead
 * of being stored as views. The finished object holds only final references and no other state.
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

import app.res.ViewIds;
import app.res.ResourceIds;

/**
 * Instances are built only by bind, so every public field is set exactly once and is never null
 * once an instance exists. The class adds no listeners and keeps nothing beyond these references;
 * the views themselves hold all text, check and visibility state.
 */
public final class StockLayoutIpoSubscriptionMethodNewBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout. It is the top of the bound hierarchy and
     * the value getRoot returns, so attaching or removing this view moves every field's view with
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * AppCompatTextView fields are found with the same lookup as the plain TextView fields. The
     * stricter type means the layout must declare these IDs on views of that class, or the
     * assignment in bind fails with a ClassCastException.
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
     * Barrier fields reference ConstraintLayout helpers. A Barrier positions itself from the views
     * it references and draws nothing, so changing the visibility or size of those views moves
     * whatever is constrained to the barrier.
     */
    @NonNull
    public final Barrier barrierDiscountPackageTitle;

    @NonNull
    public final Barrier barrierTitle;

    /**
     * CheckBox fields give direct access to each box's checked state and listeners. The binding
     * stores no copy, so reading isChecked reflects the live widget.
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
     * Plain ConstraintLayout containers. Because each field is typed by its declared class, code
     * can call ConstraintLayout methods on it without casting.
     */
    @NonNull
    public final ConstraintLayout clDiscountPackageDesc1;

    @NonNull
    public final ConstraintLayout clDiscountPackageDesc2;

    @NonNull
    public final ConstraintLayout clDiscountPackageDesc3;

    /**
     * RoundConstraintLayout comes from the project's ui core package. The view under this ID must
     * be assignable to that class, not only to ConstraintLayout, or bind fails on the assignment.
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
     * The only ImageButton field. Like every other field it is required, so removing it from the
     * layout makes bind throw even if no caller touches it.
     */
    @NonNull
    public final ImageButton ibSelectorIcon;

    /**
     * ImageView fields, required by bind in the same way as the text fields; a missing one stops
     * the whole bind.
     */
    @NonNull
    public final ImageView ivDiscountFlag;

    @NonNull
    public final ImageView ivDiscountPackageHelpHint;

    @NonNull
    public final ImageView ivMarginBuyHelpHint;

    /**
     * LinearLayout containers. Several share a naming stem with a ConstraintLayout or TextView
     * field, but bind treats each ID on its own and checks no parent-child relation between them.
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
     * TextView fields form the largest group. They are looked up after the LinearLayout group and
     * before the plain View fields, and that order decides which ID is reported when several are
     * absent.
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
     * Typed only as View, so any view class in the layout satisfies the lookup; calling subclass
     * methods on these needs a cast.
     */
    @NonNull
    public final View viewDiscountPackageDivider;

    @NonNull
    public final View viewDivider;

    /**
     * These three fields hold MiddlewareSeparator10LineBinding objects rather than views. bind
     * finds each view under its ID and then hands it to that binding's own bind method, so the
     * field type differs from the lookup type.
     */
    @NonNull
    public final MiddlewareSeparator10LineBinding viewDivider1;

    @NonNull
    public final MiddlewareSeparator10LineBinding viewDivider2;

    @NonNull
    public final MiddlewareSeparator10LineBinding viewDivider3;

    /**
     * Private, so the only way to get an instance is through bind, which has already found every
     * argument; parameters follow field declaration order.
     */
    private StockLayoutIpoSubscriptionMethodNewBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatTextView actvDiscountPackageLoanRatioValue,
        @NonNull AppCompatTextView actvDiscountPackageUseCashValue,
        @NonNull AppCompatTextView actvDiscountPackageUseMarginValue,
        @NonNull AppCompatTextView actvLoanRatioValue,
        @NonNull AppCompatTextView actvUseCashValue,
        @NonNull AppCompatTextView actvUseMarginValue,
        @NonNull Barrier barrierDiscountPackageTitle,
        @NonNull Barrier barrierTitle,
        @NonNull CheckBox cbCash,
        @NonNull CheckBox cbDiscountPackage,
        @NonNull CheckBox cbMargin,
        @NonNull CheckBox cbWithoutPrincipal,
        @NonNull ConstraintLayout clDiscountPackageDesc1,
        @NonNull ConstraintLayout clDiscountPackageDesc2,
        @NonNull ConstraintLayout clDiscountPackageDesc3,
        @NonNull RoundConstraintLayout clDiscountPackageDetailContent,
        @NonNull ConstraintLayout clDiscountPackageLoanRatio,
        @NonNull ConstraintLayout clLoanRatio,
        @NonNull RoundConstraintLayout clMarginBuyDetailContent,
        @NonNull ConstraintLayout ctlCashSubscription,
        @NonNull RoundConstraintLayout ctlCashSubscriptionCoupon,
        @NonNull ConstraintLayout ctlDiscountPackageSubscription,
        @NonNull ConstraintLayout ctlMarginSubscription,
        @NonNull RoundConstraintLayout ctlMarginSubscriptionCoupon,
        @NonNull RoundConstraintLayout ctlWithoutPrincipalCoupon,
        @NonNull ConstraintLayout ctlWithoutPrincipalSubscription,
        @NonNull ImageButton ibSelectorIcon,
        @NonNull ImageView ivDiscountFlag,
        @NonNull ImageView ivDiscountPackageHelpHint,
        @NonNull ImageView ivMarginBuyHelpHint,
        @NonNull LinearLayout llCashSubscription,
        @NonNull LinearLayout llDiscountPackageDesc,
        @NonNull LinearLayout llDiscountPackageSubscription,
        @NonNull LinearLayout llMarginSubscription,
        @NonNull LinearLayout llSubscriptionMethod,
        @NonNull LinearLayout llWithoutPrincipalSubscription,
        @NonNull TextView tvCashDeadLine,
        @NonNull TextView tvCashSubscription,
        @NonNull TextView tvCashSubscriptionCoupon,
        @NonNull TextView tvCheckCashSubscriptionCoupon,
        @NonNull TextView tvCheckMarginSubscriptionCoupon,
        @NonNull TextView tvCheckPrincipalCoupon,
        @NonNull TextView tvDiscountDesc1,
        @NonNull TextView tvDiscountDesc2,
        @NonNull TextView tvDiscountDesc3,
        @NonNull TextView tvDiscountPackageDeadLine,
        @NonNull TextView tvDiscountPackageLimitTips,
        @NonNull TextView tvDiscountPackageLoanRatio,
        @NonNull TextView tvDiscountPackageSubscription,
        @NonNull TextView tvDiscountPackageUseCash,
        @NonNull TextView tvDiscountPackageUseMargin,
        @NonNull TextView tvDiscountValue1,
        @NonNull TextView tvDiscountValue2,
        @NonNull TextView tvDiscountValue3,
        @NonNull TextView tvIpoFinancingLimitTips,
        @NonNull TextView tvLoanRatio,
        @NonNull TextView tvMarginDeadLine,
        @NonNull TextView tvMarginSubscription,
        @NonNull TextView tvMarginSubscriptionCoupon,
        @NonNull TextView tvSubscriptionTitle,
        @NonNull TextView tvUseCash,
        @NonNull TextView tvUseMargin,
        @NonNull TextView tvWithoutPrincipalCoupon,
        @NonNull TextView tvWithoutPrincipalDeadLine,
        @NonNull TextView tvWithoutPrincipalLimitTips,
        @NonNull TextView tvWithoutPrincipalSubscription,
        @NonNull View viewDiscountPackageDivider,
        @NonNull View viewDivider,
        @NonNull MiddlewareSeparator10LineBinding viewDivider1,
        @NonNull MiddlewareSeparator10LineBinding viewDivider2,
        @NonNull MiddlewareSeparator10LineBinding viewDivider3
    ) {
        // Plain reference assignments with no copying or checks. The @NonNull annotations document
        // the rule that bind enforces before calling here.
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
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
        this.viewDivider3 = viewDivider3;
    }

    /**
     * Meets the ViewBinding contract by returning the root stored at construction. The return type
     * is narrowed to ConstraintLayout, so callers get that type without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a root that will be attached later, for example by passing getRoot to
     * setContentView or adding it by hand.
     */
    @NonNull
    public static StockLayoutIpoSubscriptionMethodNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false. The three-argument path therefore skips
        // addView, and the inflater builds the root without layout parameters taken from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one call, returning the same binding bind would return
     * for that root. A non-null parent with attachToParent false only supplies layout parameters
     * and does not receive the view.
     */
    @NonNull
    public static StockLayoutIpoSubscriptionMethodNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when the caller asked to, so attachment
        // happens in one place below. With a non-null parent the inflater still uses it to build
        // layout parameters for the root.
        View root = inflater.inflate(ResourceIds.stock_layout_ipo_subscription_method_new, parent, false);
        // When attachToParent is true, parent is dereferenced on the next line. Callers must pass
        // a non-null parent whenever they ask for attachment, or a NullPointerException is thrown
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment. If a required view is missing, the root has already been
        // added to parent by the time bind throws.
        return bind(root);
    }

    /**
     * Takes an already-inflated root and returns a binding whose fields reference its descendants.
     * It throws NullPointerException naming the first missing ID. It throws ClassCastException if
     * a found view, or the root itself, is not of its field's class.
     */
    @NonNull
    public static StockLayoutIpoSubscriptionMethodNewBinding bind(@NonNull View rootView) {
        // Each child is looked up in turn; the first missing one ends in the exception below.
        int id;
        // A labeled block stands in for deeply nested ifs. Each failed lookup breaks out, skipping
        // the constructor call, and control falls through to the code after the block with id
        // still holding the ID that failed.
        missingId: {
            // id is assigned before each lookup, not after, so that on a break it already names
            // the view just searched for. Swapping these two lines would report the previous ID
            // instead.
            id = ViewIds.actv_discount_package_loan_ratio_value;
            // findChildViewById searches the root's descendants but not the root itself, so an ID
            // that matches only the root counts as missing. Its generic return is cast to the
            // local's declared type here.
            AppCompatTextView actvDiscountPackageLoanRatioValue = ViewBindings.findChildViewById(rootView, id);
            // A null result means no descendant has this ID. Breaking here leaves every later view
            // unsearched, so the exception reports only this first gap.
            if (actvDiscountPackageLoanRatioValue == null) {
                break missingId;
            }

            id = ViewIds.actv_discount_package_use_cash_value;
            AppCompatTextView actvDiscountPackageUseCashValue = ViewBindings.findChildViewById(rootView, id);
            if (actvDiscountPackageUseCashValue == null) {
                break missingId;
            }

            id = ViewIds.actv_discount_package_use_margin_value;
            AppCompatTextView actvDiscountPackageUseMarginValue = ViewBindings.findChildViewById(rootView, id);
            if (actvDiscountPackageUseMarginValue == null) {
                break missingId;
            }

            id = ViewIds.actv_loan_ratio_value;
            AppCompatTextView actvLoanRatioValue = ViewBindings.findChildViewById(rootView, id);
            if (actvLoanRatioValue == null) {
                break missingId;
            }

            // Each AppCompatTextView lookup repeats the same three steps: record the ID, search,
            // break on null. A new view added to this class needs all three, plus a field and a
            // constructor parameter.
            id = ViewIds.actv_use_cash_value;
            AppCompatTextView actvUseCashValue = ViewBindings.findChildViewById(rootView, id);
            if (actvUseCashValue == null) {
                break missingId;
            }

            id = ViewIds.actv_use_margin_value;
            AppCompatTextView actvUseMarginValue = ViewBindings.findChildViewById(rootView, id);
            if (actvUseMarginValue == null) {
                break missingId;
            }

            // Barrier helpers are looked up like visible views, so the layout must still give them
            // these IDs even though they draw nothing.
            id = ViewIds.barrier_discount_package_title;
            Barrier barrierDiscountPackageTitle = ViewBindings.findChildViewById(rootView, id);
            if (barrierDiscountPackageTitle == null) {
                break missingId;
            }

            id = ViewIds.barrier_title;
            Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
            if (barrierTitle == null) {
                break missingId;
            }

            // The search order matches the field order and the constructor order. A new view added
            // to one of the three lists belongs at the same position in the others.
            id = ViewIds.cb_cash;
            CheckBox cbCash = ViewBindings.findChildViewById(rootView, id);
            if (cbCash == null) {
                break missingId;
            }

            id = ViewIds.cb_discount_package;
            CheckBox cbDiscountPackage = ViewBindings.findChildViewById(rootView, id);
            if (cbDiscountPackage == null) {
                break missingId;
            }

            id = ViewIds.cb_margin;
            CheckBox cbMargin = ViewBindings.findChildViewById(rootView, id);
            if (cbMargin == null) {
                break missingId;
            }

            id = ViewIds.cb_without_principal;
            CheckBox cbWithoutPrincipal = ViewBindings.findChildViewById(rootView, id);
            if (cbWithoutPrincipal == null) {
                break missingId;
            }

            id = ViewIds.cl_discount_package_desc1;
            ConstraintLayout clDiscountPackageDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (clDiscountPackageDesc1 == null) {
                break missingId;
            }

            id = ViewIds.cl_discount_package_desc2;
            ConstraintLayout clDiscountPackageDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (clDiscountPackageDesc2 == null) {
                break missingId;
            }

            id = ViewIds.cl_discount_package_desc3;
            ConstraintLayout clDiscountPackageDesc3 = ViewBindings.findChildViewById(rootView, id);
            if (clDiscountPackageDesc3 == null) {
                break missingId;
            }

            // The type is checked on assignment. A plain ConstraintLayout under this ID would be
            // found but fail the cast to RoundConstraintLayout, throwing ClassCastException
            // instead of the missing-view exception.
            id = ViewIds.cl_discount_package_detail_content;
            RoundConstraintLayout clDiscountPackageDetailContent = ViewBindings.findChildViewById(rootView, id);
            if (clDiscountPackageDetailContent == null) {
                break missingId;
            }

            id = ViewIds.cl_discount_package_loan_ratio;
            ConstraintLayout clDiscountPackageLoanRatio = ViewBindings.findChildViewById(rootView, id);
            if (clDiscountPackageLoanRatio == null) {
                break missingId;
            }

            id = ViewIds.cl_loan_ratio;
            ConstraintLayout clLoanRatio = ViewBindings.findChildViewById(rootView, id);
            if (clLoanRatio == null) {
                break missingId;
            }

            // The neighbouring cl lookups are typed ConstraintLayout while this one is
            // RoundConstraintLayout. Moving IDs between those views in the layout means changing
            // the local, the field and the parameter types together.
            id = ViewIds.cl_margin_buy_detail_content;
            RoundConstraintLayout clMarginBuyDetailContent = ViewBindings.findChildViewById(rootView, id);
            if (clMarginBuyDetailContent == null) {
                break missingId;
            }

            id = ViewIds.ctl_cash_subscription;
            ConstraintLayout ctlCashSubscription = ViewBindings.findChildViewById(rootView, id);
            if (ctlCashSubscription == null) {
                break missingId;
            }

            id = ViewIds.ctl_cash_subscription_coupon;
            RoundConstraintLayout ctlCashSubscriptionCoupon = ViewBindings.findChildViewById(rootView, id);
            if (ctlCashSubscriptionCoupon == null) {
                break missingId;
            }

            id = ViewIds.ctl_discount_package_subscription;
            ConstraintLayout ctlDiscountPackageSubscription = ViewBindings.findChildViewById(rootView, id);
            if (ctlDiscountPackageSubscription == null) {
                break missingId;
            }

            id = ViewIds.ctl_margin_subscription;
            ConstraintLayout ctlMarginSubscription = ViewBindings.findChildViewById(rootView, id);
            if (ctlMarginSubscription == null) {
                break missingId;
            }

            id = ViewIds.ctl_margin_subscription_coupon;
            RoundConstraintLayout ctlMarginSubscriptionCoupon = ViewBindings.findChildViewById(rootView, id);
            if (ctlMarginSubscriptionCoupon == null) {
                break missingId;
            }

            id = ViewIds.ctl_without_principal_coupon;
            RoundConstraintLayout ctlWithoutPrincipalCoupon = ViewBindings.findChildViewById(rootView, id);
            if (ctlWithoutPrincipalCoupon == null) {
                break missingId;
            }

            id = ViewIds.ctl_without_principal_subscription;
            ConstraintLayout ctlWithoutPrincipalSubscription = ViewBindings.findChildViewById(rootView, id);
            if (ctlWithoutPrincipalSubscription == null) {
                break missingId;
            }

            // Single ImageButton lookup. A plain ImageView with this ID would be found but fail
            // the cast, since ImageButton is the narrower class.
            id = ViewIds.ib_selector_icon;
            ImageButton ibSelectorIcon = ViewBindings.findChildViewById(rootView, id);
            if (ibSelectorIcon == null) {
                break missingId;
            }

            id = ViewIds.iv_discount_flag;
            ImageView ivDiscountFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscountFlag == null) {
                break missingId;
            }

            id = ViewIds.iv_discount_package_help_hint;
            ImageView ivDiscountPackageHelpHint = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscountPackageHelpHint == null) {
                break missingId;
            }

            id = ViewIds.iv_margin_buy_help_hint;
            ImageView ivMarginBuyHelpHint = ViewBindings.findChildViewById(rootView, id);
            if (ivMarginBuyHelpHint == null) {
                break missingId;
            }

            // Each LinearLayout lookup is independent of the TextView searches that follow.
            // Finding a container does not imply that the children expected inside it are present.
            id = ViewIds.ll_cash_subscription;
            LinearLayout llCashSubscription = ViewBindings.findChildViewById(rootView, id);
            if (llCashSubscription == null) {
                break missingId;
            }

            id = ViewIds.ll_discount_package_desc;
            LinearLayout llDiscountPackageDesc = ViewBindings.findChildViewById(rootView, id);
            if (llDiscountPackageDesc == null) {
                break missingId;
            }

            id = ViewIds.ll_discount_package_subscription;
            LinearLayout llDiscountPackageSubscription = ViewBindings.findChildViewById(rootView, id);
            if (llDiscountPackageSubscription == null) {
                break missingId;
            }

            id = ViewIds.ll_margin_subscription;
            LinearLayout llMarginSubscription = ViewBindings.findChildViewById(rootView, id);
            if (llMarginSubscription == null) {
                break missingId;
            }

            id = ViewIds.ll_subscription_method;
            LinearLayout llSubscriptionMethod = ViewBindings.findChildViewById(rootView, id);
            if (llSubscriptionMethod == null) {
                break missingId;
            }

            id = ViewIds.ll_without_principal_subscription;
            LinearLayout llWithoutPrincipalSubscription = ViewBindings.findChildViewById(rootView, id);
            if (llWithoutPrincipalSubscription == null) {
                break missingId;
            }

            // TextView lookups accept any subclass, such as AppCompatTextView, Button or EditText,
            // because the cast only checks assignability.
            id = ViewIds.tv_cash_dead_line;
            TextView tvCashDeadLine = ViewBindings.findChildViewById(rootView, id);
            if (tvCashDeadLine == null) {
                break missingId;
            }

            id = ViewIds.tv_cash_subscription;
            TextView tvCashSubscription = ViewBindings.findChildViewById(rootView, id);
            if (tvCashSubscription == null) {
                break missingId;
            }

            id = ViewIds.tv_cash_subscription_coupon;
            TextView tvCashSubscriptionCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvCashSubscriptionCoupon == null) {
                break missingId;
            }

            id = ViewIds.tv_check_cash_subscription_coupon;
            TextView tvCheckCashSubscriptionCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckCashSubscriptionCoupon == null) {
                break missingId;
            }

            id = ViewIds.tv_check_margin_subscription_coupon;
            TextView tvCheckMarginSubscriptionCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckMarginSubscriptionCoupon == null) {
                break missingId;
            }

            id = ViewIds.tv_check_principal_coupon;
            TextView tvCheckPrincipalCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckPrincipalCoupon == null) {
                break missingId;
            }

            id = ViewIds.tv_discount_desc1;
            TextView tvDiscountDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountDesc1 == null) {
                break missingId;
            }

            id = ViewIds.tv_discount_desc2;
            TextView tvDiscountDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountDesc2 == null) {
                break missingId;
            }

            id = ViewIds.tv_discount_desc3;
            TextView tvDiscountDesc3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountDesc3 == null) {
                break missingId;
            }

            // Lookups continue in field order. When several IDs are absent, the one reported
            // depends only on this sequence, not on where the views sit in the layout.
            id = ViewIds.tv_discount_package_dead_line;
            TextView tvDiscountPackageDeadLine = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountPackageDeadLine == null) {
                break missingId;
            }

            id = ViewIds.tv_discount_package_limit_tips;
            TextView tvDiscountPackageLimitTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountPackageLimitTips == null) {
                break missingId;
            }

            id = ViewIds.tv_discount_package_loan_ratio;
            TextView tvDiscountPackageLoanRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountPackageLoanRatio == null) {
                break missingId;
            }

            id = ViewIds.tv_discount_package_subscription;
            TextView tvDiscountPackageSubscription = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountPackageSubscription == null) {
                break missingId;
            }

            id = ViewIds.tv_discount_package_use_cash;
            TextView tvDiscountPackageUseCash = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountPackageUseCash == null) {
                break missingId;
            }

            id = ViewIds.tv_discount_package_use_margin;
            TextView tvDiscountPackageUseMargin = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountPackageUseMargin == null) {
                break missingId;
            }

            id = ViewIds.tv_discount_value1;
            TextView tvDiscountValue1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountValue1 == null) {
                break missingId;
            }

            id = ViewIds.tv_discount_value2;
            TextView tvDiscountValue2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountValue2 == null) {
                break missingId;
            }

            id = ViewIds.tv_discount_value3;
            TextView tvDiscountValue3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountValue3 == null) {
                break missingId;
            }

            id = ViewIds.tv_ipo_financing_limit_tips;
            TextView tvIpoFinancingLimitTips = ViewBindings.findChildViewById(rootView, id);
            if (tvIpoFinancingLimitTips == null) {
                break missingId;
            }

            id = ViewIds.tv_loan_ratio;
            TextView tvLoanRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvLoanRatio == null) {
                break missingId;
            }

            id = ViewIds.tv_margin_dead_line;
            TextView tvMarginDeadLine = ViewBindings.findChildViewById(rootView, id);
            if (tvMarginDeadLine == null) {
                break missingId;
            }

            id = ViewIds.tv_margin_subscription;
            TextView tvMarginSubscription = ViewBindings.findChildViewById(rootView, id);
            if (tvMarginSubscription == null) {
                break missingId;
            }

            id = ViewIds.tv_margin_subscription_coupon;
            TextView tvMarginSubscriptionCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvMarginSubscriptionCoupon == null) {
                break missingId;
            }

            id = ViewIds.tv_subscription_title;
            TextView tvSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionTitle == null) {
                break missingId;
            }

            id = ViewIds.tv_use_cash;
            TextView tvUseCash = ViewBindings.findChildViewById(rootView, id);
            if (tvUseCash == null) {
                break missingId;
            }

            id = ViewIds.tv_use_margin;
            TextView tvUseMargin = ViewBindings.findChildViewById(rootView, id);
            if (tvUseMargin == null) {
                break missingId;
            }

            id = ViewIds.tv_without_principal_coupon;
            TextView tvWithoutPrincipalCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvWithoutPrincipalCoupon == null) {
                break missingId;
            }

            id = ViewIds.tv_without_principal_dead_line;
            TextView tvWithoutPrincipalDeadLine = ViewBindings.findChildViewById(rootView, id);
            if (tvWithoutPrincipalDeadLine == null) {
                break missingId;
            }

            id = ViewIds.tv_without_principal_limit_tips;
            TextView tvWithoutPrincipalLimitTips = ViewBindings.findChildViewById(rootView, id);
            if (tvWithoutPrincipalLimitTips == null) {
                break missingId;
            }

            // Last TextView lookup. Every local so far reaches the constructor only if all
            // remaining lookups succeed, so a partial bind exposes nothing.
            id = ViewIds.tv_without_principal_subscription;
            TextView tvWithoutPrincipalSubscription = ViewBindings.findChildViewById(rootView, id);
            if (tvWithoutPrincipalSubscription == null) {
                break missingId;
            }

            // Plain View lookups impose no class requirement, so any view carrying this ID passes.
            id = ViewIds.view_discount_package_divider;
            View viewDiscountPackageDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDiscountPackageDivider == null) {
                break missingId;
            }

            id = ViewIds.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The separator is first found as a plain View, so a missing ID is reported through
            // the same break path as every other lookup.
            id = ViewIds.view_divider1;
            View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider1 == null) {
                break missingId;
            }
            // The found view is wrapped in its own binding, and only that binding is stored.
            // Callers reach the separator's view through the nested object.
            MiddlewareSeparator10LineBinding binding_viewDivider1 = MiddlewareSeparator10LineBinding.bind(viewDivider1);

            id = ViewIds.view_divider2;
            View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider2 == null) {
                break missingId;
            }
            // Same two-step pattern as the first separator: locate and null-check first, then
            // wrap.
            MiddlewareSeparator10LineBinding binding_viewDivider2 = MiddlewareSeparator10LineBinding.bind(viewDivider2);

            id = ViewIds.view_divider3;
            View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider3 == null) {
                break missingId;
            }
            // Wrapping runs only after the null check, so the separator binding's bind never
            // receives null from this method.
            MiddlewareSeparator10LineBinding binding_viewDivider3 = MiddlewareSeparator10LineBinding.bind(viewDivider3);

            // Reached only when every lookup above has succeeded. The cast of rootView to
            // ConstraintLayout happens here, so a root of another class fails only after all
            // children were found. Arguments are positional and many neighbours share a type, so
            // swapping two same-typed arguments would still compile.
            return new StockLayoutIpoSubscriptionMethodNewBinding((ConstraintLayout) rootView, actvDiscountPackageLoanRatioValue,
                actvDiscountPackageUseCashValue, actvDiscountPackageUseMarginValue, actvLoanRatioValue,
                actvUseCashValue, actvUseMarginValue, barrierDiscountPackageTitle, barrierTitle, cbCash,
                cbDiscountPackage, cbMargin, cbWithoutPrincipal, clDiscountPackageDesc1, clDiscountPackageDesc2,
                clDiscountPackageDesc3, clDiscountPackageDetailContent, clDiscountPackageLoanRatio, clLoanRatio,
                clMarginBuyDetailContent, ctlCashSubscription, ctlCashSubscriptionCoupon,
                ctlDiscountPackageSubscription, ctlMarginSubscription, ctlMarginSubscriptionCoupon,
                ctlWithoutPrincipalCoupon, ctlWithoutPrincipalSubscription, ibSelectorIcon, ivDiscountFlag,
                ivDiscountPackageHelpHint, ivMarginBuyHelpHint, llCashSubscription, llDiscountPackageDesc,
                llDiscountPackageSubscription, llMarginSubscription, llSubscriptionMethod,
                llWithoutPrincipalSubscription, tvCashDeadLine, tvCashSubscription, tvCashSubscriptionCoupon,
                tvCheckCashSubscriptionCoupon, tvCheckMarginSubscriptionCoupon, tvCheckPrincipalCoupon,
                tvDiscountDesc1, tvDiscountDesc2, tvDiscountDesc3, tvDiscountPackageDeadLine,
                tvDiscountPackageLimitTips, tvDiscountPackageLoanRatio, tvDiscountPackageSubscription,
                tvDiscountPackageUseCash, tvDiscountPackageUseMargin, tvDiscountValue1, tvDiscountValue2,
                tvDiscountValue3, tvIpoFinancingLimitTips, tvLoanRatio, tvMarginDeadLine, tvMarginSubscription,
                tvMarginSubscriptionCoupon, tvSubscriptionTitle, tvUseCash, tvUseMargin, tvWithoutPrincipalCoupon,
                tvWithoutPrincipalDeadLine, tvWithoutPrincipalLimitTips, tvWithoutPrincipalSubscription,
                viewDiscountPackageDivider, viewDivider, binding_viewDivider1, binding_viewDivider2,
                binding_viewDivider3);
        }
        // Runs only after a break. getResourceName turns the int ID into its package:type/entry
        // name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // concat joins the fixed prefix with the resource name. Nothing is returned on this path,
        // so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
