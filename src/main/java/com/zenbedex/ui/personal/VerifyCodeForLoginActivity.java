/*
 * Runs the second login step, where the user enters a verification code sent to a phone number or
 * email address. The launch extras choose the account or third-party path, the receiver and the
 * follow-up hint. initViews reads these into fields, picks SMS or email mode, builds the resend
 * countdown and asks for the first code. Confirm calls verifyAndLogin, which chains a request
 * through AccountManager and closes the screen on success. The destroyed flag and the timer are
 * shared by the resend callback and onDestroy, so late responses and ticks stop touching views
 * once the screen is gone.
 */
package com.zenbedex.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.ErrorHandler;
import com.zenbedex.common.listener.SimpleTextWatcher;
import com.zenbedex.common.util.AccountUtils;
import com.zenbedex.common.util.ViewUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.http.ServiceHub.ClientInfoApi;
import com.zenbedex.http.action.ActionUtils;
import com.zenbedex.http.action.Data;
import com.zenbedex.http.model.user.VerifyCodeReq;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.widget.GuideTitle;
import com.zenbedex.widget.MessageDialog;

import io.reactivex.ab;
import io.reactivex.c.g;
import io.reactivex.c.h;
import io.reactivex.x;

public class VerifyCodeForLoginActivity extends BaseActivity {

    private GuideTitle titleView;
    private View clearView, emailNavigateView;
    private ProgressBar progressBar;
    /**
     * Created in initViews only after the receiver is known to be a phone or email, so it stays
     * null when the activity finishes early; hence the null checks.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set in onDestroy so that a verify-code response arriving afterwards returns before touching
     * views or starting the timer.
     */
    private boolean destroyed = false;

    /**
     * 已经重发验证码的次数
     */
    private int sendCount = 0;

    /**
     * 是第三方登录的方式
     */
    private boolean isThirdPart = false;

    /**
     * 是否是已被绑定帐号
     */
    private boolean isFromBindUser = false;
    /**
     * Third-party login data copied from the launch extras in initViews; only the third-party
     * branch of verifyAndLogin uses them.
     */
    private String uin, salt, loginId;
    private TextView resendView, confirmView, sendHintView;
    private EditText codeInput;

    /**
     * Launches the screen for a third-party login, with the is_third_part flag set, so that
     * verifyAndLogin logs in through loginThirdPart.
     */
    public static void startForThirdPart(Context context, String uin, String salt,
                                         String password, String loginId, String receiver,
                                         boolean isFromBindUser, boolean needAbnormalHint) {
        Intent intent = new Intent(context, VerifyCodeForLoginActivity.class);
        intent.putExtra("is_third_part", true);
        intent.putExtra("is_from_bind_user", isFromBindUser);
        intent.putExtra("uin", uin);
        intent.putExtra("salt", salt);
        intent.putExtra("password", password);
        intent.putExtra("login_id", loginId);
        intent.putExtra("receiver", receiver);
        intent.putExtra("need_abnormal_hint", needAbnormalHint);
        ViewUtils.startActivity(context, intent);
    }

    /**
     * Launches the screen for an account and password login; is_third_part is left out, so
     * initViews reads it as false.
     */
    public static void startForAccount(Context context, String account, String password, String receiver,
                                       boolean needAbnormalHint) {
        Intent intent = new Intent(context, VerifyCodeForLoginActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("password", password);
        intent.putExtra("receiver", receiver);
        intent.putExtra("need_abnormal_hint", needAbnormalHint);
        ViewUtils.startActivity(context, intent);
    }

    /**
     * Called on every countdown tick; it keeps the resend button disabled and grey until
     * enableResend runs.
     */
    private void showResendCountdown(String tips) {
        resendView.setEnabled(false);
        resendView.setTextColor(getResources().getColor(R.color.text_trade_gray_color));
        resendView.setText(tips);
    }

    /**
     * Groups the trimmed receiver for display. A mobile number splits its last 11 characters as
     * 3-4-4, and any leading part becomes its own group, e.g. "8613812345678" gives "86 138 1234
     * 5678". Other non-email values keep their last 8 characters together, e.g. "1234567890" gives
     * "12 34567890".
     */
    private CharSequence formatReceiver(String receiver) {
        try {
            String target = AccountUtils.trimReceiver(receiver);
            // Empty trimmed text or an email address is shown exactly as passed in, untrimmed.
            if (TextUtils.isEmpty(target)) {
                return receiver;
            }

            if (AccountUtils.isEmail(receiver)) {
                return receiver;
            }

            StringBuilder builder = new StringBuilder();
            final int length = target.length();

            if (AccountUtils.isMobileNumber(target)) {
                if (length > 11) {
                    builder.append(target.substring(0, length - 11));
                    builder.append(" ");
                }
                builder.append(target.substring(length - 11, length - 8))
                        .append(" ")
                        .append(target.substring(length - 8, length - 4))
                        .append(" ")
                        .append(target.substring(length - 4, length));
            } else {
                if (length > 8) {
                    builder.append(target.substring(0, length - 8));
                    builder.append(" ");
                }
                builder.append(target.substring(length - 8, length));
            }

            return builder.toString();
        } catch (Exception e) {
            RDLog.e("fail to format receiver, error = %s", e);
            return receiver;
        }
    }

    private boolean needAbnormalHint() {
        return getIntent().getBooleanExtra("need_abnormal_hint", false);
    }

    /**
     * Cancelling stops a countdown that is still running, so a later tick cannot disable the
     * button again.
     */
    private void enableResend() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        resendView.setEnabled(true);
        resendView.setText(getString(R.string.send_again));
        resendView.setTextColor(getResources().getColorStateList(R.color.text_blue));
    }

