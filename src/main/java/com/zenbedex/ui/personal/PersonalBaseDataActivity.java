/*
 * Shows the user's account type, market level texts and, for some accounts, fee information.
 * initView binds the text views and calls updateAccountInfo, which fills them from AccountManager
 * and then calls loadFareInfo. Whether hasHSAccount is true decides the account section and the
 * fee section. Fee data comes from FareInfoPresenter and is written into six text views.
 */
package com.zenbedex.ui.personal;

import android.view.View;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.presenter.account.FareInfoPresenter;

import io.reactivex.functions.Consumer;

public class PersonalBaseDataActivity extends BaseActivity {

    private TextView accountType;
    private TextView hkLevel;
    private TextView usaLevel;

    private TextView hkMarketFare;
    private TextView usMarketFare;
    private TextView cnMarketFare;
    private TextView hkMarketFareDetail;
    private TextView usMarketFareDetail;
    private TextView cnMarketFareDetail;

    private AccountManager accountManager;

    @Override
    public void initView() { // 初始化view
        accountManager = AccountManager.getInstance();
        setContentView(R.layout.activity_base_data_view);
        accountType = (TextView) findViewById(R.id.account_type);
        hkLevel = (TextView) findViewById(R.id.hk_level);
        usaLevel = (TextView) findViewById(R.id.usa_level);

        hkMarketFare = (TextView) findViewById(R.id.hk_market_fare);
        usMarketFare = (TextView) findViewById(R.id.us_market_fare);
        cnMarketFare = (TextView) findViewById(R.id.cn_market_fare);

        hkMarketFareDetail = (TextView) findViewById(R.id.hk_market_fare_detail);
        usMarketFareDetail = (TextView) findViewById(R.id.us_market_fare_detail);
        cnMarketFareDetail = (TextView) findViewById(R.id.cn_market_fare_detail);

        updateAccountInfo();
    }

    public void updateAccountInfo() {
        boolean isAccountOpened = accountManager.hasHSAccount();
        String accountTypeStr, usaLevelTips;

        // The security account row is visible only with an HS account. Without one, the type reads
        // as not opened and the US tips use the not-open text.
        findViewById(R.id.security_account_container).setVisibility(isAccountOpened ? View.VISIBLE : View.GONE);
        if (isAccountOpened) {
            String fundAccountType = AccountManager.getInstance().getCurrentFundAccountType();
            // Only "Cash" and "Margin" map to a label; any other value leaves the account type
            // text empty.
            switch (fundAccountType) {
                case "Cash":
                    accountTypeStr = getString(R.string.cash_account);
                    break;
                case "Margin":
                    accountTypeStr = getString(R.string.margin_account);
                    break;
                default:
                    accountTypeStr = "";
                    break;
            }
            usaLevelTips = getString(R.string.usa_open_tips);

            String securityAccount = accountManager.getCurrentHSClientId();
            TextView tvSecurityAccount = (TextView) findViewById(R.id.security_account);
            tvSecurityAccount.setText(securityAccount);
        } else {
            accountTypeStr = getString(R.string.not_open_account);
            usaLevelTips = getString(R.string.usa_not_open_tips);
        }

        // The HK level text is chosen whether or not an account is open.
        String levelTips = AccountManager.getInstance().isHkStockLevelEligible() ? getString(R.string.push) : getString(R.string.bmp);

        accountType.setText(accountTypeStr);
        hkLevel.setText(levelTips);
        usaLevel.setText(usaLevelTips);

        // Fee data is fetched again each time the account info is updated.
        loadFareInfo();
    }

    private void loadFareInfo() {
        // The fee layout is shown only for an HS account whose current client is not eligible;
        // otherwise this code leaves its visibility as it was.
        if (accountManager.hasHSAccount() && !accountManager.isCurrentClientEligible()) {
            findViewById(R.id.fare_layout).setVisibility(View.VISIBLE);
            // A new presenter is created on each call. Each text view takes the matching FareInfo
            // getter, covering the fee and the fee detail for HK, US and CN.
            new FareInfoPresenter().fetchFareInfo().a((Consumer<FareInfoPresenter.FareInfo>) fareInfo -> {
                hkMarketFare.setText(fareInfo.getHkFare());
                usMarketFare.setText(fareInfo.getUsFare());
                cnMarketFare.setText(fareInfo.getCnFare());
                hkMarketFareDetail.setText(fareInfo.getHkFareDetail());
                usMarketFareDetail.setText(fareInfo.getUsFareDetail());
                cnMarketFareDetail.setText(fareInfo.getCnFareDetail());
            });
        }
    }
}
