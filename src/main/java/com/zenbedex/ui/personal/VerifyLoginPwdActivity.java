/*
 * Asks the user to confirm their current login password before they may change it, and offers a
 * route to recover a forgotten password. The activity is the view half of VerifyLoginPwdPresenter:
 * it forwards the trimmed input and the signed-in account to the presenter, and the presenter
 * calls back to toggle loading, show errors or dialogs, or navigate. canVerify and canFindPwd are
 * set by those callbacks and ignore taps while a request is running. A successful check opens
 * ModifyLoginPwdActivity with a token and closes this screen.
 */
package com.zenbedex.ui.personal;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.contract.view.VerifyLoginPwdView;
import com.zenbedex.common.util.AccountUtils;
import com.zenbedex.common.ErrorHandler;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.presenter.impl.VerifyLoginPwdPresenter;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.widget.MessageDialog;

/**
 * 修改登录密码view实现
 */
public class VerifyLoginPwdActivity extends BaseActivity implements VerifyLoginPwdView {

    /**
     * Created in initViews with this activity as its view, and called from the click handlers.
     */
    VerifyLoginPwdPresenter presenter;
    private EditText pwdInput;
    private ImageView clearView;
    private TextView confirmButton;
    private ProgressBar loadingView;
    private TextView forgetPwdView;

    /**
     * Read by verifyPwd and written only by setVerifying, so repeat confirm taps do nothing while
     * it is false.
     */
    private boolean canVerify = true;

    /**
     * Read by onFindPwdClick and written by setFindPwdEnabled, which guards the link and both
     * dialogs' recover buttons.
     */
    private boolean canFindPwd = true;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_verify_login_pwd);

        pwdInput = (EditText) findViewById(R.id.et_setting_password);
        clearView = (ImageView) findViewById(R.id.iv_text_clear);
        confirmButton = (TextView) findViewById(R.id.btn_create);
        loadingView = (ProgressBar) findViewById(R.id.pb_loading);
        forgetPwdView = (TextView) findViewById(R.id.tv_forget_pwd);

        // The presenter and listeners are set up only after every view is found, because the
        // callbacks use those fields right away.
        presenter = new VerifyLoginPwdPresenter(this);
        registerEvents(new String[]{"successModifyPwd"});
        bindListeners();
    }

    @Override
    public void navigateToVerifyCode() {
        // Uses the request id and token the presenter holds when called, with a receiver built
        // from the signed-in account.
        String account = AccountManager.getInstance().getAccount();

        VerifyCodeActivity.launchVerifyCode(
                this,
                presenter.getRequestId(),
                presenter.getRequestToken(),
                account,
                AccountUtils.getAccountReceiver(account),
                1,
                null,
                null,
                null, 0);
    }

    @Override
    public void showTimesLimitDialog() {
        MessageDialog.builder()
                .setMessage(getString(R.string.verify_pwd_times_limit_notify))
                .setPositiveButton(getString(R.string.nav_find_pass), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onFindPwdClick();
                    }
                }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        }).setTwoButtonMode().build(this).show();
    }

    @Override
    public void showVerifyError(int code) {

        // Error 4087 becomes a short toast asking the user to re-enter the password; other codes
        // use the generic error display.
        if (code == 4087) {
            showToast(getString(R.string.init_pwd_error_enter_again));
        } else {
            ErrorHandler.showError(this, code);
        }
    }

    @Override
    public void goToModifyPwd(String modifyPwdToken) {
        // The token goes on to the modify screen, and finish removes this screen so Back does not
        // return to it.
        Intent intent = new Intent(this, ModifyLoginPwdActivity.class);
        intent.putExtra("modifyPwdToken", modifyPwdToken);
        startActivity(intent);
        finish();
    }

    @Override
    public void setVerifying(boolean verifying) {

        // The passed value becomes canVerify, and the progress bar shows exactly when it is false.
        canVerify = verifying;
        loadingView.setVisibility(verifying ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showLockedDialog() {
        MessageDialog.builder()
                .setMessage(getString(R.string.login_pwd_has_been_locked))
                .setPositiveButton(getString(R.string.nav_find_pass), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onFindPwdClick();
                    }
                })
                .setNegativeButton(getString(R.string.no_find), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                })
                .setTwoButtonMode()
                .build(this)
                .show();
    }

    @Override
    public void showMessage(String msg) {
        MessageDialog.builder().setMessage(msg)
                .setPositiveButton(getString(R.string.i_know), null).build(this).show();
    }

    @Override
    public void setFindPwdEnabled(boolean enable) {

        //设置找回登录密码按钮为是否可用
        canFindPwd = enable;

        // Disabling recovery also calls setLoading(true), and enabling it calls setLoading(false).
        setLoading(!enable);
    }

    TextWatcher pwdWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            RDLog.d("---- onTextChanged");
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Runs after each edit. An empty field hides the clear icon, disables confirm and
            // switches its text to the hint colour.
            boolean enable = editable.length() > 0;
            clearView.setVisibility(enable ? View.VISIBLE : View.GONE);
            confirmButton.setEnabled(enable);
            confirmButton.setTextColor(getResources().getColor(enable
                    ? R.color.st_text_master_common_white
                    : R.color.st_text_common_hint_white));
        }
    };

    @Override
    public void showExpireDialog() {

        MessageDialog.createSimple(getActivity(),
                getString(R.string.modify_login_pwd_expire),
                null).show();
    }

    //找回登录密码
    private void onFindPwdClick() {

        if (!canFindPwd) {
            return;
        }

        // Recovery always uses the account currently held by AccountManager, not anything typed on
        // this screen.
        presenter.findPassword(AccountManager.getInstance().getAccount());
    }

    // 验证密码
    private void verifyPwd() {
        if (!canVerify) {
            return;
        }

        // The text is trimmed, so input of only spaces enables confirm but sends an empty
        // password.
        String password = getPwdText();
        hideKeyboard();
        presenter.verifyPassword(password);
    }

    // 清除密码
    private void clearPwdInput() {
        // Clearing the text also fires pwdWatcher, which disables confirm; the icon is hidden here
        // as well.
        pwdInput.setText("");
        clearView.setVisibility(View.GONE);
    }

    /**
     * 绑定点击事件
     */
    public void bindListeners() {
        pwdInput.addTextChangedListener(pwdWatcher);
        clearView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                clearPwdInput();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                verifyPwd();
            }
        });

        forgetPwdView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onFindPwdClick();
            }
        });
    }

    public String getPwdText() {

        return pwdInput.getText().toString().trim();
    }
}
