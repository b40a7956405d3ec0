/*
 * Binds the stock_activity_grey_market_terms layout to typed final fields. inflate builds the view
 * tree and hands its root to bind. bind looks up fourteen required children by id and either
 * returns a filled binding or throws, naming the first view it could not find. The constructor is
 * private, so every instance comes through bind, and every public field a caller reads refers to a
 * view that was present in the tree.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import res.R;

public final class StockActivityGreyMarketTermsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot; it is typed as
   * ConstraintLayout because bind casts the root to that class before building the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbProtocol1;

  @NonNull
  public final CheckBox cbProtocol2;

  @NonNull
  public final CheckBox cbProtocol3;

  @NonNull
  public final CustomToolbar ctPage;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llRiskLayout;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNewStockDetail;

  @NonNull
  public final TextView tvPersonalStatement;

  @NonNull
  public final TextView tvProtocol1;

  @NonNull
  public final TextView tvProtocol2;

  @NonNull
  public final TextView tvRiskContract;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private, so instances exist only after bind has null-checked every lookup; the references are
   * stored as given, with no further checks.
   */
  private StockActivityGreyMarketTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbProtocol1, @NonNull CheckBox cbProtocol2, @NonNull CheckBox cbProtocol3,
      @NonNull CustomToolbar ctPage, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llRiskLayout, @NonNull AppCompatTextView tvAgree,
      @NonNull TextView tvHint, @NonNull TextView tvNewStockDetail,
      @NonNull TextView tvPersonalStatement, @NonNull TextView tvProtocol1,
      @NonNull TextView tvProtocol2, @NonNull TextView tvRiskContract,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.cbProtocol1 = cbProtocol1;
    this.cbProtocol2 = cbProtocol2;
    this.cbProtocol3 = cbProtocol3;
    this.ctPage = ctPage;
    this.llFooter = llFooter;
    this.llRiskLayout = llRiskLayout;
    this.tvAgree = tvAgree;
    this.tvHint = tvHint;
    this.tvNewStockDetail = tvNewStockDetail;
    this.tvPersonalStatement = tvPersonalStatement;
    this.tvProtocol1 = tvProtocol1;
    this.tvProtocol2 = tvProtocol2;
    this.tvRiskContract = tvRiskContract;
    this.virtualStatusBar = virtualStatusBar;
  }

  /**
   * Returns the same ConstraintLayout object that bind received, not a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the new root is not attached anywhere; the caller has to add getRoot() to a
   * container itself.
   */
  @NonNull
  public static StockActivityGreyMarketTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockActivityGreyMarketTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the layout's own root; with true it would return parent instead, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.stock_activity_grey_market_terms, parent, false);
    // Attaching by hand keeps the return value the new root; when attachToParent is true, parent
    // must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockActivityGreyMarketTermsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in this fixed order, so when several views are missing the error names the
    // earliest one; if both cb_protocol2 and tv_hint are absent, id still holds cb_protocol2 when
    // the block is left.
    missingId: {
      id = R.id.cb_protocol1;
      // findChildViewById searches the descendants of rootView, not rootView itself, and gives
      // null when no view has the id; a view of another class with that id fails at this
      // assignment with ClassCastException instead.
      CheckBox cbProtocol1 = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol1 == null) {
        break missingId;
      }

      id = R.id.cb_protocol2;
      CheckBox cbProtocol2 = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol2 == null) {
        break missingId;
      }

      id = R.id.cb_protocol3;
      CheckBox cbProtocol3 = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol3 == null) {
        break missingId;
      }

      id = R.id.ct_page;
      CustomToolbar ctPage = ViewBindings.findChildViewById(rootView, id);
      if (ctPage == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_riskLayout;
      LinearLayout llRiskLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRiskLayout == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_new_stock_detail;
      TextView tvNewStockDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNewStockDetail == null) {
        break missingId;
      }

      id = R.id.tv_personal_statement;
      TextView tvPersonalStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalStatement == null) {
        break missingId;
      }

      id = R.id.tv_protocol1;
      TextView tvProtocol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol1 == null) {
        break missingId;
      }

      id = R.id.tv_protocol2;
      TextView tvProtocol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol2 == null) {
        break missingId;
      }

      id = R.id.tv_risk_contract;
      TextView tvRiskContract = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskContract == null) {
        break missingId;
      }

      id = R.id.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new StockActivityGreyMarketTermsBinding((ConstraintLayout) rootView, cbProtocol1,
          cbProtocol2, cbProtocol3, ctPage, llFooter, llRiskLayout, tvAgree, tvHint,
          tvNewStockDetail, tvPersonalStatement, tvProtocol1, tvProtocol2, tvRiskContract,
          virtualStatusBar);
    }
    // Reached only through a break, so id is the view that was not found; getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
