/*
 * Runs the robot-service chat screen: ChatAdapter renders the messages, and user actions (text,
 * gallery or camera images, resend, leaving the queue, transfer to a human, leave-message) go to
 * ChatPresenter, which reports back through the ChatView methods. onCreate builds the views,
 * registers with RobotServiceHelper and then initialises the presenter, and onResume requests the
 * first history page whenever the adapter is empty. historyState drives history: in state 2 a
 * returned page is held back behind a pull-down prompt, and a downward drag sets state 1 and
 * reloads so the page arrives with a tip marking where history ends. A full-screen photo preview
 * fades in and out through two shared alpha animations.
 */
package com.zenbedex.ui.personal.robotservice;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.common.utils.FileHelper;
import com.zenbedex.common.utils.ViewUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.presenter.chat.ChatContract;
import com.zenbedex.presenter.chat.ChatPresenter;
import com.zenbedex.ui.personal.robotservice.adapter.ChatAdapter;
import com.zenbedex.ui.personal.robotservice.adapter.ChatItemListener;
import com.zenbedex.util.ImageLoader;
import com.zenbedex.util.PermissionUtils;
import com.zenbedex.util.robotservice.RobotServiceHelper;
import com.zenbedex.widget.InputLayout;
import com.zenbedex.widget.ToastUtils;
import com.seldanix.robotservice.log.Logger;
import com.seldanix.robotservice.model.Message;
import com.seldanix.robotservice.model.TipMessage;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class RobotChatActivity extends BaseActivity implements
		ChatContract.ChatView {

	private static final int REQUEST_IMAGE = 10;
	private static final int REQUEST_CAMERA = 11;

	private ChatPresenter chatPresenter;

	private ChatAdapter chatAdapter;
	private InputLayout inputLayout;

	private View queueView;
	private TextView queueNumberView;

	private View titleView;
	private ImageView photoView;

	private RecyclerView recyclerView;

	private File captureFile;

	private int statusBarHeight;

	/**
	 * Both animations are reused for every preview; the end callback of hideAnimation is the only
	 * path that closes the preview, whether the user taps the photo or presses back.
	 */
	private AlphaAnimation showAnimation = new AlphaAnimation(0.0f, 1.0f);
	private AlphaAnimation hideAnimation = new AlphaAnimation(1.0f, 0.0f);

	/**
	 * onResume sets 0 or 2, the pull-down gesture sets 1, and onHistoryLoaded returns 1 to 0 after
	 * appending the history tip.
	 */
	private int historyState = 0; // 0:没有拉取历史，1:正在加载历史，2:等待下拉查看历史
	private float touchStartY = 0.0f;

	/**
	 * The status changes to SENDING before prepareResend runs, and the presenter resends only when
	 * the adapter accepts the message; after that the list scrolls to the newest item.
	 */
	private void resendMessage(Message message) {
		if (message.getStatus() == Message.Status.FAILED) {
			message.setStatus(Message.Status.SENDING);
			if (chatAdapter.prepareResend(message)) {
				recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
				chatPresenter.resend(message);
			}
		} else {
			Logger.warn("Only failed message can be resent");
		}
	}

	private ChatItemListener chatItemListener = new ChatItemListener() {
		@Override
		public void onSendText(String text) {
			chatPresenter.sendText(text);
		}

		@Override
		public void onCancel() {
			chatPresenter.cancelRequest();
		}

		@Override
		public void onResend(Message message) {
			resendMessage(message);
		}

		@Override
		public void onImagePreview(Uri uri) {
			showPhotoPreview();

			photoView.startAnimation(showAnimation);
			ImageLoader.with(RobotChatActivity.this).load(uri).into(photoView);
		}
	};

	private void initViews() {
		titleView = findViewById(R.id.title);

		inputLayout = findViewById(R.id.input_layout);
		inputLayout.setInputLayoutListener(new InputListener());

		// The full display height and the multi-window flag are given to the input layout;
		// isInMultiWindowMode exists only from API 24, so older systems are treated as not in
		// multi-window mode.
		Point point = new Point();
		getWindowManager().getDefaultDisplay().getSize(point);
		inputLayout.setScreenHeight(point.y);
		boolean inMultiWindowMode = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                isInMultiWindowMode() : false;
		inputLayout.setInMultiWindowMode(inMultiWindowMode);

		queueView = findViewById(R.id.queue_view);
		queueNumberView = (TextView) findViewById(R.id.queue_number);
		// button
		findViewById(R.id.exit_queue).setOnClickListener(v -> chatPresenter.exitQueue());

		photoView = (ImageView) findViewById(R.id.photo_view);
		photoView.setOnClickListener((view) -> {
			((ImageView) view).startAnimation(hideAnimation);
		});
		showAnimation.setDuration(300);
		hideAnimation.setDuration(300);

		hideAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				hidePhotoPreview();
			}
		});

		LinearLayoutManager layoutManager = new LinearLayoutManager(this,
				LinearLayoutManager.VERTICAL, false);
		recyclerView = (RecyclerView) findViewById(com.zenbedex.finance.app.R.id.recycler_view);
		recyclerView.setLayoutManager(layoutManager);
		chatAdapter = new ChatAdapter(recyclerView, chatItemListener);
		chatAdapter.setOnLoadMore(() -> loadHistory());
		recyclerView.setAdapter(chatAdapter);

		// When the list's bottom edge moves up, for example because an input panel opens, it
		// scrolls to the last item once the layout pass has finished, which is why the scroll is
		// posted.
		recyclerView
				.addOnLayoutChangeListener((v, left, top, right, bottom,
						oldLeft, oldTop, oldRight, oldBottom) -> {
					if (bottom < oldBottom) {
						recyclerView.post(() -> recyclerView
								.scrollToPosition(chatAdapter.getItemCount() - 1));
					}
				});
	}

	private void showPhotoPreview() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		titleView.setPadding(0, statusBarHeight, 0, 0);
		photoView.setVisibility(View.VISIBLE);

		setStatusBarVisible(false);
	}

	/**
	 * Undoes showPhotoPreview step by step: fullscreen flag, title padding, photo visibility and
	 * status bar.
	 */
	private void hidePhotoPreview() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		titleView.setPadding(0, 0, 0, 0);
		photoView.setVisibility(View.GONE);

		setStatusBarVisible(true);
	}

	private class InputListener implements InputLayout.OnInputActionListener {
		@Override
		public void onTextSend(String text) {
			chatPresenter.sendText(text);
		}

		@Override
		public void onFunctionSelected(int index) {
			// Index 0 picks from the gallery, 1 takes a photo, 2 opens the leave-message form and
			// 3 asks for a human agent; any other index is ignored, so this order must match the
			// input layout's function list.
			switch (index) {
			case 0:
				pickImage();
				break;
			case 1:
				requestCameraCapture();
				break;
			case 2:
				openLeaveMessage();
				break;
			case 3:
				chatPresenter.transferToHuman();
				break;
			}
		}
	}

	private void loadHistory() {
		// The oldest loaded message's id works as the cursor for older pages; with an empty
		// adapter it is null and the presenter is asked for 20 messages without a cursor.
		String messageID = chatAdapter.getDataCount() > 0 ? chatAdapter
				.getItem(0).getMessageId() : null;
		chatPresenter.requestHistory(messageID, 20);
	}

	private void pickImage() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_IMAGE);
	}

	/**
	 * From API 33 on the write permission is never granted, so only the camera permission is
	 * requested.
	 */
	private void requestCameraCapture() {
		// From API 33 on the write permission is never granted, so only the camera is asked for.
		String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
				? new String[] { Manifest.permission.CAMERA }
				: new String[] { Manifest.permission.CAMERA,
				Manifest.permission.WRITE_EXTERNAL_STORAGE };
		// The camera starts only when every requested permission is granted; otherwise a toast is
		// shown.
		PermissionUtils.requestPermissions(granted -> {
			if (!granted) {
				ToastUtils.show(R.string.robot_service_no_authority);
				return;
			}

			takePhoto();
		}, permissions);
	}

	private void takePhoto() {
		// The fixed name in the external cache directory means each capture overwrites the last
		// one, and onActivityResult can rebuild the same path. On API 24 and above the read and
		// write grant flags let the camera app use the content URI from FileHelper.
		captureFile = new File(getExternalCacheDir(), "Image_chat_capture.jpg");

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Uri uri = FileHelper.getUriForFile(this, captureFile);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		}
		startActivityForResult(intent, REQUEST_CAMERA);
	}

	private void openLeaveMessage() {
		MessageBoardActivity.launch(this, null);
	}

	@Override
	public void onDataReset() {
	}

	@Override
	public void onMessageAdded(Message message) {
		// A timestamp is shown when the gap to the current last message exceeds five minutes
		// (300000 ms): a 301000 ms gap shows it, exactly 300000 does not. The first message in an
		// empty list keeps its own setting.
		final int dataCount = chatAdapter.getDataCount();
		if (dataCount > 0) {
			long diff = message.getTimestamp()
					- chatAdapter.getItem(dataCount - 1).getTimestamp();
			message.setShowTime(diff > 1000 * 60 * 5);
		}

		chatAdapter.addMessages(Collections.singletonList(message));
		recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
	}

	@Override
	public void onHistoryLoaded(final List<Message> history,
			String continuation, boolean isHasMore) {
		// This branch applies only while waiting for a pull-down and after the adapter already
		// reports history. An empty page clears the adapter's items; otherwise the page is not
		// added and only a prompt is shown.
		if (historyState == 2 && chatAdapter.getHistoryCount() > 0) {
			chatPresenter.finishHistoryLoading();
			if (history.isEmpty()) {
				chatAdapter.clearItems();
				chatAdapter.setHistoryCount(0);
			} else {
				chatAdapter
						.showHeaderTip(
								getString(R.string.robot_service_pull_to_check_history),
								false);
				// Uses raw screen Y. A drag of more than 100 px below the touch-down point fires
				// once, because the listener removes itself, then shows the loading indicator and
				// reloads after 500 ms. It returns false, so the list still scrolls normally.
				recyclerView.setOnTouchListener((view, event) -> {
					float y = event.getRawY();
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						touchStartY = y;
						break;
					case MotionEvent.ACTION_MOVE:
						if ((y - touchStartY) > 100) {
							historyState = 1;
							recyclerView.setOnTouchListener(null);
							chatAdapter.setLoadingMore(true);
							recyclerView
									.postDelayed(() -> loadHistory(), 500L);
						}
						break;
					}
					return false;
				});
			}
			return;
		}

		// The tip is appended after the page's messages, so the list from the presenter must be
		// mutable or add throws UnsupportedOperationException.
		if (historyState == 1) {
			historyState = 0;
			TipMessage tip = new TipMessage();
			tip.setText(getString(R.string.robot_service_above_is_history));
			history.add(tip);
		}

		chatAdapter.addHistory(continuation != null, history);

		if (isHasMore) {
			chatAdapter.setLoadingMore(false);
		} else {
			if (chatAdapter.getHistoryCount() > 0) {
				chatAdapter.clearItems();
				chatAdapter.setHistoryCount(0);
			}
		}

		// With a continuation the view jumps to the history count plus the page size, near where
		// the user was reading; without one it jumps to the newest message.
		if (continuation != null) {
			recyclerView.scrollToPosition(chatAdapter.getHistoryCount()
					+ history.size());
		} else {
			recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
		}
	}

	@Override
	public void onQueueUpdated(boolean show, int pos) {
		if (show) {
			queueView.setVisibility(View.VISIBLE);
			queueNumberView.setText(String.valueOf(pos));
		} else {
			queueView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onMessageUpdated(Message message) {
		chatAdapter.updateMessage(message);
	}

	@Override
	public void showConfirmDialog(String content) {
		// Reuses the dialog layout of the leave-message screen; here the positive button opens
		// that form and cancel only dismisses.
		AlertDialog dialog = new AlertDialog.Builder(this,
				R.style.RobotChatDialogStyle).setView(
				R.layout.dialog_leave_message).show();
		Window window = dialog.getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(attributes);

		TextView contentText = (TextView) window
				.findViewById(R.id.content_text);
		contentText.setText(content);

		window.findViewById(R.id.btn_cancel).setOnClickListener(
				v -> dialog.dismiss());
		window.findViewById(R.id.btn_positive).setOnClickListener(v -> {
			dialog.dismiss();
			openLeaveMessage();
		});
	}

	@Override
	public void showToast(String message) {
		ToastUtils.show(message);
	}

	@Override
	public void onCreate() {
		setContentView(R.layout.activity_robot_chat);

		// The presenter exists before initViews because the listeners call it, and init runs only
		// after the views exist, so its callbacks find the adapter and list ready.
		chatPresenter = new ChatPresenter(this);

		statusBarHeight = ViewUtils.getStatusBarHeight(this);

		initViews();

		RobotServiceHelper.register(this);
		chatPresenter.init();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Any touch-down outside the input layout's visible rectangle collapses it, and the event
		// is still dispatched as usual.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Rect rect = new Rect();
			inputLayout.getGlobalVisibleRect(rect);
			if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
				inputLayout.collapse();
			}
		}

		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_IMAGE:
				chatPresenter.sendImage(data.getData());
				break;

			case REQUEST_CAMERA:
				// captureFile can be null when the activity was recreated while the camera app was
				// open, so it is rebuilt from the same fixed name.
				if (captureFile == null) {
					captureFile = new File(getExternalCacheDir(), "Image_chat_capture.jpg");
				}
				chatPresenter.sendImage(FileHelper.getUriForFile(this,
						captureFile));
				break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Back closes, in order, the photo preview through its fade-out, then an open input panel,
		// and only after both leaves the screen.
		if (photoView.getVisibility() == View.VISIBLE) {
			photoView.startAnimation(hideAnimation);
		} else {
			if (inputLayout.hidePanelIfShown()) {
				return;
			}

			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		chatPresenter.release();
	}

	@Override
	public void onMultiWindowModeChanged(boolean isInMultiWindow, Configuration newConfig) {
		super.onMultiWindowModeChanged(isInMultiWindow, newConfig);
		inputLayout.setInMultiWindowMode(isInMultiWindow);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// An empty adapter on resume fetches the first page; with no active session historyState
		// becomes 2, so that page waits behind the pull-down prompt.
		if (chatAdapter.getDataCount() <= 0) {
			historyState = chatPresenter.isSessionActive() ? 0 : 2;
			loadHistory();
		}
	}
}
