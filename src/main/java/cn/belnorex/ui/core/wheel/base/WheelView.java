/*
 * Draws a picker column and turns touches into one scroll offset, totalScrollY, counted in pixels
 * from the item at initPosition; onDraw and getCurrentItem both find the centred item by dividing
 * that offset by itemHeight. Drags change the offset directly, while flings and the settle after a
 * release run as tasks on a java.util.Timer thread, at most one at a time through schedule. The
 * handler carries redraw, settle and selection messages back to the main looper. Font size and
 * line spacing set itemHeight in applyPaints, which also sets the measured height.
 */
package cn.belnorex.ui.core.wheel.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.Timer;
import java.util.TimerTask;

import app.observer.DecelerateTask;
import app.observer.FlingListener;
import app.observer.FlingTask;
import app.observer.SelectedItemRunnable;
import app.observer.WheelAdapter;
import cn.belnorex.ui.core.Color2;
import app.res.ResIds;

/**
 * A vertical picker wheel: the items of its adapter in a column, the one in the middle between two
 * divider lines being the selected one. It scrolls by dragging and flinging, always settles on an
 * item, and then tells onItemSelectedListener. Colours are set as resource ids.
 */
public class WheelView extends View {
    public static final int DEFAULT_TEXT_OUT_COLOR = Color2.wheelTextOut;
    public static final int DEFAULT_TEXT_CENTER_COLOR = Color2.wheelTextCenter;
    public static final int DEFAULT_DIVIDER_COLOR = Color2.wheelDivider;

    /** Messages of handler: redraw, settle on an item, an item is selected. */
    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_SMOOTH_SCROLL = 2000;
    public static final int MSG_ITEM_SELECTED = 3000;

