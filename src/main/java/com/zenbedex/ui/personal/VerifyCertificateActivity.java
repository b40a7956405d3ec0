/*
 * Asks for an identity number after a code check and sends it, with the connection and code, to
 * VerifyCertPresenter. The connection and code come from the Intent filled by launchVerifyCert,
 * and initViews finds the views before initData and bindListeners use them. When the presenter
 * accepts the identity it calls goSetPwd with a reset token. That opens SubmitPwdActivity in reset
 * mode and passes on the account, openid, token type and set-password flag from this screen's
 * Intent.
 */
package com.zenbedex.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.view.user.VerifyCertView;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.presenter.user.VerifyCertPresenter;

/**
 * 身份验证
 */
public class VerifyCertificateActivity extends BaseActivity implements VerifyCertView {
    /**
     * 身份验证
     */
    private EditText identityInput;
    /**
     * 清除按钮
     */
    private ImageView clearButton;
    /**
     * 验证按钮
     */
    private TextView verifyButton;
    /**
     * 加载中动画
     */
    private ProgressBar loadingBar;
    /**
     * 连接串
     */
    private String connection;
    /**
     * 验证码
     */
    private String verifyCode;
    /**
     * Presenter
     */
    private VerifyCertPresenter presenter;

    /**
     * 是否处于空闲
     */
    private boolean loading = true;

    /**
     * Copied from the isSetPWD extra only inside goSetPwd, then forwarded unchanged to
     * SubmitPwdActivity.
     */
    private int setPwdFlag = 0;

    /**
     * 启动身份验证
     *
     * @param activity           {@link Activity}
     * @param accountUin         用户唯一标识
     * @param connection         连接串，手机号/邮箱
     * @param verifyCode         验证码
     */
    public static void launchVerifyCert(Activity activity, String accountUin, String connection, String verifyCode, String openid, String accessToken, String openidType, int setPwdFlag) {
        // Each argument travels as an extra, and setPwdFlag uses the isSetPWD key that goSetPwd
        // reads back.
        Intent intent = new Intent(activity, VerifyCertificateActivity.class);
        intent.putExtra("account_uin", accountUin);
        intent.putExtra("connection", connection);
        intent.putExtra("verifyCode", verifyCode);
        intent.putExtra("openid", openid);
        intent.putExtra("isSetPWD", setPwdFlag);
        intent.putExtra("access_token", accessToken);
        intent.putExtra("openidType", openidType);
        activity.startActivity(intent);
    }

    /**
     * TextWatcher,输入框状态监听
     */
    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    };

    @Override
    public void goSetPwd(String resetPwdToken) {
        // Called with the token once the identity is accepted. Every other value is read back from
        // this screen's Intent, and the type argument 1 puts SubmitPwdActivity into reset mode.
        setPwdFlag = getIntent().getIntExtra("isSetPWD", 0);
        String accountUin = getIntent().getStringExtra("account_uin");
        String access_token = getIntent().getStringExtra("access_token");
        String openidType = getIntent().getStringExtra("openidType");
        SubmitPwdActivity.launchResetPwd(this, accountUin, resetPwdToken, 1, getIntent().getStringExtra("openid"), access_token, openidType, setPwdFlag);
    }

    @Override
    public void setLoading(boolean loading) {
        // True means ready for a submit: the bar is hidden and the button shows its label. False
        // shows the bar and blanks the label.
        this.loading = loading;
        loadingBar.setVisibility(loading ? View.GONE : View.VISIBLE);
        verifyButton.setText(loading ? getString(R.string.sure) : "");
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void initViews() {
        // The views must be found before initData and bindListeners, which use them.
        setContentView(R.layout.activity_verify_certificate);
        identityInput = findViewById(R.id.et_identity);
        clearButton = findViewById(R.id.iv_text_clear);
        verifyButton = findViewById(R.id.btn_verify);
        loadingBar = findViewById(R.id.pb_loading);
        initData();
        bindListeners();
    }

    public void initData() {
        connection = getIntent().getStringExtra("connection");
        verifyCode = getIntent().getStringExtra("verifyCode");
        presenter = new VerifyCertPresenter(this, this);
    }

    public void bindListeners() {
        identityInput.addTextChangedListener(inputWatcher);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearInput();
            }
        });
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitIdentity();
            }
        });
        // Registers this screen for login_event through the base class.
        subscribeEvents(new String[]{"login_event"});
    }

    public String getInputText() {
        return identityInput.getText().toString().trim();
    }

    /**
     * 提交身份信息
     */
    private void submitIdentity() {
        // Ignores taps while the loading flag is false.
        if (!loading) {
            return;
        }
        showLoading();
        String identityId = getInputText();
        // The account is read from the Intent at submit time, while connection and code were
        // stored by initData.
        String accountUin = getIntent().getStringExtra("account_uin");
        presenter.verifyIdentity(connection, verifyCode, identityId, accountUin);
    }

    /**
     * 清除输入
     */
    private void clearInput() {
        clearButton.setVisibility(View.GONE);
        identityInput.setText("");
    }

    /**
     * 更新提交按钮状态
     */
    private void updateSubmitState() {
        // The trimmed length drives both the clear icon and the verify button, so input made only
        // of spaces keeps the button disabled.
        boolean isEnableSubmit = getInputText().length() > 0;
        clearButton.setVisibility(isEnableSubmit ? View.VISIBLE : View.GONE);
        verifyButton.setEnabled(isEnableSubmit);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the field on every resume fires the watcher, which hides the clear icon and
        // disables verify. Returning from a later screen therefore needs a fresh entry.
        identityInput.setText("");
    }
}
