/*
 * Shows a leave-message form that either collects a message, phone and email and sends them
 * through the robot service client, or, when launched with a message bean, displays those saved
 * values read-only. launch packs the bean's fields into intent extras, and onCreate reads them
 * back into the saved fields before initViews picks the read-only or the editable layout. Both
 * finish and onBackPressed go through confirmDiscard, which shows a discard dialog while the
 * editable form holds non-blank text. forceFinished lets a successful send or the dialog's confirm
 * button close the screen without asking again.
 */
package com.zenbedex.ui.personal.robotservice;

import android.content.Context;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.common.utils.AccountUtils;
import com.zenbedex.core.MyApplication;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.widget.ToastUtils;
import com.synovia.yiconnect.im.bean.YILeaveMessageBean;
import com.seldanix.robotserviceyiconnect.util.LeaveMessageConverter;
import com.seldanix.robotservice.event.MessageDispatcher;
import com.seldanix.robotservice.callback.ResultCallback;
import com.seldanix.robotservice.model.LeaveMessage;

public class MessageBoardActivity extends BaseActivity {

	private Button submitButton;
	private TextView messageTimeView;
	private TextView charCountView;
	private TextView contactEmailView;

	private EditText messageEdit;
	private EditText phoneEdit;
	private EditText emailEdit;

	private ProgressBar progressBar;

	/**
	 * True when the screen only displays an earlier message; set once in onCreate and read by
	 * initViews and confirmDiscard.
	 */
	private boolean justShowMessage = false;
	private String savedMessage;
	private String savedPhone;
	private String savedEmail;

	/**
	 * Once set, finish and onBackPressed skip the discard check; nothing resets it, so the screen
	 * is closing from then on.
	 */
	private boolean forceFinished = false;

	/**
	 * A null bean opens the editable form; a non-null bean adds the flag and three strings that
	 * onCreate reads back under the same keys, so the keys must match in both places.
	 */
	public static void launch(Context context, YILeaveMessageBean yiLeaveMessage) {
		Intent intent = new Intent(context, MessageBoardActivity.class);
		if (yiLeaveMessage != null) {
			intent.putExtra("just_show_message", true);
			intent.putExtra("leave_message_msg",
					LeaveMessageConverter.getMessage(yiLeaveMessage));
			intent.putExtra("leave_message_phone",
					LeaveMessageConverter.getPhone(yiLeaveMessage));
			intent.putExtra("leave_message_email",
					LeaveMessageConverter.getEmail(yiLeaveMessage));
		}
		context.startActivity(intent);
	}

