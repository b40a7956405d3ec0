/*
 * Lets a logged-in user replace the phone number or email they sign in with. initData reads the
 * login type into contactType: 1 means email, anything else phone. The text watcher reformats
 * input as it is typed: mainland phone format, a space-free 8-character limit for the other
 * district, or a 30-character cap on emails that have no @. ignoreChange marks the formatters' own
 * setText calls so the nested watcher pass does not format again. Submit builds the full number or
 * checks the email, then asks SendCodePresenter for a code, and onCodeSent opens the verification
 * screen.
 */
package com.zenbedex.ui.personal;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.contract.view.AccountView;
import com.zenbedex.common.util.AccountUtils;
import com.zenbedex.common.util.StringUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.presenter.user.SendCodePresenter;
import com.zenbedex.widget.ContactHelper;
import com.zenbedex.widget.GuideTitle;
import com.zenbedex.widget.MessageDialog;
import com.zenbedex.widget.keyboard.KeyboardEditText;

public class ModifyContactActivity extends BaseActivity implements AccountView {

    private GuideTitle titleBar;
    private RelativeLayout belongLayout;
    private TextView belongText;
    private KeyboardEditText contactEdit;
    private ImageView clearIcon;
    private ProgressBar loadingBar;
    private TextView submitButton;
    private TextView currentContactText;
    private TextView notifyText;

    private ContactHelper districtPicker;
    String[] districts;
    /**
     * Index into districts, where 0 is mainland and 1 is Hong Kong; it selects which formatter the
     * watcher uses for phone input.
     */
    private int districtIndex = 0;

    SendCodePresenter codePresenter;
    private boolean canSubmit = true;

    private int contactType;
    /**
     * Set just before a formatter's own setText; the nested watcher call only resets it instead of
     * formatting again.
     */
    private boolean ignoreChange = false;

