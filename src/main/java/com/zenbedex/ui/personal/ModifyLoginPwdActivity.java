/*
 * Lets the user set a new login password and submits it with a token taken from the launching
 * intent. pwdWatcher keeps the clear button and the submit button in step with whether the field
 * has text. submit() validates the trimmed password and hands it to ModifyLoginPresenter, which
 * reports back through setLoading, onModifySuccess and onModifyError. initView must find every
 * view before initPresenter, which reads visibleSwitch, and before bindListeners, which attaches
 * listeners to those views.
 */
package com.zenbedex.ui.personal;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.common.ErrorHandler;
import com.zenbedex.common.util.AccountUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.presenter.account.ModifyLoginPresenter;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.view.account.ModifyLoginView;
import com.zenbedex.widget.ToastUtils;

/**
 * <Pre>
 * <b>修改登录密码</b>
 * ──────────────────────────────────────
 * </Pre>
 */

public class ModifyLoginPwdActivity extends BaseActivity implements ModifyLoginView {

    private TextView submitButton;
    private EditText pwdInput;
    private ImageView clearButton;
    private CheckBox visibleSwitch;
    private ProgressBar loadingBar;

    /**
     * submit() returns early while this is false. setLoading stores the negation of its argument here.
     */
    private boolean ready = true;
    ModifyLoginPresenter pwdPresenter;

    TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            RDLog.d("---- onTextChanged :" + s.length());
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Uses the raw length, so a field holding only spaces still enables submit;
            // getPassword then trims it to an empty string and AccountUtils.isLoginPwdValid
            // decides whether it passes.
            boolean hasInput = s.length() > 0;
            clearButton.setVisibility(hasInput ? View.VISIBLE : View.GONE);

            submitButton.setEnabled(hasInput);
            // The text colour follows the enabled state: the master white colour when there is
            // input, the hint colour when the field is empty.
            submitButton.setTextColor(getResources().getColor(hasInput ? R.color.st_text_master_common_white : R.color.st_text_common_hint_white));
        }
    };

    private void setPasswordVisible(boolean visible) {
        pwdInput.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor after the last character once the transformation is swapped, so typing
        // continues at the end of the text.
        pwdInput.setSelection(pwdInput.getText().length());
    }

    private void submit() {
        if (!ready) return;

        // The password is trimmed, so an entry of "  abc123 " is validated and sent as "abc123".
        String password = getPassword();
        if (!AccountUtils.isLoginPwdValid(password)) {
            showErrorToast(getResources().getString(R.string.login_pwd_format_error));
            return;
        }
        hideSoftKeyboard();
        // getStringExtra returns null when the extra is absent; the value is passed to the
        // presenter as is.
        String modifyPwdToken = getIntent().getStringExtra("modifyPwdToken");
        pwdPresenter.modifyLoginPwd(modifyPwdToken, password);
    }

    private void clearInput() {
        // Setting empty text also runs pwdWatcher.afterTextChanged, which disables the submit
        // button and switches it to the hint colour.
        pwdInput.setText("");
        clearButton.setVisibility(View.GONE);
    }

    @Override
    public void onModifySuccess() {
        ToastUtils.show(getString(R.string.success_modify_login_pwd));
        finish();
    }

    @Override
    public void onModifyError(int code) {
        // Every error code goes to ErrorHandler and the screen stays open, unlike onModifySuccess,
        // which finishes it.
        ErrorHandler.handle(this, code);
    }

    @Override
    public void setLoading(boolean loading) { // 设置加载情况
        ready = !loading;
        loadingBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_modify_login_pwd);
        pwdInput = (EditText) findViewById(R.id.et_setting_password);
        clearButton = (ImageView) findViewById(R.id.iv_text_clear);
        visibleSwitch = (CheckBox) findViewById(R.id.create_pwd_visible_switch);
        submitButton = (TextView) findViewById(R.id.btn_create);
        loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
        initPresenter();
        bindListeners();
    }

    public void initPresenter() {
        pwdPresenter = new ModifyLoginPresenter(this);
        // Applies the checkbox's initial state to the field before any listener is bound, so the
        // field matches the checkbox from the start.
        setPasswordVisible(visibleSwitch.isChecked());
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

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public String getPassword() {
        return pwdInput.getText().toString().trim();
    }

}
