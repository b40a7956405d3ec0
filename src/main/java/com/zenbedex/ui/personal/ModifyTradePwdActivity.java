/*
 * Runs a three-step trade-password change inside one FrameLayout: step 1 verifies the current
 * password, step 2 takes the new password, and step 3 takes it again for confirmation.
 * TradePwdInputPresenter collects the current password and, on completion, asks TradePwdPresenter
 * to verify it. onVerifySuccess then calls goStep(true), which swaps the container over to
 * TradePwdStepView. The step view reports next and back through onStep into goStep, which also
 * owns the step counter. The presenter answers through the ModifyTradeView callbacks, which move
 * the flow back a step on failure or finish the screen on success.
 */
package com.zenbedex.ui.personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.presenter.account.TradePwdInputPresenter;
import com.zenbedex.presenter.account.TradePwdPresenter;
import com.zenbedex.ui.TradePwdStepView;
import com.zenbedex.view.account.ModifyTradeView;
import com.zenbedex.widget.GuideTitle;
import com.zenbedex.widget.MessageDialog;
import com.zenbedex.widget.keyboard.KeyboardManager;

public class ModifyTradePwdActivity  extends BaseActivity implements ModifyTradeView {

    private TradePwdPresenter tradePresenter;
    private TradePwdInputPresenter inputView;
    private TradePwdStepView stepView;
    private FrameLayout contentContainer;
    private View progressView;

    /**
     * The current step starts at 1; goStep changes it and onBackPressed reads it.
     */
    int step = 1;

    /**
     * Each call updates the container for the current step and then moves step by one. For
     * example, going forward at step 2 sets the step view to 3 and step becomes 3. Going back at
     * step 1 or 2 changes no view and only decreases step.
     */
    private void goStep(boolean isForward) {
        switch (step) {
            case 1:
                if (isForward) {
                    // Each transition first ends the current keyboard connection before the view
                    // is replaced or the passwords are read.
                    KeyboardManager.INSTANCE.finishKeyboardConnection();
                    contentContainer.removeAllViews();
                    contentContainer.addView(getStepView().getView());
                    getStepView().startInput();
                }
                break;
            case 2:
                // 首次输入，正向则继续输入第二次
                if (isForward) {
                    KeyboardManager.INSTANCE.finishKeyboardConnection();
                    contentContainer.removeAllViews();
                    contentContainer.addView(getStepView().getView());
                    getStepView().setStep(step + 1);
                    getStepView().startInput();
                }
                break;
            case 3:
                // 第二步键入，正向则提交，反向则返回
                if (isForward) {
                    KeyboardManager.INSTANCE.finishKeyboardConnection();

                    String firstPassword = getStepView().getFirstPassword();
                    String secPassword = getStepView().getSecondPassword();

                    // A null first entry counts as a mismatch, and so does any second entry that
                    // is not equal to the first.
                    if (firstPassword == null || !firstPassword.equals(secPassword)) {
                        showErrorToast(getString(R.string.password_not_same));
                        // The recursive call takes the backward branch below, setting the step
                        // view and step to 2. The return then skips the shared update at the end,
                        // so step is not changed twice.
                        goStep(false);
                        return;
                    }

                    // Sends the old password from the input view and the confirmed new one. step
                    // stays at 3 until onModifyFail or onModifySuccess is called.
                    tradePresenter.modifyTradePwd(getInputView().getPassword(), firstPassword);
                    return;
                } else {
                    KeyboardManager.INSTANCE.finishKeyboardConnection();
                    contentContainer.removeAllViews();
                    contentContainer.addView(getStepView().getView());
                    getStepView().setStep(step - 1);
                    getStepView().startInput();
                }

                break;
        }

        step = step + (isForward ? 1 : -1);
        if (step > 3) {
            step = 3;
        }
    }

    private void initViews() {
        contentContainer = (FrameLayout) findViewById(R.id.content_container);

        GuideTitle titleView = (GuideTitle) findViewById(R.id.title);
        titleView.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        progressView = findViewById(R.id.progress);

        // initPresenter needs contentContainer, which is found above, and installs the input view
        // as the first screen.
        initPresenter();
        AccountManager accountManager = AccountManager.getInstance();
        // The client name and id are shown only when the account has more than one client.
        if (accountManager.hasMultipleClients()) {
            findViewById(R.id.client_layout).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.client_name)).setText(accountManager.getCurrentClientName());
            ((TextView) findViewById(R.id.client_id)).setText(accountManager.getCurrentHSClientId());
        } else {
            findViewById(R.id.client_layout).setVisibility(View.GONE);
        }
    }

    private TradePwdInputPresenter getInputView() {
        // Created once on first use. Its listener relies on tradePresenter, which initPresenter
        // assigns before it first calls this getter.
        if (inputView == null) {
            inputView = new TradePwdInputPresenter(this);
            inputView.setOnInputListener(new TradePwdInputPresenter.OnInputListener() {
                @Override
                public void onInputComplete(String pwd) {
                    tradePresenter.verifyTradePwd(inputView.getPassword());
                }
            });
        }
        return inputView;
    }

    private TradePwdStepView getStepView() {
        // Created on first use, which is the first forward step from step 1; later calls reuse the
        // same view and listener.
        if (stepView == null) {
            stepView = new TradePwdStepView(this);
            stepView.setOnStepListener(new TradePwdStepView.OnStepListener() {
                @Override
                public void onStep(boolean isNext) {
                    goStep(isNext);
                }
            });
        }
        return stepView;
    }

    @Override
    public void showTradePwdDialog() {
        MessageDialog.createTradePwdDialog(this).show();
    }

    @Override
    public void showInputError(String errorCode) {
        getInputView().showError(errorCode);
    }

    @Override
    public void setVerifyState(boolean loading) {
        getInputView().setLoading(loading);
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onVerifySuccess() {
        goStep(true);
    }

    @Override
    public void setSubmitState(boolean enable) {
        // The flag is inverted: true hides the progress view and false shows it.
        progressView.setVisibility(enable ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initView() { // 初始化view
        setContentView(R.layout.activity_modify_trade_pwd);
        initViews();
    }

    @Override
    public void onModifySuccess() {
        showToast(getString(R.string.trade_word_modify_success));
        finish();
    }

    public void initPresenter() {
        contentContainer.removeAllViews();
        tradePresenter = new TradePwdPresenter(this, this);
        contentContainer.addView(getInputView().getView());
    }

    @Override
    public void onBackPressed() {
        // Only step 3 asks before leaving. At steps 1 and 2, back behaves normally; for example,
        // at step 2 it closes the screen without changing step.
        if (step > 2) {
            confirmCancel();
        } else {
            super.onBackPressed();
        }
    }

    private void confirmCancel() {
        String content = getString(R.string.is_trade_Modify_cancelled);

        MessageDialog messageDialog = MessageDialog.builder()
                .setMessage(content)
                .setPositiveButton(getString(R.string.yes), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setNegativeButton(getString(R.string.no), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setCancelable(false)
                .build()
                .create(this);
        // Touching outside does not close the dialog. Yes finishes the activity, and no leaves the
        // flow where it was.
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.show();
    }

    @Override
    public void onModifyFail() {
        // At step 3 this returns to step 2 through goStep's backward branch.
        goStep(false);
    }

    @Override
    public void onModifyExpired() {
        String content = getString(R.string.modify_trade_pwd_expire);
        // Only shows an alert; the step and the entered passwords are left as they are.
        MessageDialog.createAlertDialog(getActivityContext(), content, null).show();
    }

}
