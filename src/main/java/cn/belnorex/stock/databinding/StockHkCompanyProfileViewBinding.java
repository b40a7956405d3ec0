/*
 * Binds a company profile panel rooted in a LinearLayout and exposes its labels, content texts,
 * row containers, an ExpandTextView and a nested divider binding as final fields. inflate reads
 * the layout and hands the root to bind, which can also be called on an existing view. bind casts
 * the root, then performs twenty-two required id lookups in a fixed order. It stops at the first
 * null and throws a NullPointerException naming that id. The divider is not stored as a raw view
 * but wrapped in its own MiddlewareCommonDividerBinding, so callers reach it through that binding.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

import cn.belnorex.middleware.databinding.MiddlewareCommonDividerBinding;
import cn.belnorex.ui.core.extended.ExpandTextView;

public final class StockHkCompanyProfileViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout companyProfileLayout;

  /**
   * The only content field typed as ExpandTextView; tvMainBusiness has no plain TextView
   * counterpart ending in Content.
   */
  @NonNull
  public final ExpandTextView etvMainBusinessContent;

  /**
   * This and the next three containers are separate required lookups. bind does not check which
   * text views, if any, sit inside them.
   */
  @NonNull
  public final LinearLayout llCompanyAddressContainer;

  @NonNull
  public final LinearLayout llCompanyChairmanContainer;

  @NonNull
  public final LinearLayout llIndustryInfoContainer;

  @NonNull
  public final LinearLayout llIpoTimeContainer;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvCompanyAddressContent;

  @NonNull
  public final TextView tvCompanyChairman;

  @NonNull
  public final TextView tvCompanyChairmanContent;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyNameContent;

  @NonNull
  public final TextView tvIndustryInfo;

  @NonNull
  public final TextView tvIndustryInfoContent;

  @NonNull
  public final TextView tvIpoTime;

  @NonNull
  public final TextView tvIpoTimeContent;

  @NonNull
  public final TextView tvMainBusiness;

  @NonNull
  public final TextView tvMainShareHolder;

  @NonNull
  public final TextView tvMainShareHolderContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalStock;

  @NonNull
  public final TextView tvTotalStockContent;

  /**
   * Nested binding for the included divider view, built from the view found under v_divider_line.
   */
  @NonNull
  public final MiddlewareCommonDividerBinding vDividerLine;

  private StockHkCompanyProfileViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout companyProfileLayout,
      @NonNull ExpandTextView etvMainBusinessContent,
      @NonNull LinearLayout llCompanyAddressContainer,
      @NonNull LinearLayout llCompanyChairmanContainer,
      @NonNull LinearLayout llIndustryInfoContainer, @NonNull LinearLayout llIpoTimeContainer,
      @NonNull TextView tvCompanyAddress, @NonNull TextView tvCompanyAddressContent,
      @NonNull TextView tvCompanyChairman, @NonNull TextView tvCompanyChairmanContent,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyNameContent,
      @NonNull TextView tvIndustryInfo, @NonNull TextView tvIndustryInfoContent,
      @NonNull TextView tvIpoTime, @NonNull TextView tvIpoTimeContent,
      @NonNull TextView tvMainBusiness, @NonNull TextView tvMainShareHolder,
      @NonNull TextView tvMainShareHolderContent, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalStock, @NonNull TextView tvTotalStockContent,
      @NonNull MiddlewareCommonDividerBinding vDividerLine) {
    this.rootView = rootView;
    this.companyProfileLayout = companyProfileLayout;
    this.etvMainBusinessContent = etvMainBusinessContent;
    this.llCompanyAddressContainer = llCompanyAddressContainer;
    this.llCompanyChairmanContainer = llCompanyChairmanContainer;
    this.llIndustryInfoContainer = llIndustryInfoContainer;
    this.llIpoTimeContainer = llIpoTimeContainer;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyAddressContent = tvCompanyAddressContent;
    this.tvCompanyChairman = tvCompanyChairman;
    this.tvCompanyChairmanContent = tvCompanyChairmanContent;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyNameContent = tvCompanyNameContent;
    this.tvIndustryInfo = tvIndustryInfo;
    this.tvIndustryInfoContent = tvIndustryInfoContent;
    this.tvIpoTime = tvIpoTime;
    this.tvIpoTimeContent = tvIpoTimeContent;
    this.tvMainBusiness = tvMainBusiness;
    this.tvMainShareHolder = tvMainShareHolder;
    this.tvMainShareHolderContent = tvMainShareHolderContent;
    this.tvTitle = tvTitle;
    this.tvTotalStock = tvTotalStock;
    this.tvTotalStockContent = tvTotalStockContent;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockHkCompanyProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockHkCompanyProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; it is attached below when
    // attachToParent is true, and must then be non-null.
    View root = inflater.inflate(ResourceIds.stock_hk_company_profile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockHkCompanyProfileViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing id can be reported.
      LinearLayout companyProfileLayout = (LinearLayout) rootView;

      // Only the first failure is reported. If both tv_ipo_time and tv_title were absent, the
      // message would name tv_ipo_time, because that lookup comes earlier and the later ones never
      // run.
      id = ViewIds.etv_main_business_content;
      ExpandTextView etvMainBusinessContent = ViewBindings.findChildViewById(rootView, id);
      if (etvMainBusinessContent == null) {
        break missingId;
      }

      id = ViewIds.ll_company_address_container;
      LinearLayout llCompanyAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyAddressContainer == null) {
        break missingId;
      }

      id = ViewIds.ll_company_chairman_container;
      LinearLayout llCompanyChairmanContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyChairmanContainer == null) {
        break missingId;
      }

      id = ViewIds.ll_industry_info_container;
      LinearLayout llIndustryInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIndustryInfoContainer == null) {
        break missingId;
      }

      id = ViewIds.ll_ipo_time_container;
      LinearLayout llIpoTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIpoTimeContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_company_address;
      TextView tvCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_company_address_content;
      TextView tvCompanyAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAddressContent == null) {
        break missingId;
      }

      id = ViewIds.tv_company_chairman;
      TextView tvCompanyChairman = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyChairman == null) {
        break missingId;
      }

      id = ViewIds.tv_company_chairman_content;
      TextView tvCompanyChairmanContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyChairmanContent == null) {
        break missingId;
      }

      id = ViewIds.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = ViewIds.tv_company_name_content;
      TextView tvCompanyNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNameContent == null) {
        break missingId;
      }

      id = ViewIds.tv_industry_info;
      TextView tvIndustryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_industry_info_content;
      TextView tvIndustryInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryInfoContent == null) {
        break missingId;
      }

      id = ViewIds.tv_ipo_time;
      TextView tvIpoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIpoTime == null) {
        break missingId;
      }

      id = ViewIds.tv_ipo_time_content;
      TextView tvIpoTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIpoTimeContent == null) {
        break missingId;
      }

      id = ViewIds.tv_main_business;
      TextView tvMainBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBusiness == null) {
        break missingId;
      }

      id = ViewIds.tv_main_share_holder;
      TextView tvMainShareHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvMainShareHolder == null) {
        break missingId;
      }

      id = ViewIds.tv_main_share_holder_content;
      TextView tvMainShareHolderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMainShareHolderContent == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_total_stock;
      TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      id = ViewIds.tv_total_stock_content;
      TextView tvTotalStockContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStockContent == null) {
        break missingId;
      }

      // Fetched as a plain View because it is passed to MiddlewareCommonDividerBinding.bind rather
      // than stored directly.
      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }
      // Runs only after all twenty-one other lookups succeeded. Any exception it throws passes
      // straight out of this method, not through the missing-id message below.
      MiddlewareCommonDividerBinding binding_vDividerLine = MiddlewareCommonDividerBinding.bind(vDividerLine);

      // rootView and companyProfileLayout receive the same object. The divider argument is the
      // nested binding, not the view found above.
      return new StockHkCompanyProfileViewBinding((LinearLayout) rootView, companyProfileLayout,
          etvMainBusinessContent, llCompanyAddressContainer, llCompanyChairmanContainer,
          llIndustryInfoContainer, llIpoTimeContainer, tvCompanyAddress, tvCompanyAddressContent,
          tvCompanyChairman, tvCompanyChairmanContent, tvCompanyName, tvCompanyNameContent,
          tvIndustryInfo, tvIndustryInfoContent, tvIpoTime, tvIpoTimeContent, tvMainBusiness,
          tvMainShareHolder, tvMainShareHolderContent, tvTitle, tvTotalStock, tvTotalStockContent,
          binding_vDividerLine);
    }
    // id still holds the constant assigned just before the failing lookup, so the name resolved
    // here identifies exactly one absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
