/*
 * Password-recovery entry screen. The user types a phone number or email, and sending validates it
 * and hands it to SendCodePresenter, which calls back through AccountView. The text watcher keeps
 * the clear icon, send button and email-suffix list in step with the trimmed input. canSend,
 * toggled by setRequestEnabled, blocks repeat sends while a request is pending, and onCodeSent
 * moves on to the verification screen. When the presenter asks for a district, a lazily built
 * picker resends the input converted to a Hong Kong or Macao number.
 */
package com.zenbedex.ui.personal;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.contract.view.AccountView;
import com.zenbedex.common.util.AccountUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.presenter.user.SendCodePresenter;
import com.zenbedex.ui.adapter.EmailSuffixAdapter;
import com.zenbedex.widget.ContactHelper;
import com.zenbedex.widget.MessageDialog;

public class FindPwdActivity extends BaseActivity implements AccountView {

    private EditText connectionEdit;
    private ImageView clearIcon;
    private TextView sendCodeButton;
    private ProgressBar loadingBar;
    /**
     * Cleared by setRequestEnabled(false) while a request runs; sendCode returns early until it is
     * set back to true.
     */
    private boolean canSend = true;

    private ListView suffixList;
    private EmailSuffixAdapter suffixAdapter;

    private ContactHelper districtPicker;
    private String[] districts;

    private SendCodePresenter codePresenter;

    /**
     * 这里主要是控制删除按钮、发送按钮是否可用、可见，以及邮箱后缀显示等
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
        @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
        @Override public void afterTextChanged(Editable editable) {
            updateUi();
        }
    };

    private void sendCode() {
        // Taps are silently ignored while a previous request is still pending.
        if (!canSend)
            return;

        hideKeyboard();
        String connection = getInput();
        // Only input AccountUtils accepts as a phone number or email is sent; anything else shows
        // an error and sends nothing.
        if (!AccountUtils.isPhoneOrEmail(connection)) {
            showError(getString(R.string.enter_correct_phone_email));
            return;
        }
        codePresenter.sendCode(connection, null);
    }

    @Override public void onInitView() {
        setContentView(R.layout.activity_find_pwd);
        connectionEdit = (EditText) findViewById(R.id.et_connection);
        clearIcon = (ImageView) findViewById(R.id.iv_text_clear);
        sendCodeButton = (TextView) findViewById(R.id.btn_send_code);
        loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
        suffixList = (ListView) findViewById(R.id.lv_email_suffix);

        initData();
        bindListeners();
    }

    @Override public int getInputMode() {
        return 1;
    }

    /**
     * The flag is stored as canSend; false shows the progress bar and blocks sendCode, true hides
     * it and allows sending again.
     */
    @Override public void setRequestEnabled(boolean canCancel) {
        this.canSend = canCancel;
        loadingBar.setVisibility(canCancel ? View.GONE : View.VISIBLE);
    }

    @Override public void onAccountMessage(String message) {}

    @Override public void onAccountChecked(String account, boolean exists, String message) {}

    @Override public void onChooseDistrict() {
        // Built once on first use and then reused; it reads districts, so initData must already
        // have run.
        if (districtPicker == null) {
            districtPicker = ContactHelper.builder().setOnCancelListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    districtPicker.dismiss();
                    // Cancelling the picker re-enables requests so the user can try again.
                    setRequestEnabled(true);
                }
            }).setItems(districts).setTitle(getString(R.string.choose_phoneNumber_district)).setActivity(this).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    districtPicker.dismiss();
                    // Position 0 matches the first districts entry set in initData (Hong Kong);
                    // any other position converts the input as a Macao number.
                    String code = position == 0 ? AccountUtils.toHongKongNumber(getInput()) : AccountUtils.toMacaoNumber(getInput());
                    codePresenter.sendCode(code, null);
                }
            }).build();
        }
        assert districtPicker != null;
        districtPicker.show();
    }

    private void clearInput() {
        connectionEdit.setText("");
        clearIcon.setVisibility(View.GONE);
    }

    private void updateUi() {
        String input = getInput();
        // Empty trimmed input disables send and hides the clear icon.
        boolean enable = input.length() > 0;
        sendCodeButton.setEnabled(enable);
        clearIcon.setVisibility(enable ? View.VISIBLE : View.GONE);
        // 输入以 @ 结尾时显示邮箱后缀列表
        if (input.endsWith("@")) {
            suffixList.setVisibility(View.VISIBLE);
            // The adapter receives the text typed so far and the list is refreshed; any further
            // character after the @ hides the list again.
            suffixAdapter.setInput(input);
            suffixAdapter.notifyDataSetChanged();
        } else {
            suffixList.setVisibility(View.GONE);
        }
    }

    private String getInput() {
        return connectionEdit.getText().toString().trim();
    }

    public void initData() {
        codePresenter = new SendCodePresenter(this, this, 1);
        districts = new String[] { getString(R.string.china_hk_district), getString(R.string.china_macao_district) };

        // 邮箱提示
        suffixAdapter = new EmailSuffixAdapter(this);
        suffixList.setAdapter(suffixAdapter);
    }

    public void bindListeners() {
        connectionEdit.addTextChangedListener(textWatcher);
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                clearInput();
            }
        });
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                sendCode();
            }
        });
        suffixList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Replaces the whole input with the address the adapter gives for that row, then
                // puts the cursor at the end.
                connectionEdit.setText(suffixAdapter.getEmail(position));
                connectionEdit.setSelection(connectionEdit.length());
            }
        });

        registerEvents(new String[] { "login_event" });
    }

    @Override protected void onStart() {
        super.onStart();
        // The field is emptied each time the page becomes visible; once the watcher is attached,
        // this setText also resets the controls through updateUi.
        connectionEdit.setText("");
    }

    @Override public void onCodeSent() {
        // Forwards the account, token, country code and account type that the presenter kept from
        // the successful send.
        VerifyCodeActivity.launchVerifyCode(this, codePresenter.getAccount(), codePresenter.getCodeToken(), codePresenter.getCountryCode(),
                                            codePresenter.getAccountType(), 1, null, null, null, 0);
    }

    @Override public void showMessageDialog(String message) {
        MessageDialog.builder().setMessage(message).setPositiveButton(getString(R.string.i_know), null).create(this).show();
    }
}
