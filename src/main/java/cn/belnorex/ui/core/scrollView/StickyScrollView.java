/*
 * A ScrollView that, once scrolled to its end, decides on each touch event whether interception
 * should be disallowed. dispatchTouchEvent records the down and latest Y and measures the drag
 * from the down point. At the bottom it defers to ChildInterceptListener for downward drags and
 * always disallows interception for upward ones. Setting listEmpty turns this handling off.
 */
package cn.belnorex.ui.core.scrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 滑动到底部时，根据拖动方向和回调决定是否请求父布局不拦截触摸事件
 */
public class StickyScrollView extends ScrollView {
    // 接口回调：询问子类是否拦截事件
    public ChildInterceptListener childInterceptListener;

    //手指按下时的Y坐标
    public float downY;
    // 手指移动或抬起时的Y坐标
    public float lastY;

    // 外部实例：用户告知，内容区域是否为空
    public boolean listEmpty = false;

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 是否向下滑动
    public final boolean isDraggingDown(float yDiff) {
        return 0 < yDiff;
    }

    // 是否向上滑动
    public final boolean isDraggingUp(float yDiff) {
        return yDiff < 0;
    }

    // 判断是否滑动到底部
    public boolean isAtBottom() {
        View container = getChildAt(0);
        if (null == container) {
            return  false;
        }
        // The bottom is reached once the scroll offset covers the child's overflow: a 1500px child
        // in a 1000px view is at the bottom from scrollY 500 on. A child shorter than the view
        // gives a negative threshold, so any non-negative offset counts as the bottom.
        return getScrollY() >= container.getMeasuredHeight() - getMeasuredHeight();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        // ACTION_DOWN resets both coordinates, so each gesture measures its drag from its own
        // start. MOVE and UP only update lastY.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                lastY = y;
            case MotionEvent.ACTION_UP:
                lastY = y;
                break;
        }
        if (!listEmpty) {
            boolean isAtBottom = isAtBottom();
            if (isAtBottom) {
                // The distance is measured from the down point, not the previous move; a positive
                // value means the finger moved down. On ACTION_DOWN it is 0.
                float diffY = lastY - downY;
                if (isDraggingDown(diffY)) {
                    if (childInterceptListener != null) {
                        // A true canIntercept leaves interception allowed, and false disallows it.
                        // With no listener set, the earlier request stays in effect.
                        requestDisallowInterceptTouchEvent(!childInterceptListener.canIntercept());
                    }
                } else if (isDraggingUp(diffY)) {
                    // Upward drags at the bottom always disallow interception, whatever the
                    // listener would say.
                    requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        // Normal ScrollView dispatch runs in every case, after any request made above.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置内容回来是否为空
     */
    public void setListEmpty(boolean isEmpty) {
        listEmpty = isEmpty;
    }

    /**
     * 设置询问子类是否拦截回调函数
     */
    public void setChildInterceptListener(ChildInterceptListener childInterceptListener) {
        this.childInterceptListener = childInterceptListener;
    }

    // 询问子视图是否拦截事件的回调
    public interface ChildInterceptListener {
        /**
         * 询问子类是否拦截事件
         */
        boolean canIntercept();
    }
}
