/*
 * Draws a time-series chart: a time line in the upper area, one indicator (volume, MACD, BOLL, KDJ
 * or RSI) in the middle area and, in landscape only, a second indicator in the lower area.
 * initAttributes builds the series, the axis renderer and the indicator renderers keyed by int
 * mode. drawGraph draws the frame, refreshes series stats, passes the last motion event and the
 * longPressed flag to each active renderer, then reports the selected item to the move listener.
 * Gesture callbacks set and clear longPressed and schedule a 5 second auto-hide after the finger
 * lifts.
 */
package app.chart.graph;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import cn.belnorex.graph.entity.TimesEntity;
import cn.belnorex.logger.Logs;

import chart.PaintStyle;
import chart.SecurityInfo;
import chart.TimesSeries;
import chart.draw.GraphGestureListener;
import chart.draw.IndicatorSettings;
import chart.draw.RectCallback;
import chart.indicator.BollIndicator2;
import chart.indicator.KdjIndicator2;
import chart.indicator.MacdIndicator2;
import chart.indicator.PointIndicatorRenderer;
import chart.indicator.RsiIndicator2;
import chart.indicator.TimeLineRenderer;
import chart.indicator.VolumeRenderer;

import java.util.List;

public class TimesGraphView extends BaseGraphView {

    public TimesSeries graphData;

    /**
     * Key into renderers for the middle area in portrait, used only while indicatorEnabled is
     * true.
     */
    public int indicatorType;

    public RectCallback<TimesEntity> graphMoveListener;

    public TimeLineRenderer axisRenderer;

    /**
     * Keys 0 to 4 map to volume, MACD, BOLL, KDJ and RSI; a mode with no entry gives null, and
     * that area then draws no indicator.
     */
    public SparseArray<PointIndicatorRenderer> renderers;

    /**
     * Fraction by which each frame's right edge is pulled toward its left edge: 0 draws full
     * width, 1 draws zero width.
     */
    public float highlightScale;

    /**
     * Set by a long press and cleared by a tap, a scroll end or the delayed hide; renderers
     * receive it to decide whether to draw the highlight.
     */
    public boolean longPressed = false;

    public View.OnClickListener middleModeClickListener;

    public View.OnClickListener bottomModeClickListener;

    public int landscapeMiddleMode;

    public int landscapeBottomMode;

    public int lineColor;

    /**
     * The hit rects are the 50dp buttons at the left of the middle and lower areas; the touch
     * rects are the same buttons grown by 10dp on every side and are what taps are tested against.
     */
    public final RectF topHitRect = new RectF();

    public final RectF topTouchRect = new RectF();

    public final RectF bottomHitRect = new RectF();

    public final RectF bottomTouchRect = new RectF();

    public boolean portrait = true;

    public boolean indicatorEnabled = true;

    public TimesGraphView(Context context) {
        super(context);
    }

    private void drawFrame(Canvas canvas) {
        // Example: left 0, right 100, highlightScale 0.25 gives 100 - 100 * 0.25 = 75.
        float upperRight = interpolate(upperRect.left, upperRect.right, highlightScale);
        float middleRight = interpolate(middleRect.left, middleRect.right, highlightScale);

        // textPaint is shared with every renderer, so any state they left on it is cleared before
        // the frame is drawn.
        textPaint.reset();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(lineColor);

        // draw content border
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);

        // horizontal grid lines at 1/4, 1/2 and 3/4 of the upper area
        if (axisRenderer.getColors().isShowGridLine()) {
            // With top 10 and height 200 the three lines fall at y 60, 110 and 160.
            canvas.drawLine(
                    upperRect.left, upperRect.top + upperRect.height() * 1 / 4,
                    upperRight, upperRect.top + upperRect.height() * 1 / 4,
                    textPaint);
            canvas.drawLine(
                    upperRect.left, upperRect.top + upperRect.height() / 2,
                    upperRight, upperRect.top + upperRect.height() / 2,
                    textPaint);
            canvas.drawLine(
                    upperRect.left, upperRect.top + upperRect.height() * 3 / 4,
                    upperRight, upperRect.top + upperRect.height() * 3 / 4,
                    textPaint);
        }

