/*
 * Renders the volume pane of a candlestick chart: a " VOL " header, the largest volume as text,
 * one bar per visible candle, the volume moving-average lines, and a row of MA values.
 * drawIndicator drives everything. It loads maValues through ensureMaData and sets bounds as the
 * bar area below the header text. It then draws bars and lines inside a clip, and restores the
 * canvas before drawing the value labels. maValues and textBuffer are kept across draws, and reset
 * clears maValues so the next draw reloads it.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import chart.KLineSeries;
import chart.draw.ChartPainter;
import chart.draw.IndicatorSettings;
import chart.draw.PlotBounds;
import cn.belnorex.graph.entity.KLineEntity;
import cn.belnorex.graph.helper.TextAxisType;
import cn.belnorex.graph.view.SuperRect;

import java.util.Arrays;

public class KLineRenderer extends IndicatorRenderer {
    /**
     * Bar and MA-line area: a copy of the rect given to drawIndicator, with its top moved 2dp
     * below the header, or below the max-volume text when showLabel is set.
     */
    public final RectF bounds;
    public final int[] maColors;
    /**
     * When true, the max volume goes on its own line under the header. When false, it is drawn
     * beside the header, split into two lines.
     */
    public boolean showLabel = false;
    public StringBuilder textBuffer=new StringBuilder();
    /**
     * Volume moving averages from the series, one row per MA period, each row indexed like the
     * series items. Row i is paired with period i when labels are formatted.
     */
    public double[][] maValues;

    public KLineRenderer(TextPaint paint) {
        super(paint);
        bounds = new RectF();
        int ma1Color = colors.getMa1Color();
        int ma2Color = colors.getMa2Color();
        int ma3Color = colors.getMa3Color();
        // maColors holds the three MA colours from the theme, read once here.
        maColors = new int[]{ma1Color, ma2Color, ma3Color};
    }

    @Override
    public void reset() {
        super.reset();
        maValues = null;
    }

    private boolean ensureMaData(KLineSeries series) {
        // Reloads when nothing is cached or when the first row's length no longer matches the
        // series count, such as after new candles arrive. Otherwise the cached rows are reused
        // across redraws.
        if (maValues == null || maValues[0].length != series.getCount()) {
            maValues = series.getVolumeMaLines();
        }
        return (maValues != null && maValues.length > 0);
    }

    @Override
    public void drawIndicator(Canvas canvas, SuperRect rect, KLineSeries series, boolean drawXAxis) {
        if (!ensureMaData(series)) {
            return;
        }
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(colors.getTextColor());

        int startIndex = series.startIndex, endIndex = series.endIndex;
        String text;

        RectF label = drawHeader(canvas, " VOL ", rect);
        float left = label.left;
        float bottom = label.bottom;
        float startPadding = dpToPx(2);
        float leftPadding = label.right + dpToPx(10);
        float baseHeight = label.centerY();

        float x;

        //在标题下方画最大成交量
        if (showLabel) {
            text = formatVolume(series.maxVolume);
            bottom = ChartPainter.drawAlignedText(canvas, text, dpToPx(11), colors.getTextColor(), label.left, dpToPx(3) + label.bottom, TextAxisType.LEFT_TOP).bottom;
        }
        rect.setLimit(label.height() + startPadding);
        // Stops here when isOutOfBounds rejects the rect, after the header and any max-volume text
        // are already drawn.
        if (isOutOfBounds(rect)) {
            return;
        }
        this.bounds.set(rect);
        this.bounds.top = startPadding + bottom;

        //未在标题下方显示时，把最大成交量在最后一个数字后换行，画在标题旁
        if (!showLabel) {
            paint.setTextSize(dpToPx(11));
            text = formatVolume(series.maxVolume);
            int pos = ChartPainter.lastDigitIndex(text);
            if (pos >= 0) {
                textBuffer.setLength(0);
                textBuffer.append(text);
                // Inserts a break right after the last digit, so the number and the text after it
                // sit on two lines.
                textBuffer.insert(pos+1, '\n');
            }
            PlotBounds measured = ChartPainter.measureOffsetBounds(text, left, bottom - dpToPx(5), dpToPx(11), TextAxisType.RIGHT_TOP, dpToPx(-5), 0);
            // The layout width is the measured single-line text width, and ALIGN_CENTER centres
            // both lines within it. The canvas is translated so the layout lands at the measured
            // offset.
            StaticLayout staticLayout = new StaticLayout(textBuffer.toString(), paint, (int) measured.bounds.width(), Layout.Alignment.ALIGN_CENTER, 1f, 0.0f, false);
            canvas.save();
            canvas.translate(measured.offsetX, measured.offsetY);
            staticLayout.draw(canvas);
            canvas.restore();
        }

        canvas.save();
        clipContent(canvas, rect, series);

        //最大值取均线区间最大值和最大成交量中的较大者
        double volumeMax = Math.max(ChartPainter.rangeOfRows(maValues, startIndex, endIndex, true)[1], series.maxVolume);
        // The scale runs from 0 up to volumeMax. For example, an MA peak of 8,000 and a max volume
        // of 10,000 give a top of 10,000.
        double timesPerUnit = ChartPainter.heightPerUnit(this.bounds, volumeMax, 0.0);
        float top, right, baseX;
        //一根根画柱子，计算x轴坐标
        KLineEntity entity;
        for (int index = startIndex; index <= endIndex; index++) {
            // Bars are placed by position in the visible window. With unit width 10, startIndex 40
            // and index 42, the bar spans left+20 to left+27, using 70% of the unit.
            baseX = rect.left + getUnitWidth() * (index - startIndex);
            entity = series.getItem(index);
            //比较看色
            float lastPrice = (float) entity.close;
            float prevPrice = (float) entity.open;
            int prevIndex = index - 1;
            // The previous candle's close is used even when that candle lies left of the visible
            // window. Only the series' first candle falls back to its own open.
            if (prevIndex >= 0) prevPrice = (float) series.getItem(prevIndex).close;
            int trend = Float.compare(lastPrice, prevPrice);
            paint.setColor(ChartPainter.colorForTrend(trend));
            top = ChartPainter.yOfValue(this.bounds, entity.volume, volumeMax, timesPerUnit);
            right = getUnitWidth() * 0.7F + baseX;
            canvas.drawRect(baseX, top, right, rect.bottom, paint);
        }

        //画成交量均线
        int[] styleCache = IndicatorSettings.getInstance().getSortedUniquePeriods(2);
        // Colours are cut or padded to the period count. With more than three periods,
        // Arrays.copyOf pads with 0, which is a fully transparent colour.
        int[] styleCopy = copyMaColors(styleCache.length);
        float lineThickness = dpToPx(0.7F);
        ChartPainter.drawLines(canvas, maValues, this.bounds, startIndex, endIndex, getUnitWidth(), 0.0, volumeMax, styleCopy, lineThickness, getDecimalDigits());
        // Restoring here removes the clip, so the MA value labels can draw outside the content
        // area.
        canvas.restore();

        //画均线数值文本，默认取最后一根，选中时取选中的那根
        int offset = (int) (this.bounds.right - leftPadding);
        TextAxisType axis = TextAxisType.LEFT_CENTER;
        if (drawXAxis) {
            drawGridLine(canvas, rect, colors.getGridLineColor());
            endIndex = getSelectedIndex();
            // While the crosshair is shown, labels use the selected candle. They move to the right
            // edge, right-aligned, when the touch is on the left half.
            if (getCenterX() < rect.centerX()) {
                x = rect.right;
                axis = TextAxisType.RIGHT_CENTER;
            } else {
                x = leftPadding;
            }
        } else {
            x = leftPadding;
        }
        String[] labels = formatMaLabels(styleCache, endIndex);
        int[] labelColors = copyMaColors(styleCache.length);
        ChartPainter.drawStyledTextWithWidth(canvas, x, baseHeight, labels, labelColors, dpToPx(11), axis, offset);
    }

    // 创建一个新的数组来存储复制的元素
    public final int[] copyMaColors(int length) {
        return Arrays.copyOf(maColors, length);
    }

    public final String[] formatMaLabels(int[] mas, int index) {
        int length = mas.length;
        String[] subText = new String[length];
        for (int i = 0; i < length; i++) {
            // Reads maValues[i][index], so maValues needs at least mas.length rows and index must
            // lie within a row.
            subText[i] = String.format(" MA%s: %s ", mas[i], formatVolume(maValues[i][index]));
        }
        return subText;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }
}