	private void initViews() {
		submitButton = findViewById(R.id.submit);
		messageTimeView = findViewById(R.id.message_time);
		charCountView = findViewById(R.id.char_count);

		messageEdit = findViewById(R.id.edit_message);
		phoneEdit = findViewById(R.id.edit_phone);
		emailEdit = findViewById(R.id.edit_email);
		contactEmailView = findViewById(R.id.contact_email);

		progressBar = findViewById(R.id.progress_bar);

		// Read-only mode attaches no click or text listeners, so nothing can be submitted and the
		// counter is never updated.
		if (justShowMessage) {
			messageTimeView.setVisibility(View.VISIBLE);

			submitButton.setVisibility(View.GONE);
			charCountView.setVisibility(View.GONE);

			messageEdit.setFocusable(false);
			messageEdit.setHint("");
			messageEdit.setText(savedMessage);

			phoneEdit.setFocusable(false);
			phoneEdit.setText(savedPhone);

			emailEdit.setFocusable(false);
			emailEdit.setText(savedEmail);
		} else {
			String hint = getString(R.string.robot_service_contact_email)
					+ getString(R.string.robot_service_optional);
			contactEmailView.setText(hint);

			submitButton.setOnClickListener(v -> submitMessage());

			messageEdit.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// Counts down from 1000 as text grows, for example 12 typed characters show
					// 988.
					String charCount = String.valueOf(1000 - s.length());
					charCountView.setText(charCount);
				}
			});
		}
	}

	/**
	 * 不再执行 {@link #confirmDiscard()} 判断，强制执行 {@link #finish()} 操作
	 */
	private void forceFinish() {
		forceFinished = true;
		// 主动调用 <code>finish</code>，会回调 {@code #finish()} 方法
		finish();
	}

	/**
	 * Returns true when it has shown the dialog and the caller must stay open, false when the
	 * caller may close. Trimming means fields holding only spaces count as empty, and read-only
	 * mode always returns false. The "yes" label sits on the cancel-slot button and discards
	 * through forceFinish; "no" on the positive slot only dismisses, leaving the form as it was.
	 */
	private boolean confirmDiscard() {
		if (!justShowMessage && (!TextUtils.isEmpty(messageEdit.getText().toString().trim())
				|| !TextUtils.isEmpty(phoneEdit.getText().toString().trim())
				|| !TextUtils.isEmpty(emailEdit.getText().toString().trim()))) {
			AlertDialog dialog = new AlertDialog.Builder(this,
					R.style.RobotChatDialogStyle).setView(
					R.layout.dialog_leave_message).show();
			Window window = dialog.getWindow();
			// The window is sized after show(), when the dialog's window exists, so the dialog
			// spans the full width.
			WindowManager.LayoutParams attributes = window.getAttributes();
			attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
			window.setAttributes(attributes);

			TextView contentText = window.findViewById(R.id.content_text);
			contentText.setText(R.string.robot_service_message_not_be_saved);
			contentText.setGravity(Gravity.CENTER);

			TextView negButton = window.findViewById(R.id.btn_cancel);
			negButton.setText(R.string.yes);
			negButton.setOnClickListener(v -> {
				dialog.dismiss();
				forceFinish();
			});

			TextView posButton = window.findViewById(R.id.btn_positive);
			posButton.setText(R.string.no);
			posButton.setOnClickListener(v -> dialog.dismiss());
			return true;
		}
		return false;
	}

	/**
	 * Phone and email are optional, but a non-empty value after trimming must pass its format
	 * check or a toast is shown and nothing is sent; the message itself is sent untrimmed.
	 */
	private void submitMessage() {
		String phone = phoneEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(phone) && !AccountUtils.isMobileNumber(phone)) {
			ToastUtils.show(R.string.check_mobile);
			return;
		}

		String email = emailEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(email)
				&& !AccountUtils.isEmailAddress(email)) {
			ToastUtils.show(R.string.enter_correct_email);
			return;
		}

		String message = messageEdit.getText().toString();
		progressBar.setVisibility(View.VISIBLE);
		MyApplication.getInstance().getRobotServiceClient().sendLeaveMessage(phone, email, message,
				new ResultCallback() {
					@Override
					protected void onResult(Exception e) {
						progressBar.setVisibility(View.GONE);
						// On success a LeaveMessage marked as sent, carrying the success tip, is
						// handed to MessageDispatcher. forceFinish is needed because the fields
						// still hold text and confirmDiscard would otherwise show the discard
						// dialog.
						if (e == null) {
							LeaveMessage msg = new LeaveMessage();
							msg.setSent(true);
							msg.setTip(getString(R.string.robot_service_leave_message_success));
							MessageDispatcher.getInstance().dispatch(msg);
							// 主动调 {@link #finish()} 方法，但是不需要执行 {@link #confirmDiscard()} 的内容
                            forceFinish();
						} else {
							ToastUtils.show(e.getMessage());
						}
					}
				});
	}

	@Override
	public void onCreate() {
		setContentView(R.layout.activity_message_board);

		setStatusBarVisible(false);

		Intent intent = getIntent();
		// The extras are read before initViews because that method branches on justShowMessage and
		// fills the fields from the saved values.
		justShowMessage = intent.getBooleanExtra("just_show_message", false);
		if (justShowMessage) {
			savedMessage = intent.getStringExtra("leave_message_msg");
			savedPhone = intent.getStringExtra("leave_message_phone");
			savedEmail = intent.getStringExtra("leave_message_email");
		}

		initViews();
	}

	@Override
	public void finish() {
		if (forceFinished || !confirmDiscard()) {
			super.finish();
		}
	}

	@Override
	public void onBackPressed() {
		if (forceFinished || !confirmDiscard()) {
			super.onBackPressed();
		}
	}
}