        // border
        canvas.drawRect(upperRect.left, upperRect.top, upperRight, upperRect.bottom - upperRect.endValue, textPaint);

        // Unlike the upper border, the middle border reaches its full bottom edge because no
        // endValue is subtracted.
        canvas.drawRect(middleRect.left, middleRect.top, middleRight, middleRect.bottom, textPaint);

        // The lower area exists only in landscape, so its border is skipped in portrait.
        if (!portrait) {
            float lowerRight = interpolate(lowerRect.left, lowerRect.right, highlightScale);
            canvas.drawRect(lowerRect.left, lowerRect.top, lowerRight, lowerRect.bottom, textPaint);
        }
    }

    /**
     * Fraction 0 returns stop and 1 returns start, so larger fractions move the result toward
     * start.
     */
    public final float interpolate(float start, float stop, float fraction) {
        return stop - (stop - start) * fraction;
    }

    @Override
    public void setExpanded(boolean expandable) {
        // The touch rects are derived from middleRect and lowerRect, so they are recomputed only
        // after the base class has applied the change.
        super.setExpanded(expandable);
        updateTouchRects();
        invalidate();
    }

    /**
     * Both buttons are 50dp wide; their height is middleRect's limit when it is positive and 50dp
     * otherwise, and the lower button reuses that height.
     */
    public void updateTouchRects() {
        // 按中部高度调整按钮高度
        float buttonHeight = dpToPx(50);
        if (middleRect.getLimit() > 0) {
            buttonHeight = middleRect.getLimit();
        }
        topHitRect.set(middleRect.left, middleRect.top,
                middleRect.left + dpToPx(50), middleRect.top + buttonHeight);
        bottomHitRect.set(lowerRect.left, lowerRect.top,
                lowerRect.left + dpToPx(50), lowerRect.top + buttonHeight);

        // A negative inset grows the rect, so a 50x50dp button gets a 70x70dp touch area.
        float margin = -dpToPx(10);
        topTouchRect.set(topHitRect);
        topTouchRect.inset(margin, margin);

        bottomTouchRect.set(bottomHitRect);
        bottomTouchRect.inset(margin, margin);
    }

    private void notifyGraphMove() {
        if (graphMoveListener != null) {
            // Outside a long press the listener gets x 0 and a null item, which lets it clear
            // whatever it shows.
            if (!longPressed) {
                graphMoveListener.accept(middleRect, 0, null);
                return;
            }

            float axisX = axisRenderer.getTouchX();
            int selectedIndex = axisRenderer.getSelectedIndex();
            // An out-of-range or negative selected index sends nothing at all, so the listener
            // keeps its last value.
            if (graphData != null && selectedIndex >= 0 && selectedIndex < graphData.getCount()) {
                graphMoveListener.accept(middleRect, axisX, graphData.getItem(selectedIndex));
            }
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Reserves 15dp at the bottom of the upper area; the upper border stops that far above the
        // area's bottom edge.
        upperRect.endValue = dpToPx(15);

        // Sizes of the areas change with the view, so the button rects must follow.
        updateTouchRects();
    }

    @Override
    public void drawGraph(Canvas canvas) {
        // The frame is drawn first so the renderers paint over the grid and borders.
        drawFrame(canvas);

        // Stats are refreshed before any renderer reads the series in this pass.
        graphData.updateStats();

        MotionEvent event = getLastMotionEvent();
        axisRenderer.handleTouch(canvas, upperRect, graphData, event, longPressed);
        PointIndicatorRenderer indicatorRenderer;
        if (portrait) {
            // With indicators disabled the middle area falls back to volume, key 0.
            indicatorRenderer = indicatorEnabled ? renderers.get(indicatorType) : renderers.get(0);
        } else {
            // Landscape ignores indicatorType and uses the two landscape modes read from settings.
            indicatorRenderer = renderers.get(landscapeMiddleMode);
            PointIndicatorRenderer bottomRenderer = renderers.get(landscapeBottomMode);
            if (bottomRenderer != null) {
                bottomRenderer.handleTouch(canvas, lowerRect, graphData, event, longPressed);
            }
        }
        if (indicatorRenderer != null) {
            indicatorRenderer.handleTouch(canvas, middleRect, graphData, event, longPressed);
        }

        // Runs after the renderers so the selected index and touch x reflect this frame's event.
        notifyGraphMove();
    }

    @Override
    public boolean isDragging() {
        // Returns true when the series is missing or empty, without consulting the base class.
        return graphData == null || graphData.getItems().isEmpty() || super.isDragging();
    }

    @Override
    public void initAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ChartView);
        // Falls back to color 0 when the attribute is not set; setTimesThemeModel later overwrites
        // it.
        lineColor = ta.getColor(R.styleable.ChartView_vLineColor, 0);
        ta.recycle();

        // The initial modes come from the shared settings singleton, not from XML attributes.
        indicatorType = IndicatorSettings.getInstance().getTimesIndicatorType();
        landscapeMiddleMode = IndicatorSettings.getInstance().getLandscapeTimesMiddleScreen();
        landscapeBottomMode = IndicatorSettings.getInstance().getLandscapeTimesBottomScreen();

        graphData = new TimesSeries();
        // All renderers share textPaint, which is why drawFrame resets it before use.
        axisRenderer = new TimeLineRenderer(textPaint);
        renderers = new SparseArray<>(8);
        renderers.put(0, new VolumeRenderer(textPaint));
        renderers.put(1, new MacdIndicator2(textPaint));
        renderers.put(2, new BollIndicator2(textPaint));
        renderers.put(3, new KdjIndicator2(textPaint));
        renderers.put(4, new RsiIndicator2(textPaint));

        setTopRangePercent(0.74f);

        setGraphGestureListener(new GraphGestureListener() {

            private void cancelPendingHide() {
                if (pendingTask != null) {
                    removeCallbacks(pendingTask);
                }
            }

            @Override
            public void hideIndicator() {
                cancelPendingHide();
                // hide indicator if required
                requestParentIntercept(false);
                // Invalidates only on a real state change, avoiding a redraw when nothing was
                // highlighted.
                if (longPressed) {
                    longPressed = false;
                    invalidate();
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 长按状态下，单击事件只是取消长按
                if (longPressed) {
                    hideIndicator();
                    return true;
                }

                float x = e.getX();
                float y = e.getY();
                // The middle button responds only while indicators are enabled, the lower one only
                // in landscape; with a null listener the tap falls through to the base handler.
                if (indicatorEnabled && topTouchRect.contains(x, y)) {
                    if (middleModeClickListener != null) {
                        middleModeClickListener.onClick(TimesGraphView.this);
                        return true;
                    }
                } else if (!portrait && bottomTouchRect.contains(x, y)) {
                    if (bottomModeClickListener != null) {
                        bottomModeClickListener.onClick(TimesGraphView.this);
                        return true;
                    }
                }

                return super.onSingleTapUp(e);
            }

            @Override
            public void onDown(MotionEvent e) {
                cancelPendingHide();
                super.onDown(e);
            }

            @Override
            public void onUp(MotionEvent event) {
                // cancel pending call
                cancelPendingHide();

                // prepare new pending call
                if (pendingTask == null) {
                    pendingTask = this::hideIndicator;
                }

                // post call on event loop
                postDelayed(pendingTask, 5000);
            }

            @Override
            public void onLongPressMove(MotionEvent e) {
                // Redraws only while long pressed, so plain moves do not trigger redraws here.
                if (longPressed) {
                    invalidate();
                }
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Logs.e("onLongPress");
                longPressed = true;
                // Asks the parent not to intercept, keeping later move events with this view while
                // the highlight follows the finger.
                requestParentIntercept(true);
                onLongPressMove(e);
            }

            @Override
            public void onScrollEnd(boolean fling) {
                // cancel pending call
                cancelPendingHide();
                // After a fling the parent intercept request is left as it was; only a plain
                // scroll releases it.
                if (!fling) {
                    // hide indicator if required
                    requestParentIntercept(false);
                }
                if (longPressed) {
                    longPressed = false;
                    invalidate();
                }
            }
        });
    }

    /**
     * Resets every renderer, then redraws so each draws again from its reset state.
     */
    public void refresh() {
        for (int i = 0; i < renderers.size(); i++) {
            renderers.valueAt(i).reset();
        }
        invalidate();
    }

    public void setSecurityInfo(SecurityInfo info) {
        axisRenderer.setListener(info);
        for (int i = 0; i < renderers.size(); i++) {
            PointIndicatorRenderer r = renderers.valueAt(i);
            r.setListener(info);
        }
    }

    public TimesSeries getGraphData() {
        return graphData;
    }

    /**
     * Replaces the series items and redraws; stats are recomputed in the next drawGraph.
     */
    public void setGraphDataList(List<TimesEntity> graphData) {
        this.graphData.setItems(graphData);
        invalidate();
    }

    public void setHighlightScale(float highlightScale) {
        // Does not invalidate; the new scale shows on the next draw.
        this.highlightScale = highlightScale;
    }

    public void setIndicatorType(int indicatorType) {
        this.indicatorType = indicatorType;
        invalidate();
    }

    public void setGraphMoveListener(RectCallback<TimesEntity> graphMoveListener) {
        this.graphMoveListener = graphMoveListener;
    }

    public void setTimesThemeModel(PaintStyle colors) {
        this.axisRenderer.setColors(colors);
        for (int i = 0; i < renderers.size(); i++) {
            PointIndicatorRenderer r = renderers.valueAt(i);
            r.setColors(colors);
        }
        // Takes the frame color from the theme; no redraw is requested here.
        lineColor = colors.getHorizontalAxisTextTopLineColor();
    }

    public void setGradientEnabled(boolean enabled) {
        axisRenderer.setFillArea(enabled);
    }

    public int getIndicatorType() {
        return indicatorType;
    }

    public int getLandscapeMiddleMode() {
        return landscapeMiddleMode;
    }

    public int getLandscapeBottomMode() {
        return landscapeBottomMode;
    }

    public void setAxisIndicatorEnabled(boolean enabled) {
        axisRenderer.setShowMarkers(enabled);
    }

    public void setGrayData(boolean enabled) {
        axisRenderer.setAltStyle(enabled);
    }

    public void setMiddleModeClickListener(View.OnClickListener middleModeClickListener) {
        this.middleModeClickListener = middleModeClickListener;
    }

    public void setBottomModeClickListener(View.OnClickListener bottomModeClickListener) {
        this.bottomModeClickListener = bottomModeClickListener;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
        // Landscape is drawn expanded and portrait collapsed, which also recomputes the touch
        // rects.
        setExpanded(!portrait);
    }

    public void setAverageSplit(boolean averageSplit) {
        axisRenderer.setCenterLabels(averageSplit);
    }

    public void setAllRenderersHighlight(boolean show) {
        for (int i = 0, size = renderers.size(); i < size; i++){
            renderers.valueAt(i).setVisible(show);
        }
    }

    public float[] getLastPointAxis() {
        return axisRenderer.getLastPointPosition(graphData, upperRect);
    }

    public void setIndicatorEnabled(boolean enabled) {
        // Acts only on a change; only the volume renderer's title follows the flag, and no redraw
        // is requested.
        if (indicatorEnabled != enabled){
            indicatorEnabled = enabled;
            PointIndicatorRenderer r = renderers.get(0);
            if (r instanceof VolumeRenderer) {
                ((VolumeRenderer) r).setShowTitle(enabled);
            }
        }
    }

    public RectF getFrameRect() {
        return bounds;
    }

    public RectF getBodyRect() {
        return upperRect;
    }
}
