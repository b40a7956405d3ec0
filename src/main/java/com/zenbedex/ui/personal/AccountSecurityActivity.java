/*
 * Account security screen that serves as the AccountSecurityView for an AccountSecurityPresenter.
 * Its rows lead to changing the trade password, the login password and the login account. Trade
 * password and account changes start with presenter checks, while the login password row opens
 * VerifyLoginPwdActivity directly. Each check has start and end callbacks that flip an enabled
 * flag and toggle loading, so taps during a running check are ignored. The account summary is
 * rebuilt on every resume, so returning from an edit shows current values.
 */
package com.zenbedex.ui.personal;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.common.util.AccountUtils;
import com.zenbedex.common.util.StringUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.presenter.user.AccountSecurityPresenter;
import com.zenbedex.view.user.AccountSecurityView;
import com.zenbedex.widget.MessageDialog;

public class AccountSecurityActivity extends BaseActivity implements AccountSecurityView {
    private RelativeLayout modTradePassLayout;
    private RelativeLayout modAccountPassLayout;
    private RelativeLayout modAccountLayout;
    private AccountSecurityPresenter presenter;
    private TextView accountText;
    private TextView modifyAccountTypeText;
    /**
     * Both flags start true. The matching check-start callback clears each one and the check-end
     * callback sets it again.
     */
    boolean accountEnabled = true;
    boolean tradePwdEnabled = true;
    private final AccountManager accountManager = AccountManager.getInstance();

    /**
     * Trade password row visibility follows whether a trade account exists. With no login account,
     * the modify-account row is hidden and no labels are set.
     */
    private void refreshAccountInfo() {
        modTradePassLayout.setVisibility(accountManager.hasTradeAccount() ? 0 : 8);
        String str = accountManager.getLoginAccount();
        if (str == null) {
            modAccountLayout.setVisibility(8);
            return;
        }
        // Login type 0 gets the telephone label; any other type gets the email label.
        String modAccountText = accountManager.getLoginType() == 0 ? getString(R.string.mod_login_telephone)
                : getString(R.string.mod_login_email);
        modifyAccountTypeText.setText(modAccountText);
        // The account is shown only after passing through StringUtils.maskAccount.
        accountText.setText(StringUtils.maskAccount(str));
    }

    private void openVerifyLoginPwd() {
        startActivity(new Intent(this, VerifyLoginPwdActivity.class));
    }

    public void onTradePwdCheckEnd() {
        tradePwdEnabled = true;
        setLoadingVisible(false);
    }

    public void showNoticeDialog() {
        MessageDialog.createNoticeDialog(this).show();
    }

    public void setupContent() {
        setContentView(R.layout.activity_security);
        modTradePassLayout = ((RelativeLayout) findViewById(R.id.mod_trade_pass));
        modAccountPassLayout = ((RelativeLayout) findViewById(R.id.mod_account_pass));
        modAccountLayout = ((RelativeLayout) findViewById(R.id.mod_account));
        accountText = ((TextView) findViewById(R.id.account));
        modifyAccountTypeText = ((TextView) findViewById(R.id.modify_account_type));
        presenter = new AccountSecurityPresenter(getActivityContext(), this);
        finishOnEvent("logout_event");
        bindListeners();
    }

    public void onTradePwdCheckStart() {
        tradePwdEnabled = false;
        setLoadingVisible(true);
    }

    public void onAccountCheckStart() {
        accountEnabled = false;
        setLoadingVisible(true);
    }

    public void bindListeners() {
        modTradePassLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Ignored while a trade password check is running, so repeated taps cannot start a
                // second check.
                if (tradePwdEnabled) {
                    presenter.checkTradePwd();
                }
            }
        });
        modAccountPassLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openVerifyLoginPwd();
            }
        });
        modAccountLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (accountEnabled) {
                    // Ignored while an account check is running, for the same reason as the trade
                    // password row.
                    presenter.checkModifyAccount();
                }
            }
        });
    }

    public void openModifyTradePwd() {
        startActivity(new Intent(this, ModifyTradePwdActivity.class));
    }

    public void showPromptDialog() {
        MessageDialog.createPromptDialog(this).show();
    }

    public void showCannotChangeAccount() {
        // Picks the telephone or email message depending on whether the login account passes
        // AccountUtils.isPhone.
        String errMessage = AccountUtils.isPhone(accountManager.getLoginAccount())
                ? getString(R.string.cannot_change_telephone) : getString(R.string.cannot_change_email);
        MessageDialog.createMessageDialog(this, errMessage, null).show();
    }

    public void openModifyContact() {
        startActivity(new Intent(this, ModifyContactActivity.class));
    }

    protected void onResume() {
        super.onResume();
        refreshAccountInfo();
    }

    public void onAccountCheckEnd() {
        accountEnabled = true;
        setLoadingVisible(false);
    }
}