    /**
     * The measured height is seven rows, and onDraw draws one extra row at each end, indexes -4 to
     * 4, so that rows scrolling in are already painted.
     */
    private static final int VISIBLE_ITEMS = 7;

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Runs on the main looper, so the redraw, the settle and the selection callback happen on the
     * UI thread, whichever thread sends the message.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SMOOTH_SCROLL) {
                smoothScroll();
            } else if (msg.what == MSG_ITEM_SELECTED) {
                onItemSelected();
            }
        }
    };

    public OnItemSelectedListener onItemSelectedListener;
    public boolean isLoop = true;
    /**
     * Height of one row in pixels, set by applyPaints; scroll, measure and draw all divide or
     * multiply by it.
     */
    public float itemHeight;
    /**
     * Pixels scrolled from the row at initPosition; a positive value brings later items to the
     * centre.
     */
    public float totalScrollY;
    public int initPosition;

    private WheelAdapter<?> adapter;
    private String label;
    private int gravity = Gravity.CENTER;
    private float textSize;
    private float lineSpacingMultiplier = 1.6f;
    @ColorRes
    private int textOutColor;
    @ColorRes
    private int textCenterColor;
    @ColorRes
    private int dividerColor;

    private final Paint paintOut = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private final GestureDetector gestureDetector;
    /**
     * Created on first use with a daemon thread and then reused; schedule keeps at most one task
     * on it.
     */
    private Timer timer;
    private TimerTask scrollTask;
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, ResIds.WheelView, defStyleAttr, 0);
        // getResourceId keeps ids, so the setters and getters share one form; a literal colour
        // value with no resource behind it yields the default.
        textOutColor = a.getResourceId(ResIds.WheelView_textOutColor, DEFAULT_TEXT_OUT_COLOR);
        textCenterColor = a.getResourceId(ResIds.WheelView_textCenterColor, DEFAULT_TEXT_CENTER_COLOR);
        dividerColor = a.getResourceId(ResIds.WheelView_dividerColor, DEFAULT_DIVIDER_COLOR);
        a.recycle();
        gestureDetector = new GestureDetector(context, new FlingListener(this));
        // With long press off, a finger held still before flicking still yields a fling instead of
        // a long press.
        gestureDetector.setIsLongpressEnabled(false);
        applyPaints();
    }

    /**
     * Pushes the size and the colours into the paints and derives itemHeight, e.g. ascent -38 and
     * descent 10 give 48 x 1.6 = 76.8px per row; it lays out again because the measured height
     * follows.
     */
    private void applyPaints() {
        paintOut.setTextSize(textSize);
        paintCenter.setTextSize(textSize);
        paintOut.setColor(ContextCompat.getColor(getContext(), textOutColor));
        paintCenter.setColor(ContextCompat.getColor(getContext(), textCenterColor));
        paintDivider.setColor(ContextCompat.getColor(getContext(), dividerColor));
        Paint.FontMetrics metrics = paintCenter.getFontMetrics();
        itemHeight = (metrics.descent - metrics.ascent) * lineSpacingMultiplier;
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public boolean isCyclic() {
        return isLoop;
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            applyPaints();
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            applyPaints();
        }
    }

    public int getTextOutColor() {
        return textOutColor;
    }

    public void setTextOutColor(@ColorRes int textOutColor) {
        this.textOutColor = textOutColor;
        applyPaints();
    }

    public int getTextCenterColor() {
        return textCenterColor;
    }

    public void setTextCenterColor(@ColorRes int textCenterColor) {
        this.textCenterColor = textCenterColor;
        applyPaints();
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public void setDividerColor(@ColorRes int dividerColor) {
        this.dividerColor = dividerColor;
        applyPaints();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Shows the item at index in the middle, without telling the listener. */
    public void setCurrentItem(int index) {
        // Stops any fling or settle that would move the wheel off the new item, and zeroes the
        // offset so that the item sits exactly in the centre.
        cancelScroll();
        initPosition = index;
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounds the offset to whole rows, e.g. initPosition 5, totalScrollY 150 and itemHeight
        // 76.8 give 1.95, which rounds to 2, so item 7.
        int change = itemHeight > 0 ? Math.round(totalScrollY / itemHeight) : 0;
        return normalize(initPosition + change, count);
    }

    /** An index of the wheel, wrapped round when it loops, else kept inside the items (or -1). */
    private int normalize(int index, int count) {
        if (isLoop) {
            // Java's % keeps the sign of the dividend, so -3 % 10 is -3, and adding count gives 7.
            index %= count;
            return index < 0 ? index + count : index;
        }
        return index < 0 || index >= count ? -1 : index;
    }

    public void cancelScroll() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
    }

    private void schedule(TimerTask task, long period) {
        // Cancelling first means a new fling or settle replaces the running one instead of
        // competing with it.
        cancelScroll();
        if (timer == null) {
            timer = new Timer("WheelView", true);
        }
        scrollTask = task;
        timer.schedule(task, 0, period);
    }

    public void startFling(float velocityY) {
        schedule(new FlingTask(this, velocityY), 5);
    }

    /** Moves the nearest item exactly into the middle. */
    public void smoothScroll() {
        if (itemHeight <= 0) {
            return;
        }
        // The offset into the current row, made non-negative: totalScrollY -20 with itemHeight
        // 76.8 gives -20 + 76.8 = 56.8.
        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        // Past half a row it scrolls on to the next row, otherwise back: 56.8 > 38.4, so the
        // distance is 76.8 - 56.8 = 20; an offset of 10 would give -10.
        int distance = Math.round(offset > itemHeight / 2 ? itemHeight - offset : -offset);
        schedule(new DecelerateTask(this, distance), 10);
    }

    private void onItemSelected() {
        if (onItemSelectedListener != null) {
            // Without a listener nothing is posted; otherwise the selection is reported 200ms
            // later on the UI thread.
            postDelayed(new SelectedItemRunnable(this), 200L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling the timer ends its thread; the field is nulled so that schedule makes a new
        // timer after the view is attached again.
        cancelScroll();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows tall plus padding; the width has no content size of its own, so it comes from
        // the spec or the minimum width.
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        int width = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first; when it returns true, as its FlingListener
        // decides, the release skips the settle below.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling or settle so the wheel stays under the finger, and the
                // parent is kept from taking the vertical drag.
                cancelScroll();
                previousY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += dy;
                if (!isLoop) {
                    // Clamps so the first or last item can't pass the centre, e.g. 10 items,
                    // initPosition 2 and itemHeight 76.8 give a range of -153.6 to 537.6.
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                if (!flung) {
                    smoothScroll();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float half = itemHeight / 2;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, paintDivider);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, paintDivider);
        // floor rather than a cast so that negative scrolls work: -20 / 76.8 floors to -1, which
        // leaves an offset of 56.8 within the row.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        int first = initPosition + change;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = normalize(first + i, count);
            if (index < 0) {
                continue;
            }
            String text = String.valueOf(adapter.getItem(index));
            float y = centerY + i * itemHeight - offset;
            // The row within half a row of the centre gets the centre paint and the label.
            boolean center = Math.abs(y - centerY) < half;
            Paint paint = center ? paintCenter : paintOut;
            if (center && label != null && !label.isEmpty()) {
                text = text + label;
            }
            paint.getTextBounds(text, 0, text.length(), textBounds);
            float x;
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
                x = getPaddingLeft();
            } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
                x = getWidth() - getPaddingRight() - textBounds.width();
            } else {
                x = (getWidth() - textBounds.width()) / 2f;
            }
            // Dropping the baseline by half the text height puts the glyphs roughly centred on y.
            canvas.drawText(text, x, y + textBounds.height() / 2f, paint);
        }
    }
}
