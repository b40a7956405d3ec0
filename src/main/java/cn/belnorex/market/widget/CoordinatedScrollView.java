/*
 * Scroll view that, while pinned, intercepts a touch only when the drag since the press is mainly
 * vertical and downward, and leaves other drags to its children. Each event's coordinates update
 * either the press point or the latest point used for that test.
 */
package cn.belnorex.market.widget;

import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 用来处理和子vp的左右切换的滑动冲突
 */
public class CoordinatedScrollView extends NestedScrollView{

    //固定时只拦截向下的垂直滑动
    public boolean pinned;

    public float downX,downY,lastX,lastY;

    protected CoordinatedScrollView() {
        super(null);
    }

    /**
     * True when vertical travel exceeds horizontal travel and y grows. For example, offsets (10,
     * 40) pass, while (60, 30) and (0, -40) fail.
     */
    public final boolean isVerticalSwipe(float offsetX, float offsetY) {
        return Math.abs(offsetX) < Math.abs(offsetY) && offsetY > 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                lastX = x;
                lastY = y;
            case MotionEvent.ACTION_UP:{
                lastX = x;
                lastY = y;
            }
        }
        float offsetX = lastX - downX;
        float offsetY = lastY - downY;
        // Returning false here keeps the event with the child; when not pinned, the normal
        // interception rules apply.
        if(pinned && !isVerticalSwipe(offsetX,offsetY)){
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setChildInterceptListener(ChildInterceptListener listener) {

    }


    /**
     * 设置固定状态，固定时只拦截向下的垂直滑动
     */
    public void setPinState(boolean pinned){
        this.pinned = pinned;
    }


    public interface ChildInterceptListener{

    }
}
