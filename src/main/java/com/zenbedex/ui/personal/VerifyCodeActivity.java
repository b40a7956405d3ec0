/*
 * Checks a verification code sent to a phone or email and, on success, routes to the next step
 * chosen by the verificationType extra. initViews reads the extras and picks the layout from
 * getPageType, then initData starts VerifyCodePresenter. The presenter drives the resend countdown
 * through showCountdown, showResendReady and setResendEnabled. submitCode sends the code, and
 * onCodeVerified then opens a password screen, opens the identity check or ends the page. The
 * entered code is saved in codeText at submit time, so later launches can pass it on even after
 * onResume clears the field.
 */
package com.zenbedex.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.view.user.VerifyCodeView2;
import com.zenbedex.common.utils.AccountUtils;
import com.zenbedex.common.utils.StringUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.presenter.user.VerifyCodePresenter;
import com.zenbedex.widget.GuideTitle;
import com.zenbedex.widget.MessageDialog;

public class VerifyCodeActivity extends BaseActivity implements VerifyCodeView2 {

    /**
     * 验证码输入框
     */
    private EditText codeInput;
    /**
     * 清除输入框按钮
     */
    private ImageView clearButton;
    /**
     * 重新获取验证码按钮
     */
    private TextView resendButton;
    /**
     * 提交验证码按钮
     */
    private TextView submitButton;
    /**
     * 验证码界面Presenter
     */
    private VerifyCodePresenter codePresenter;
    /**
     * 连接串，邮箱或手机号
     */
    private String connection;

