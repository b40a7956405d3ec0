/*
 * Turns raw touches on a chart view into pinch-scale, horizontal scroll, fling, tap, double tap
 * and long press callbacks on a GraphGestureListener, and splits the padded area into upper,
 * middle and lower rects. onTouchEvent stores a copy of each event and classifies a single-finger
 * drag as horizontal or vertical to decide whether the parent may intercept. It passes the event
 * to the ScaleGestureDetector when scaling is on, and to the GestureDetector unless interception
 * is set, then reports moves and ends to the listener. Flings run on a FlingScroller and reach the
 * listener through computeScroll. onSizeChanged and setExpanded rebuild the rects through
 * layoutRects, while subclasses supply initAttributes and drawGraph.
 */
package app.chart.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import app.widget2.FlingScroller;
import chart.draw.GraphGestureListener;
import cn.belnorex.graph.view.SuperRect;
import cn.belnorex.utils.android.ScreenUtils;

/**
 * 图表View
 */
public abstract class BaseGraphView extends View {

    // 文字画笔
    protected final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    // 上图区域
    protected SuperRect upperRect;
    // 中图区域
    protected SuperRect middleRect;
    // 下图区域
    protected SuperRect lowerRect;
    // 去掉padding后的整个绘制区域
    protected RectF bounds;
    // 是否拦截触摸事件
    protected boolean interceptTouch = false;
    // 点击事件监听
    private OnClickListener clickListener;
    // 双击事件监听
    private OnClickListener doubleClickListener;
    // 最后一个收集到的motionEvent
    private MotionEvent lastMotionEvent;
    // 触发长按手势事件发生的开关
    private boolean longPressable = true;
    // 触摸滚动的时候用到的组件
    private FlingScroller scroller;
    // 缩放手势检测
    private ScaleGestureDetector scaleDetector;
    // 除缩放外的手势(双击+长按+滚动)检测
    private GestureDetector gestureDetector;
    // 滚动事件发生的开关
    private boolean scrollable = false;
    // 缩放事件发生的开关
    private boolean scalable = false;
    private Runnable pendingTask;
    // Touch事件收集到的滚动方向1横、2竖
    private int scrollDirection;
    // 手指第一次触摸时的X位置
    private float downX;
    // 手指第一次触摸时的Y位置
    private float downY;
    // 触发滚动的最小值，超过这个值才处理滚动事件
    private int touchSlop;
    // 是否全屏
    private boolean expanded = false;
    /**
     * 手势监听器
     */
    private GraphGestureListener gestureListener;
    // 是否正在惯性滚动
    private boolean scrolling = false;
    // 上图占整体高度的比例，默认0.5
    private float topRangePercent = 0.5f;

    /**
     * Only this constructor exists, so initAttributes always receives null attrs, and it is called
     * during construction, before any subclass field initializers run.
     */
    public BaseGraphView(Context context) {
        super(context);
        initGestures(null);
    }

    /**
     * 重置图表
     */
    public void resetGraph() {
        gestureListener.reset();
    }

    /**
     * dp转px
     */
    public int dpToPx(float dp) {
        return ScreenUtils.dpToPxRounded(dp);
    }

    /**
     * 是否全屏
     *
     * @return true 是，false否
     */
    public boolean isFullScreen() {
        return expanded;
    }

    public boolean isDragging(){
        return false;
    }
    /**
     * 设置背景全屏/不全屏
     *
     * @param expanded 是否全屏
     */
    public void setExpanded(final boolean expanded) {
        // When expanded, the upper area gets half the height; otherwise it gets three quarters.
        topRangePercent = expanded ? 0.5f : 0.75f;
        this.expanded = expanded;
        // layoutRects reads expanded, so the flag must be stored before this call.
        layoutRects(topRangePercent);
    }

    public void requestParentIntercept(boolean callback) {
        // Passing true asks the parent not to intercept later events of this gesture; getParent()
        // is null while the view has no parent, so this needs the view to be attached.
        getParent().requestDisallowInterceptTouchEvent(callback);
    }

