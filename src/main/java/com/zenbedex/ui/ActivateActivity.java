/*
 * Runs a multi-step flow inside one screen: step 1 takes a six-character verification code, step 2
 * a six-character trade password, step 3 the same password again, and any other step value
 * finishes the activity. goToStep swaps the single view held in the container. The code view and
 * the password view are each inflated once and reused, with their input reset every time they are
 * shown. The activity is handed to ActivatePresenter as its view, and the overridden ActivateView
 * methods are where errors, loading state, success and step moves arrive. modifyType,
 * activateRequired and tradePwdInitiate come from the launching intent in initView and choose the
 * titles, hints and success path.
 */
package com.zenbedex.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.repository.CmsRepository;
import com.zenbedex.view.ActivateView;
import com.zenbedex.common.ColorTextUtils;
import com.zenbedex.common.ErrorHandler;
import com.zenbedex.common.text.SimpleTextWatcher;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.presenter.ActivatePresenter;
import com.zenbedex.http.action.None;
import com.zenbedex.http.rx.RxSchedulers;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.widget.ContactHelper;
import com.zenbedex.widget.GuideTitle;
import com.zenbedex.widget.LoadingDialog;
import com.zenbedex.widget.MessageDialog;
import com.zenbedex.widget.keyboard.KeyboardManager;
import com.zenbedex.widget.trade.PasswordInputView;
import com.zenbedex.widget.trade.VerifyCodeView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.TimeUnit;

/**
 * @ClassName: ActivateActivity
 * @Description: 激活页面
 */
public class ActivateActivity extends BaseActivity implements ActivateView {
    private GuideTitle guideTitle;
    private ActivatePresenter presenter;
    /**
     * Current step of the flow. It starts at 0 so that the first goToStep(false, 0) in initView
     * lands on step 1, the code entry.
     */
    private int step = 0;
    private LinearLayout container;
    private View activateView;
    private View passwordView;
    private LoadingDialog loadingDialog;
    /**
     * Password completed on step 2, kept so the step 3 entry can be compared against it.
     */
    private String firstPassword;
    /**
     * Read from the "modify.type" extra, defaulting to 0. The value 1 selects the init/reset
     * password texts and branches in every method that checks it, and any other value selects the
     * activation or verification texts.
     */
    private int modifyType;
    /**
     * These defaults are used only when the launching intent lacks the matching extra.
     */
    private boolean activateRequired = true;
    private boolean tradePwdInitiate = false;


    /**
     * Launches with activation required and no trade-password initialisation, and stores type as
     * "modify.type".
     */
    public static Intent createIntent(Context context, int type) {
        return createIntentWithFlags(context, type, true, false);
    }

    /**
     * The three extra keys written here are the ones initView reads back, so the key strings must
     * stay the same in both places.
     */
    public static Intent createIntentWithFlags(Context context, int type, boolean activateRequired,
                                               boolean tradePwdInitialize) {
        Intent intent = new Intent(context, ActivateActivity.class);
        intent.putExtra("modify.type", type);
        intent.putExtra("activate.required", activateRequired);
        intent.putExtra("trade.pwd.initiate", tradePwdInitialize);
        return intent;
    }

    /**
     * Sets step to one less or one more than last and rebuilds the container around that step's
     * view. For example, goToStep(true, 1) gives step 0 and goToStep(false, 3) gives step 4, and
     * both fall to the default branch, which finishes the activity.
     */
    private void goToStep(boolean isBack, int last) {
        if (isBack) {
            //返回上一步
            step = last - 1;
        } else {
            //步数增加
            step = last + 1;
        }
        // Only one step view is in the container at a time. Because steps 2 and 3 re-add the same
        // password view, it must be detached here first, or adding a view that still has a parent
        // would throw.
        container.removeAllViews();
        switch (step) {
            case 1://验证码验证
                container.addView(createCodeView());
                break;
            case 2: //设置交易密码
                // Steps 2 and 3 share one password view and differ only in the hint. With
                // modifyType 1 and no initialisation the reset prompt is used, otherwise the trade
                // password prompt.
                container.addView(createPasswordView(getString(modifyType == 1 &&
                        !tradePwdInitiate ?
                        R.string.reset_password_input : R.string.trade_password_input)));
                break;
            case 3: //重新设置交易密码
                container.addView(createPasswordView(getString(R.string.trade_password_input_again)));
                break;
            default:
                finish();
                break;

        }
        RDLog.i("current step is " + step);
    }

