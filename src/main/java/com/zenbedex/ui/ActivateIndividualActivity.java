/*
 * Runs a trade password setup with no verification-code step. One six-character password view is
 * shown first for entry and then for confirmation, and the firstStep flag tells the two apart. A
 * matching second entry goes to initPassword with the current user's uin. Success upgrades the
 * account-opening status and opens the finish screen, failure hands the response code to
 * ErrorHandler, and a mismatch restarts at the first entry.
 */
package com.zenbedex.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.repository.CmsRepository;
import com.zenbedex.common.ErrorHandler;
import com.zenbedex.common.text.SimpleTextWatcher;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.http.ServiceHub;
import com.zenbedex.http.action.ActionUtils;
import com.zenbedex.http.action.Data;
import com.zenbedex.http.model.user.InitPwdReq;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.widget.GuideTitle;
import com.zenbedex.widget.LoadingDialog;
import com.zenbedex.widget.keyboard.KeyboardManager;
import com.zenbedex.widget.trade.PasswordInputView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ActivateIndividualActivity extends BaseActivity {
    private LinearLayout container;
    private View passwordView;
    private LoadingDialog loadingDialog;
    /**
     * True while the first entry is collected and false during confirmation. The single text
     * watcher reads it to decide what a completed six-character entry means.
     */
    private boolean firstStep = true;
    /**
     * Replaced on each completed first entry and compared with the confirmation.
     */
    private String firstPassword = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_activate);
        container = findViewById(R.id.container);
        GuideTitle guideTitle = findViewById(R.id.navBar);
        guideTitle.setCenterTitle(getString(R.string.init_password));
        guideTitle.setOnLeftClickListener(v -> onBackPressed());
        loadingDialog = new LoadingDialog(this);
        registerEvents(new String[]{"logout_event"});

        KeyboardManager.INSTANCE.showKeyboard(this, false, 768);
        CmsRepository.INSTANCE.preload();

        showFirstStep();
    }

    private void showToast(int message) {
        ErrorHandler.handle(this, message);
    }

    private void showFirstStep() {
        firstStep = true;
        container.removeAllViews();
        container.addView(createPasswordView(getString(R.string.trade_password_input)));
    }

    /**
     * The view is inflated once, with the container supplying layout params but without attaching
     * it. Both stages remove all views before adding it, so only one copy is ever attached.
     */
    private View createPasswordView(String hint) {
        if (passwordView == null) {
            passwordView = getLayoutInflater().inflate(R.layout.activity_activate_password, container, false);
            PasswordInputView input = passwordView.findViewById(R.id.password);
            input.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 6) {
                        if (firstStep) {
                            firstPassword = s.toString();
                            // 稍作延迟后进入确认密码步骤
                            passwordView.postDelayed(ActivateIndividualActivity.this::showConfirmStep,
                                    100);
                        } else {
                            // A mismatch discards both entries and returns to the first stage with
                            // the input cleared.
                            if (!firstPassword.equals(s.toString())) {
                                showTip(getString(R.string.password_not_same));
                                showFirstStep();
                                return;
                            }
                            submitPassword(s.toString());
                        }

                    }
                }
            });
        }

        PasswordInputView input = passwordView.findViewById(R.id.password);
        TextView hintTx = passwordView.findViewById(R.id.hint);
        hintTx.setText(hint);
        // Clearing reaches the watcher with length 0, which the six-character check ignores.
        input.setText("");
        input.requestFocus();
        passwordView.findViewById(R.id.notify).setVisibility(View.VISIBLE);

        RDLog.i(hint);
        return passwordView;
    }

    private void showConfirmStep() {
        firstStep = false;
        container.removeAllViews();
        container.addView(createPasswordView(getString(R.string.trade_password_input_again)));
    }

    private void submitPassword(String password) {
        // The show is skipped if the dialog is already up. The result callback dismisses it before
        // branching on data.isSuccess().
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        int uin = AccountManager.getInstance().getUin2();
        ServiceHub.ClientInfoApi.get().initPassword(uin, new InitPwdReq(password)).d(ActionUtils::makeHttpErrorData)
                .a(AndroidSchedulers.mainThread()).a((Consumer<Data<Object>>) data -> {
            loadingDialog.dismiss();
            if (data.isSuccess()) {
                onActivateSuccess();
            } else {
                // On failure the user stays on the confirm stage, so a new complete entry submits
                // again.
                showToast(data.code);
            }
        });
    }

    /**
     * Passes activation-required true and the set-password success text, then closes through
     * finish, which reports RESULT_OK.
     */
    private void onActivateSuccess() {
        //更新开户状态
        AccountManager.getInstance().upgradeOpenAcctStatus();
        OpenAccountFinishActivity.start(getActivity(), true, getString(R.string.set_trade_password_success));
        finish();
    }

    /**
     * Every close reports RESULT_OK with an empty intent.
     */
    @Override
    public void finish() {
        Intent data = new Intent();
        setResult(Activity.RESULT_OK, data);
        super.finish();
    }

    @Override
    public int getPageType() {
        return 1;
    }
}