    /**
     * 初始化所有的手势
     */
    public final void initGestures(AttributeSet attrs) {
        Context context = getContext();
        setClickable(true);
        final ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
        upperRect = new SuperRect();
        middleRect = new SuperRect();
        lowerRect = new SuperRect();
        bounds = new SuperRect();
        gestureListener = new GraphGestureListener();
        scroller = new FlingScroller(context);
        // 缩放手势
        scaleDetector = new ScaleGestureDetector(getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    private float previous;

                    public boolean onScale(@NonNull ScaleGestureDetector detector) {
                        // previous keeps the span from the last callback. Events where the span
                        // did not change, or where the factor is exactly 1, are dropped, so the
                        // listener only sees real zoom steps; e.g. a span going from 200 to 210
                        // gives a factor of 1.05 around focusX.
                        float span = detector.getCurrentSpan();
                        float diff = span - previous;
                        previous = span;
                        if (Float.compare(diff, 0) == 0) return true;
                        float scaleFactor = detector.getScaleFactor();
                        if (Float.compare(scaleFactor, 1) == 0) return true;
                        gestureListener.onScale(scaleFactor, detector.getFocusX());
                        return true;
                    }

                    public boolean onScaleBegin(@NonNull ScaleGestureDetector detector) {
                        // Seeding previous here makes the first onScale compare against the span
                        // at the start of the gesture.
                        previous = detector.getCurrentSpan();
                        requestParentIntercept(true);
                        // This stops the GestureDetector from seeing the rest of this gesture;
                        // onTouchEvent clears the flag only on down, up, cancel or outside.
                        interceptTouch = true;
                        return true;
                    }

                    public void onScaleEnd(@NonNull ScaleGestureDetector detector) {
                        // The flag stays true, so the fingers left after the pinch produce no tap,
                        // scroll or long press until the gesture ends.
                        interceptTouch = true;
                    }
                });
        // 初始化除缩放外的GestureDetector：长按+滚动+双击
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            // 单击事件，先交给手势监听器处理，未处理时回调点击监听
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The click listener fires only when gestureListener.onSingleTapUp returns false.
                if (!gestureListener.onSingleTapUp(e))
                    if (getClickListener() != null) getClickListener().onClick(BaseGraphView.this);
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getDoubleClickListener() != null) {
                    doubleClickListener.onClick(BaseGraphView.this);
                }
                return super.onDoubleTap(e);
            }

            // 长按事件
            @Override
            public void onLongPress(MotionEvent e) {
                if (isLongPressable()) {
                    gestureListener.onLongPress(e);
                }
            }

            // Fling = 快速滑动事件
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only horizontally dominant flings start the scroller, using the X velocity;
                // vertical flings return false, and non-scrollable charts fall back to the
                // default, which also returns false.
                if (isScrollable()) {
                    if (Math.abs(velocityX) > Math.abs(velocityY)) {
                        getScroller().startFling((int) velocityX);
                        return true;
                    }
                } else {
                    return super.onFling(e1, e2, velocityX, velocityY);
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (isScrollable()) {
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        // GestureDetector reports distance as previous minus current position, so
                        // the sign is flipped: a finger moving 12px right gives distanceX -12, and
                        // the listener receives +12.
                        gestureListener.onScroll(-distanceX);
                        return true;
                    }
                } else {
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }
                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Touching down stops any fling in progress before the listener is told about the
                // new touch.
                getScroller().abortAnimation();//强制停止fling手势
                gestureListener.onDown(e);
                return super.onDown(e);
            }

        });
        // This runs last, so the subclass hook can use the rects, detectors, scroller and default
        // gesture listener created above.
        initAttributes(attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lastMotionEvent != null) {
            // The copy made in onTouchEvent belongs to this view, so it is returned to the pool
            // here.
            lastMotionEvent.recycle();
            lastMotionEvent = null;
        }
    }

    @Override
    public void computeScroll() {
        // 处理惯性滚动
        if (!isEnabled()) return;
        // When the scroller still has motion but is not flinging, the delta taken from it is
        // forwarded as a plain scroll and the fling bookkeeping is skipped.
        if (getScroller().computeScrollOffset()) {
            int offset = getScroller().consumeDelta();
            if (!getScroller().isFlinging()) {
                gestureListener.onScroll(offset);
                return;
            }

            // scrolling marks that fling offsets were sent, so onFlingEnd is reported once: either
            // right after the last offset, or on the first frame in which computeScrollOffset
            // returns false.
            scrolling = true;
            gestureListener.onFlingScroll(offset);

            if (!getScroller().isFlinging() && scrolling) {
                scrolling = false;
                gestureListener.onFlingEnd();
            }
        } else {
            if (scrolling) {
                scrolling = false;
                gestureListener.onFlingEnd();
            }
        }
    }

    protected abstract void initAttributes(AttributeSet attrs);

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGraph(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds exclude padding; e.g. a 1080x1200 view with 20px padding on every side gets
        // (20,20,1060,1180).
        bounds.set(getPaddingLeft(), getPaddingTop(),
                w - getPaddingRight(), h - getPaddingBottom());
        layoutRects(topRangePercent);
    }

    /**
     * 绘制图表内容
     */
    protected abstract void drawGraph(Canvas canvas);

    /**
     * 停止惯性滚动
     */
    public void stopScroll() {
        scroller.abortAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 保存一份最新的event，可用来回调
        if (lastMotionEvent != null) {
            lastMotionEvent.recycle();
        }
        lastMotionEvent = MotionEvent.obtain(event);
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                interceptTouch = false;
                downX = event.getX();
                downY = event.getY();
                scrollDirection = 0;
                // 可缩放或可拖动的图表，通知父级容器不拦截触摸事件
                requestParentIntercept(scalable || scrollable);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // 多指触摸，通知父级容器不处理触摸事件
                scrollDirection = 0;
                requestParentIntercept(true);
                interceptTouch = true;
                gestureListener.setTouchIntercepted(true);
                // 取消触摸事件
                MotionEvent cancelEvent = MotionEvent.obtain(event);
                cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                gestureDetector.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollable) {
                    float dx = Math.abs(event.getX() - downX);
                    float dy = Math.abs(event.getY() - downY);
                    // A horizontal drag needs dx above half the touch slop and more than 5% above
                    // dy, while a vertical drag needs the full slop. With touchSlop 16, dx 10 and
                    // dy 3 is horizontal, dx 5 and dy 20 is vertical, and dx 17 with dy 17 passes
                    // neither ratio, so the tie rule makes it vertical.
                    float offset = 0.5f * touchSlop;
                    if (scrollDirection == 0) {
                        if (dx > offset && dx > (dy * 1.05f)) {
                            scrollDirection = 1;
                        } else if (dy > touchSlop && dy > (1.05f * dx)) {
                            scrollDirection = 2;
                        } else if (dx > touchSlop || dy > touchSlop) {
                            scrollDirection = dx > dy ? 1 : 2;
                        }
                    } else if (scrollDirection == 2) {
                        // A vertical drag can still turn horizontal later in the gesture, but a
                        // horizontal one is never switched back.
                        if (dx > offset && dx > (dy * 1.05f)) {
                            scrollDirection = 1;
                        }
                    }
                    // Horizontal drags keep the parent from intercepting; single-finger vertical
                    // drags without a pinch hand interception back to the parent.
                    if (scrollDirection == 1) {
                        requestParentIntercept(true);// 通知父级容器不处理触摸事件
                    } else if (scrollDirection == 2) {
                        // 没有缩放事件，且只有一个手指
                        if (!scaleDetector.isInProgress() && event.getPointerCount() <= 1) {
                            requestParentIntercept(false);
                        }
                    }
                }
                break;
            default:
                break;
        }
        // While pinching, or with more than one finger down, the GestureDetector gets no events.
        // Otherwise it gets them unless interceptTouch was set by a pinch or a second finger, in
        // which case the listener is told that touches are intercepted.
        if (scalable) { // 可缩放
            scaleDetector.onTouchEvent(event);
            if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
                // 不处理长按、滚动的触摸事件
                requestParentIntercept(true);
                gestureListener.setTouchIntercepted(true);
            } else {
                if (!interceptTouch) gestureDetector.onTouchEvent(event);
                else {
                    requestParentIntercept(true);
                    gestureListener.setTouchIntercepted(true);
                }
            }
        } else { // 不可缩放
            if (!interceptTouch) gestureDetector.onTouchEvent(event);
            else {
                requestParentIntercept(true);
                gestureListener.setTouchIntercepted(true);
            }
        }
        // The listener's move and up callbacks come after the detectors have handled the same
        // event; up, cancel and outside reset all per-gesture state.
        int finalAction = event.getAction() & MotionEvent.ACTION_MASK;
        switch (finalAction) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                gestureListener.onTouchMove(event);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                requestParentIntercept(false);
                interceptTouch = false;
                scrollDirection = 0;
                gestureListener.onTouchUp(event);
                break;
        }
        // Always consuming the event keeps the rest of the gesture coming to this view, whatever
        // the detectors return.
        return true;
    }

    public void layoutRects(float topRangePercent) {
        // The raw value is stored before clamping, so the field can hold values below 0.4 while
        // the layout uses 0.4.
        this.topRangePercent = topRangePercent;
        if (topRangePercent < 0.4f) topRangePercent = 0.4f;
        // bottomSpace is the height of the upper rect, and vertSpace is the height given to each
        // lower band.
        float bottomSpace = bounds.height() * topRangePercent;
        float vertSpace = (bounds.height() - bottomSpace) / 2;
        float volumeMinSpace = middleRect.getLimit() + dpToPx(2f);
        // Expanded example: with height 1000, percent 0.5 and a minimum of 100, the upper rect is
        // 500 and the middle and lower rects get 250 each; if 250 were at or below the minimum,
        // both would take the minimum and the upper rect would take the rest.
        if (expanded) {
            if (vertSpace <= volumeMinSpace) {
                vertSpace = volumeMinSpace;
                bottomSpace = bounds.height() - vertSpace * 2;
            }
        } else {
            // When not expanded, the middle rect takes the whole remainder, so lowerRect starts at
            // bounds.bottom; e.g. height 1000 with 0.75 gives upper 750 and middle 250, and a
            // minimum of 300 turns that into 700 and 300.
            vertSpace *= 2;
            if (vertSpace <= volumeMinSpace) {
                vertSpace = volumeMinSpace;
                bottomSpace = bounds.height() - volumeMinSpace;
            }
        }
        upperRect.set(bounds.left, bounds.top, bounds.right, bounds.top + bottomSpace);
        middleRect.set(bounds.left, upperRect.bottom, bounds.right, upperRect.bottom + vertSpace);
        lowerRect.set(bounds.left, middleRect.bottom, bounds.right, bounds.bottom);
        // 中图和下图底部各留出1dp间距
        int spacingForLine = dpToPx(1);
        middleRect.bottom -= spacingForLine;
        lowerRect.bottom -= spacingForLine;
    }

    public MotionEvent getLastMotionEvent() {
        // Before any touch, each call builds a new placeholder down event at the origin. Otherwise
        // the stored copy itself is returned, so callers must not recycle it, and it is recycled
        // on the next touch.
        return lastMotionEvent == null
                ? MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 0f, 0f, 0f, 0f, 0, 0f, 0f, 0, 0)
                : lastMotionEvent;
    }

    public void setDoubleClickListener(OnClickListener clickListener) {
        this.doubleClickListener = clickListener;
    }

    private OnClickListener getDoubleClickListener() {
        return doubleClickListener;
    }

    public void setGraphGestureListener(GraphGestureListener listener) {
        // Null is replaced by a fresh default, so gestureListener is never null.
        this.gestureListener = listener == null ? new GraphGestureListener() : listener;
    }

    private boolean isLongPressable() { // 长按
        return longPressable;
    }

    public void setLongPressable(boolean longPressable) {
        this.longPressable = longPressable;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is kept here instead of being passed to View, and onTouchEvent never calls
        // the superclass, so clicks arrive only through onSingleTapUp.
        this.clickListener = l;
    }

    OnClickListener getClickListener() {
        return clickListener;
    }

    private FlingScroller getScroller() {
        return scroller;
    }

    public void setScalable(boolean scalable) {
        this.scalable = scalable;
    }

    private boolean isScrollable() {
        return scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setTopRangePercent(float topRangePercent) {
        // This only stores the value; the layout changes on the next onSizeChanged or layoutRects
        // call, and setExpanded overwrites it.
        this.topRangePercent = topRangePercent;
    }
}