    /**
     * 创建密码view
     *
     */
    private View createPasswordView(String hint) {
        // The title depends only on the launch flags, so it is reapplied whenever a step view is
        // built.
        updateTitle();
        // The watcher is attached only on first inflation. Because the same view and watcher serve
        // both password steps, the watcher reads the live step field to decide what a completed
        // entry means.
        if (passwordView == null) {
            passwordView = View.inflate(this, R.layout.activity_activate_password, null);
            PasswordInputView input = passwordView.findViewById(R.id.password);
            input.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only a complete six-character entry is acted on, so partial input and the
                    // cleared state are ignored.
                    if (s.length() == 6) {
                        if (step == 2) {
                            firstPassword = s.toString();
                            // 稍作延迟后进入确认密码步骤
                            Observable.create(new ObservableOnSubscribe<None>() {
                                @Override
                                public void subscribe(ObservableEmitter<None> e) throws Exception {
                                    // Moves from step 2 to step 3, which reuses this same view and
                                    // clears its text.
                                    goToStep(false, step);
                                }
                            }).
                                    d(100L, TimeUnit.MILLISECONDS).subscribe(RxSchedulers.emptyObserver());
                        } else {
                            // On a mismatch the flow goes back from step 3 to step 2 with the
                            // input cleared, and the next complete entry replaces firstPassword.
                            if (!firstPassword.equals(s.toString())) {
                                showTip(getString(R.string.password_not_same));
                                goToStep(true, step);
                                return;
                            }
                            // Only a second entry equal to the first reaches the presenter.
                            presenter.submitTradePassword(s.toString());
                        }

                    }
                }
            });
        }

        PasswordInputView input = passwordView.findViewById(R.id.password);
        TextView hintTx = passwordView.findViewById(R.id.hint);
        hintTx.setText(hint);
        // Clearing on every showing lets the confirm step start empty although it reuses the step
        // 2 view; the resulting length of 0 never passes the six-character check.
        input.setText("");
        input.requestFocus();
        // The notify view is hidden for modifyType 1 and shown for every other type.
        passwordView.findViewById(R.id.notify).setVisibility(modifyType == 1 ? View.GONE : View.VISIBLE);

        RDLog.i(hint);
        return passwordView;
    }

    /**
     * For modifyType 1 the title is init or reset password depending on tradePwdInitiate, and only
     * this branch calls refresh on the title bar. Otherwise it is init password when activation is
     * required, else account verification.
     */
    private void updateTitle() {
        if (modifyType == 1) {
            guideTitle.setCenterTitle(getString(tradePwdInitiate ?
                                    R.string.init_password :
                                    R.string.reset_password));
            guideTitle.refresh();
        } else {
            guideTitle.setCenterTitle(getString(activateRequired ?
                    R.string.init_password : R.string.account_verify));
        }
    }


    /**
     * setShowSoftInputOnFocus exists from API 21, which the annotation marks. As with the password
     * view, the code view and its listeners are created once, and later calls only refresh the
     * hints and reset the input.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private View createCodeView() {
        updateTitle();
        if (activateView == null) {
            activateView = View.inflate(this, R.layout.activity_activate_code, null);
            VerifyCodeView code = activateView.findViewById(R.id.code);
            View next = activateView.findViewById(R.id.next);
            // The system soft keyboard is kept from opening when the code field gains focus.
            code.setShowSoftInputOnFocus(false);
            code.setVerifyCodeListener(new VerifyCodeView.VerifyCodeListener() {
                @Override
                public void onCodeChanged(String codeStr) {
                    // Next is enabled only while the code is exactly six characters long.
                    next.setEnabled(codeStr.length() == 6);
                }
            });
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.submitVerifyCode(code.getVerifyCodeStr());
                }
            });
            final View call = activateView.findViewById(R.id.call);
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactHelper.call(getActivity());
                }
            });
        }

        updateCodeViewHints();

        VerifyCodeView code = activateView.findViewById(R.id.code);
        View next = activateView.findViewById(R.id.next);
        // Each showing starts with an empty code and a disabled next button, so returning to step
        // 1 cannot resubmit an earlier code.
        code.setVerifyCode("");
        code.requestFocus();
        next.setEnabled(false);
        return activateView;
    }

    // 根据情景更新提示内容
    private void updateCodeViewHints() {
        TextView activateHint = activateView.findViewById(R.id.activate_hint);
        TextView hint = activateView.findViewById(R.id.hint);
        TextView callHint = activateView.findViewById(R.id.call_text);

        int hint1ResId, callResId;
        String hint2Text;

        if (modifyType == 1) {
            hint1ResId = tradePwdInitiate ? R.string.input_init_trade_password : R.string.enter_password;
            hint2Text = tradePwdInitiate ? "" : getString(R.string.message_password);
            callResId = tradePwdInitiate ? R.string.call_help_activate : R.string.call_help_password;
        } else {
            hint1ResId = activateRequired ? R.string.input_init_trade_password : R.string.input_verify_code;
            hint2Text = "";
            callResId = activateRequired ? R.string.call_help_activate : R.string.call_help_verify;
        }

        hint.setText(hint1ResId);
        activateHint.setText(hint2Text);
        callHint.setText(callResId);
    }

    /**
     * There are three outcomes. A reset without initialisation shows a dialog and returns early.
     * Initialisation under modifyType 1 and every other type open OpenAccountFinishActivity with a
     * success text and close this screen. Only the non-1 path upgrades the account-opening status.
     */
    @Override
    public void showSetSuccess() {
        boolean activationRequired = false;
        int stringResId = 0;
        BaseActivity currentActivity;
        if (modifyType == 1) {
            if (tradePwdInitiate) {
                currentActivity = getActivity();
                activationRequired = false;
                stringResId = R.string.set_trade_password_success;
            } else {
                String message = getString(R.string.receive_success_pass);
                Bitmap picBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.success_notify);
                MessageDialog dialog = MessageDialog.builder().message(message)
                        .image(picBitmap)
                        .positiveButton(getString(R.string.sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                        .cancelable(false).build(this);
                dialog.show();
                // Cancelable is turned off both in the builder and on the shown dialog, so back
                // presses cannot cancel it. The sure button, which finishes the activity, is the
                // way out.
                dialog.setCancelable(false);
                return;
            }
        } else {
            //更新开户状态
            AccountManager.getInstance().upgradeOpenAcctStatus();
            currentActivity = getActivity();
            // For types other than 1, the activation flag is passed through unchanged, and the
            // message reads either set or verified to match.
            activationRequired = activateRequired;
            stringResId = activateRequired ? R.string.set_trade_password_success : R.string.verify_trade_password_success;
        }
        OpenAccountFinishActivity.start(currentActivity, activationRequired, getString(stringResId));
        finish();
    }

    @Override
    public void showMessage(int message) {
        MessageDialog.alert(this, getString(message), null).show();
    }

    /**
     * Rewrites one hint line as a prefix, then the error text in the error colour, then the
     * choice_count text. A password reset (modifyType 1 without initialisation) uses the main hint
     * line; every other case uses the activate_hint line.
     */
    @Override
    public void showVerifyError(String errorText) {
        int textColor = getResources().getColor(R.color.text_trade_title_black);
        int hintColorResId = getResources().getColor(R.color.bg_ocr_text_hint_error_dark);
        // Before the code view has been inflated there is no line to write into, so the call does
        // nothing.
        if (activateView == null) return;
        View container = activateView;

        // This flag is true only for modifyType 1 and selects the branch below; it does not touch
        // any progress view.
        boolean shouldHideProgress = modifyType == 1;

        // 辅助提示ID 和 前缀文本
        int hintViewResId = 0;
        String hintStartText = "";

        if (shouldHideProgress) {
            if (tradePwdInitiate) {
                hintViewResId = R.id.activate_hint;
                hintStartText = getString(R.string.activate_code_error);
            } else {
                hintViewResId = R.id.hint;
                hintStartText = getString(R.string.trade_password_error);
            }
        } else {
            hintViewResId = R.id.activate_hint;
            hintStartText = getString(activateRequired ? R.string.activate_code_error
                    : R.string.verify_code_error);
        }

        TextView codeHintView = container.findViewById(hintViewResId);
        // The text is cleared first because the following calls append, so repeated errors do not
        // pile up.
        codeHintView.setText("");
        codeHintView.append(ColorTextUtils.colorize(hintStartText, 0, textColor));
        codeHintView.append(ColorTextUtils.colorize(errorText, 0, hintColorResId));
        codeHintView.append(ColorTextUtils.colorize(getString(R.string.choice_count), 0, textColor));

    }


    /**
     * Step 3, the confirm-password screen, shows a loading dialog because the code view is not in
     * the container. On other steps, the progress view inside the code view is toggled if that
     * view exists.
     */
    @Override
    public void showLoading(boolean show) {
        if (step == 3) {
            if (show) {
                loadingDialog.show();
            } else {
                loadingDialog.cancel();
            }
            return;
        }

        if (activateView != null) {
            activateView.findViewById(R.id.progress).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Matches a fresh showing of the code view: empty code and disabled next. It does nothing if
     * the code view was never created.
     */
    @Override
    public void clearVerifyCode() {
        if (activateView != null) {
            VerifyCodeView code = activateView.findViewById(R.id.code);
            code.setVerifyCode("");
            View next = activateView.findViewById(R.id.next);
            next.setEnabled(false);
        }
    }

    @Override
    public void showToast(int message) {
        ErrorHandler.handle(this, message);
    }

    /**
     * Moves one step from the current one: true goes back, false goes forward, and leaving the 1
     * to 3 range finishes the activity.
     */
    @Override
    public void goToStepFromBack(boolean isBack) {
        goToStep(isBack, step);
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_activate);
        //读取本次操作类型及参数
        modifyType = getIntent().getIntExtra("modify.type", 0);
        // The extras must be read before the presenter and the first step are created, because
        // both use these values.
        activateRequired = getIntent().getBooleanExtra("activate.required", activateRequired);
        tradePwdInitiate = getIntent().getBooleanExtra("trade.pwd.initiate", tradePwdInitiate);
        presenter = new ActivatePresenter(activateRequired, this,
                modifyType, tradePwdInitiate);
        container = findViewById(R.id.container);
        guideTitle = findViewById(R.id.navBar);
        guideTitle.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The dialog has to exist before any showLoading call made on step 3.
        loadingDialog = new LoadingDialog(this);
        // step is still 0 here, so this opens step 1.
        goToStep(false, step);
        registerEvents(new String[]{"logout_event"});

        KeyboardManager.INSTANCE.showKeyboard(this, false, 768);
        CmsRepository.INSTANCE.preload();
    }

    /**
     * Every call to finish, including those from the error dialogs and from leaving the step
     * range, reports RESULT_OK with an empty intent.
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

    /**
     * 展示错误弹窗，关闭弹窗后结束本页面
     */
    @Override
    public void showErrorDialog() {
        MessageDialog.createErrorDialog(getActivity(), new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        }).show();
    }

    /**
     * As with showErrorDialog, the activity closes however the dialog is dismissed.
     */
    @Override
    public void showNetworkError() {
        MessageDialog.createNetworkErrorDialog(getActivity(), new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        }).show();
    }

    /**
     * On steps 2 and 3, back asks for confirmation and does not leave. On step 1 it falls to the
     * default handling.
     */
    @Override
    public void onBackPressed() {
        if (step> 1) {
            // The cancel wording is the reset one only for modifyType 1 without initialisation.
            String message = getString(modifyType == 1 && !tradePwdInitiate ?
                    R.string.is_reset_password_cancelled : R.string.is_trade_reset_cancelled);
            MessageDialog dialog = MessageDialog.builder().message(message)
                    .positiveButton(getString(R.string.yes), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Setting step to 0 first makes goToStep(false, step) land on step 1
                            // from any current step, discarding the typed password.
                            step = 0;
                            goToStep(false, step);
                        }
                    })
                    .negativeButton(getString(R.string.no), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .cancelable(false).dualButton().build(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }
}
