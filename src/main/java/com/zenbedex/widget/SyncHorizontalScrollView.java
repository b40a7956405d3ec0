/*
 * A HorizontalScrollView that copies its horizontal offset onto a paired view and reports scroll
 * state to a listener. Every offset change pushes the same position to the partner and reports
 * SCROLLING. When a touch gesture ends or scrollToStart runs, a Handler samples scrollX every 100
 * ms until two samples match. It then reports TOP, BOTTOM or IDLE.
 */
package com.zenbedex.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 可以和其他{@link SyncHorizontalScrollView}进行滚动同步的{@link HorizontalScrollView}
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    /**
     * SCROLLING is reported on every offset change. The other three are reported only when the
     * polling loop sees two equal samples.
     */
    public enum ScrollState {
        IDLE, // 滚动停顿
        SCROLLING, // 滚动中
        TOP, // 滚动到起始位置
        BOTTOM // 滚动到末尾
    }

    /**
     * Offset seen at the previous poll. A poll that reads the same value treats scrolling as
     * stopped.
     */
    private int lastScrollX = 0;
    /**
     * The message code that the poll posts and acts on. Messages with any other code are ignored.
     */
    private int scrollCheckMessage = 0x300;
    private Handler handler;
    /**
     * Looked up on the first poll. Its measured width is the content width used for the BOTTOM
     * test.
     */
    private View firstChild; // 第一个子View

    private OnScrollStateListener scrollListener;
    /**
     * Receives this view's offset on every change; setSyncScrollView sets it on both sides.
     */
    private View syncScrollView;

    public interface OnScrollStateListener {
        void onScrollStateChanged(ScrollState state);
    }

    public SyncHorizontalScrollView(Context context) {
        super(context);
        initHandler();
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHandler();
    }

    private void initHandler() {
        // A Handler built without a Looper binds to the constructing thread's looper, so polls run
        // on the view's thread.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == scrollCheckMessage) {
                    if (firstChild == null) {
                        firstChild = getChildAt(0);
                    }
                    // 判断滚动状态
                    if (lastScrollX == getScrollX()) {
                        // 滚动停止
                        if (scrollListener != null) {
                            // TOP is tested first, so content narrower than the view reports TOP.
                            // For example, with content width 1000, view width 400 and scrollX
                            // 600, 1000 <= 1000 gives BOTTOM.
                            if (getScrollX() == 0) {
                                // 滚动到起始位置
                                scrollListener.onScrollStateChanged(ScrollState.TOP);
                            } else if (firstChild != null && firstChild.getMeasuredWidth() <= getScrollX() + getWidth()) {
                                // 滚动到末尾
                                scrollListener.onScrollStateChanged(ScrollState.BOTTOM);
                            } else {
                                // 滚动停顿
                                scrollListener.onScrollStateChanged(ScrollState.IDLE);
                            }
                        }
                    } else {
                        // 滚动继续中，继续检测状态
                        lastScrollX = getScrollX();
                        // Still moving, so store the new sample and check again after 100 ms.
                        handler.sendEmptyMessageDelayed(scrollCheckMessage, 100);
                    }
                }
            }
        };
    }

    /**
     * 滚动到列表最左侧
     */
    public void scrollToStart() {
        fullScroll(FOCUS_LEFT);
        // fullScroll may animate, so polling begins after a delay and continues until the offset
        // settles.
        handler.sendEmptyMessageDelayed(scrollCheckMessage, 100);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (syncScrollView != null) {
            // The partner's scrollTo fires its own onScrollChanged, which scrolls this view back
            // to the same offset. View.scrollTo does nothing when the offset is unchanged, which
            // ends the echo.
            syncScrollView.scrollTo(l, t);
        }
        // 状态切换为滚动中
        if (scrollListener != null) {
            // Also fires for offsets driven by the partner, so a listener can receive many
            // SCROLLING calls per gesture.
            scrollListener.onScrollStateChanged(ScrollState.SCROLLING);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Polling starts only when the finger lifts or the gesture is cancelled. A fling keeps
        // moving after that, and the first check then sees a new scrollX and keeps polling.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // 判断手指抬起之后的滚动状态
            handler.sendEmptyMessage(scrollCheckMessage);
        }
        return super.onTouchEvent(ev);
    }

    public void setOnScrollChangeListener(OnScrollStateListener listener) {
        this.scrollListener = listener;
    }

    /**
     * 设置与当前View同步滚动的ScrollView，需要互相设置
     *
     * @param syncView 需要同步的ScrollView
     */
    public void setSyncScrollView(SyncHorizontalScrollView syncView) {
        // Both views point at each other, so a scroll on either side moves the other.
        this.syncScrollView = syncView;
        syncView.syncScrollView = this;
    }

}