    /**
     * The openid, access token and token type are only carried through to the next screen.
     */
    private String openid;
    private String accessToken;
    private String openidType;
    /**
     * 加载进度条
     */
    private ProgressBar loadingBar;
    /**
     * 输入框状态监听
     */
    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The enable state and clear icon follow the trimmed text. The rest resets the error
            // styling from showCodeError, with colours that depend on the layout style.
            boolean hasText = getInputText().length() > 0;
            submitButton.setEnabled(hasText);
            clearButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
            //显示窗口，输入验证码时变回原来颜色
            if (getPageType() == 1) {
                codeInput.setTextColor(Color.BLACK);
                codeInput.setBackgroundResource(R.drawable.login_reigster_edit_bg_selector);
            } else {
                codeInput.setTextColor(getResources().getColor(R.color.st_text_master_common_white));
                codeInput.setBackgroundResource(R.drawable.edit_bg_selector);
                if (hasText) {
                    submitButton.setTextColor(getResources().getColor(R.color.st_text_master_common_white));
                } else {
                    submitButton.setTextColor(getResources().getColor(R.color.st_text_common_hint_white));
                }
            }
        }
    };

    /**
     * 启动验证码界面
     *
     * @param context            界面Context
     * @param accountUin         用户唯一标识
     * @param hasAccount         账号是否存在
     * @param connection         邮箱或手机号
     * @param registerType       注册类型，0：手机号，1：邮箱
     * @param verificationMode   验证流程类型
     */
    public static void launchVerifyCode(Context context,
                                        String accountUin,
                                        boolean hasAccount,
                                        String connection,
                                        int registerType,
                                        int verificationMode, String openid, String accessToken, String openidType, int setPwdFlag) {
        // The account goes under the uin key here, which initViews reads back. The other two
        // screens use account_uin instead.
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra("uin", accountUin);
        intent.putExtra("hasAccount", hasAccount);
        intent.putExtra("connection", connection);
        intent.putExtra("openid", openid);
        intent.putExtra("access_token", accessToken);
        intent.putExtra("openidType", openidType);
        intent.putExtra("isSetPWD", setPwdFlag);
        intent.putExtra("registerType", registerType);
        intent.putExtra("verificationType", verificationMode);
        context.startActivity(intent);
    }

    private int getLayoutId() {
        // Modes 0, 1 and 3 (smsFlow) use the login/register layout, and every other mode uses the
        // normal one.
        if (getPageType() == 1) {
            return R.layout.activity_login_register_very_code;
        }
        return R.layout.activity_normal_very_code;
    }

    private TextView titleText;

    private TextView targetText;

    /**
     * Email (registerType 1) is returned unchanged. A Chinese phone is split from the end into
     * 3-4-4 groups with any leading part first, for example 8613812345678 gives 86 138 1234 5678.
     * Other numbers split off the last 8 digits, for example 1234567890 gives 12 34567890. The
     * tail indices require at least 11 characters on the Chinese-phone branch and 8 on the other.
     */
    private String formatTarget() {
        StringBuilder buffer = new StringBuilder();
        int length = connection.length();
        // 邮箱不处理
        if (1 == registerType) {
            return connection;
        } else if (AccountUtils.isChinesePhone(connection)) {
            if (length > 11) {
                buffer.append(connection.substring(0, length - 11)).append(" ");
            }
            buffer.append(connection.substring(length - 11, length - 8)).append(" ");
            buffer.append(connection.substring(length - 8, length - 4)).append(" ");
            buffer.append(connection.substring(length - 4, length));
        } else {
            if (length > 8) {
                buffer.append(connection.substring(0, length - 8)).append(" ");
            }
            buffer.append(connection.substring(length - 8, length));
        }
        return buffer.toString();
    }

    private boolean loading = true;


    /**
     * 提交验证码
     */
    private void submitCode() {
        // Ignores taps while the loading flag is false.
        if (!loading) {
            return;
        }
        // The code is saved before the request so goVerifyCert and goResetPwd can pass it on after
        // onResume has cleared the field.
        codeText = getInputText();
        showLoading();
        codePresenter.verifyCode(connection, uin, getInputText(), hasAccount);
    }

    /**
     * 重新发送验证码
     */
    private void resendCode() {
        // The presenter updates the resend button through showCountdown and showResendReady.
        codePresenter.resendCode(connection);
    }

    /**
     * 是否使用登录注册页面样式
     */
    private boolean smsFlow;

    /**
     * 用户唯一标识
     */
    private String uin;

    /**
     * 该账号是否已在从前注册
     */
    private boolean hasAccount = false;

    /**
     * 标题栏
     */
    private GuideTitle titleBar;

    /**
     * 验证码流程类型
     */
    private int verificationMode;

    /**
     * 验证码
     */
    private String codeText;

    /**
     * 注册类型，0：手机号，1：邮箱
     */
    private int registerType;

    /**
     * Read from the isSetPWD extra and forwarded unchanged to the password and identity screens.
     */
    int setPwdFlag = 0;

    /**
     * 跳转到密码设置界面
     */
    private void goSetPwd() {
        // The reset token is read from the presenter at the moment of navigation, and type 1 opens
        // the password screen in reset mode.
        String resetPwdToken = codePresenter.getResetToken();
        SubmitPwdActivity.launchResetPwd(this, uin, resetPwdToken, 1, openid, accessToken, openidType, setPwdFlag);
    }

    /**
     * 跳转到身份验证界面
     */
    private void goVerifyCert() {
        VerifyCertificateActivity.launchVerifyCert(this, uin, connection, codeText, this.openid, accessToken, openidType, setPwdFlag);
    }

    /**
     * 跳转到登录密码重置界面
     */
    private void goResetPwd() {
        // Type 0 sends SubmitPwdActivity down the code-verified path with the connection and the
        // saved code.
        SubmitPwdActivity.launchVerifiedPwd(this, uin, connection, codeText, 0, openid, accessToken, openidType);
    }

    @Override
    public void showCodeError() {
        //显示窗口，错误时变色
        codeInput.setTextColor(Color.RED);
        // The red text and error background stay until the next edit, when the watcher restores
        // the normal styling.
        codeInput.setBackgroundResource(R.drawable.login_register_edit_bg_error);
    }

    @Override
    public void showCountdown(long time) {
        //重新发送验证码
        String text = getString(R.string.second_send_again, String.valueOf((int) (time / 1000.0 + 0.5)));
        resendButton.setText(text);
        resendButton.setTextColor(getResources().getColor(R.color.text_trade_gray_color));
    }

    @Override
    public void showErrorDialog(String error) {
        MessageDialog.create().setMessage(error).setPositiveButton(getString(R.string.i_know), null).attach(this).show();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        // Stores the argument as the submit gate, hiding the bar when it is true and showing it
        // when it is false.
        loadingBar.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showResendReady() {
        resendButton.setText(getString(R.string.send_again));
        resendButton.setTextColor(getResources().getColorStateList(R.color.text_blue));
        resendButton.setEnabled(true);
    }

    @Override
    public void setResendEnabled(boolean enabled) {
        resendButton.setEnabled(enabled);
    }

    @Override
    public int getPageType() {
        return smsFlow ? 1 : 2;
    }

    @Override
    public void initViews() {
        setPwdFlag = getIntent().getIntExtra("isSetPWD", 0);
        // When the extras are missing, registerType defaults to 2 and verificationType to 4.
        // smsFlow is true only for modes 0, 1 and 3.
        registerType = getIntent().getIntExtra("registerType", 2);
        uin = getIntent().getStringExtra("uin");
        hasAccount = getIntent().getBooleanExtra("hasAccount", false);
        verificationMode = getIntent().getIntExtra("verificationType", 4);
        smsFlow = (3 == verificationMode || verificationMode == 0 || 1 == verificationMode);
        connection = getIntent().getStringExtra("connection");
        this.openid = getIntent().getStringExtra("openid");
        this.accessToken = getIntent().getStringExtra("access_token");
        this.openidType = getIntent().getStringExtra("openidType");
        setContentView(getLayoutId());
        titleBar = findViewById(R.id.goBack_title);
        titleText = findViewById(R.id.first_tv_title);
        targetText = findViewById(R.id.tv_connection);
        codeInput = findViewById(R.id.et_code);
        clearButton = findViewById(R.id.iv_text_clear);
        resendButton = findViewById(R.id.tv_send_msg_again);
        submitButton = findViewById(R.id.btn_verify_code);
        loadingBar = findViewById(R.id.pb_loading);
        initData();
        bindListeners();
    }

    @Override
    public void onCodeVerified() {
        // Modes 0 and 3 go to the verified password screen. Mode 1 goes to the identity check for
        // an existing account and to the reset-password screen otherwise. Mode 2 shows a toast and
        // finishes, and any other mode does nothing.
        if (3 == verificationMode || verificationMode == 0) {
            goResetPwd();
        } else if (verificationMode == 1) {
            if (hasAccount) {
                //账号存在，进入真实身份验证页面
                goVerifyCert();
            } else {
                //账号不存在，进入密码设置页面
                goSetPwd();
            }
        } else if (verificationMode == 2) {
            //修改手机/邮箱
            showToast(getString(AccountUtils.getConnectionType(connection) == 0 ? R.string.success_modify_login_mobile : R.string.success_modify_login_email));
            finish();
        }
    }

    public void initData() {
        // Only registerType 0 gets the SMS title texts; 1, 2 and any other value get the email
        // ones.
        titleText.setText(getString(registerType == 0 ? R.string.sms_has_send : R.string.email_verify_code_has_send));
        titleBar.setCenterTitle(getString(registerType == 0 ? R.string.sms_verification : R.string.email_verify));
        // Modes 0, 2 and 3 show the grouped form from formatTarget. Mode 1 and any other mode show
        // the masked email form.
        targetText.setText(3 == verificationMode || verificationMode == 0 || verificationMode == 2 ? formatTarget() : StringUtils.maskEmail(connection));
        // Resend starts disabled until the presenter calls showResendReady or setResendEnabled.
        resendButton.setEnabled(false);
        if (verificationMode == 2) {
            titleBar.setStyle(0);
            submitButton.setText(getString(R.string.submit));
        }
        // The presenter is created with the register and verification types and started only after
        // every view has been found.
        codePresenter = new VerifyCodePresenter(this, this, registerType, verificationMode);
        codePresenter.start();
    }

    public void bindListeners() {
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendCode();
            }
        });

        //清除输入框内容
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeInput.setText("");
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitCode();
            }
        });

        codeInput.addTextChangedListener(codeWatcher);
        String event;
        // smsFlow screens subscribe to login_event and mode 2 subscribes to successModifyAccount.
        // Any other mode returns without subscribing, after all listeners above are already bound.
        if (smsFlow) {
            event = "login_event";
        } else if (verificationMode == 2) {
            event = "successModifyAccount";
        } else {
            return;
        }
        subscribeEvents(new String[]{event});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing on every resume forces a new entry after returning from a later screen and
        // resets the button through the watcher.
        codeInput.setText("");
    }

    public String getInputText() {
        return codeInput.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        // codePresenter is assigned only in initData, and the null check covers a destroy before
        // that has run.
        if (codePresenter != null) {
            codePresenter.release();
        }
        super.onDestroy();
    }
}
