/*
 * Renders a candlestick chart with three stacked areas (upper main area, middle and lower
 * indicator areas) and turns gestures into changes of the visible index window held in a
 * KLineSeries. A horizontal drag shifts startIndex/endIndex through handleScroll, a pinch rescales
 * the window around the focal point, and dragging past either end of the data records an
 * overscroll that startFling animates back to zero. That spring-back can pause midway until an
 * external loader calls LoadState.finish. A long press enters a selection mode that blocks
 * scrolling and reports the selected entity to graphMoveListener on each draw. updateLayout must
 * run after the area rects change, because icon and hit rects are derived from them.
 */
package app.chart.graph;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.util.Consumer;

import cn.belnorex.graph.entity.KLineEntity;

import chart.ChartTheme;
import chart.KLineSeries;
import chart.SecurityInfo;

import chart.draw.DefaultThemes;
import chart.draw.FinishNotifier;
import chart.draw.GraphGestureListener;
import chart.draw.IndicatorSettings;
import chart.draw.LoadingCallback;
import chart.draw.RectCallback;

import chart.indicator.BollIndicator;
import chart.indicator.IndicatorRenderer;
import chart.indicator.KLineRenderer;
import chart.indicator.KdjIndicator;
import chart.indicator.MacdIndicator;
import chart.indicator.MainIndicator;
import chart.indicator.RsiIndicator;

import java.util.List;

/**
 * Shares the area rects, textPaint, pendingTask and the scroll/long-press flags with its base
 * view; everything here reads upperRect, middleRect and lowerRect after the base has sized them.
 */
public class KLineView extends BaseGraphView {

    /* 初始化设置参数 */
    public Bitmap dragBitmap;
    public Bitmap maximizeBitmap;
    public RectCallback<KLineEntity> graphMoveListener;
    public boolean maximizeEnabled = true, topMaximizeEnabled = false;
    public boolean dragPercentEnabled = true;
    /**
     * Holds the item list and the visible window: startIndex/endIndex, the fractional zoom,
     * dragOffset (sub-item pixel shift) and scrollOffset (overscroll past either end); step is set
     * to 3 while overscrolled and back to 1 otherwise.
     */
    public KLineSeries dataState;
    public MainIndicator axisRenderer;
    /**
     * Keyed by int mode: 0 is the candle renderer, 1 MACD, 2 BOLL, 3 KDJ, 4 RSI. The mode fields
     * below are used as keys here, so they must be one of these five keys.
     */
    public SparseArray<IndicatorRenderer> renderers;
    /**
     * Loaded from IndicatorSettings in initAttributes; a mode of 0 also hides the matching
     * maximize icon and ignores taps on it.
     */
    public int portraitPickerIndex, landscapeMiddleMode, landscapeBottomMode;
    public ValueAnimator flingAnimator;
    /**
     * Gates the pause of the spring-back animation: while active is true, onFlingUpdate may pause
     * it once, and finish clears the flag so the same animation is not paused again.
     */
    public LoadState loadState;
    /**
     * Drawing rects for the icons and pickers; each hit rect below is a copy widened by 10dp on
     * every side so small icons are easier to tap.
     */
    public RectF dragRect, topMaximizeRect, maximizeRect, bottomMaximizeRect,
            topPickerRect, bottomPickerRect;
    public RectF dragHitRect, topMaximizeHitRect, bottomMaximizeHitRect,
            topPickerHitRect, bottomPickerHitRect;
    /* 事件监听器 */
    public View.OnClickListener middleModeClickListener;
    public View.OnClickListener bottomModeClickListener;
    public Consumer<Integer> minMaxListener;
    public FinishNotifier overLoadingListener;

    public boolean portrait = true;
    public int leftPadding;
    /**
     * True from a long press until a tap, a cancel or the delayed end task; while set, drag, fling
     * and pinch are ignored and each move only redraws.
     */
    public boolean interacting = false;
    public ChartTheme kTheme = DefaultThemes.defaultColorScheme();

    /**
     * Passed to overLoadingListener when the spring-back pauses; when the caller reports that
     * loading is done, finish resumes the paused animator so the overscroll finishes returning to
     * zero.
     */
    public class LoadState implements LoadingCallback {

        public boolean active = true;

        @Override
        public void finish() {
            active = false;
            if (flingAnimator != null && flingAnimator.isPaused()) {
                flingAnimator.resume();
            }
        }
    }

