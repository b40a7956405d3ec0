/*
 * Shows the detail page of a new share offering: it reads market code, stock code, name and type
 * into fields, then on each resume fetches the offering detail and fills a scrolling container
 * with a header, a company section, a purchase table and a disclaimer. Each section view is
 * inflated once, cached as a tag on the container keyed by its layout id, and reused on later
 * loads, so refreshes update rows in place and hide surplus ones. The subscribe button's text and
 * enabled state come from the response's button code, combined with account permission and upgrade
 * state. A tap on the button refreshes account info before routing to the subscription trade page
 * or showing a blocking dialog. A favourites checkbox adds or removes the stock from the shared
 * portfolio.
 */
package com.zenbedex.ui.market;

import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.PortfolioManager;
import com.zenbedex.R;
import com.zenbedex.service.ApiService;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.ErrorHandler;
import com.zenbedex.common.util.AccountUtils;
import com.zenbedex.common.util.NumberUtils;
import com.zenbedex.common.util.ViewUtils;
import com.zenbedex.core.base.Analytics;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.http.ServiceHub;
import com.zenbedex.http.action.ActionUtils;
import com.zenbedex.http.model.market.NewStockDetailResp;
import com.zenbedex.http.model.market.SecurityBasicInfo;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.ui.PDFActivity;
import com.zenbedex.ui.trade.TradeStatusActivity;
import com.zenbedex.widget.MessageDialog;
import com.zenbedex.widget.PropertyItemLayout;
import com.zenbedex.widget.TimeProgressView;
import com.zenbedex.widget.pullRefresh.PullToRefreshLayout;

import cn.belnorex.route.api.Router;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 新股认购详情页。
 */
public class NewStockDetailActivity extends BaseActivity {

    /**
     * Shared portfolio singleton behind the favourites checkbox, keyed by market code concatenated
     * with stock code.
     */
    final PortfolioManager portfolio = PortfolioManager.getInstance();

    //市场标识
    String marketCode = "";

    //新股代码
    String stockCode = "";

    //新股名字
    String stockName = "";

    //新股类型
    String stockType = "";
    ScrollView scrollView;
    /**
     * Vertical holder for all content sections; it doubles as their cache, holding each section
     * view as a tag keyed by its layout id, and its child count tells the error view whether
     * content is already on screen.
     */
    LinearLayout container;

    /**
     * Banner that updateAccountTip shows when the account needs an upgrade or is under review.
     */
    TextView stateTip;
    /**
     * Subscribe button; visibility is switched on its parent bar, while the button itself only
     * gets text and enabled state.
     */
    TextView subscribeButton;
    PullToRefreshLayout refreshLayout;
    final AccountManager accountManager = AccountManager.getInstance();


    /**
     * Builds the display text for one company field. A non-empty valueArray wins over value and is
     * taken as its toString form with the first and last characters (the brackets) cut, so "[A,
     * B]" becomes "A, B". If the text has a full stop followed by two spaces, each such break
     * becomes a full stop, a newline and a two ideographic-space indent, and the first paragraph
     * gets the same indent; otherwise the text is returned unchanged, and null or empty text is
     * returned as is.
     */
    private CharSequence formatCompanyValue(NewStockDetailResp.CompanyModel model) {
        String value;
        if (AccountUtils.isEmpty(model.valueArray)) {
            value = model.value;
        } else {
            value = model.valueArray.toString();
            // 去掉中括号后的内容。
            value = value.substring(1, value.length() - 1);
        }
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        if (value.contains("。  ")) {
            return "\u3000\u3000" + value.replaceAll("。 {2}", "。\n\u3000\u3000");
        }
        return value;
    }

