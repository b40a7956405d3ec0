/*
 * Collects a new password and sends it through SetPwdPresenter in one of two modes, chosen by the
 * setting_pwd_type extra. In mode 0 it sends the password with the connection and verification
 * code from the code screen. In mode 1 it sends it with the reset token for the account. The two
 * static launchers fill the Intent extras that initViews, initData and submitPassword read back,
 * and initViews must run first because it finds the views the other setup methods use. The
 * presenter reports back through setLoading and onSubmitSuccess, which either shows a success
 * dialog or moves on to the invite-code screen.
 */
package com.zenbedex.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.config.MessageUrlResolver;
import com.zenbedex.view.user.SetPwdView;
import com.zenbedex.common.utils.AccountUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.presenter.user.SetPwdPresenter;
import com.zenbedex.http.model.user.BindOpenidResp;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.ui.PDFActivity;
import com.zenbedex.widget.MessageDialog;

/**
 * 重置密码界面
 */
public class SubmitPwdActivity extends BaseActivity implements SetPwdView {
    private TextView submitButton;
    private ProgressBar loadingBar;

    private TextView tipText;
    SetPwdPresenter pwdPresenter;
    private String accountUin;
    private String connection;
    private String verifyCode;
    private EditText pwdInput;
    private CheckBox visibleSwitch;
    private int pwdType;
    private ImageView clearButton;
    /**
     * Gate for submitPassword: a submit goes through only while this is true, and setLoading
     * writes its argument straight into it.
     */
    private boolean idle = true;
    private View agreementLayout;
    private View agreeTip;
    private String openid;
    private String accessToken;
    private CheckBox agreeCheckBox;
    private String openidType;
    private String resetPwdToken;
    /**
     * Read from the isSetPWD extra. Flags 1 and 3 show the phone binding tip and flags 2 and 4
     * show the email tip. In reset mode, flags 0, 3 and 4 also make submitPassword send the access
     * token.
     */
    private int setPwdFlag = 0;