    /**
     * Builds one of three login requests from the launch extras and the typed code, and sends each
     * result to onSuccess. Loading stays on until onSuccess runs.
     */
    private void verifyAndLogin() {
        showLoading();

        String account = getIntent().getStringExtra("account");
        String password = getIntent().getStringExtra("password");
        String receiver = AccountUtils.trimReceiver(getIntent().getStringExtra("receiver"));
        x<Data> loginRequest;
        g<Data> onSuccess = data -> {
            hideLoading();
            // On success the optional hint event is posted before finish. On failure the input
            // turns red and the screen stays open for another try.
            if (data.isSuccess()) {
                if (needAbnormalHint()) {
                    AppUtils.postEvent("SHOW_ABNORMAL_DIALOG_HINT");
                }
                finish();
                clearCodeError();
            } else {
                showCodeError();
                ErrorHandler.showError(getActivity(), data.code);
            }
        };
        if (isThirdPart) {
            // A bound-user third-party login checks the code with checkVerifyCode first.
            // loginThirdPart runs only if that check succeeds; otherwise the check's code and
            // error are passed on as a failed Data.
            if (isFromBindUser) {
                loginRequest = ClientInfoApi.getService()
                        .checkVerifyCode(new VerifyCodeReq(receiver,
                                codeInput.getText().toString()))
                        .e()
                        .d(ActionUtils::makeHttpErrorData)
                        .a((h) ((h<Data, ab>) data -> {
                            if (data.isSuccess()) {
                                return AccountManager.getInstance()
                                        .loginThirdPart(uin, salt, password, loginId, receiver,
                                                codeInput.getText().toString(), true,
                                                null);
                            } else {
                                return x.a(new Data(data.code, data.error));
                            }
                        }));
            } else {
                loginRequest = AccountManager.getInstance()
                        .loginThirdPart(uin, salt, password, loginId, receiver,
                                codeInput.getText().toString(), true, null);
            }
        } else {
            loginRequest = AccountManager.getInstance()
                    .login(account, password, receiver, codeInput.getText().toString(), true);
        }
        loginRequest.a(io.reactivex.a.b.a.a()).a(onSuccess);
    }

    /**
     * Sends the current sendCount with each request. It rises only after a successful send, so
     * failures do not count as resends.
     */
    private void requestVerifyCode() {
        String receiver = AccountUtils.trimReceiver(getIntent().getStringExtra("receiver"));
        AccountManager.getInstance().sendVerifyCode(receiver, 4, sendCount)
                .a(io.reactivex.a.b.a.a())
                .a((g<Data<String>>) data -> {
                    if (destroyed) {
                        return;
                    }
                    if (data.isSuccess()) {
                        // Starting the countdown here means the resend button is disabled only
                        // after the server accepts the send. A failure re-enables it right away.
                        countDownTimer.start();
                        sendCount++;
                    } else {
                        // Error 4062 is shown in a dialog the user must dismiss; every other error
                        // code goes through the generic ErrorHandler display.
                        if (4062 == data.code) {
                            MessageDialog.builder().setMessage(ErrorHandler.getErrorMessage(data.code))
                                    .setPositiveButton(getString(R.string.i_know), null).build(getActivity()).show();
                        } else {
                            ErrorHandler.showError(getActivity(), data.code);
                        }
                        enableResend();
                    }
                });
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        confirmView.setClickable(false);
    }