    public KLineView(Context context) {
        super(context);
    }

    /**
     * Returns true only when there is no data to draw, either because dataState is null or it has
     * no items.
     */
    @Override
    public boolean isDragging() {
        return dataState == null || dataState.getCount() == 0;
    }

    /**
     * Builds all state the view uses: icon bitmaps, saved indicator modes, the rect instances that
     * updateLayout later fills, the five renderers sharing one TextPaint, and the gesture listener
     * that drives scrolling, scaling and selection.
     */
    @Override
    public void initAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, ChartAttrs.ATTRS);
        dragBitmap = BitmapFactory.decodeResource(getResources(), array.getResourceId(ChartAttrs.ICON_RES, 0));
        maximizeBitmap = BitmapFactory.decodeResource(getResources(), array.getResourceId(ChartAttrs.ICON_RES, 0));
        array.recycle();

        // Restores the indicator choices last saved in the IndicatorSettings singleton, so the
        // chart reopens with the same middle and lower indicators.
        portraitPickerIndex = IndicatorSettings.getInstance().getPortraitPickerIndex();
        landscapeMiddleMode = IndicatorSettings.getInstance().getLandscapeMiddleScreen();
        landscapeBottomMode = IndicatorSettings.getInstance().getLandscapeBottomScreen();

        setLongPressable(true);
        setScrollable(true);
        setScalable(true);

        this.dragRect = new RectF();
        this.topMaximizeRect = new RectF();
        this.maximizeRect = new RectF();
        this.bottomMaximizeRect = new RectF();
        this.topPickerRect = new RectF();
        this.bottomPickerRect = new RectF();

        this.dragHitRect = new RectF();
        this.topMaximizeHitRect = new RectF();
        this.bottomMaximizeHitRect = new RectF();
        this.topPickerHitRect = new RectF();
        this.bottomPickerHitRect = new RectF();

        this.leftPadding = dpToPx(50f);

        this.dataState = new KLineSeries();
        this.renderers = new SparseArray<>(8);
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        renderers.put(0, new KLineRenderer(paint));
        renderers.put(2, new BollIndicator(paint));
        renderers.put(3, new KdjIndicator(paint));
        renderers.put(1, new MacdIndicator(paint));
        renderers.put(4, new RsiIndicator(paint));
        this.axisRenderer = new MainIndicator(paint);
        // The listener keeps its own drag state: dragStarted marks that the gesture began on the
        // drag handle, and then movement resizes the areas instead of scrolling.
        setGraphGestureListener(new GraphGestureListener() {

            private float startY = 0;
            private boolean dragStarted = false;

            @Override
            public void onGestureDown(MotionEvent e) {
                // A new touch removes any delayed end-of-selection task so it cannot fire in the
                // middle of this gesture.
                cancelPendingTask();
                float x = e.getX();
                float y = e.getY();
                // Only a press inside the widened drag handle, with the handle enabled, starts an
                // area resize; startY is the reference for the 1px move threshold.
                if (dragHitRect.contains(x, y) && dragPercentEnabled) {
                    dragStarted = true;
                    startY = e.getY();
                }
            }

            @Override
            public void onGestureDrag(float distX) {
                if (!interacting && !dragStarted) {
                    requestParentIntercept(true);
                    handleScroll(distX);
                }
            }

            @Override
            public void onGestureDragEnd(float scrollX) {
                // handleScroll returns true only when the drag ran past either end of the data, so
                // step stays 3 and the following fling will spring the overscroll back.
                if (!interacting && !dragStarted) {
                    requestParentIntercept(true);
                    boolean isChanged = handleScroll(scrollX);
                    if (isChanged) {
                        dataState.step = 3;
                    }
                }
            }

            @Override
            public void onGestureFling() {
                if (!interacting && !dragStarted) {
                    KLineView.this.startFling();
                }
            }

            @Override
            public void onGestureScale(float factor, float focalX) {
                // Skips pinching while selecting, before the view has a width, or with no data,
                // since itemWidth would divide by zero.
                if (interacting || upperRect.width() <= 0
                        || dataState.getCount() == 0) {
                    return;
                }

                requestParentIntercept(true);

                // Zooming cancels any overscroll, so scrollOffset is cleared and step leaves the
                // spring-back state.
                dataState.step = 1;
                dataState.scrollOffset = 0;

                int total = dataState.getCount();
                int startIndex = dataState.startIndex;
                int endIndex = dataState.endIndex;

                // Current visible item count including the fractional zoom, floored at 15.
                // Example: startIndex 100, endIndex 159, zoom 0 gives range 60.
                float range = Math.max((endIndex - startIndex) + 1 + dataState.zoom, 15f);

                // Spreading the fingers (factor above 1) gives fewer visible items; factor 2 turns
                // range 60 into cell 30, then the count is clamped to 15..200 and to the item
                // total.
                float cell = range / factor;

                if (cell < 15) cell = 15;
                if (cell > 200) cell = 200;
                if (cell > total) cell = total;

                float contentWidth = upperRect.width();
                float itemWidth = contentWidth / range;
                float offset = dataState.dragOffset;
                // Index under the focal point, found with the old item width. Example: width 600,
                // range 60 gives itemWidth 10; focalX 300 past the left edge with offset 0 gives
                // focusCell 100 + 30 = 130.
                float focusCell = (startIndex + ((focalX - upperRect.left - offset) / itemWidth));
                // Splits the new count into whole items and a fractional zoom, then clamps the
                // whole part again so a truncated value cannot leave the 15..200 range or exceed
                // the total.
                int startCell = (int) Math.floor(cell);
                float zoom = cell - startCell;

                if (startCell < 15) {
                    zoom = 0f;
                    startCell = 15;
                }

                if (startCell > 200) {
                    zoom = 0f;
                    startCell = 200;
                }

                if (startCell > total) {
                    zoom = 0f;
                    startCell = total;
                }

                // New item width; with cell 30 and width 600 it becomes 20, twice as wide as
                // before.
                itemWidth = contentWidth / Math.max((startCell + zoom), 15f);

                float distance = focalX - upperRect.left - offset;
                // Places the window so the same index stays under the fingers: round(130 - 300 /
                // 20) = 115, so endIndex becomes 144.
                startIndex = Math.round(focusCell - distance / itemWidth);
                endIndex = startIndex + startCell - 1;

                // Pins the window to the data ends while keeping its length; if the total is
                // smaller than the window, startIndex is held at 0.
                if (startIndex < 0) {
                    startIndex = 0;
                    endIndex = startCell - 1;
                } else if (endIndex > total - 1) {
                    endIndex = total - 1;
                    startIndex = endIndex - startCell + 1;
                    if (startIndex < 0) startIndex = 0;
                }

                // A window of one item or less is rejected and the state stays unchanged;
                // otherwise the leftover pixel offset keeps the focal index in place (in the
                // example 300 - (130 - 115) * 20 = 0).
                if (endIndex > startIndex) {
                    dataState.startIndex = startIndex;
                    dataState.endIndex = endIndex;
                    dataState.zoom = zoom;
                    offset = distance - (focusCell - dataState.startIndex) * itemWidth;
                } else {
                    return;
                }

                // When rounding leaves an offset of a whole item or more, the window moves by
                // whole items and only the remainder stays as dragOffset, keeping dragOffset
                // within about half an item.
                int diff = Math.round(offset / itemWidth);
                if (diff != 0) {
                    dataState.startIndex -= diff;
                    dataState.endIndex -= diff;
                    offset -= diff * itemWidth;
                }

                // The shift above can push the window past an end again, so it is clamped once
                // more and the pixel offset dropped.
                if (dataState.startIndex < 0) {
                    dataState.startIndex = 0;
                    dataState.endIndex = dataState.startIndex + startCell - 1;
                    offset = 0;
                } else if (dataState.endIndex > total - 1) {
                    dataState.endIndex = total - 1;
                    dataState.startIndex = dataState.endIndex - startCell + 1;
                    if (dataState.startIndex < 0) {
                        dataState.startIndex = 0;
                    }
                    offset = 0;
                }

                dataState.dragOffset = offset;
                invalidate();
            }

            @Override
            public boolean onGestureSingleTap(MotionEvent e) {
                // A tap during selection only ends selection. Otherwise hit rects are checked in
                // order top picker, bottom picker, middle maximize, lower maximize; a hit with no
                // listener set falls through to the base tap handling.
                if (interacting) {
                    onGestureEnd();
                    return true;
                } else {
                    float x = e.getX();
                    float y = e.getY();
                    if (topPickerHitRect.contains(x, y)) {
                        if (middleModeClickListener != null) {
                            middleModeClickListener.onClick(KLineView.this);
                            return true;
                        }
                    } else if (bottomPickerHitRect.contains(x, y)) {
                        if (bottomModeClickListener != null) {
                            bottomModeClickListener.onClick(KLineView.this);
                            return true;
                        }
                    } else if (maximizeEnabled && topMaximizeHitRect.contains(x, y)
                            && landscapeMiddleMode != 0) {
                        if (minMaxListener != null) {
                            minMaxListener.accept(landscapeMiddleMode);
                            return true;
                        }
                    } else if (maximizeEnabled && bottomMaximizeHitRect.contains(x, y)
                            && landscapeBottomMode != 0) {
                        // The lower maximize tap also needs a non-empty lower area, matching the
                        // rule drawGraph uses to decide whether that icon is drawn.
                        if (minMaxListener != null && !lowerRect.isEmpty()) {
                            minMaxListener.accept(landscapeBottomMode);
                            return true;
                        }
                    }
                    return super.onGestureSingleTap(e);
                }
            }

            @Override
            public void onGestureLongPress(MotionEvent e) {
                requestParentIntercept(true);
                // Entering selection before onGestureMove makes the first move draw the crosshair
                // at once instead of trying to scroll.
                interacting = true;
                onGestureMove(e);
            }

            @Override
            public void onGestureMove(MotionEvent e) {
                if (interacting || dragStarted) {
                    KLineView.this.requestParentIntercept(true);
                }
                if (interacting) {
                    invalidate();
                } else if (dragStarted) {
                    // Ignores jitter of 1px or less; the finger's y as a fraction of the view
                    // height becomes the new area split, and updateLayout then moves icons and hit
                    // rects to match.
                    if (Math.abs(e.getY() - startY) > 1) {
                        startY = e.getY();
                        float ratio = e.getY() / bounds.height();
                        layoutRects(ratio);
                        updateLayout();
                        invalidate();
                    }
                }
            }

            @Override
            public void onGestureUp(MotionEvent e) {
                cancelPendingTask();

                // One Runnable is created once and reused so cancelPendingTask can remove exactly
                // what was posted; selection ends on its own 5 seconds after the finger lifts
                // unless a new touch arrives.
                if (pendingTask == null) {
                    pendingTask = this::onGestureEnd;
                }
                postDelayed(pendingTask, 5000);

                // Lifting the finger springs back any overscroll; startFling returns at once
                // unless step is 3.
                KLineView.this.startFling();
            }

            @Override
            public void onGestureEnd() {
                cancelPendingTask();

                KLineView.this.requestParentIntercept(false);
                interacting = false;
                dragStarted = false;
                invalidate();
            }

            @Override
            public void onGestureCancel(boolean requestParentIntercept) {
                cancelPendingTask();

                // The parent is told it may intercept again only when the caller does not still
                // want interception held.
                if (!requestParentIntercept) {
                    KLineView.this.requestParentIntercept(false);
                }
                interacting = false;
                dragStarted = false;
                invalidate();
            }

            private void cancelPendingTask() {
                if (pendingTask != null) removeCallbacks(pendingTask);
            }
        });
        this.loadState = new LoadState();
    }

    /**
     * Animates scrollOffset from its current value to 0 in 300 ms, with the view disabled
     * meanwhile. A second call while the animator runs is ignored.
     */
    public final void startFling() {
        // 仅在越界拖动后回弹
        if (dataState.step != 3) {
            return;
        }
        if (flingAnimator != null && flingAnimator.isRunning()) {
            return;
        }
        stopScroll();
        // Whether this spring-back may pause for loading is decided once, from the start state:
        // the window is at index 0 and pulled more than 40dp past it.
        boolean shouldOverLoading = dataState.startIndex <= 0
                && dataState.scrollOffset > dpToPx(40);
        flingAnimator = ValueAnimator.ofFloat(dataState.scrollOffset, 0);
        // The lambda captures the decision above, so later changes to dataState during the
        // animation cannot turn loading on or off.
        flingAnimator.addUpdateListener((animation) -> onFlingUpdate(shouldOverLoading, animation));
        flingAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                // Cancel and end both restore the same idle state: view enabled, step 1, no
                // overscroll and loadState ready for the next pull.
                setEnabled(true);
                dataState.step = 1;
                dataState.scrollOffset = 0;
                loadState.active = true;
                invalidate();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setEnabled(true);
                dataState.step = 1;
                dataState.scrollOffset = 0;
                loadState.active = true;
                invalidate();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                // Stops any running scroll so it cannot change the window while the offset
                // animates.
                stopScroll();
                setEnabled(false);
            }
        });
        flingAnimator.setDuration(300);
        flingAnimator.start();
    }

    /**
     * Applies each animated offset and redraws. When the start-of-data pull crosses back under
     * 40dp (but not yet at 0) and loading is allowed, it pauses the animator and hands loadState
     * to the listener; drawing continues at the paused offset until finish resumes it.
     */
    public final void onFlingUpdate(boolean shouldOverLoading, ValueAnimator animator) {
        float offset = (float) animator.getAnimatedValue();
        dataState.scrollOffset = offset;

        invalidate();

        if (shouldOverLoading && offset > 0 && offset < dpToPx(40) && overLoadingListener != null && loadState.active) {
            animator.pause();
            overLoadingListener.addFinishListener(loadState);
        }
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        updateLayout();
        invalidate();
    }

    /**
     * Clears scrolling in the series and resets every renderer, including the axis renderer, then
     * redraws.
     */
    public void resetState() {
        dataState.resetScroll();
        resetRenderers();
    }

    public void resetRenderers() {
        axisRenderer.reset();
        for (int i = 0; i < renderers.size(); i++) {
            IndicatorRenderer renderer = renderers.valueAt(i);
            renderer.reset();
        }
        invalidate();
    }

    /**
     * Moves the window by a horizontal pixel delta; a positive x shows earlier items. Returns true
     * only when the move became overscroll past an end, in which case step is 3 and the delta goes
     * to scrollOffset through dataState.scroll.
     */
    public final boolean handleScroll(float x) {
        // Returns false with no change when the view has no width or there is no data.
        if (upperRect.width() <= 0 || dataState.getCount() == 0) {
            return false;
        }

        int startIndex = dataState.startIndex;
        int endIndex = dataState.endIndex;
        int total = dataState.getCount();

        // Already at the last item and moving further, or at the first item and moving back: any
        // pending sub-item dragOffset is folded into scrollOffset so the overscroll starts from
        // the current pixel position.
        if (Float.compare(x, 0f) < 0 && (endIndex >= total - 1)
                || Float.compare(x, 0f) > 0 && startIndex <= 0) {
            stopScroll();
            dataState.step = 3;
            if (Float.compare(dataState.dragOffset, 0f) != 0) {
                dataState.scrollOffset += dataState.dragOffset;
                dataState.dragOffset = 0;
            }
            dataState.scroll(x);
            invalidate();
            return true;
        }

        // A normal move inside the data clears any overscroll state.
        dataState.step = 1;
        dataState.scrollOffset = 0;

        // Same item-width rule as the pinch: at least 15 slots, so few items never get wider than
        // width / 15.
        float range = Math.max(endIndex - startIndex + 1 + dataState.zoom, 15f);

        float itemWidth = upperRect.width() / range;

        if (Float.compare(itemWidth, 0f) == 0) {
            return false;
        }

        // Pixels collect in dragOffset until they reach a whole item. Example: itemWidth 10,
        // dragOffset 0, x 25 gives span 2; with startIndex 1 the move is capped to 1, startIndex
        // becomes 0 and 15px stay in dragOffset.
        dataState.dragOffset += x;
        int span = (int) (dataState.dragOffset / itemWidth);
        if (span == 0) {
            invalidate();
        } else {
            int distance;
            // The shift is capped by how many items remain past the edge in that direction, so the
            // window never leaves 0..total-1.
            if (span < 0) {
                distance = Math.max(span, -(total - 1 - endIndex));
            } else {
                distance = Math.min(span, startIndex);
            }
            if (distance != 0) {
                startIndex -= distance;
                endIndex -= distance;
                dataState.startIndex = startIndex;
                dataState.endIndex = endIndex;
                dataState.dragOffset -= distance * itemWidth;
                invalidate();
            } else {
                // No room to move in that direction: treated like the end-of-data case above.
                stopScroll();
                dataState.step = 3;
                if (Float.compare(dataState.dragOffset, 0f) != 0) {
                    dataState.scrollOffset += dataState.dragOffset;
                    dataState.dragOffset = 0;
                }
                dataState.scroll(x);
                invalidate();
                return true;
            }
        }

        return false;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        updateLayout();
    }

    @Override
    public void drawGraph(Canvas canvas) {
        // When updateWindow returns true this frame draws nothing.
        if (dataState.updateWindow()) {
            return;
        }

        /* 背景 */
        drawBackground(canvas);

        /* 准备数据 */
        MotionEvent event = getLastMotionEvent();

        // Portrait uses the picker index for the middle area, landscape the saved middle mode; the
        // lower area always uses the landscape bottom mode.
        IndicatorRenderer middleRenderer;
        if (portrait) {
            middleRenderer = renderers.get(portraitPickerIndex);
        } else {
            middleRenderer = renderers.get(landscapeMiddleMode);
        }

        middleRenderer.handleTouch(canvas, middleRect, dataState, event, interacting);

        IndicatorRenderer bottomRenderer = renderers.get(landscapeBottomMode);
        bottomRenderer.handleTouch(canvas, lowerRect, dataState, event, interacting);

        // The upper area is drawn last and takes the middle renderer's points first, so it depends
        // on that renderer having drawn in this frame.
        axisRenderer.setPoints(middleRenderer.getPoints());
        axisRenderer.handleTouch(canvas, upperRect, dataState, event, interacting);

        // Runs on every frame, so the listener follows the selected item as the finger moves.
        notifyGraphMove();

        textPaint.setAntiAlias(true);

        if (dragPercentEnabled) {
            canvas.drawBitmap(dragBitmap, null, dragRect, textPaint);
        }

        if (maximizeEnabled) {
            // Each maximize icon appears only when its hit rect is non-empty; updateLayout empties
            // them together, so the icon and its tap area always go away together.
            if (landscapeMiddleMode != 0 && !topMaximizeHitRect.isEmpty()) {
                canvas.drawBitmap(maximizeBitmap, null, maximizeRect, textPaint);
            }

            if (landscapeBottomMode != 0
                    && !bottomMaximizeHitRect.isEmpty() && !lowerRect.isEmpty()) {
                canvas.drawBitmap(maximizeBitmap, null, bottomMaximizeRect, textPaint);
            }
        }

        if (topMaximizeEnabled) {
            canvas.drawBitmap(maximizeBitmap, null, topMaximizeRect, textPaint);
        }
    }

    /**
     * Outside selection it reports the middle rect with width 0 and no entity; during selection it
     * reports the axis renderer's unit width and the selected entity, and reports nothing if the
     * index is outside the data.
     */
    public final void notifyGraphMove() {
        if (graphMoveListener != null) {
            if (!interacting) {
                graphMoveListener.accept(middleRect, 0f, null);
                return;
            }
            float unitWidth = axisRenderer.getUnitWidth();
            int selectedIndex = axisRenderer.getSelectedIndex();
            if (dataState != null && selectedIndex >= 0 && selectedIndex < dataState.getCount()) {
                KLineEntity entity = dataState.getItem(selectedIndex);
                graphMoveListener.accept(middleRect, unitWidth, entity);
            }
        }
    }

    /**
     * Fills the three areas with the theme's area colour; the upper fill stops endValue (18dp
     * after updateLayout) above its bottom, leaving that strip as the row where the drag handle
     * sits.
     */
    public final void drawBackground(Canvas canvas) {
        int areaBgColor = kTheme.getAreaBackgroundColor();

        textPaint.reset();
        textPaint.setStyle(Paint.Style.FILL);

        textPaint.setColor(areaBgColor);
        canvas.drawRect(upperRect.left, upperRect.top, upperRect.right, upperRect.bottom - upperRect.endValue, textPaint);

        textPaint.setColor(areaBgColor);
        canvas.drawRect(middleRect, textPaint);

        textPaint.setColor(areaBgColor);
        canvas.drawRect(lowerRect, textPaint);
    }

    /**
     * Applies to the five indicator renderers only; the axis renderer keeps its visibility.
     */
    public void setRenderersEnabled(boolean enabled) {
        for (int i = 0, size = renderers.size(); i < size; i++) {
            IndicatorRenderer renderer = renderers.valueAt(i);
            renderer.setVisible(enabled);
        }
    }

    /**
     * Applies only to key 0 and only when it holds a KLineRenderer.
     */
    public void setRendererFlag(boolean format) {
        Object renderer = renderers.get(0);
        if (renderer instanceof KLineRenderer) {
            KLineRenderer kLineRenderer = (KLineRenderer) renderer;
            kLineRenderer.setShowLabel(format);
        }
    }

    /**
     * Derives all icon and hit rects from the current area rects, so it runs after each size
     * change, area resize and expand change.
     */
    public void updateLayout() {
        // Shifts each area's left edge right by leftPadding, and startValue records the same
        // amount.
        upperRect.left += leftPadding;
        middleRect.left += leftPadding;
        lowerRect.left += leftPadding;

        upperRect.startValue = leftPadding;
        middleRect.startValue = leftPadding;
        lowerRect.startValue = leftPadding;
        upperRect.endValue = dpToPx(18);

        // The drag handle fills the gap between the upper area's bottom strip and the middle
        // area's top; its width equals that height plus 5dp, so it is square apart from the extra
        // 5dp.
        float dragTop = upperRect.bottom - upperRect.endValue;
        float dragBottom = middleRect.top;
        float dragRight = upperRect.right;
        float dragLeft = dragRight - (dragBottom - dragTop) - dpToPx(5f);

        dragRect.set(dragLeft, dragTop, dragRight, dragBottom);

        // Each maximize rect is a 23dp by 17dp box at the lower-right corner of its area; the top
        // one sits just above the upper area's bottom strip.
        float topMaximizeLeft = upperRect.right - dpToPx(23f);
        float topMaximizeTop = (upperRect.bottom - upperRect.endValue) - dpToPx(17f);
        float topMaximizeRight = upperRect.right;
        float topMaximizeBottom = upperRect.bottom;

        topMaximizeRect.set(topMaximizeLeft, topMaximizeTop, topMaximizeRight, topMaximizeBottom);

        float maximizeLeft = middleRect.right - dpToPx(23f);
        float maximizeTop = middleRect.bottom - dpToPx(17f);
        float maximizeRight = middleRect.right;
        float maximizeBottom = middleRect.bottom;

        maximizeRect.set(maximizeLeft, maximizeTop, maximizeRight, maximizeBottom);

        float bottomMaximizeLeft = lowerRect.right - dpToPx(23f);
        float bottomMaximizeTop = lowerRect.bottom - dpToPx(17f);
        float bottomMaximizeRight = lowerRect.right;
        float bottomMaximizeBottom = lowerRect.bottom;

        bottomMaximizeRect.set(bottomMaximizeLeft, bottomMaximizeTop, bottomMaximizeRight, bottomMaximizeBottom);

        // Pickers are 50dp wide at the top-left of the middle and lower areas; their height is the
        // middle area's limit when positive, else 50dp, and the lower picker uses the same height.
        float pickerLeft = middleRect.left;
        float pickerHeight = dpToPx(50f);
        if (middleRect.getLimit() > 0) {
            pickerHeight = middleRect.getLimit();
        }
        float pickerTop = middleRect.top;
        float pickerRight = pickerLeft + dpToPx(50f);
        float pickerBottom = middleRect.top + pickerHeight;

        topPickerRect.set(pickerLeft, pickerTop, pickerRight, pickerBottom);

        pickerLeft = lowerRect.left;
        pickerTop = lowerRect.top;
        pickerRight = lowerRect.left + dpToPx(50f);
        pickerBottom = lowerRect.top + pickerHeight;

        bottomPickerRect.set(pickerLeft, pickerTop, pickerRight, pickerBottom);

        // Insetting by a negative amount grows the rect, here by 10dp on each side.
        float extension = -dpToPx(10f);

        dragHitRect.set(dragRect);
        // The middle-area maximize icon is the one tapped through topMaximizeHitRect;
        // topMaximizeRect is only drawn, when topMaximizeEnabled is set.
        topMaximizeHitRect.set(maximizeRect);
        bottomMaximizeHitRect.set(bottomMaximizeRect);
        topPickerHitRect.set(topPickerRect);
        bottomPickerHitRect.set(bottomPickerRect);

        dragHitRect.inset(extension, extension);
        topPickerHitRect.inset(extension, extension);
        bottomPickerHitRect.inset(extension, extension);

        // When isWithinLimit accepts the middle area's height minus its limit, both maximize hit
        // rects are emptied, which hides those icons and makes their taps fall through.
        if (middleRect.isWithinLimit(middleRect.height() - middleRect.getLimit())) {
            topMaximizeHitRect.setEmpty();
            bottomMaximizeHitRect.setEmpty();
        } else {
            topMaximizeHitRect.inset(extension, extension);
            bottomMaximizeHitRect.inset(extension, extension);
        }
    }

    public int getPortraitPickerIndex() {
        return portraitPickerIndex;
    }

    public void setPortraitPickerIndex(int portraitPickerIndex) {
        this.portraitPickerIndex = portraitPickerIndex;
        invalidate();
    }

    public int getLandscapeMiddleMode() {
        return landscapeMiddleMode;
    }

    public void setLandscapeMiddleMode(int mode) {
        this.landscapeMiddleMode = mode;
        invalidate();
    }

    public int getLandscapeBottomMode() {
        return landscapeBottomMode;
    }

    public void setLandscapeBottomMode(int mode) {
        this.landscapeBottomMode = mode;
        invalidate();
    }

    /**
     * Sets the precision on the axis renderer and the renderer for mode, then shows that mode in
     * the middle area; mode must be a key in renderers.
     */
    public void setPrecision(int mode, int precision) {
        axisRenderer.setMode(precision);
        renderers.get(mode).setMode(precision);
        setLandscapeMiddleMode(mode);
    }

    public void setBottomModeClickListener(View.OnClickListener listener) {
        this.bottomModeClickListener = listener;
    }

    public void setCandleType(int candleType) {
        axisRenderer.setPeriod(candleType);
    }

    public void setDragBitmap(Bitmap dragBitmap) {
        this.dragBitmap = dragBitmap;
    }

    public void setDragPercentEnabled(boolean enabled) {
        this.dragPercentEnabled = enabled;
    }

    public void setGraphMoveListener(RectCallback<KLineEntity> callback) {
        this.graphMoveListener = callback;
    }

    /**
     * Pushes the theme to every renderer so colours change together; drawBackground reads the area
     * colour from kTheme.
     */
    public void setKThemeModel(ChartTheme KTheme) {
        this.kTheme = KTheme;
        axisRenderer.setColors(KTheme);
        if (renderers != null) {
            for (int i = 0; i < renderers.size(); i++) {
                IndicatorRenderer renderer = renderers.valueAt(i);
                renderer.setColors(KTheme);
            }
        }
    }

    /**
     * Converts from dp; the new padding is used the next time updateLayout runs.
     */
    public void setLeftPadding(float padding) {
        this.leftPadding = dpToPx(padding);
    }

    public void setMaximizeBitmap(Bitmap maximizeBitmap) {
        this.maximizeBitmap = maximizeBitmap;
    }

    public void setMaximizeEnabled(boolean enabled) {
        this.maximizeEnabled = enabled;
    }

    public void setMiddleModeClickListener(View.OnClickListener listener) {
        this.middleModeClickListener = listener;
    }

    public void setMinMaxListener(Consumer<Integer> listener) {
        this.minMaxListener = listener;
    }

    public void setOverLoadingListener(FinishNotifier listener) {
        this.overLoadingListener = listener;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public void setSecurityInfo(SecurityInfo codeInfoModel) {
        this.axisRenderer.setListener(codeInfoModel);
        for (int i = 0, size = renderers.size(); i < size; i++) {
            IndicatorRenderer renderer = renderers.valueAt(i);
            renderer.setListener(codeInfoModel);
        }
    }

    public List<KLineEntity> getList() {
        return dataState.getItems();
    }

    /**
     * Stops any running scroll before the list is replaced so it cannot act on a window from the
     * old data.
     */
    public void setTechniqueDataList(List<KLineEntity> mDataList) {
        stopScroll();
        dataState.setItems(mDataList);
        invalidate();
    }

    public void setTopMaximizeEnabled(boolean enabled) {
        this.topMaximizeEnabled = enabled;
    }

    public RectF getBodyRect() {
        return upperRect;
    }

    /**
     * Does not redraw; the new index shows on the next invalidate.
     */
    public void setDataIndex(int index) {
        dataState.setIndex(index);
    }
}