    /**
     * Sets the subscribe button from ipo.buttonShow. Codes "0" and "1" are actionable, and "0"
     * formats diffDate into its text. Codes "2" to "5" show status text but stay disabled.
     * Anything else, including null or empty (mapped to "-1"), logs a warning and leaves no text,
     * so the bar is hidden. Enabling also needs an account that doesn't need an upgrade and, once
     * a trade account is open, permission flag 0x0100_0000L.
     */
    private void updateIpoButton(NewStockDetailResp info) {
        boolean valid = false;
        if (info != null && info.ipo != null) {
            String button = null;
            switch ((!TextUtils.isEmpty(info.ipo.buttonShow)) ?
                    info.ipo.buttonShow : "-1") {
                case "0":
                    valid = true;
                    button = getString(R.string.subscription_text, info.ipo.diffDate);
                    break;
                case "1":
                    valid = true;
                    button = getString(R.string.subscription_today);
                    break;
                case "2":
                    valid = false;
                    button = getString(R.string.subscription_end);
                    break;
                case "3":
                    valid = false;
                    button = getString(R.string.subscription_apply);
                    break;
                case "4":
                    valid = false;
                    button = getString(R.string.subscription_success);
                    break;
                case "5":
                    valid = false;
                    button = getString(R.string.subscription_fail);
                    break;
                default:
                    RDLog.w("ButtonShow信息无法匹配，buttonShow = %s", info.ipo.buttonShow);
                    break;
            }
            // Permission is checked only for opened accounts; an unopened account keeps valid as
            // set and is sent to the account-status flow when it taps.
            if (accountManager.isTradeAccountOpened()) {
                if (!accountManager.hasPermission(0x0100_0000L)) {
                    valid = false;
                }
            }
            // Null text here means the code matched no case; the whole parent bar is hidden rather
            // than an empty button shown.
            if (TextUtils.isEmpty(button)) {
                ((View) subscribeButton.getParent()).setVisibility(View.GONE);
            } else {
                ((View) subscribeButton.getParent()).setVisibility(View.VISIBLE);
                subscribeButton.setText(button);
                subscribeButton.setEnabled(!accountManager.needsUpgrade() && valid);
            }

        } else {
            // No ipo block at all means no button bar.
            RDLog.w("没有IPO字段相关的信息，不展示认购按钮");
            ((View) subscribeButton.getParent()).setVisibility(View.GONE);
        }
    }

