/*
 * Full-screen overlay that covers trading content with one of several states: a password lock, a
 * no-permission message, a maintenance notice, a bare loaded frame, or hidden. Each public show
 * method first sets the back button and title through showLockOverlay or updateBackVisibility,
 * then fills in the text and layouts for its state. The backVisible flag, read from the layout
 * attribute or set by setBackVisible, decides whether the back button appears while the overlay is
 * shown. In edit mode initViews stops before the animator and lock views are set up, so the show
 * methods need a non-edit-mode instance.
 */
package com.zenbedex.widget.trade;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.util.ViewUtils;
import com.zenbedex.widget.ContactHelper;
import com.zenbedex.widget.LockAnimator;

public class TradeLockLayout extends FrameLayout {
	/**
	 * Remembered wish for the back button; updateBackVisibility reapplies it each time the overlay
	 * is shown, because showLoaded hides the button.
	 */
	private boolean backVisible = false;

	private TextView titleView;

	private View backButton;

	private LockAnimator lockAnimator;

	private LinearLayout lockTextLayout;

	private TextView lockTitleView, lockHintView, maintenanceTimeView;

	private LinearLayout maintenanceLayout;

	public TradeLockLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context, attrs);
	}

	public TradeLockLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void initViews(Context context, AttributeSet attrs) {
		inflate(context, R.layout.trade_lock_layout, this);
		// Being clickable makes the overlay consume touches, so taps do not fall through to the
		// views beneath it.
		setClickable(true);

		titleView = (TextView) ViewUtils.findView(this, R.id.title);
		backButton = ViewUtils.findView(this, R.id.back);

		TypedArray ta = context.obtainStyledAttributes(attrs, //
				R.styleable.TradeLockLayout);
		// Attribute index 0 of the styleable is read as the back-enable flag; without the
		// attribute the button starts gone.
		if (ta != null) {
			boolean backEnable = ta.getBoolean(0, false);
			backVisible = backEnable;
			backButton.setVisibility(backEnable ? View.VISIBLE : View.GONE);
			ta.recycle();
		}
		// In the layout editor this returns before the animator, click listeners and lock views
		// are set up.
		if (isInEditMode()) {
			return;
		}

		lockAnimator = new LockAnimator();

		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back only finishes the host when the context is an Activity; in any other
				// context the tap does nothing.
				if (getContext() instanceof Activity) {
					((Activity) getContext()).finish();
				}
			}
		});

		lockTextLayout = (LinearLayout) ViewUtils.findView(this, R.id.lock_text);
		maintenanceLayout = (LinearLayout) ViewUtils.findView(this, R.id.maintenance);
		maintenanceTimeView = (TextView) ViewUtils.findView(this, R.id.maintenance_time);
		lockTitleView = (TextView) ViewUtils.findView(this, R.id.lock_drawable);
		lockHintView = (TextView) ViewUtils.findView(this, R.id.lock_hint);
		ViewUtils.findView(this, R.id.btn_contact).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getContext() instanceof Activity) {
					ContactHelper.showContact((Activity) getContext());
				}
			}
		});
	}

	private void showLockOverlay(boolean showInput) {
		updateBackVisibility(true);

		lockTextLayout.setVisibility(showInput ? LinearLayout.VISIBLE
				: LinearLayout.INVISIBLE);

		// Only the input variants hide the maintenance block; showContent and showMaintenance pass
		// false and leave it alone or show it themselves.
		if (showInput) {
			maintenanceLayout.setVisibility(GONE);
		}

		lockAnimator.reset();
		setVisibility(VISIBLE);

	}

	private void updateBackVisibility(boolean show) {
		if (show) {
			// While shown, the back button honours backVisible but falls back to INVISIBLE,
			// whereas setBackVisible uses GONE.
			backButton.setVisibility(backVisible ? VISIBLE : INVISIBLE);
			titleView.setVisibility(VISIBLE);
		} else {
			backButton.setVisibility(INVISIBLE);
			titleView.setVisibility(INVISIBLE);
		}
	}

	public void showContent() {
		showLockOverlay(false);
		lockAnimator.start(lockTextLayout, false, true);
	}

	public void showMaintenance(String maintenances) {
		showLockOverlay(false);
		maintenanceLayout.setVisibility(VISIBLE);

		maintenanceTimeView.setText(maintenances);
	}

	public void setBackVisible(boolean visible) {
		this.backVisible = visible;
		backButton.setVisibility(visible ? VISIBLE : GONE);
	}

	public void showPasswordLock() {
		showLockOverlay(true);
		lockTitleView.setText(R.string.pwd_lock_title);
		lockHintView.setText(R.string.lock_info);
	}

	public void showNoPermission() {
		showLockOverlay(true);
		lockTitleView.setText(R.string.no_trade_permission);
		lockHintView.setText(R.string.no_trade_permission_hint);
	}

	/**
	 * Hides the title, back button and both message blocks but keeps the overlay itself visible,
	 * so it still blocks touches.
	 */
	public void showLoaded() {
		updateBackVisibility(false);
		lockTextLayout.setVisibility(INVISIBLE);
		maintenanceLayout.setVisibility(INVISIBLE);
		setVisibility(VISIBLE);
	}

	public void hideLayout() {
		setVisibility(GONE);
	}

	/**
	 * Delegates to the animator, which is only created outside edit mode.
	 */
	public void setRetryListener(OnClickListener retry) {
		lockAnimator.setRetryListener(retry);
	}

}
