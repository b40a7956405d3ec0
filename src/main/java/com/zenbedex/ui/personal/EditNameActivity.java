/*
 * Lets the signed-in user edit their nickname. Each start fills the field from the account. An
 * edit that makes the text invalid and non-empty is rolled back to the last valid text. Save
 * checks the trimmed text before asking the presenter to update the profile. The text watcher
 * links revertInvalidInput to the delete and save controls. lastText and ignoreChange are shared
 * state that lets a rollback rewrite the field without being recorded as user input, and a
 * successful update returns the new nickname to the caller and closes the page.
 */
package com.zenbedex.ui.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.contract.view.EditView;
import com.zenbedex.common.util.StringUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.presenter.user.NickNamePresenter;

public class EditNameActivity extends BaseActivity implements EditView {

    NickNamePresenter presenter;

    private EditText nameEdit;
    private View deleteButton;
    private TextView saveButton;

    // 记住上次的合法输入
    private boolean ignoreChange;
    /**
     * Last text accepted by revertInvalidInput, restored whenever an edit produces an invalid
     * non-empty value; it stays empty until loadNickName fills it.
     */
    private String lastText = "";

    /**
     * 加载昵称
     */
    private void loadNickName() {
        String nickName = AccountManager.getInstance().getNickname();
        nameEdit.setText(nickName);
        nameEdit.setSelection(nickName != null ? nickName.length() : 0);

        // Seeding lastText here means the first invalid edit rolls back to the stored nickname
        // rather than to an empty field.
        lastText = nameEdit.getText().toString();
    }

    /**
     * 还原输入框中非法的非空字符串
     */
    private void revertInvalidInput() {

        String edString = nameEdit.getText().toString();

        // 如果不合法且非空字符串，还原数据
        if (!StringUtils.isValidNickName(edString) && !"".equals(edString)) {

            // setText below fires the watcher again; this flag stops that nested pass from
            // overwriting lastText.
            ignoreChange = true;

            // 计算光标
            int selection = nameEdit.getSelectionStart() + lastText.length() - edString.length();

            nameEdit.setText(lastText);
            nameEdit.setSelection(selection);

            ignoreChange = false;
            return;
        }
        // Valid or empty text becomes the new rollback point, except during the nested pass
        // triggered by the restore above.
        if (!ignoreChange)
            lastText = nameEdit.getText().toString();
    }

    @Override
    public void onInitView() {
        setContentView(R.layout.activity_edit_name);

        nameEdit = (EditText) findViewById(R.id.edit_name);
        deleteButton = findViewById(R.id.delete);
        saveButton = (TextView) findViewById(R.id.save);

        presenter = new NickNamePresenter(this, this);

        // 全局事件监听
        registerEvents("logout_event");

        bindListeners();
    }

    // 事件监听器绑定
    public void bindListeners() {

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNickName();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearInput();
            }
        });

        // 取消活动监听器
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPage();
            }
        });

        // 昵称输入监听器(自动切换删除按钮)
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // 如果是不合法的非空字符串，还原数据
                revertInvalidInput();

                // 根据输入决定是否显示删除输入框按钮
                deleteButton.setVisibility(getInputText().length() > 0 ? View.VISIBLE : View.GONE);
                // Save is usable only while the trimmed input has at least one character, so
                // whitespace-only input counts as empty.
                saveButton.setEnabled(getInputText().length() > 0 ? true : false);
                saveButton.setTextColor(getResources().getColorStateList(getInputText().length() > 0 ? R.color.text_blue : R.color
                    .st_bg_common_master_blue_pressed));
            }
        });

    }

    // 清空编辑内容
    public void clearEditText() {
        nameEdit.getText().clear();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // 加载昵称
        loadNickName();
    }

    // 清空输入
    private void clearInput() {
        // 关闭键盘
        closeSoftInput();

        // 清空输入
        clearEditText();
    }

    // 获取输入昵称
    private String getInputText() {
        // Trimmed, so leading and trailing spaces never count toward enabling save or toward the
        // saved nickname.
        return nameEdit.getText().toString().trim();
    }

    // 保存昵称
    private void saveNickName() {

        // 当前昵称
        String nickName = AccountManager.getInstance().getNickname();
        // Checks run in order and the first failure picks the single error shown: validity, then
        // the length from StringUtils.getNickNameLength within 4 to 18 inclusive, then non-blank.
        String inputText = getInputText();

        // 昵称未修改，直接关闭
        if (!TextUtils.isEmpty(nickName) && nickName.equals(inputText)) {
            // Unchanged, non-empty nickname: there is nothing to send, so the page just closes.
            finishPage();
            return;
        }

        // 计算昵称长度
        int length = StringUtils.getNickNameLength(inputText);

        // 错误消息ID
        int errorMessage;

        // 检查昵称是否合法
        if (!StringUtils.isValidNickName(inputText))
            errorMessage = R.string.nickname_illegal;

        // 检查昵称长度是否合法
        else if (length < 4 || length > 18)
            errorMessage = R.string.nick_name_length_not_correct;

        // 判断昵称是否为空
        else {
            // Reached only after validity and length pass; for example a measured length of 3 or
            // 19 was already rejected with the length message. Blank text falls through to the
            // empty-name error.
            if (!TextUtils.isEmpty(inputText.trim())) {
                presenter.updateProfile(null, inputText);
                return;
            }
            errorMessage = R.string.nick_name_cannot_be_empty;
        }

        // 错误提示消息
        showError(getString(errorMessage));
    }

    @Override
    public void onProfileUpdated(Bitmap bitmap, String nickname) {

        // 显示提示消息
        showTip(getString(R.string.success_modify_nick_name));

        // 返回修改后的昵称
        Intent intent = new Intent();
        // The caller receives the confirmed nickname under the editNickName extra together with
        // RESULT_OK.
        intent.putExtra("editNickName", nickname);
        setResult(RESULT_OK, intent);

        finishPage();
    }
}
