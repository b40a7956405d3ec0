package com.zenbedex.widget.trade;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Button that reports press and release, and after a long press sends a repeat every repeatFreq
 * milliseconds until the finger lifts.
 */
public class RepeatingButton extends View {

	public static interface RepeatListener {
		/**
		 * Interface definition for a callback to be invoked when a repeatingbutton is
		 * first pressed (rather than released or repeating)
		 * 
		 * @param v
		 *            The button that was pressed.
		 */
		void onPress(RepeatingButton v);

		/**
		 * Interface definition for a callback to be invoked when a repeatingbutton is
		 * released.
		 * 
		 * @param v
		 *            The button that was pressed.
		 */
		void onRelease(RepeatingButton v);

		/**
		 * Interface definition for a callback to be invoked when a repeatingbutton is
		 * repeating.
		 * 
		 * @param v
		 *            The button that was pressed.
		 * @param duration
		 *            Milliseconds since the long press started
		 * @param repeatCount
		 *            Number of the repeat, or -1 for a final call
		 */
		void onRepeat(RepeatingButton v, long duration, int repeatCount);
	}

	private int repeatCount = 0;
	private long startTime;
	private RepeatListener listener = null;
	private long repeatFreq = 500l;

	// keep firing events
	private Runnable repeatRunnable = new Runnable() {
		@Override
		public void run() {

			if (SystemClock.elapsedRealtime() > startTime + repeatFreq) {
				fireRepeat(false);
			}
			// Reposts itself only while the view is pressed. ACTION_UP also removes any pending
			// post, so no repeat arrives after onRelease.
			if (isPressed()) {
				postDelayed(this, repeatFreq);
			}
		}
	};

	public RepeatingButton(Context context) {
		this(context, null);
	}

	public RepeatingButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.buttonStyle);
	}

	public RepeatingButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setFocusable(true);
		// Must stay long-clickable so View's long-press detection calls performLongClick, which
		// starts the repeats.
		setLongClickable(true);
	}

	public void fireRelease() {
		if (listener != null) {
			listener.onRelease(this);
		}
	}

	/**
	 * repeatFreq is in milliseconds and is also the delay between reposts.
	 */
	public void setRepeatListener(RepeatListener listener, long repeatFreq) {
		this.listener = listener;
		this.repeatFreq = repeatFreq;
	}

	public void fireRepeat(boolean last) {
		if (listener != null) {
			// Postfix increment, so the first repeat reports 0 and the next reports 1. Duration
			// counts from the start of the long press.
			listener.onRepeat(this, SystemClock.elapsedRealtime() - startTime, //
					last ? -1 : repeatCount++);
		}
	}

	public void firePress() {
		if (listener != null) {
			listener.onPress(this);
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			removeCallbacks(repeatRunnable);
			// and fire off the final release event
			fireRelease();
		} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
			firePress();
		}
		// Passing the event to super keeps the pressed state and long-press detection working.
		return super.onTouchEvent(event);
	}

	public boolean performLongClick() {
		// do start the repeatRunnable
		startTime = SystemClock.elapsedRealtime();
		// Numbering restarts at 0 for each long press. Returning true marks the long click as
		// handled.
		repeatCount = 0;
		post(repeatRunnable);
		return true;
	}

	public void setRepeatFreq(long repeatFreq) {
		this.repeatFreq = repeatFreq;
	}

}
