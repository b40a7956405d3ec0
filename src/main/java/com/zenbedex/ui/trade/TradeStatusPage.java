/*
 * Shows how far account opening has progressed as up to three numbered steps (witness, check,
 * setting), plus an action button whose label and target depend on AccountInfo.
 * refreshAccountState picks one of two paths. Pending-activation and individual accounts get a
 * fixed activation layout. Other accounts go through refreshState, which calls updateSteps, then
 * showJudgeError, then updateStatus. updateStatus hands off to updateButton, which may request a
 * level-2 reminder to show under the label. Step numbers are drawn by position, so hiding the
 * witness step shifts the other two numbers down by one. refresh reloads AccountInfo and redraws
 * through the same path.
 */
package com.zenbedex.ui.trade;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.app.ApiService;
import com.zenbedex.app.AppConfig;
import com.zenbedex.common.utils.ViewUtils;
import com.zenbedex.core.base.BaseFragment;
import com.zenbedex.data.entity.AccountInfo;
import com.zenbedex.http.model.FreeLevel2ReminderResp;
import com.zenbedex.jockey.JockeyActivity;
import com.zenbedex.ui.ActivateActivity;
import com.zenbedex.ui.ActivateIndividualActivity;
import com.zenbedex.ui.personal.LoginRegisterActivity;
import com.zenbedex.util.ViewFinder;
import com.zenbedex.widget.ContactHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class TradeStatusPage extends BaseFragment {
    private View backView;
    private View defaultPageView;
    private View stepContainer;
    private StepViews witnessStep;
    private StepViews checkStep;
    private StepViews settingStep;
    private View dividerView;
    private TextView finalHintView;
    private LinearLayout statusLayout;
    private TextView statusText;
    private TextView level2HintView;

    /**
     * Indexed by displayed position 0 to 2, not by step. darkIcons mark reached steps,
     * defaultIcons mark pending ones and errorIcons mark failures. The first defaultIcons entry is
     * the dark number one, so the first shown step never looks pending.
     */
    private int[] darkIcons = new int[]{R.drawable.number_1_dark, R.drawable.number_2_dark, R.drawable.number_3_dark};
    private int[] defaultIcons = new int[]{R.drawable.number_1_dark, R.drawable.number_2_default, R.drawable.number_3_default};
    private int[] errorIcons = new int[]{R.drawable.number_1_error, R.drawable.number_2_error, R.drawable.number_3_error};

    private AccountInfo accountInfo;
    /**
     * The latest reminder request. It is disposed before each new request and in onDestroy, so an
     * older response cannot overwrite a newer label.
     */
    private Disposable reminderDisposable;

    /**
     * The same resource serves as the button label and the setting step's title.
     */
    private int getStepTitleRes(boolean isActivate) {
        return isActivate ? R.string.init_password : R.string.account_verify;
    }


    /**
     * updateSettingStep passes isSettingDone as isByEmail.
     */
    private int getActivateHintRes(boolean isActivate, boolean isByEmail) {
        if (isByEmail) {
            return isActivate ? R.string.activate_code_will_send_by_email : R.string.verify_code_will_send_by_email;
        } else {
            return isActivate ? R.string.activate_code_will_send_by_expressage : R.string.verify_code_will_send_by_expressage;
        }
    }

    /**
     * Only the tail clickHint is clickable: the span runs from contentHead.length() to the end of
     * the text. LinkMovementMethod is what lets the ClickableSpan receive taps, and the
     * transparent highlight hides the press colour.
     */
    private void setupFinalHint(TextView hintView) {
        String contentHead = getString(R.string.proved_deposit_funds);
        String clickHint = getString(R.string.deposit_funds_look);
        String content = contentHead + clickHint;

        final int color = resolveColor(R.color.st_bg_common_master_blue);
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = AppConfig.getInstance().getDepositFundsUrl();
                JockeyActivity.start(getActivity(), url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, contentHead.length(), content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        hintView.setMovementMethod(LinkMovementMethod.getInstance());
        hintView.setHighlightColor(Color.TRANSPARENT);
        hintView.setText(spannableString);
    }

    /**
     * Enabled steps show full title opacity and a half-opacity hint; disabled steps drop both to
     * 0.2. The forward hint is always hidden for these steps.
     */
    private void updateStep(StepViews step, boolean isEnable, boolean isInProgress) {
        step.titleView.setTextColor(resolveColor(R.color.st_text_master_common_white));
        step.titleView.setAlpha(isEnable ? 1.0f : 0.2f);
        step.staticHintView.setAlpha(isEnable ? 0.5f : 0.2f);
        int progressVisibility = isInProgress ? View.VISIBLE : View.GONE;
        step.inProgressView.setVisibility(progressVisibility);
        step.forwardHintView.setVisibility(View.GONE);
    }

    /**
     * Only the open_account_at_once and continueopen labels trigger a reminder request; other
     * labels are shown at once. A non-empty openAccountHint shows the label at 16sp with the hint
     * line visible. An empty hint or a request error falls back to showButtonText at 20sp with the
     * hint hidden.
     */
    private void updateButton(boolean isTextEnable, final int textRes) {
        statusLayout.setEnabled(isTextEnable);
        statusText.setEnabled(isTextEnable);
        if (reminderDisposable != null) {
            reminderDisposable.dispose();
        }
        //执行是否获取数据的操作
        switch (textRes) {
            case R.string.open_account_at_once:
            case R.string.continueopen:
                reminderDisposable = ApiService.getInstance().getLevel2Reminder().a(AndroidSchedulers.mainThread()).a(new Consumer<FreeLevel2ReminderResp>() {
                    @Override
                    public void accept(FreeLevel2ReminderResp levels) throws Exception {
                        if(TextUtils.isEmpty(levels.openAccountHint))
                            showButtonText(textRes);
                        else{
                            statusText.setTextSize(16);
                            statusText.setText(textRes);
                            level2HintView.setVisibility(View.VISIBLE);
                            level2HintView.setText(levels.openAccountHint);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        showButtonText(textRes);
                    }
                });
                break;
            default:
                showButtonText(textRes);
                break;
        }
    }

    /**
     * Maps the open step to a label and an enabled flag. For example, step 2 that is not failed
     * gives judging with the button disabled, while failed gives re_submit enabled. Step 3 uses
     * the step title, disabled when verification failed. Step -1 gives continueopen. Any other
     * value keeps open_account_at_once, enabled.
     */
    private void updateStatus(boolean isActivate, int openStep, boolean isJudgeFailed, boolean isSettingFailed) {
        int resId = R.string.open_account_at_once;
        boolean isTextEnable = true;
        switch (openStep) {
            case -1:
                resId = R.string.continueopen;
                break;
            case 1://待验证
                resId = R.string.goto_verify;
                break;
            case 2://审核中 || 审核失败
                if (isJudgeFailed) {
                    resId = R.string.re_submit;
                } else {
                    isTextEnable = false;
                    resId = R.string.judging;
                }
                break;
            case 3://审核通过,待进入激活或验证页面
                resId = getStepTitleRes(isActivate);
                if (isSettingFailed) {
                    isTextEnable = false;
                }
                break;
            default:
        }
        updateButton(isTextEnable, resId);
    }

    /**
     * isEnable is true only when updateSteps reaches step 3. When it is false, the rows and hints
     * tied to this step are hidden.
     */
    private void updateSettingStep(boolean isActivate, boolean isEnable, boolean isSettingDone) {
        settingStep.titleView.setText(getStepTitleRes(isActivate));
        settingStep.titleView.setAlpha(isEnable ? 1.0f : 0.2f);
        settingStep.titleView.setTextColor(resolveColor(R.color.st_text_master_common_white));
        settingStep.staticHintView.setAlpha(0.5f);
        settingStep.staticHintView.setText("");

        int visibility = isEnable ? View.VISIBLE : View.GONE;
        settingStep.forwardHintView.setVisibility(visibility);
        settingStep.inProgressView.setVisibility(visibility);
        finalHintView.setVisibility(visibility);
        dividerView.setVisibility(visibility);
        settingStep.lineView.setVisibility(View.GONE);
        // Individual accounts get a 50dp row with every hint hidden. Other accounts get a 103dp
        // row with the delivery hint and a forward link whose text depends on isSettingDone.
        if (isEnable) {
            if (accountInfo.isIndividualAccount()) {
                settingStep.root.getLayoutParams().height = ViewUtils.dpToPx(getActivity(), 50);
                settingStep.inProgressView.setVisibility(View.GONE);
                settingStep.staticHintView.setVisibility(View.GONE);
                settingStep.forwardHintView.setVisibility(View.GONE);
            } else {
                settingStep.root.getLayoutParams().height = ViewUtils.dpToPx(getActivity(), 103);
                settingStep.staticHintView.setVisibility(View.VISIBLE);
                settingStep.forwardHintView.setVisibility(View.VISIBLE);
                settingStep.staticHintView.setText(getActivateHintRes(isActivate, isSettingDone));
                settingStep.forwardHintView.setText(isSettingDone
                        ? R.string.call_help_for_email
                        : R.string.check_express_info);
            }
        }
    }

    /**
     * The witness step's visibility is set first and then read back in cases 2 and 3 to renumber
     * the others. For example, in case 2 without a witness step, the check step gets dark 1 and
     * the setting step gets pending 2; with it, they get dark 2 and pending 3. Any step outside 1
     * to 3 only swaps the default page for the step container.
     */
    private void updateSteps(boolean isActivate, int openStep, boolean isWitnessNeeded, boolean isSettingDone) {
        defaultPageView.setVisibility(View.GONE);
        stepContainer.setVisibility(View.VISIBLE);

        if (isWitnessNeeded) {
            witnessStep.root.setVisibility(View.VISIBLE);
        } else {
            witnessStep.root.setVisibility(View.GONE);
        }

        switch (openStep) {
            // Case 1 draws the witness step even if it is hidden, and always uses positions 1 to
            // 3.
            case 1://待验证
                witnessStep.numberIcon.setImageResource(darkIcons[0]);
                witnessStep.titleView.setText(R.string.open_account_verify);
                witnessStep.staticHintView.setText(R.string.choose_one_way_verify);
                updateStep(witnessStep, true, true);
                checkStep.numberIcon.setImageResource(defaultIcons[1]);
                checkStep.titleView.setText(R.string.open_account_judge);
                checkStep.staticHintView.setText(R.string.we_will_judge_within_two_day);
                updateStep(checkStep, false, false);
                settingStep.numberIcon.setImageResource(defaultIcons[2]);
                updateSettingStep(isActivate, false, false);
                break;

            case 2://审核中
                int index = 0;
                int normalNumberId = darkIcons[index];
                int defaultNumberId = defaultIcons[index + 1];
                if (witnessStep.root.getVisibility() == View.VISIBLE) {
                    normalNumberId = darkIcons[index + 1];
                    defaultNumberId = defaultIcons[index + 2];
                    witnessStep.numberIcon.setImageResource(darkIcons[index]);
                    witnessStep.titleView.setText(R.string.open_account_verify);
                    witnessStep.staticHintView.setText(R.string.choose_one_way_verify);
                    updateStep(witnessStep, true, false);
                }
                checkStep.numberIcon.setImageResource(normalNumberId);
                checkStep.titleView.setText(R.string.open_account_judge);
                checkStep.staticHintView.setText(R.string.we_will_judge_within_two_day);
                updateStep(checkStep, true, true);
                settingStep.numberIcon.setImageResource(defaultNumberId);
                updateSettingStep(isActivate, false, false);
                break;

            case 3://审核通过,待进入激活或验证页面
                index = 0;
                normalNumberId = darkIcons[index];
                // Here the setting number comes from darkIcons because the setting step has been
                // reached.
                defaultNumberId = darkIcons[index + 1];
                if (witnessStep.root.getVisibility() == View.VISIBLE) {
                    normalNumberId = darkIcons[index + 1];
                    defaultNumberId = darkIcons[index + 2];
                    witnessStep.numberIcon.setImageResource(darkIcons[index]);
                    witnessStep.titleView.setText(R.string.open_account_verify);
                    witnessStep.staticHintView.setText(R.string.choose_one_way_verify);
                    updateStep(witnessStep, true, false);
                }
                checkStep.numberIcon.setImageResource(normalNumberId);
                checkStep.titleView.setText(R.string.open_account_judge);
                checkStep.staticHintView.setText(isActivate ? R.string.approved : R.string.approved_please_verify);
                updateStep(checkStep, true, false);
                settingStep.numberIcon.setImageResource(defaultNumberId);
                updateSettingStep(isActivate, true, isSettingDone);
                break;
            default:
                break;
        }
    }

    private void showButtonText(int textRes) {
        statusText.setTextSize(20);
        statusText.setText(textRes);
        level2HintView.setVisibility(View.GONE);
    }

    /**
     * Pending-activation and individual accounts skip the open-step logic. The button is forced to
     * the activation title and the layout is drawn as step 3 of the activation flow with setting
     * done. The witness step appears only for individual accounts that need a witness.
     * updateButton is not called, so no reminder is requested.
     */
    private void refreshAccountState() {
        if (!accountInfo.isActivatePending() && !accountInfo.isIndividualAccount()) {
            refreshState();
        } else {
            statusLayout.setEnabled(true);
            statusText.setEnabled(true);
            showButtonText(getStepTitleRes(true));
            updateSteps(true, 3, accountInfo.isIndividualAccount() && accountInfo.isWitnessNeeded(), true);
            AccountManager.getInstance().showTradePwdHintDialog(getActivity());
        }
    }

    /**
     * A negative open step shows the default page instead of the steps. updateStatus still runs,
     * so -1 gives continueopen and other negatives keep open_account_at_once.
     */
    private void refreshState() {
        if (accountInfo.getOpenAccountStep() < 0) {
            defaultPageView.setVisibility(View.VISIBLE);
            stepContainer.setVisibility(View.GONE);
        } else {
            updateSteps(accountInfo.isActivateFlow(), accountInfo.getOpenAccountStep(), accountInfo.isWitnessNeeded(), accountInfo.isSettingDone());
            showJudgeError();
        }
        updateStatus(accountInfo.isActivateFlow(), accountInfo.getOpenAccountStep(), accountInfo.isJudgeFailed(), accountInfo.isVerifyFailed());
    }

    /**
     * Must run after updateSteps, because it overwrites what updateSteps drew. Error icons follow
     * the same position shift as the other icons. A judge failure takes precedence over a verify
     * failure.
     */
    private void showJudgeError() {
        int checkErrorImageRes, settingErrorImageRes;
        if (accountInfo.isWitnessNeeded()) {
            checkErrorImageRes = errorIcons[1];
            settingErrorImageRes = errorIcons[2];
        } else {
            checkErrorImageRes = errorIcons[0];
            settingErrorImageRes = errorIcons[1];
        }

        if (accountInfo.isJudgeFailed()) {
            checkStep.numberIcon.setImageResource(checkErrorImageRes);
            checkStep.titleView.setText(R.string.judged_failed_point);
            checkStep.titleView.setAlpha(1.0f);
            checkStep.titleView.setTextColor(resolveColor(R.color.st_bg_common_master_red));
            checkStep.staticHintView.setText(R.string.judge_failed_need_re_apply);
            checkStep.staticHintView.setAlpha(0.5f);
            checkStep.inProgressView.setVisibility(View.GONE);
            checkStep.forwardHintView.setVisibility(View.GONE);
        } else if (accountInfo.isVerifyFailed()) {
            settingStep.numberIcon.setImageResource(settingErrorImageRes);
            settingStep.titleView.setText(accountInfo.isActivateFlow() ? R.string.activate_fail : R.string.verify_fail);
            settingStep.titleView.setAlpha(1.0f);
            settingStep.titleView.setTextColor(resolveColor(R.color.st_bg_common_master_red));
            settingStep.staticHintView.setText(accountInfo.isActivateFlow() ? R.string.activate_fail_contact_service_get_code : R.string.verify_fail_contact_service_get_code);
            settingStep.staticHintView.setAlpha(0.5f);
            settingStep.forwardHintView.setVisibility(View.VISIBLE);
            settingStep.forwardHintView.setText(R.string.call_help_desk);
            settingStep.lineView.setVisibility(View.GONE);
            settingStep.inProgressView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // Created before any listener below reads it, so a tap before the first refresh sees a
        // default AccountInfo.
        accountInfo = new AccountInfo();
        setContentLayout(R.layout.fragment_trade_status);
        backView = findView(R.id.back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getHostActivity() != null) {
                    getHostActivity().finish();
                }
            }
        });
        // backView must be assigned first. Hosts call setBackVisible(true) to show it.
        setBackVisible(false);
        defaultPageView = findView(R.id.defaultPage);
        stepContainer = findView(R.id.stepContainer);
        dividerView = findView(R.id.lineDivider);
        finalHintView = (TextView) findView(R.id.finalHint);
        setupFinalHint(finalHintView);

        witnessStep = new StepViews(stepContainer.findViewById(R.id.witnessStep));
        checkStep = new StepViews(stepContainer.findViewById(R.id.checkStep));
        settingStep = new StepViews(stepContainer.findViewById(R.id.settingStep));
        // Opens the settings page only while verification has not failed and setting is not done;
        // otherwise it calls the help desk.
        settingStep.forwardHintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!accountInfo.isVerifyFailed() && !accountInfo.isSettingDone()) {
                    String url = AppConfig.getInstance().getSettingUrl();
                    JockeyActivity.start(getActivity(), url);
                } else {
                    ContactHelper.callHelpDesk(getActivity());
                }
            }
        });

        statusLayout = (LinearLayout) findView(R.id.statusLayout);
        statusText = (TextView) findView(R.id.statusText);

        level2HintView = (TextView) findView(R.id.level2_hint);

        // Route by account state. Logged out goes to login, an individual account to
        // ActivateIndividualActivity, and pending activation to ActivateActivity with flags 1,
        // true, true. Otherwise, any step other than 3 opens the open-account web page, and step 3
        // opens ActivateActivity for the current flow. Each activity is started with request code
        // 100.
        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!accountInfo.isLoggedIn()) {
                    LoginRegisterActivity.Companion.start(getActivity(), 1, 0);
                    return;
                }

                Intent intent;
                if (accountInfo.isIndividualAccount()) {
                    intent = new Intent(getActivity(), ActivateIndividualActivity.class);
                    startActivityForResult(intent, 100);
                } else if (accountInfo.isActivatePending()) {
                    intent = ActivateActivity.createIntentWithFlags(getActivity(), 1, true, true);
                    startActivityForResult(intent, 100);
                } else {
                    if (accountInfo.getOpenAccountStep() != 3) {
                        String url = AppConfig.getInstance().getOpenAccountUrl();
                        JockeyActivity.startWithStyle(getActivity(), url, false, 1);
                        return;
                    }
                    intent = ActivateActivity.createIntentWithFlags(getActivity(), 0, accountInfo.isActivateFlow(), false);
                    startActivityForResult(intent, 100);
                }
            }
        });

        // Runs last, after every view it updates has been found.
        refreshAccountState();
    }


    public void setTitle(String title) {
        // Looks the view up on every call, so it only works once the content layout is set.
        TextView titleView = (TextView) findView(R.id.title);
        titleView.setText(title);
    }

    public void setBackVisible(boolean isVisible) {
        backView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (reminderDisposable != null) {
            reminderDisposable.dispose();
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Returns early if onInit has not run yet. Otherwise it passes an Action that re-runs
        // refreshAccountState.
        if (accountInfo == null) return;
        accountInfo.getRefreshObservable().a(new Action() {
            @Override
            public void run() throws Exception {
                refreshAccountState();
            }
        });
    }

    /**
     * Holds the views of one step row, looked up once. Every step layout must contain all seven
     * ids.
     */
    private class StepViews {
        final View root;
        final TextView titleView;
        final ImageView numberIcon;
        final View inProgressView;
        final View lineView;
        final TextView staticHintView;
        final TextView forwardHintView;

        StepViews(View parent) {
            root = parent;
            titleView = (TextView) ViewFinder.find(root, R.id.title);
            numberIcon = (ImageView) ViewFinder.find(root, R.id.number);
            inProgressView = ViewFinder.find(root, R.id.inProgress);
            lineView = ViewFinder.find(root, R.id.line);
            staticHintView = (TextView) ViewFinder.find(root, R.id.staticHint);
            forwardHintView = (TextView) ViewFinder.find(root, R.id.forwardHint);
        }
    }
}
