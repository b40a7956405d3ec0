/*
 * Base renderer for panels over a TimesSeries, where points are evenly spaced from window.left
 * with no scroll offset. handleTouch snaps a touch to the nearest lower point, stores
 * selectedIndex and touchX, and then calls the subclass's drawIndicator. Subclasses can use the
 * shared helpers for the header title, the vertical cross line and label and volume formatting.
 * listener supplies market details for volume and decimal formatting, and colors supplies the
 * theme.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.MotionEvent;

import cn.belnorex.graph.helper.TextAxisType;
import cn.belnorex.graph.view.SuperRect;
import cn.belnorex.utils.android.ScreenUtils;

import chart.PaintStyle;
import chart.SecurityInfo;
import chart.TimesSeries;
import chart.draw.ChartPainter;
import chart.draw.DefaultThemes;
import chart.draw.NumberFormatKt;
import chart.draw.PlotBounds;

//基于 TimesSeries 的指标画笔
public abstract  class PointIndicatorRenderer {
    public final TextPaint paint;
    public SecurityInfo listener;
    /**
     * Pixel distance between adjacent points, set on each handleTouch.
     */
    public float unitWidth;
    public int selectedIndex;
    /**
     * Holds the raw touch x only briefly; handleTouch replaces it with the x of the selected
     * point.
     */
    public float touchX;
    public final StringBuilder textBuilder = new StringBuilder();
    public final Paint gridPaint = new Paint();
    public PaintStyle colors;
    public boolean visible=true;

    public PointIndicatorRenderer(TextPaint paint){
        this.colors= DefaultThemes.defaultChartStyle();
        gridPaint.setAntiAlias(true);
        this.paint=paint;
    }

    public void reset() {
    }

    /**
     * 根据触摸位置计算 unitWidth、选中的点及 touchX，再调用 drawIndicator 绘制具体指标
     */
    public void handleTouch(Canvas canvas, SuperRect window, TimesSeries series, MotionEvent event, boolean clicked) {
        touchX = event.getX();
        // Clamped to at least 2 so the divisor size - 1 is never zero.
        int size = series.getPadding();
        size = size < 2 ? 2 : size;
        // Spreads size - 1 intervals across the width, so point 0 sits at left and the last padded
        // point at right; a 300px width with 241 points gives 1.25px per point.
        unitWidth = window.width() / ((float) size - 1);
        // 向下取整得到选中的点，并限制在数据范围内
        selectedIndex = (int) ((touchX - window.left) / unitWidth);
        // Clamped to 0..getCount()-1. With an empty series the upper branch yields -1.
        if (selectedIndex < 0){
            selectedIndex = 0;
        } else if (selectedIndex >= series.getCount()){
            selectedIndex = series.getCount()-1;
        }
        // Snaps touchX onto the selected point, so the cross line drawn by drawGridLine passes
        // through it; a touch 101px from left at 1.25px gives index 80 and x = left + 100.
        touchX = window.left + unitWidth * selectedIndex;
        drawIndicator(canvas,window,series,clicked);
    }

    public abstract void drawIndicator(Canvas canvas, SuperRect window, TimesSeries series, boolean clicked);

    public int dpToPx(float v){
        return ScreenUtils.dpToPxRounded(v);
    }

    /**
     * Uses the cross-line colour from the long-press theme, at the snapped touchX.
     */
    public void drawGridLine(Canvas canvas, SuperRect window) {
        ChartPainter.drawColoredLine(canvas,touchX,
                window.top, touchX, window.bottom,colors.getLongPressDetailThemeModel().getCrossLineColor());
    }

    /**
     * Same 44dp centred box as in IndicatorRenderer, but placed 4dp lower.
     */
    public RectF drawTitle(Canvas canvas, String title, RectF vertices) {
        PlotBounds titleBounds = ChartPainter.measureOffsetBounds(title, vertices.left,vertices.top+dpToPx(4),dpToPx(11), TextAxisType.LEFT_TOP, dpToPx(5), dpToPx(2));
        final float expectedWidth = dpToPx(44);
        final float gap = expectedWidth - titleBounds.bounds.width();
        titleBounds.bounds.right = titleBounds.bounds.left + expectedWidth;
        titleBounds.offsetX += (gap / 2);
        ChartPainter.drawTextInBoxWithBackground(canvas, title, dpToPx(11), titleBounds, Color.WHITE, colors.getButtonBg(), colors.getButtonBg(), dpToPx(2));
        return titleBounds.bounds;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Reuses the shared builder and returns label + number (or "--" for NaN) + " ".
     */
    public String formatLabel(String label, double value) {
        textBuilder.setLength(0);
        textBuilder.append(label);
        if (Double.isNaN(value)) {
            textBuilder.append("--");
        } else {
            textBuilder.append(formatNumber(value));
        }
        return textBuilder.append(" ").toString();
    }

    public String formatNumber(double value){
        return NumberFormatKt.formatFloat((float)value,3);
    }

    /**
     * Outside special markets the volume is truncated to a long before formatting, so any fraction
     * is dropped.
     */
    public String formatVolume(double volume) {
        boolean isSpecialMarket = NumberFormatKt.isSpecialMarket(listener);
        String marketTag = NumberFormatKt.getMarketTag(listener);
        String value;
        if (isSpecialMarket) {
            value = NumberFormatKt.formatValue(volume) + marketTag;
        } else {
            value = NumberFormatKt.formatValueLong((long)volume) + marketTag;
        }
        return value;
    }


    public int getSelectedIndex() {
        return selectedIndex;
    }

    public float getTouchX() {
        return touchX;
    }

    public int getDecimalDigits(){
        return NumberFormatKt.decimalsFor(listener);
    }

    public PaintStyle getColors() {
        return colors;
    }

    public float getUnitWidth() {
        return unitWidth;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setListener(SecurityInfo listener) {
        this.listener = listener;
    }

    public void setColors(PaintStyle colors) {
        this.colors = colors;
    }

}