    /**
     * Fills the company section, creating it on first use; with no data the section is hidden.
     * Rows are reused by index, and a row is inflated only when the container has fewer children
     * than items. showStyle 1 lays title and value side by side; any other value stacks them.
     */
    private void updateCompanyInfo(NewStockDetailResp info) {
        final View companyView = getCompanyView();
        if (info == null || AccountUtils.isEmpty(info.companyList)) {
            companyView.setVisibility(View.GONE);
            return;
        }
        companyView.setVisibility(View.VISIBLE);
        final LinearLayout container = companyView.findViewById(R.id.detail_container);
        for (int i = 0; i < info.companyList.size(); i++) {
            NewStockDetailResp.CompanyModel model = info.companyList.get(i);
            LinearLayout item = (LinearLayout) container.getChildAt(i);
            if (item == null) {
                item = (LinearLayout) getLayoutInflater().inflate(R.layout.new_stock_detail_company_item, container, false);
                container.addView(item);
            }
            item.setVisibility(View.VISIBLE);
            TextView name = item.findViewById(R.id.name);
            TextView value = item.findViewById(R.id.value);
            item.setOrientation(model.showStyle == 1 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            name.setText(model.title);
            value.setText(formatCompanyValue(model));
        }
        // Hides leftover rows from a longer earlier response, counting back from the end: with 5
        // children and 3 items, gone is 2, so children 4 and 3 are hidden while 0 to 2 hold the
        // new data.
        final int count = container.getChildCount();
        int gone = count - info.companyList.size();
        if (gone > 0) {
            for (int i = 0; i < gone; i++) {
                View view = container.getChildAt(count - 1 - i);
                if (view != null) view.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Fills the purchase table from ipo.numberList, one row per applyVol, applyAmount and
     * minimumCash entry, reusing rows the same way updateCompanyInfo does. The minimum-cash header
     * and column appear only when ipoType is "1"; the total-cost header always carries moneyType.
     */
    private void updateCanBuyInfo(NewStockDetailResp info) {
        View canBuyView = getCanBuyView();
        if (info == null || info.ipo == null || AccountUtils.isEmpty(info.ipo.numberList)) {
            canBuyView.setVisibility(View.GONE);
            return;
        }
        final boolean hkIpo = isHkIpo(info.ipo.ipoType);
        canBuyView.setVisibility(View.VISIBLE);

        TextView totalCost = canBuyView.findViewById(R.id.total_cost_title);
        TextView miniCost = canBuyView.findViewById(R.id.mini_cash_title);
        totalCost.setText(getString(R.string.total_cost_hk, info.ipo.moneyType));
        if (hkIpo) {
            miniCost.setVisibility(View.VISIBLE);
            miniCost.setText(getString(R.string.mini_cash_hk, info.ipo.moneyType));
        } else {
            miniCost.setVisibility(View.GONE);
        }
        LinearLayout container = canBuyView.findViewById(R.id.item_container);

        final List<NewStockDetailResp.NumberModel> numberList = info.ipo.numberList;
        for (int i = 0; i < numberList.size(); i++) {
            NewStockDetailResp.NumberModel model = numberList.get(i);
            LinearLayout item = (LinearLayout) container.getChildAt(i);
            if (item == null) {
                item = (LinearLayout) getLayoutInflater().inflate(R.layout.new_stock_detail_can_buy_item, container, false);
                container.addView(item);
            }
            // Alternating stripes: odd indices get can_buy_background, and even ones, starting
            // with row 0, get the light variant.
            int bgColor = AppUtils.getColor((i % 2 != 0) ? R.color.can_buy_background : R.color.can_buy_background_light);
            item.setVisibility(View.VISIBLE);
            TextView count = item.findViewById(R.id.count);
            TextView totalCostView = item.findViewById(R.id.totalCost);
            TextView miniCostView = item.findViewById(R.id.miniCash);
            item.setBackgroundColor(bgColor);
            count.setText(model.applyVol);
            totalCostView.setText(model.applyAmount);
            miniCostView.setText(model.minimumCash);
            count.setVisibility(View.VISIBLE);
            totalCostView.setVisibility(View.VISIBLE);
            miniCostView.setVisibility(hkIpo ? View.VISIBLE : View.GONE);
        }
        // Same tail-hiding as the company section, so stale rows from an earlier, longer list stay
        // hidden.
        final int count = container.getChildCount();
        int gone = count - numberList.size();
        if (gone > 0) {
            for (int i = 0; i < gone; i++) {
                View view = container.getChildAt(count - 1 - i);
                if (view != null) view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the exact string "1" returns true; null and every other code return false, which hides
     * the minimum-cash column and the margin block.
     */
    private boolean isHkIpo(String ipoType) {
        return "1".equals(ipoType);
    }

    /**
     * Fills the header from issueList, which is read by position and must hold at least seven
     * entries; null detail, a null list or a shorter list returns before the header is even
     * created. Entries 0 to 3 become timeline milestones drawn against currDate, and entries 4, 5
     * and 6 fill the ipo_price, ipo_single_amount and ipo_entrance_fee rows.
     */
    private void updateIssueInfo(NewStockDetailResp info) {
        if (info == null) {
            return;
        }
        if (info.issueList == null) {
            return;
        }
        if (info.issueList.size() < 7) {
            return;
        }
        View view = getHeaderView();
        TimeProgressView timeProgressView = view.findViewById(R.id.time_progress_view);
        PropertyItemLayout ipoPrice = view.findViewById(R.id.ipo_price);
        PropertyItemLayout ipoSingleAmount = view.findViewById(R.id.ipo_single_amount);
        PropertyItemLayout ipoEntrance = view.findViewById(R.id.ipo_entrance_fee);
        TextView stockName = view.findViewById(R.id.stock_name);
        TextView stockCode = view.findViewById(R.id.stock_code);

        stockName.setText(info.stockName);
        stockCode.setText(info.stockCode);

        List<NewStockDetailResp.IssueModel> issueList = info.issueList;
        List<TimeProgressView.Entry> entries = new ArrayList<>(4);
        for (int i = 0; i < 4; i++) {
            NewStockDetailResp.IssueModel model = issueList.get(i);
            entries.add(new TimeProgressView.Entry(model.value, model.title));
        }
        timeProgressView.setData(info.currDate, entries);
        ipoPrice.setTitleText(issueList.get(4).title);
        ipoPrice.setValueText(issueList.get(4).value);

        ipoSingleAmount.setTitleText(issueList.get(5).title);
        ipoSingleAmount.setValueText(issueList.get(5).value);

        ipoEntrance.setTitleText(issueList.get(6).title);
        ipoEntrance.setValueText(issueList.get(6).value);

        // The prospectus object is kept as the layout's tag, so the click handler registered once
        // in getHeaderView reads the current link and size at tap time.
        final View prospectusLayout = view.findViewById(R.id.prospectus_layout);
        if (info.prospectus == null || TextUtils.isEmpty(info.prospectus.fileLink)) {
            prospectusLayout.setVisibility(View.GONE);
        } else {
            prospectusLayout.setVisibility(View.VISIBLE);
            prospectusLayout.setTag(info.prospectus);
        }
        final View marginLayout = view.findViewById(R.id.margin_support_layout);
        if (info.ipo != null && isHkIpo(info.ipo.ipoType)) {
            marginLayout.setVisibility(View.VISIBLE);
            TextView maxNumberView = marginLayout.findViewById(R.id.max_margin_support_number);
            // depositRate is a fraction shown as a one-decimal percent: "0.1" gives 10.0 and the
            // text "10.0%", with the decimal separator following the default locale.
            float depositRate = NumberUtils.toFloat(info.ipo.depositRate);
            String text = String.format(Locale.getDefault(), "%.1f%%", depositRate * 100);
            maxNumberView.setText(getString(R.string.max_support_margin_times, text));
        } else {
            marginLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Handles a subscribe tap. Without an opened trade account it shows a no-permission dialog or
     * opens the account-status page. A pending ApiService intercept is checked next. Otherwise it
     * refreshes account info and, on the main thread, shows the blocked dialog, else the
     * restricted dialog, else logs an analytics event and routes to the subscription trade page
     * with the four route fields; a failed refresh goes to ErrorHandler.
     */
    private void onSubscribeClick() {
        if (!accountManager.isTradeAccountOpened()) {
            if (accountManager.hasNoTradePermission()) {
                MessageDialog.create(getContext(), getString(R.string.no_permission_msg), null).show();
            } else {
                TradeStatusActivity.start(getContext());
            }
            return;
        }
        if (ApiService.getInstance().shouldIntercept()) {
            ApiService.getInstance().intercept(getContext());
            return;
        }
        showLoading(true);
        accountManager.refreshAccountInfo()
                .a((AndroidSchedulers.mainThread()))
                .a(data -> {
                    // Loading is cleared first, so both the success and the failure branch dismiss
                    // it.
                    showLoading(false);
                    if (data.isSuccess()) {
                        MessageDialog dialog;
                        if (accountManager.isIpoTradeBlocked()) {
                            dialog = MessageDialog.createBlockedDialog(getContext());
                        } else if (accountManager.isIpoTradeRestricted()) {
                            dialog = MessageDialog.createRestrictedDialog(getContext());
                        } else {
                            Analytics.trackEvent(getContext(), "V2_T4_12_003");
                            Router.build("IPOTrade")
                                    .with("stockCode", stockCode)
                                    .with("marketCode", marketCode)
                                    .with("stockName", stockName)
                                    .with("stockType", stockType)
                                    .navigate(getContext());
                            // Returning here skips dialog.show(), since no dialog was made on the
                            // routing path.
                            return;
                        }
                        dialog.show();
                    } else {
                        ErrorHandler.handle(data.code);
                    }
                });
    }

    /**
     * Requests the offering detail for the current market and stock, passing the user and account
     * ids as strings, and handles the result on the main thread.
     */
    private void loadDetail() {
        ServiceHub.ClientInfoApi.getInstance()
                .getNewStockDetail(marketCode, stockCode,
                        String.valueOf(accountManager.getUserId()),
                        String.valueOf(accountManager.getAccountId()))
                .d(ActionUtils::makeHttpErrorData)
                .a((AndroidSchedulers.mainThread()))
                .a(data -> {
                    if (data.isSuccess()) {
                        refreshLayout.finishRefresh(true);
                        NewStockDetailResp detail = data.entity;
                        // On a first success the section getters append their views in this call
                        // order, which fixes the on-screen order (header, company, purchase table,
                        // disclaimer) for each section created here; later loads update those
                        // views in place.
                        updateIssueInfo(detail);
                        updateCompanyInfo(detail);
                        updateCanBuyInfo(detail);
                        addDisclaimerView();
                        updateIpoButton(detail);
                        getStatusLayout().hide();
                    } else {
                        refreshLayout.finishRefresh(false);
                        // Passes whether the container already holds sections from an earlier
                        // load, together with the strict error code.
                        getStatusLayout().showError(getContext(), container.getChildCount() > 0, data.getStrictCode());
                    }
                });
    }

    /**
     * An upgrade takes precedence over review; with neither, the tip is hidden. onResume calls
     * this, so the tip is re-evaluated each time the page returns to the foreground.
     */
    private void updateAccountTip() {
        if (accountManager.needsUpgrade()) {
            stateTip.setText(R.string.account_upgrade_tip);
            stateTip.setVisibility(View.VISIBLE);
        } else if (accountManager.isUnderReview()) {
            stateTip.setText(R.string.account_audit_tip);
            stateTip.setVisibility(View.VISIBLE);
        } else {
            stateTip.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the disclaimer block once; a container tag marks it as added, because loadDetail calls
     * this after every successful load. Tapping the title or the checkbox toggles the text:
     * visible text is hidden and the box checked, hidden text is shown and the box unchecked.
     */
    private void addDisclaimerView() {
        if (container.getTag(R.layout.new_stock_detail_bottom_hint_layout) != null) {
            return;
        }
        View disclaimerView = getLayoutInflater().inflate(R.layout.new_stock_detail_bottom_hint_layout, container, false);
        TextView disclaimerContent = disclaimerView.findViewById(R.id.disclaimer_content);
        CheckBox checkBox = disclaimerView.findViewById(R.id.disclaimer_check_box);
        View.OnClickListener listener = view -> {
            if (disclaimerContent.getVisibility() == View.VISIBLE) {
                checkBox.setChecked(true);
                disclaimerContent.setVisibility(View.GONE);
            } else {
                checkBox.setChecked(false);
                disclaimerContent.setVisibility(View.VISIBLE);
            }
        };
        disclaimerView.findViewById(R.id.disclaimer).setOnClickListener(listener);
        checkBox.setOnClickListener(listener);
        container.addView(disclaimerView);
        container.setTag(R.layout.new_stock_detail_bottom_hint_layout, disclaimerView);
    }

    /**
     * Returns the cached purchase section, or inflates it, tags its title "sticky", caches it on
     * the container and appends it. A title click flips the detail area's visibility and swaps the
     * switch drawable: switch_open when the area was just hidden, switch_close when it was just
     * shown.
     */
    private View getCanBuyView() {
        View canBuyView = (View) container.getTag(R.layout.new_stock_detail_can_buy_layout);
        if (canBuyView == null) {
            canBuyView = getLayoutInflater().inflate(R.layout.new_stock_detail_can_buy_layout, container, false);
            View titleLayout = canBuyView.findViewById(R.id.title_layout);
            titleLayout.setTag("sticky");
            container.setTag(R.layout.new_stock_detail_can_buy_layout, canBuyView);
            final View canBugDetail = canBuyView.findViewById(R.id.detail_container);
            final View switchView = canBuyView.findViewById(R.id.switch_view);
            titleLayout.setOnClickListener(view -> {
                boolean shown = canBugDetail.getVisibility() == View.VISIBLE;
                canBugDetail.setVisibility(shown ? View.GONE : View.VISIBLE);
                switchView.setBackgroundResource(shown ? R.drawable.switch_open : R.drawable.switch_close);
            });
            container.addView(canBuyView);
        }
        return canBuyView;
    }

    /**
     * Creates the header once. Its click handlers read the activity fields and the prospectus tag
     * at tap time, so they stay current across reloads without being registered again. The stock
     * row routes to the stock detail page.
     */
    private View getHeaderView() {
        View headerView = (View) container.getTag(R.layout.new_stock_detail_header_layout);
        if (headerView == null) {
            headerView = getLayoutInflater().inflate(R.layout.new_stock_detail_header_layout, container, false);
            container.setTag(R.layout.new_stock_detail_header_layout, headerView);

            headerView.findViewById(R.id.stock_layout).setOnClickListener(v ->
                    Router.build("StockDetail")
                            .with("marketCode", marketCode)
                            .with("stockCode", stockCode)
                            .with("stockType", stockType)
                            .navigate(getContext()));
            headerView.findViewById(R.id.prospectus_layout).setOnClickListener(v -> {
                // The tag is set only when a link exists, and the layout is hidden otherwise, so
                // this guard covers a tap with no prospectus attached.
                if (!(v.getTag() instanceof NewStockDetailResp.Prospectus)) {
                    RDLog.w("没有可用于弹窗提示的信息");
                    return;
                }
                NewStockDetailResp.Prospectus prospectus = (NewStockDetailResp.Prospectus) v.getTag();
                // WIFI 下直接打开，否则先提示文件大小。
                if (ViewUtils.isWifi(getApplication())) {
                    PDFActivity.start(getContext(), Uri.parse(prospectus.fileLink), getString(R.string.prospectus));
                } else {
                    // The confirm dialog shows prospectus.fileSize in its title and can't be
                    // dismissed by back or an outside touch, so the user must pick cancel (which
                    // does nothing) or continue.
                    MessageDialog.builder()
                            .setTitle(getString(R.string.going_download_prospectus, prospectus.fileSize))
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setNegativeButton(getString(R.string.cancel_download), null)
                            .setPositiveButton(getString(R.string.continue_download), view -> {
                                PDFActivity.start(getContext(), Uri.parse(prospectus.fileLink), getString(R.string.prospectus));
                            })
                            .titleAsContent()
                            .build(getContext())
                            .display();
                }
            });

            // The help icon opens a non-cancelable dialog with the margin_buy text, its content
            // aligned to the start edge.
            View helpHint = headerView.findViewById(R.id.help_hint);
            helpHint.setOnClickListener(view -> {
                MessageDialog dialog = MessageDialog.builder()
                        .setTitle(getString(R.string.margin_buy))
                        .setMessage(getString(R.string.margin_buy_desc))
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setPositiveButton(getString(R.string.sure), null)
                        .build(getContext());
                dialog.setContentGravity(Gravity.START);
                dialog.display();
            });

            container.addView(headerView);
        }
        return headerView;
    }

    //生成一个公司view。
    private View getCompanyView() {
        // Same inflate-once, cache-as-tag and collapsible-title pattern as getCanBuyView, for the
        // company section.
        View companyView = (View) container.getTag(R.layout.new_stock_detail_company_layout);
        if (companyView == null) {
            companyView = getLayoutInflater().inflate(R.layout.new_stock_detail_company_layout, container, false);
            View titleLayout = companyView.findViewById(R.id.title_layout);
            titleLayout.setTag("sticky");
            container.setTag(R.layout.new_stock_detail_company_layout, companyView);

            final View canBugDetail = companyView.findViewById(R.id.detail_container);
            final View switchView = companyView.findViewById(R.id.switch_view);
            titleLayout.setOnClickListener(view -> {
                boolean shown = canBugDetail.getVisibility() == View.VISIBLE;
                canBugDetail.setVisibility(shown ? View.GONE : View.VISIBLE);
                switchView.setBackgroundResource(shown ? R.drawable.switch_open : R.drawable.switch_close);
            });
            container.addView(companyView);
        }
        return companyView;
    }

    //生成一个证券Model
    private SecurityBasicInfo buildSecurityInfo() {
        // Packs the four route fields into the record the portfolio stores when the stock is added
        // to favourites.
        return SecurityBasicInfo.newBuilder()
                .marketCode(marketCode)
                .securityCode(stockCode)
                .securityType(stockType)
                .securityName(stockName)
                .build();
    }

    @Override
    public void initContent() {

        // Fills the route fields from the launching intent. They default to empty strings, so a
        // missing market or stock code is caught just below and the page closes before any layout
        // is set.
        Router.inject(this);

        if (TextUtils.isEmpty(marketCode) || TextUtils.isEmpty(stockCode)) {
            RDLog.w("市场代码或股票代码为空，无法打开新股认购详情页，marketCode=%s,stockCode=%s", marketCode, stockCode);
            finish();
            return;
        }

        setContentView(R.layout.activity_new_stock_detail);
        findViewById(com.zenbedex.finance.app.R.id.backwards).setOnClickListener(v -> finish());
        stateTip = findViewById(R.id.state_tip);
        subscribeButton = findViewById(R.id.button);
        subscribeButton.setOnClickListener(v -> onSubscribeClick());
        // 已开户但没有认购权限时禁用按钮。
        if (AccountManager.getInstance().isTradeAccountOpened() && !AccountManager.getInstance().hasPermission(0x0100_0000L)) {
            subscribeButton.setEnabled(false);
        }
        CheckBox favoriteView = findViewById(R.id.focusView);
        // The portfolio key is the two codes joined without a separator: market "A" and stock
        // "123" give "A123".
        final String marketCodeKey = marketCode + stockCode;
        favoriteView.setChecked(portfolio.contains(marketCodeKey));
        // Reverting the checkbox with setChecked calls this listener again; the contains checks at
        // the top of each branch turn those repeat calls into no-ops, so a failed add or a
        // forbidden removal shows only one toast.
        favoriteView.setOnCheckedChangeListener((button, isChecked) -> {
            int messageResId;
            if (isChecked) {
                if (portfolio.contains(marketCodeKey)) {
                    return;
                }
                // add returning false is reported as the portfolio limit, and the box is unchecked
                // again.
                if (!portfolio.add(buildSecurityInfo())) {
                    showToast(AppUtils.getString(R.string.portfolio_limit_tips));
                    button.setChecked(false);
                    return;
                }
                messageResId = R.string.portfolio_added;
            } else {
                if (!portfolio.contains(marketCodeKey)) {
                    return;
                }
                // Entries that may not be removed stay in the portfolio; the box is checked again
                // and a notice shown instead.
                if (portfolio.isRemovalForbidden(marketCodeKey)) {
                    button.setChecked(true);
                    messageResId = R.string.portfolio_remove_forbited;
                } else {
                    portfolio.remove(marketCodeKey);
                    messageResId = R.string.portfolio_removed;
                }
            }
            showToast(getString(messageResId));
        });
        scrollView = findViewById(R.id.scroll_view);
        container = findViewById(R.id.scroll_container);
        // 下拉刷新。
        refreshLayout = findViewById(R.id.pull_refresh);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        // Pull-to-refresh and the status layout's retry both rerun loadDetail, and loadDetail
        // finishes the refresh spinner from its callback.
        refreshLayout.setRefreshListener(refreshView -> {
            loadDetail();
        });
        getStatusLayout().setOnRetryListener(view -> loadDetail());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both run on every resume, so the account tip and the offering detail are refreshed
        // whenever the page comes back to the foreground.
        updateAccountTip();
        loadDetail();
    }

}
