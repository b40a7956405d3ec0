/*
 * Image button that reports a press, repeated long-press ticks and the release to one
 * RepeatListener. A touch down calls onPress. When the platform long press fires, performLongClick
 * records the start time and posts repeatRunnable, which reports a tick once the interval has
 * passed and reposts itself every repeatIntervalMs while the button stays pressed. A touch up
 * removes the runnable and calls onRelease.
 */
package cn.belnorex.trade.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageButton;

import app.resources2.AttrIds;

/**
 * 支持触摸时长按触发事件的按钮
 */
public class RepeatingButton extends AppCompatImageButton {
    public RepeatListener listener = null;

	public long repeatIntervalMs = 500;
    public long pressStartTime;
    public int repeatCount = 0;

    public RepeatingButton(Context context, AttributeSet attrs) {
        this(context, attrs, AttrIds.repeatingImageButtonStyle);
    }

    public RepeatingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Required so the framework calls performLongClick, which starts the repeat loop.
        setLongClickable(true);
    }

	public void setRepeatFreq(long freq){
		repeatIntervalMs = freq;
	}
    
    public void setRepeatListener(RepeatListener listener, long repeatIntervalMs) {
        this.listener = listener;
		this.repeatIntervalMs = repeatIntervalMs;
    }

    public void notifyPressed(){
		if(listener != null){
			listener.onPress(this);
		}
    }
    
    public void notifyRepeat(boolean isLastEventForSingleLongPress) {
        if (listener != null) {
			// A true flag reports index -1 and leaves the counter unchanged; otherwise ticks are
			// numbered 0, 1, 2 from the last long press.
			int repeatIdx = isLastEventForSingleLongPress ? -1 : repeatCount++;
            listener.onRepeat(this, SystemClock.elapsedRealtime() - pressStartTime, repeatIdx);
        }
    }
    
    public void notifyRelease(){
		if(listener != null){
			listener.onRelease(this);
		}
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP){
            removeCallbacks(repeatRunnable);
            notifyRelease();
        }else if(event.getAction() == MotionEvent.ACTION_DOWN){
            notifyPressed();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performLongClick() {
        // Does not call super, so ordinary long-click listeners are not run; it resets the counter
        // and starts the loop at once.
        pressStartTime = SystemClock.elapsedRealtime();
        repeatCount = 0;
        post(repeatRunnable);
        return true;
    }
    
    public Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            // The first run follows the long press immediately and reports nothing, because less
            // than the interval has passed; ticks come from later runs once more than
            // repeatIntervalMs has elapsed.
            if (SystemClock.elapsedRealtime() > pressStartTime + repeatIntervalMs)
                notifyRepeat(false);

            if (isPressed()) {
                postDelayed(this, repeatIntervalMs);
            }
        }
    };

    public interface RepeatListener {
        void onPress(RepeatingButton button);
        void onRepeat(RepeatingButton button, long duration, int repeatCount);
        void onRelease(RepeatingButton button);
    }
}