    private void hideLoading() {
        confirmView.setClickable(true);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The link to switch to email shows only in SMS mode, when the signed-in account has an email
     * and this is not a bound-user flow.
     */
    private void showSmsHint() {
        sendHintView.setText(R.string.sms_has_send);
        titleView.setCenterTitle(getString(R.string.sms_verification));
        if (!TextUtils.isEmpty(AccountManager.getInstance().getEmail()) && !isFromBindUser) {
            emailNavigateView.setVisibility(View.VISIBLE);
        } else {
            emailNavigateView.setVisibility(View.GONE);
        }
    }

    private void showEmailHint() {
        sendHintView.setText(R.string.email_verify_code_has_send);
        titleView.setCenterTitle(getString(R.string.email_verify));
        emailNavigateView.setVisibility(View.GONE);
    }

    private void showCodeError() {
        codeInput.setTextColor(Color.RED);
        codeInput.setBackgroundResource(R.drawable.login_register_edit_bg_error);
    }

    private void clearCodeError() {
        codeInput.setTextColor(Color.BLACK);
        codeInput.setBackgroundResource(R.drawable.login_reigster_edit_bg_selector);
    }

    /**
     * Views and extras must be read before the mode check, because the mode check, the listeners
     * and the countdown all use them.
     */
    @Override
    public void initViews() {
        setContentView(R.layout.activity_verify_code_for_login);
        titleView = (GuideTitle) findViewById(R.id.title_layout);
        TextView receiver = (TextView) findViewById(R.id.receiver);
        sendHintView = (TextView) findViewById(R.id.send_hint);
        resendView = (TextView) findViewById(R.id.send_msg_again);
        codeInput = (EditText) findViewById(R.id.verify_code);
        clearView = findViewById(R.id.text_clear);
        emailNavigateView = findViewById(R.id.email_navigate);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        confirmView = (TextView) findViewById(R.id.confirm);

        String account = getIntent().getStringExtra("account");
        String password = getIntent().getStringExtra("password");
        String receiverInfo = getIntent().getStringExtra("receiver");
        isThirdPart = getIntent().getBooleanExtra("is_third_part", false);
        isFromBindUser = getIntent().getBooleanExtra("is_from_bind_user", false);
        uin = getIntent().getStringExtra("uin");
        salt = getIntent().getStringExtra("salt");
        loginId = getIntent().getStringExtra("login_id");

        receiver.setText(formatReceiver(receiverInfo));
        findViewById(R.id.confirm).setOnClickListener(v -> verifyAndLogin());
        // Opens a new instance of this screen aimed at the account's email, keeping the same login
        // data. The current screen is not finished.
        emailNavigateView.setOnClickListener(v -> {
            if (isThirdPart) {
                startForThirdPart(getActivity(), uin, salt, password, loginId,
                        AccountManager.getInstance().getEmail(), isFromBindUser, needAbnormalHint());
            } else {
                startForAccount(getActivity(), account, password,
                        AccountManager.getInstance().getEmail(), needAbnormalHint());
            }
        });

        resendView.setOnClickListener(v -> requestVerifyCode());

        int millisInFuture;
        // Phone receivers get a 60 second resend wait and email receivers 120 seconds. Any other
        // receiver closes the screen before a timer is built or a code is requested.
        if (AccountUtils.isPhone(receiverInfo)) {
            millisInFuture = 60 * 1000;
            showSmsHint();
        } else if (AccountUtils.isEmail(receiverInfo)) {
            millisInFuture = 2 * 60 * 1000;
            showEmailHint();
        } else {
            finish();
            return;
        }

        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The seconds shown are truncated, e.g. 59400 ms left gives "59".
                showResendCountdown(getString(R.string.second_send_again, String.valueOf(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                enableResend();
            }
        };

        codeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Confirm and the clear icon are shown only while the input is non-empty, and any
                // edit removes the red error style.
                boolean enable = codeInput.getText().length() > 0;
                confirmView.setEnabled(enable);
                clearView.setVisibility(enable ? View.VISIBLE : View.GONE);
                clearCodeError();
            }
        });

        // The first code is requested automatically on open. A successful send starts the
        // countdown.
        requestVerifyCode();

        setEventName("login_event");
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer here stops onTick and onFinish from updating views after the
        // activity is destroyed.
        destroyed = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
