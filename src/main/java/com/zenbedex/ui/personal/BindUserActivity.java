/*
 * Binds a third-party openid login to an account by asking for that account's password. start
 * packs the uin, salt, account, openid, access token, openid type and hasAccount flag into the
 * intent, and setupContent reads them back under the same keys before finding views. Submitting
 * hands the trimmed password and the stored values to SetPwdPresenter.bindAccount. As a
 * SetPwdView, this activity has callbacks for enabling submit, bind success and a locked account.
 * A successful bind continues to VerifyCodeForLoginActivity and closes this screen.
 */
package com.zenbedex.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.common.util.AccountUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.http.model.user.BindOpenidResp;
import com.zenbedex.presenter.user.SetPwdPresenter;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.view.user.SetPwdView;
import com.zenbedex.widget.MessageDialog;

public class BindUserActivity extends BaseActivity implements SetPwdView {
    private String account;
    SetPwdPresenter presenter;
    /**
     * Cleared through setSubmitEnabled while a request is pending; submit does nothing while this
     * is false.
     */
    private boolean submitEnabled = true;
    private String accessToken;
    private EditText passwordInput;
    private ImageView clearButton;
    private CheckBox visibleSwitch;
    private TextView createButton;
    private TextView connectionText;
    private ProgressBar loadingBar;
    private boolean hasAccount;
    private String uin;
    private String salt;
    private String openid;
    private String openidType;
    private TextView forgetPwdText;
    /**
     * Keeps the clear button visible and the create button enabled only while the password field
     * is non-empty.
     */
    TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable editable) {
            clearButton.setVisibility(editable.length() > 0 ? 0 : 8);
            createButton.setEnabled(editable.length() > 0);
        }

        public void beforeTextChanged(CharSequence charSequence, int before, int i2, int i3) {
        }

        public void onTextChanged(CharSequence charSequence, int before, int i2, int i3) {
            RDLog.d("---- onTextChanged");
        }
    };

    public static void start(Context context, boolean hasAccount, String uin, String salt, String account, String openid, String accessToken, String openidType) {
        Intent intent = new Intent(context, BindUserActivity.class);
        intent.putExtra("uin", uin);
        intent.putExtra("salt", salt);
        intent.putExtra("account", account);
        intent.putExtra("hasAccount", hasAccount);
        intent.putExtra("openid", openid);
        intent.putExtra("access_token", accessToken);
        intent.putExtra("openidType", openidType);
        context.startActivity(intent);
    }

    /**
     * Formats the account with spaces between groups, and an email is returned unchanged. A mobile
     * number is split 3-4-4 over its last eleven characters, with any leading part as its own
     * group. For example, 13812345678 becomes 138 1234 5678, and 8613812345678 becomes 86 138 1234
     * 5678. Other strings keep their last eight characters as one group after any prefix: ten
     * characters give 2 + 8, and eight or fewer pass through whole. The argument must not be null,
     * and a mobile match needs at least eleven characters for the substrings to be valid.
     */
    private String formatPhone(String phone) {
        int index = 0;
        StringBuilder builder = new StringBuilder();
        String account = phone;
        int length = account.length();
        if (AccountUtils.isEmail(account)) {
            return account;
        }
        if (AccountUtils.isMobilePhone(account)) {
            index = 4;
            if (length > 11) {
                builder.append(account.substring(0, length - 11));
                builder.append(" ");
            }
            builder.append(account.substring(length - 11, length - 8));
            builder.append(" ");
            builder.append(account.substring(length - 8, length - 4));
            builder.append(" ");
        } else {
            index = Math.min(8, length);
            if (length > 8) {
                builder.append(account.substring(0, length - 8));
                builder.append(" ");
            }
        }
        builder.append(account.substring(length - index, length));
        return builder.toString();
    }

    private void setPasswordVisible(boolean checked) {
        this.passwordInput.setTransformationMethod(checked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor at the end of the text after the transformation changes.
        this.passwordInput.setSelection(this.passwordInput.getText().length());
    }

    private void clearInput() {
        passwordInput.setText("");
        clearButton.setVisibility(View.GONE);
    }

    private void submit() {
        // Stops a second bind from starting while one is pending.
        if (!this.submitEnabled) {
            return;
        }
        // The password is trimmed by getPassword, and the keyboard is hidden before the presenter
        // call.
        String password = getPassword();
        hideKeyboard();
        presenter.bindAccount(this.uin, this.salt, password, this.openid, this.accessToken, this.openidType);
    }
    public void openFindPassword() {
        VerifyCodeActivity.launchVerifyCode(this, this.uin, this.hasAccount, this.account, AccountUtils.getAccountType(this.account), 1, this.openid, this.accessToken, this.openidType, 0);
    }

    public void onBindSuccess(BindOpenidResp resp) {
        showToast(getResources().getString(R.string.bind_account_success));
        // Continues with the uin, salt and login id from the bind response plus this screen's
        // openid and account, then finishes this screen.
        VerifyCodeForLoginActivity.startForThirdPart(getActivityContext(), resp.getUin(), resp.getSalt(),this.openid, resp.getLoginid(), this.account, true, false);
        finish();
    }

    public void onBindFinished() {
        // Closes the screen and shows the same success toast as onBindSuccess, without opening
        // another screen.
        finish();
        showToast(getResources().getString(R.string.bind_account_success));
    }

    public void setupContent() {
        this.uin = getIntent().getStringExtra("uin");
        this.salt = getIntent().getStringExtra("salt");
        this.account = getIntent().getStringExtra("account");
        this.openid = getIntent().getStringExtra("openid");
        this.accessToken = getIntent().getStringExtra("access_token");
        this.openidType = getIntent().getStringExtra("openidType");
        this.hasAccount = getIntent().getBooleanExtra("hasAccount", false);
        setContentView(R.layout.bind_user_pwd);
        this.passwordInput = (EditText) findViewById(R.id.et_setting_password);
        this.clearButton = (ImageView) findViewById(R.id.iv_text_clear);
        this.visibleSwitch = (CheckBox) findViewById(R.id.create_pwd_visible_switch);
        this.createButton = (TextView) findViewById(R.id.btn_create);
        this.connectionText = (TextView) findViewById(R.id.tv_connection);
        this.loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
        this.forgetPwdText = (TextView) findViewById(R.id.tv_forget_pwd);

        // initViews must follow the findViewById calls, because it uses those fields and creates
        // the presenter that the listeners call.
        this.initViews();
        this.bindListeners();
    }

    public void setSubmitEnabled(boolean enabled) {
        submitEnabled = enabled;
        // The loading bar is visible exactly while submitting is disabled.
        loadingBar.setVisibility( enabled ? View.GONE : View.VISIBLE);
    }

    public void showAccountLocked() {
        // The positive button goes to password recovery through openFindPassword; the negative
        // button is given no listener.
        MessageDialog.builder().setMessage(getString(R.string.login_locked)).setPositiveButton(getString(R.string.find_pwd), new View.OnClickListener() {
            public void onClick(View view) {
                openFindPassword();
            }
        }).setNegativeButton(getString(R.string.no_find), null).build().create(this).show();
    }

    public int getPageType() {
        return 1;
    }

    public String getPassword() {
        return passwordInput.getText().toString().trim();
    }

    public void initViews() {
        presenter = new SetPwdPresenter(this, this);
        visibleSwitch.setChecked(false);
        // account must already be read from the intent here, because formatPhone needs it
        // non-null.
        connectionText.setText(formatPhone(this.account));
        // The switch starts unchecked, so the password field begins masked.
        setPasswordVisible(visibleSwitch.isChecked());
    }

    public void bindListeners() {
        passwordInput.addTextChangedListener(textWatcher);

        clearButton.setOnClickListener(view -> clearInput());
        visibleSwitch.setOnCheckedChangeListener((button, isChecked) -> setPasswordVisible(isChecked));
        // Forgotten password goes through the presenter, unlike the locked-account dialog, which
        // calls openFindPassword directly.
        forgetPwdText.setOnClickListener(view -> presenter.findPassword(BindUserActivity.this.account, 1));
        createButton.setOnClickListener(view -> submit());

        finishOnEvent("login_event");
    }
}
