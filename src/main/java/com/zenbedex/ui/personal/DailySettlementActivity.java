/*
 * Shows one day's settlement statement as a list with one row per currency group, plus a header
 * with the account name, settlement day and margin call amount, and a fixed footer. setup creates
 * the presenter, builds the header, footer and adapter, then asks the presenter to load; the
 * presenter answers through onSuccess or onError. onSuccess fills the header text and passes the
 * groups to showGroups. showGroups attaches header, footer and adapter to the list on the first
 * non-empty result and then replaces the rows. Each row is filled through a view holder kept in
 * the row view's tag.
 */
package com.zenbedex.ui.personal;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.callback.SettlementCallback;
import com.zenbedex.common.utils.DateUtils;
import com.zenbedex.common.utils.NumberFormatUtils;
import com.zenbedex.config.AppConfig;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.http.model.trade.DailySettlementResp.DailySettlement;
import com.zenbedex.http.model.trade.DailySettlementResp.SettleGroup;
import com.zenbedex.jockey.JockeyActivity;
import com.zenbedex.presenter.trade.SettlementPresenter;
import com.zenbedex.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DailySettlementActivity extends BaseActivity implements
  SettlementCallback<DailySettlement> {

  private SettlementPresenter presenter;
  private ListView listView;
  private View headerView;
  private View footerView;
  private TextView settleTimeView;
  private TextView marginCallView;
  private SettlementAdapter adapter;

  @Override
  public void setup() {
    // The presenter must exist before initViews, because building the header subscribes to the
    // presenter's account name.
    presenter = new SettlementPresenter();
    setContentView(R.layout.activity_daily_settlement);
    // Retry reloads through the same callback, so a later success fills the screen as a first load
    // would.
    getLoadingView().setOnRetryListener(v -> presenter.load(this));

    initViews();
    presenter.load(this);

    registerEvents(new String[]{"logout_event"});
  }

  private void initViews() {
    listView = findViewById(R.id.listView);
    headerView = createHeaderView();
    footerView = createFooterView();
    adapter = new SettlementAdapter();
    findViewById(R.id.account_close_button).setOnClickListener(v -> finish());
    findViewById(R.id.notify).setOnClickListener(v -> {
      String url = AppConfig.getInstance().getNotifyUrl();
      JockeyActivity.start(getContext(), url);
    });
  }

  private View createFooterView() {
    return View.inflate(this, R.layout.daily_settlement_footer, null);
  }

  private View createHeaderView() {
    View view = View.inflate(getContext(), R.layout.settlement_header_view,
      null);
    TextView nameView = ViewUtils.findView(view, R.id.account_name);
    settleTimeView = view.findViewById(R.id.settle_time);
    marginCallView = view.findViewById(R.id.margin_call);

    presenter.getAccountName().a(s -> {
      nameView.setText(getResources().getString(R.string.account_name, s));
    });
    return view;
  }

  @Override
  public void onError(int e, String error) {
    // Passes whether any settlement rows are shown yet, so the loading view knows if there is data
    // on screen behind the error.
    getLoadingView().showError(this, adapter.isEmpty(), e);
  }

  @Override
  public void onSuccess(DailySettlement ds) {
    // settleDay arrives as yyyyMMdd and is shown as yyyy/MM/dd inside the settle_time string.
    settleTimeView.setText(getResources().getString(
      R.string.settle_time,
      DateUtils.convert(ds.settleDay, "yyyyMMdd", "yyyy/MM/dd")));
    marginCallView.setText(getResources().getString(R.string.margin_call,
      NumberFormatUtils.formatMoney(ds.merginCalls)));
    // An empty or null group list leaves the list unchanged, but the loading view is still hidden
    // below.
    showGroups(ds.settleGroup);
    getLoadingView().hide();
  }

  protected void showGroups(List<SettleGroup> settleGroup) {

    // With no groups the header and footer are never attached, so the header text set in onSuccess
    // stays off screen.
    if (settleGroup == null || settleGroup.isEmpty())
      return;

    // The adapter check makes the header and footer get added only once; they are added before
    // setAdapter, which older ListView versions require.
    if (listView.getAdapter() == null) {
      listView.addHeaderView(headerView);
      listView.addFooterView(footerView);
      listView.setAdapter(adapter);
    }

    adapter.setData(settleGroup);
  }

  /**
   * Supplies one row per settlement group; the activity's presenter formats every amount.
   */
  private class SettlementAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<SettleGroup> groups = new ArrayList<SettleGroup>();

    public void setData(List<SettleGroup> data) {
      // Null or empty data keeps the rows already shown instead of clearing them.
      if (data == null || data.isEmpty())
        return;

      // Keeps the caller's list itself rather than a copy.
      groups = data;
      notifyDataSetChanged();
    }

    @Override
    public int getCount() {
      return groups.size();
    }

    @Override
    public Object getItem(int position) {
      return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // The inflater is created on first use from the list's own context.
      if (inflater == null) {
        inflater = LayoutInflater.from(parent.getContext());
      }

      // New row views get a holder with all text views looked up once; recycled views reuse the
      // holder from their tag.
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.statement_list_item, parent,
          false);
        SettlementRowHolder row = new SettlementRowHolder();

        row.currencyText = ViewUtils.findView(convertView, R.id.currency);

        row.currentBalanceText = ViewUtils.findView(convertView, R.id.currentBalance);

        row.balanceText = ViewUtils.findView(convertView, R.id.balance);

        row.tradeDayBalanceText = ViewUtils.findView(convertView, R.id.tradeDayBalance);
        row.marketValueText = ViewUtils.findView(convertView, R.id.marketValue);
        row.marginValueText = ViewUtils.findView(convertView, R.id.marginValue);
        row.totalAssetsText = ViewUtils.findView(convertView, R.id.total_assets);
        row.referenceHkValueText = ViewUtils.findView(convertView,
          R.id.reference_hk_value);
        convertView.setTag(row);
      }

      SettlementRowHolder row = (SettlementRowHolder) convertView.getTag();
      bindRow(row, groups.get(position));

      return convertView;
    }

    private void bindRow(SettlementRowHolder row, SettleGroup group) {
      row.currencyText.setText(getCurrencyTitle(group.moneyType));
      row.currentBalanceText.setText(presenter.format(group.currentBalance));
      // The balance column is filled from uncomeBalance, and the reference column below from
      // equivalentHKD.
      row.balanceText.setText(presenter.format(group.uncomeBalance));
      row.tradeDayBalanceText.setText(presenter
        .format(group.tradedayBalance));
      row.marketValueText.setText(presenter.format(group.marketValue));
      row.referenceHkValueText.setText(presenter.format(group.equivalentHKD));
      row.marginValueText.setText(presenter.format(group.marginValue));
      row.totalAssetsText.setText(presenter.format(group.asset));
    }

    /**
     * Builds a label plus a display code, for example "usd" gives the USD label and " (USD)",
     * "CNY" gives the RMB label and " (CNH)", "ALL" gives the total label with the acc_hkd text in
     * brackets. An unknown code such as "EUR" gives an empty label, so the result is " (EUR)"; an
     * empty code gives "".
     */
    private String getCurrencyTitle(String c) {
      if (TextUtils.isEmpty(c)) {
        return "";
      }

      String val = "";
      String currency = c.toUpperCase();
      switch (currency) {
        case "USD":
          val = getString(R.string.usd);
          break;
        case "HKD":
          val = getString(R.string.hkd);
          break;
        case "CNY":
          val = getString(R.string.rmb);
          break;
        case "ALL":
          val = getString(R.string.total);
          break;
      }

      return val + " (" + toDisplayCurrency(currency) + ")";
    }

    private String toDisplayCurrency(String currency) {
      if (currency == null) {
        return "";
      }

      // Both checks ignore case, so mixed-case input maps the same way.
      if ("ALL".equalsIgnoreCase(currency)) {
        return getString(R.string.acc_hkd);
      }

      if ("CNY".equalsIgnoreCase(currency)) {
        return "CNH";
      }

      return currency.toUpperCase();
    }
  }

  /**
   * Caches a row's text views so recycled rows skip the lookups.
   */
  private class SettlementRowHolder {

    public TextView currencyText;
    public TextView currentBalanceText;
    public TextView balanceText;
    public TextView tradeDayBalanceText;
    public TextView marketValueText;
    public TextView marginValueText;
    public TextView totalAssetsText;
    public TextView referenceHkValueText;
  }

}