    /**
     * Opens the screen in reset mode when pwdType is 1 and stores setPwdFlag under the isSetPWD
     * key that initViews reads. No connection or verifyCode extras are set on this path.
     */
    public static void launchResetPwd(Activity activity, String accountUin, String resetPwdToken, int pwdType, String openid, String accessToken, String openidType, int setPwdFlag) {
        Intent intent = new Intent(activity, SubmitPwdActivity.class);
        intent.putExtra("account_uin", accountUin);
        intent.putExtra("resetPwdToken", resetPwdToken);
        intent.putExtra("setting_pwd_type", pwdType);
        intent.putExtra("openid", openid);
        intent.putExtra("isSetPWD", setPwdFlag);
        intent.putExtra("access_token", accessToken);
        intent.putExtra("openidType", openidType);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen for the code-verified path. It sets no isSetPWD extra, so setPwdFlag falls
     * back to 0 in initViews, and it passes no reset token.
     */
    public static void launchVerifiedPwd(Activity activity, String accountUin, String connection, String verifyCode, int pwdType, String openid, String accessToken, String openidType) {
        Intent intent = new Intent(activity, SubmitPwdActivity.class);
        intent.putExtra("account_uin", accountUin);
        intent.putExtra("connection", connection);
        intent.putExtra("verifyCode", verifyCode);
        intent.putExtra("openid", openid);
        intent.putExtra("access_token", accessToken);
        intent.putExtra("openidType", openidType);
        intent.putExtra("setting_pwd_type", pwdType);
        activity.startActivity(intent);
    }

    private void setAgreementText(TextView textView) {
        String pl = getString(R.string.i_have_agree);
        String text = pl + getString(R.string.user_service_agreement);
        SpannableString spannableString = new SpannableString(text);
        // The clickable span runs from the end of the prefix to the end of the text, so only the
        // agreement title reacts. For example, a 6-character prefix and a 10-character title give
        // a span from 6 to 16.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Builds the PDF address from the configured base URL on each click and opens it
                // in PDFActivity.
                Uri uri = Uri.parse(MessageUrlResolver.getInstance().getBaseUrl() + "/hybrid/pdf/Electronic_Platform_Terms_and_Conditions.pdf");
                PDFActivity.start(getContext(), uri, getString(R.string.user_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the paint's link colour but drops the default underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, pl.length(), text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps, and the transparent
        // highlight keeps the pressed span from showing a coloured block.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spannableString);
    }

    TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            RDLog.d("---- onTextChanged :" + getInputText().length());
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Uses the raw, untrimmed length, while submitPassword validates the trimmed text. The
            // agreement checkbox listener repeats the same enable rule, because either input can
            // change it.
            clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            boolean isLoginPassFormat = s.length() > 0;
            boolean checked = agreeCheckBox.isChecked();
            submitButton.setEnabled(isLoginPassFormat && checked);
        }
    };

    private void setPasswordVisible(boolean visible) {
        // Swaps the transformation method and then moves the cursor back to the end of the text.
        pwdInput.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        pwdInput.setSelection(pwdInput.getText().length());
    }

    private void updateHint() {
        // Only reset mode replaces the hint; every other type keeps the hint from the layout.
        if (pwdType == 1) {
            pwdInput.setHint(getString(R.string.enter_new_login_pass));
        }
    }

    private void submitPassword() {
        if (!idle) {
            return;
        }
        String pwd = getInputText();
        // Validates the trimmed text. On failure it shows an error and returns before showLoading,
        // so no request is made.
        if (!AccountUtils.isValidPassword(pwd)) {
            showError(getResources().getString(R.string.login_pwd_format_error));
            return;
        }
        showLoading();
        // Extras are re-read from the Intent on every submit rather than kept from initViews.
        if (pwdType == 0) {
            connection = getIntent().getStringExtra("connection");
            verifyCode = getIntent().getStringExtra("verifyCode");
            this.openid = getIntent().getStringExtra("openid");
            this.accessToken = getIntent().getStringExtra("access_token");
            this.openidType = getIntent().getStringExtra("openidType");
            pwdPresenter.submitVerifiedPwd(connection, verifyCode, pwd, openid, accessToken, openidType);
        } else if (pwdType == 1) {
            // The access token is read only for flags 0, 3 and 4. For other flags it stays null,
            // because accessToken is assigned nowhere but here and in the mode 0 branch.
            if (setPwdFlag == 0 || setPwdFlag == 3 || setPwdFlag == 4) {
                this.accessToken = getIntent().getStringExtra("access_token");
            }
            this.openidType = getIntent().getStringExtra("openidType");
            this.openid = getIntent().getStringExtra("openid");
            resetPwdToken = getIntent().getStringExtra("resetPwdToken");
            pwdPresenter.submitResetPwd(accountUin, resetPwdToken, pwd, openid, accessToken, openidType);
        }
    }

    private void clearInput() {
        pwdInput.setText("");
        clearButton.setVisibility(View.GONE);
    }

    private void showSuccessDialog() {
        String content = getString(R.string.pwd_setting_success);
        Resources res = getResources();
        // Decodes the success icon into a new Bitmap for the dialog on each call.
        Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.success_notify);
        MessageDialog dialog = MessageDialog.create()
                .setMessage(content)
                .setImage(bitmap)
                .setPositiveButton(getString(R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closePage();
                    }
                }).setCancelable(false).attach(this);
        // Outside touches are turned off right after show(). The confirm button finishes the
        // activity through closePage.
        dialog.show();
        //点击外侧不消失
        dialog.setCanceledOnTouchOutside(false);
    }

    private void closePage() {
        finish();
    }

    @Override
    public void showSubmitError() {
    }

    @Override
    public void onSubmitSuccess() {
        // Reset mode shows the success dialog and stays open until it is confirmed. Verified mode
        // opens EnterInviteCodeActivity, forwarding openid only when it is non-empty, then sets
        // result 300 with close_key true and finishes at once. Any other type does nothing.
        if (pwdType == 1) {
            showSuccessDialog();
        } else if (pwdType == 0) {
            //跳转到邀请码验证页面
            Intent intent = new Intent(this, EnterInviteCodeActivity.class);
            if (!TextUtils.isEmpty(openid))
                intent.putExtra("openid", openid);
            startActivity(intent);
            setResult(300, new Intent().putExtra("close_key", true));
            finish();
        }
    }

    @Override
    public void onOpenidBound(BindOpenidResp response) {

    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void initViews() {
        // Extras are read before setContentView. initData must follow the findViewById calls
        // because it touches those views, and bindListeners comes last.
        setPwdFlag = getIntent().getIntExtra("isSetPWD", 0);
        pwdType = getIntent().getIntExtra("setting_pwd_type", 0);
        accountUin = getIntent().getStringExtra("account_uin");
        setContentView(R.layout.activity_setting_pwd);
        pwdInput = findViewById(R.id.et_setting_password);
        clearButton = findViewById(R.id.iv_text_clear);
        visibleSwitch = findViewById(R.id.create_pwd_visible_switch);
        submitButton = findViewById(R.id.btn_create);
        loadingBar = findViewById(R.id.pb_loading);

        tipText = findViewById(R.id.tip);
        agreementLayout = findViewById(R.id.ll_agreement);
        agreeTip = findViewById(R.id.agree_tip);
        agreeCheckBox = findViewById(R.id.checkbox_agree);
        TextView tvAgreement = findViewById(R.id.agreement);
        setAgreementText(tvAgreement);
        initData();
        bindListeners();
    }

    @Override
    public void setLoading(boolean loading) {
        // Stores the argument as the submit gate, hides the progress bar when it is true and shows
        // it when it is false.
        idle = loading;
        loadingBar.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRequestDone() {
    }

    public void initData() {
        // The presenter is created here, so submitPassword can only reach it after initViews has
        // run.
        pwdPresenter = new SetPwdPresenter(this, this);
        // Reset mode starts with the password in plain text, and other modes start masked; the
        // switch listener bound later keeps the field in step with the box.
        visibleSwitch.setChecked(this.pwdType == 1);
        updateHint();
        setPasswordVisible(visibleSwitch.isChecked());
        this.openid = getIntent().getStringExtra("openid");
        // A non-empty openid outside reset mode takes precedence over setPwdFlag, and the tip then
        // follows the connection's form, email or phone. Otherwise flags 1 and 3 give the phone
        // tip, 2 and 4 the email tip, and any other flag leaves the agreement views as the layout
        // defines them.
        if (!TextUtils.isEmpty(this.openid) && pwdType != 1) {
            this.connection = getIntent().getStringExtra("connection");
            agreementLayout.setVisibility(View.VISIBLE);
            agreeTip.setVisibility(View.VISIBLE);
            if (AccountUtils.isEmail(this.connection)) {
                tipText.setText(getResources().getString(R.string.bind_tip_email));
            } else {
                tipText.setText(getResources().getString(R.string.bind_tip_phone));
            }
        } else if (setPwdFlag == 1 || setPwdFlag == 3) {
            agreementLayout.setVisibility(View.VISIBLE);
            agreeTip.setVisibility(View.VISIBLE);
            tipText.setText(getResources().getString(R.string.bind_tip_phone));
        } else if (setPwdFlag == 2 || setPwdFlag == 4) {
            agreementLayout.setVisibility(View.VISIBLE);
            agreeTip.setVisibility(View.VISIBLE);
            tipText.setText(getResources().getString(R.string.bind_tip_email));
        }
    }

    public void bindListeners() {
        pwdInput.addTextChangedListener(pwdWatcher);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearInput();
            }
        });

        visibleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setPasswordVisible(isChecked);
            }
        });

        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same rule as the password watcher: non-empty field and checked box.
                submitButton.setEnabled(pwdInput.length() > 0 && isChecked);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPassword();
            }
        });

    }

    public String getInputText() {
        // Trimmed text, used both for the format check and as the password that is sent.
        return pwdInput.getText().toString().trim();
    }
}