    TextWatcher textWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
        // contactType 0 with districtIndex 0 is a mainland phone, contactType 0 with any other
        // index uses the 8-character limit, and contactType 1 is email.
        @Override public void afterTextChanged(Editable editable) {
            // 根据邮箱或者手机号输入，格式化输入框内容
            if (contactType == 0 && districtIndex == 0)
                formatPhone();
            else if (contactType == 0)
                formatName();
            else if (contactType == 1) // 邮箱长度限制
                limitEmailLength();
            if (!ignoreChange)
                updateButtons();
        }
    };

    @Override public void onInitView() {
        setContentView(R.layout.activity_modify_contact);
        bindViews();
        initData();
        bindListeners();
    }

    // 格式化电话号码，顺便解决光标移动位置
    private void formatPhone() {
        if (!ignoreChange) {
            // The cursor must be computed before setText, which moves it.
            int pos = phoneCursorPos();
            String connection = getInput();
            ignoreChange = true;
            connection = AccountUtils.formatPhoneNumber(connection);
            contactEdit.setText(connection);
            contactEdit.setSelection(pos);
        } else {
            ignoreChange = false;
        }
    }

    // 手机号移动光标位置
    private int phoneCursorPos() {
        // Only the characters before the cursor are formatted, so the length of that result is
        // where the cursor lands in the formatted text.
        String text = contactEdit.getText().toString().substring(0, contactEdit.getSelectionStart());
        return AccountUtils.formatPhoneNumber(text).length();
    }

    private void bindViews() {
        belongLayout = (RelativeLayout) findViewById(R.id.rl_choose_phoneNumber_belong);
        titleBar = (GuideTitle) findViewById(R.id.registerAndLoginTitle);
        belongText = (TextView) findViewById(R.id.phoneNumber_belong);
        contactEdit = (KeyboardEditText) findViewById(R.id.et_connection);
        clearIcon = (ImageView) findViewById(R.id.iv_text_clear);
        loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
        submitButton = (TextView) findViewById(R.id.btn_register);
        currentContactText = (TextView) findViewById(R.id.current_contact);
        notifyText = (TextView) findViewById(R.id.use_new_account_notify);
        codePresenter = new SendCodePresenter(this, this, 2);
    }

    private void submit() {
        if (!canSubmit)
            return;

        String keyName = null;
        if (contactType == 0)
            keyName = getFullNumber();
        else
            keyName = validateEmail();

        // getFullNumber and validateEmail have already shown an error whenever they return null.
        if (keyName == null)
            return;

        hideKeyboard();
        codePresenter.sendCode(keyName, null);
    }

    // 验证电子邮箱格式
    private String validateEmail() {
        String email = getInput();
        if (!AccountUtils.isEmail(email)) {
            showError(getString(R.string.enter_correct_email));
            email = null;
        }
        return email;
    }

    private void clearContact() {
        clearIcon.setVisibility(View.GONE);
        contactEdit.setText("");
    }

    private void showDistrictPicker() {
        hideKeyboard();
        // Blocks the calling thread for 100 ms after hiding the keyboard, before the picker is
        // shown.
        SystemClock.sleep(100);
        if (districtPicker == null) {
            districtPicker = ContactHelper.builder().setOnCancelListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    districtPicker.dismiss();
                }
            }).setItems(districts).setTitle(getString(R.string.choose_phoneNumber_district)).setActivity(getHostActivity()).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    districtPicker.dismiss();
                    belongText.setText(districts[position]);
                    // Changing district clears the field because the two districts use different
                    // formatters; picking the same one again keeps the text.
                    if (districtIndex != position) {
                        districtIndex = position;
                        contactEdit.setText("");
                    }
                }
            }).build();
        }
        assert districtPicker != null;
        districtPicker.show();
    }

    private void updateButtons() {
        boolean enable = (getInput().length() > 0);
        submitButton.setEnabled(enable);
        int color = enable ? R.color.st_text_master_common_white : R.color.st_text_common_hint_white;
        submitButton.setTextColor(getResources().getColor(color));
        clearIcon.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    private void closePage() {
        finish();
    }

    private String getInput() {
        // Every space is removed, not only those at the ends, so spaces in the shown text never
        // reach validation or the request.
        return contactEdit.getText().toString().trim().replace(" ", "");
    }

    /**
     * 格式化非大陆地区手机号：去掉空格并限制长度
     */
    private void formatName() {
        if (!ignoreChange) {
            // Same order as formatPhone: cursor first, then the rewrite, with the flag set so the
            // nested pass only clears it.
            int pos = limitCursorPos();
            String connection = getInput();
            ignoreChange = true;
            connection = limitLength(connection);
            contactEdit.setText(connection);
            contactEdit.setSelection(pos);
        } else {
            ignoreChange = false;
        }
    }

    /**
     * 计算限制长度后的光标位置
     * @return 光标在 edittext 位置
     */
    private int limitCursorPos() {
        String text = contactEdit.getText().toString().substring(0, contactEdit.getSelectionStart());
        return limitLength(text).length();
    }

    /**
     * 限制邮箱长度：不含 @ 且超过 30 个字符时静默截断
     */
    private void limitEmailLength() {
        if (!ignoreChange) {
            int pos = emailCursorPos();
            String connection = getInput();
            final int MAX_LENGTH_UNLIMITED_EMAIL = 30;
            // Text containing @ is never cut; for example 35 characters with no @ become the first
            // 30.
            if (!connection.contains("@") && connection.length() > MAX_LENGTH_UNLIMITED_EMAIL) {
                ignoreChange = true;
                contactEdit.setText(connection.substring(0, MAX_LENGTH_UNLIMITED_EMAIL));
            }
            // The cursor is restored even when nothing was cut, using the capped position from
            // emailCursorPos.
            contactEdit.setSelection(pos);
        } else {
            ignoreChange = false;
        }
    }

    private int emailCursorPos() {
        String tmp = contactEdit.getText().toString().substring(0, contactEdit.getSelectionStart());
        int tmpPos = contactEdit.getSelectionStart();
        final int MAX_LENGTH_UNLIMITED_EMAIL = 30;
        // Example: a cursor after character 35 of an @-free prefix moves to 30, the end of the cut
        // text; otherwise it stays where it was.
        if (!tmp.contains("@") && tmp.length() > MAX_LENGTH_UNLIMITED_EMAIL) {
            tmpPos = MAX_LENGTH_UNLIMITED_EMAIL;
        }
        return tmpPos;
    }

    @Override public void setRequestEnabled(boolean canSubmit) {
        // Storing false blocks submit until the presenter calls back with true.
        this.canSubmit = canSubmit;
        if (canSubmit) {
            loadingBar.setVisibility(View.GONE);
        } else {
            this.canSubmit = false;
            loadingBar.setVisibility(View.VISIBLE);
        }
    }

    @Override public void onChooseDistrict() {

    }

    @Override public void onAccountMessage(String message) {
    }

    @Override public void onAccountChecked(String account, boolean exists, String message) {
    }

    @Override public void showMessageDialog(String message) {
        MessageDialog.builder().setMessage(message).setPositiveButton(getString(R.string.i_know), null).create(this).show();
    }

    @Override public void onCodeSent() {
        VerifyCodeActivity.launchVerifyCode(this, codePresenter.getAccount(), codePresenter.getCodeToken(), codePresenter.getCountryCode(),
                                            contactType, 2, null, null, null, 0);
    }

    /**
     * 去掉空格，长度超过 8 位则截断
     * @param oldString 原输入
     * @return 处理后的输入
     */
    public String limitLength(String oldString) {
        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(oldString))
            return "";

        String newString = oldString.replace(" ", "");

        final int MAX_LENGTH_NIC_NAME = 8;
        // Example: 123 456 789 loses its spaces to become 123456789 and is then cut to 12345678.
        if (newString.length() > MAX_LENGTH_NIC_NAME)
            newString = newString.substring(0, MAX_LENGTH_NIC_NAME);

        return newString;
    }

    public void initData() {
        districts = new String[] { getString(R.string.china_mainland_district), getString(R.string.china_hk_district) };
        String contact = AccountManager.getInstance().getLoginAccount();
        contactType = AccountManager.getInstance().getLoginType();

        // Email login: hides the district row, turns off the field's custom keyboard, and switches
        // the title, hint and notice to email wording.
        if (1 == contactType) {
            titleBar.setCenterTitle(getString(R.string.mod_login_email));
            belongLayout.setVisibility(View.GONE);
            contactEdit.setHint(getString(R.string.enter_new_email));
            contactEdit.setCustomKeyboard(false);
            notifyText.setText(getString(R.string.user_new_email_next_time));
            // The current account is shown only in masked form.
            contact = getString(R.string.current_email) + StringUtils.maskAccount(contact);
        } else {
            contact = getString(R.string.current_telephone) + StringUtils.maskAccount(contact);
        }

        currentContactText.setText(contact);
        registerEvents(new String[] { "logout_event", "successModifyAccount" });

    }

    public void bindListeners() {
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                closePage();
            }
        });
        belongLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                showDistrictPicker();
            }
        });
        contactEdit.addTextChangedListener(textWatcher);
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                clearContact();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                submit();
            }
        });
        loadingBar.setIndeterminate(false);
    }

    /**
     * 拼接手机号
     */
    public String getFullNumber() {
        String number = getInput();
        // AccountUtils combines the district index with the space-free digits; null means it
        // rejected the number, which shows the check-mobile error.
        String fullNumber = AccountUtils.toFullNumber(districtIndex, number);
        if (fullNumber == null)
            showError(getResources().getString(R.string.check_mobile));
        return fullNumber;
    }
}
