/*
 * Each draw runs in a fixed order. First come marker positions, axis labels with marker ticks, and
 * the dashed previous-close line. Only when the series has points does it then draw the
 * average-price line, the last-price line with its gradient fill and buy/sell markers, the corner
 * scale texts, and optionally the crosshair. Every price y comes from priceToY, which maps the
 * series' min and max linearly onto the rect between a 10dp top inset and bottom minus endValue.
 * Each step resets and reconfigures the shared paint, and the two fill gradients are cached across
 * draws.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.text.TextPaint;

import app.util.StringUtils;
import chart.AxisLabel;
import chart.BsPoint;
import chart.ChartTheme2;
import chart.TimesSeries;
import chart.VolumeTheme;
import chart.draw.ChartPainter;
import chart.draw.NumberFormatKt;
import chart.draw.PlotBounds;
import chart.marker.BsMarker;
import cn.belnorex.graph.entity.TimesEntity;
import cn.belnorex.graph.helper.TextAxisType;
import cn.belnorex.graph.view.SuperRect;
import cn.belnorex.logger.Logs;
import cn.belnorex.utils.android.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the intraday chart: axis labels, the previous-close baseline, the average line, the price
 * line with its fill, the corner scale values and, when asked, the crosshair. drawIndicator fills
 * markerXs and drawAxisLabels reads it.
 */
public class TimeLineRenderer extends PointIndicatorRenderer {
    /**
     * Switches the price line to the alternate colour and the fill to the alternate gradient,
     * drawn at full alpha.
     */
    public boolean altStyle = false;
    /**
     * Dashes of 10px on and 5px off, used for the previous-close line.
     */
    public final DashPathEffect dashEffect = new DashPathEffect(new float[]{10, 5}, 1);

    /**
     * When true, the x positions of 09:30 points are collected, and short ticks are drawn at every
     * one of them except the first.
     */
    public boolean showMarkers = false;
    public boolean fillArea = true;
    public boolean centerLabels = false;
    /**
     * Each gradient is built on first use from that draw's rect and price range, then reused
     * unchanged on later draws.
     */
    public LinearGradient mainGradient;
    public LinearGradient altGradient;
    /**
     * Rebuilt by collectMarkerXs at the start of every draw, and left empty when showMarkers is
     * false.
     */
    public final List<Float> markerXs = new ArrayList<>();

    public TimeLineRenderer(TextPaint paint) {
        super(paint);
    }

    public void setCenterLabels(boolean centerLabels) {
        this.centerLabels = centerLabels;
    }

    public void setShowMarkers(boolean showMarkers) {
        this.showMarkers = showMarkers;
    }

    public void setFillArea(boolean fill) {
        this.fillArea = fill;
    }

    public void setAltStyle(boolean altStyle) {
        this.altStyle = altStyle;
    }

    @Override
    public void drawIndicator(Canvas canvas, SuperRect superRect, TimesSeries data, boolean drawXAxis) {
        // Labels and baseline are drawn even for an empty series. markerXs is collected for this
        // draw before drawAxisLabels reads it.
        collectMarkerXs(data, superRect);
        drawAxisLabels(canvas, data, superRect);
        //画baseline
        drawBaseline(canvas, superRect, data);
        //画分时主图
        if (data.getCount() == 0) {
            return;
        }
        drawPriceLine(canvas, superRect, data);
        drawPriceArea(canvas, data, superRect);
        drawCornerValues(canvas, data, superRect);
        //画选中点的十字线和文本
        if (drawXAxis) {
            drawLastPrice(canvas, superRect, data);
        }
    }

    private void collectMarkerXs(TimesSeries data, SuperRect rect) {
        markerXs.clear();
        if (!showMarkers) {
            return;
        }
        for (int index = 0; index < data.getCount(); index++) {
            // Exact text match on the item time. For example, a two-day series with 09:30 at items
            // 0 and 241 yields left and left + 241 units.
            if ("09:30".equals(data.getItem(index).time)) {
                markerXs.add(rect.left + getUnitWidth() * index);
            }
        }
    }

    public final void drawPriceLine(Canvas canvas, SuperRect superRect, TimesSeries data) {
        paint.reset();
        List<Path> paths = ChartPainter.resetPaths(1);
        Path line = paths.get(0);
        paint.setAntiAlias(true);
        paint.setColor(colors.getAverageLineColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ScreenUtils.dpToPxRounded(1));
        float lineX, lineY;
        TimesEntity entity;

        for (int index = 0; index < data.getCount(); index++) {
            lineX = superRect.left + getUnitWidth() * index;
            entity = data.getItem(index);

            // This path follows each point's averagePrice, not its last price, and is stroked in
            // the average-line colour.
            float lineValue = entity.averagePrice;
            if (lineValue > 0) {
                lineY = priceToY(data, superRect, lineValue);
                if (line.isEmpty()) {
                    line.moveTo(lineX, lineY);
                } else {
                    line.lineTo(lineX, lineY);
                }
            } else {
                //遇到空值，画线画一半又得重新打底
                if (!line.isEmpty()) {
                    canvas.drawPath(line, paint);
                    line.reset();
                }
            }
        }
        // Draws the last open segment, which the loop leaves undrawn.
        if (!line.isEmpty()) {
            canvas.drawPath(line, paint);
        }
    }

    public final void drawBaseline(Canvas canvas, SuperRect superRect, TimesSeries data) {
        float prevEndY = priceToY(data, superRect, data.getPrevClose());
        //卡在绘图区域内
        prevEndY = Math.max(superRect.top, Math.min(superRect.bottom - superRect.endValue, prevEndY));
        List<Path> paths = ChartPainter.resetPaths(1);
        Path path = paths.get(0);
        paint.setAntiAlias(true);
        path.moveTo(superRect.left, prevEndY);
        path.lineTo(superRect.right, prevEndY);
        paint.reset();
        paint.setColor(colors.getBaselineColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(dashEffect);
        canvas.drawPath(path, paint);
    }

    // 选中点的十字线，以及价格、涨跌幅、时间文本
    public final void drawLastPrice(Canvas canvas, SuperRect rect, TimesSeries series) {
        ChartTheme2 chartColors = colors.getCrosshairTheme();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(chartColors.getLineColor());
        // The vertical line follows the raw touch x, while the horizontal line and the texts use
        // the item at the selected index.
        float centerX = getTouchX();
        TimesEntity dot = series.getItem(getSelectedIndex());
        float lineY = priceToY(series, rect, dot.lastPrice);
        canvas.drawLine(centerX, rect.top, centerX, rect.bottom, paint);
        canvas.drawLine(rect.left, lineY, rect.right, lineY, paint);
        //画文本
        float rate = dot.getChangeRatio();
        // formatRate holds the formatted price and volume holds the formatted change ratio. Both
        // boxes take the colour of the ratio's sign.
        String formatRate = formatNumber(dot.lastPrice);
        String volume = NumberFormatKt.formatChangeRatio(rate);
        String time = dot.time;
        int textColor = ChartPainter.colorForTrend(Float.compare(rate, 0F));

        //左侧（中间到左侧），依赖主图的价格方位
        PlotBounds offsetBounds = ChartPainter.measureFittedBounds(formatRate, ScreenUtils.dpToPxRounded(11F), rect.left, lineY, TextAxisType.LEFT_CENTER, 0, ScreenUtils.dpToPxRounded(2), rect);
        // If the left-anchored price box reaches past the crosshair, it shifts right by one and a
        // half box widths, to the other side of the line.
        if (offsetBounds.bounds.right > centerX) {
            offsetBounds.offset(offsetBounds.width * 1.5F, 0);
        }
        ChartPainter.drawTextInBox(canvas, formatRate, ScreenUtils.dpToPxRounded(11F), offsetBounds, textColor, chartColors.getBoxColor(), chartColors.getBoxRadius());

        //右侧（中间到右侧），依赖主图的涨跌方位
        offsetBounds = ChartPainter.measureFittedBounds(volume, ScreenUtils.dpToPxRounded(11F), rect.right, lineY, TextAxisType.RIGHT_CENTER, 0, ScreenUtils.dpToPxRounded(2), rect);
        // Mirror rule for the right-anchored ratio box: if it reaches left of the crosshair, it
        // shifts left by 1.5 widths.
        if (offsetBounds.bounds.left < centerX) {
            offsetBounds.offset(-offsetBounds.width * 1.5F, 0);
        }
        ChartPainter.drawTextInBox(canvas, volume, ScreenUtils.dpToPxRounded(11F), offsetBounds, textColor, chartColors.getBoxColor(), chartColors.getBoxRadius());

        //中（中心点到底部）
        offsetBounds = ChartPainter.measureFittedBounds(time, ScreenUtils.dpToPxRounded(11F), centerX, rect.bottom - rect.endValue, TextAxisType.CENTER_TOP, 0, ScreenUtils.dpToPxRounded(2), rect);
        ChartPainter.drawTextInBox(canvas, time, ScreenUtils.dpToPxRounded(11F), offsetBounds, chartColors.getTimeTextColor(), chartColors.getBoxColor(), chartColors.getBoxRadius());
    }

    public final void drawAxisLabels(Canvas canvas, TimesSeries timeData, SuperRect superRect) {
        List<AxisLabel> labels = timeData.getLegendItems();
        if (labels == null || labels.isEmpty()) {
            // 没有图例时按日期生成标签，不足 5 个用空白补齐
            if (timeData.getPadding() <= 1000) {
                return;
            }
            if (timeData.getCount() <= 0) return;

            labels = new ArrayList<>(5);
            // 每个新日期取一个标签
            String lastTime = null;
            for (int i = 0; i < timeData.getCount(); i++) {
                TimesEntity data = timeData.getItem(i);
                // A label is added at the first item of each new date, so a three-day series gives
                // labels at the three indexes where each day begins. data.date must be non-null
                // here.
                if (!data.date.equals(lastTime)) {
                    labels.add(new AxisLabel(StringUtils.substringFrom(data.date, 5, ""), i));
                    lastTime = data.date;
                }
            }
            // Pads to five labels with blanks at index 0. For example, three dates give their
            // three labels plus two blanks.
            while (labels.size() < 5) {
                labels.add(new AxisLabel("   ", 0));
            }
        }

        float y = superRect.bottom - superRect.endValue;
        int xLabelCount = labels.size();
        List<Float> xValues = new ArrayList<>(5);
        // Centred mode ignores label indexes and splits the width into equal cells. A width of 400
        // with 4 labels gives centres at left+50, 150, 250 and 350, and grid lines at left+100,
        // 200 and 300.
        if (centerLabels) {
            float unitWidth = superRect.width() / xLabelCount;
            float start = superRect.left + unitWidth / 2;
            for (int i = 0; i < xLabelCount; i++) {
                xValues.add(start + unitWidth * i);
            }
            for (int i = 0; i < xValues.size(); i++) {
                ChartPainter.drawAlignedText(canvas, labels.get(i).getName(), ScreenUtils.dpToPxRounded(11F), colors.getAxisTextColor(), xValues.get(i), y, TextAxisType.CENTER_TOP);
            }
            if (colors.isShowGridLines()) {
                for (int i = 1; i < xValues.size(); i++) {
                    float x = superRect.left + unitWidth * i;
                    canvas.drawLine(x, superRect.top, x, superRect.bottom - superRect.endValue, paint);
                }
            }
        } else {
            float unitWidth = getUnitWidth();
            float start = superRect.left;
            // Positions follow each label's index, capped at padding minus 1 and floored at 0.
            // With padding 241, an index of 300 is placed at left + 240 units.
            int paddingIndex = timeData.getPadding() - 1;
            if (paddingIndex < 0) paddingIndex = 0;
            for (int i = 0; i < xLabelCount; i++) {
                int index = labels.get(i).getIndex();
                // 不超过最后一个位置
                index = Integer.min(index, paddingIndex);
                xValues.add(start + unitWidth * index);
            }
            // The first label is left-aligned and the last right-aligned at their x. Labels in
            // between are centred, each with an optional grid line.
            ChartPainter.drawAlignedText(canvas, labels.get(0).getName(), ScreenUtils.dpToPxRounded(11F), colors.getAxisTextColor(), xValues.get(0), y, TextAxisType.LEFT_TOP);
            ChartPainter.drawAlignedText(canvas, labels.get(xValues.size() - 1).getName(), ScreenUtils.dpToPxRounded(11F), colors.getAxisTextColor(), xValues.get(xValues.size() - 1), y, TextAxisType.RIGHT_TOP);
            for (int i = 1; i < xValues.size() - 1; i++) {
                if (colors.isShowGridLines()) {
                    canvas.drawLine(xValues.get(i), superRect.top, xValues.get(i), superRect.bottom - superRect.endValue, paint);
                }
                ChartPainter.drawAlignedText(canvas, labels.get(i).getName(), ScreenUtils.dpToPxRounded(11F), colors.getAxisTextColor(), xValues.get(i), y, TextAxisType.CENTER_TOP);
            }
        }

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(colors.getMarkerLineColor());
        // Ticks are 10dp tall and rise from the plot bottom. The first marker gets none, so a
        // single 09:30 point draws no tick.
        if (showMarkers && markerXs.size() > 1) {
            float bottom = superRect.bottom - superRect.endValue;
            float top = bottom - ScreenUtils.dpToPxRounded(10);
            for (int i = 1; i < markerXs.size(); i++) {
                float x = markerXs.get(i);
                canvas.drawLine(x, top, x, bottom, paint);
            }
        }
    }

    public final void drawCornerValues(Canvas canvas, TimesSeries timeData, SuperRect superRect) {
        List<TimesSeries.Row> items = timeData.getRows();
        if (items == null || items.isEmpty()) {
            return;
        }


        float maxData = timeData.getMaxPrice();
        float minData = timeData.getMinPrice();
        float baseValue = timeData.getPrevClose();

        // The middle value is the midpoint of max and min, not the previous close. For example,
        // max 10.6 and min 9.8 give 10.2.
        float midData = (maxData + minData) / 2F;
        paint.reset();
        paint.setTextSize(ScreenUtils.dpToPxRounded(11F));
        paint.setColor(colors.getTextColor());
        double heightPerUnit = ChartPainter.heightPerUnit(superRect, maxData, minData);
        float midY = ChartPainter.yOfValue(superRect, midData, maxData, heightPerUnit);
        int padding = ScreenUtils.dpToPxRounded(5);
        ChartPainter.drawOffsetText(canvas, formatNumber(maxData), ScreenUtils.dpToPxRounded(11F), colors.getTextColor(), superRect.left, superRect.top, TextAxisType.LEFT_TOP, padding);
        ChartPainter.drawOffsetText(canvas, formatNumber(midData), ScreenUtils.dpToPxRounded(11F), colors.getTextColor(), superRect.left, midY, TextAxisType.LEFT_BOTTOM, padding);
        ChartPainter.drawOffsetText(canvas, formatNumber(minData), ScreenUtils.dpToPxRounded(11F), colors.getTextColor(), superRect.left, superRect.bottom - superRect.endValue, TextAxisType.LEFT_BOTTOM, padding);

        //封顶，封底的rate文本
        float rate = Float.compare(0.0F, baseValue) == 0 ? 0.0F : (maxData - baseValue) / baseValue;
        ChartPainter.drawOffsetText(canvas, NumberFormatKt.formatChangeRatio(rate * 100F), ScreenUtils.dpToPxRounded(11F), colors.getTextColor(), superRect.right, superRect.top, TextAxisType.RIGHT_TOP, padding);
        rate = Float.compare(0.0F, baseValue) == 0 ? 0.0F : (midData - baseValue) / baseValue;
        ChartPainter.drawOffsetText(canvas, NumberFormatKt.formatChangeRatio(rate * 100F), ScreenUtils.dpToPxRounded(11F), colors.getTextColor(), superRect.right, midY, TextAxisType.RIGHT_BOTTOM, padding);
        rate = Float.compare(0.0F, baseValue) == 0 ? 0.0F : (minData - baseValue) / baseValue;
        ChartPainter.drawOffsetText(canvas, NumberFormatKt.formatChangeRatio(rate * 100F), ScreenUtils.dpToPxRounded(11F), colors.getTextColor(), superRect.right, superRect.bottom - superRect.endValue, TextAxisType.RIGHT_BOTTOM, padding);
    }

    public final float priceToY(TimesSeries timesSeries, SuperRect superRect, double price) {
        // Middle of the rect, measured from top.
        if (timesSeries.getCount() == 0) {
            //默认值
            return superRect.top + (superRect.bottom - superRect.top) / 2F;
        }
        float maxData = timesSeries.getMaxPrice();
        float minData = timesSeries.getMinPrice();
        // The 10dp inset keeps the max price below the top edge. The min maps to bottom minus
        // endValue, the line the axis labels hang from.
        float top = superRect.top + ScreenUtils.dpToPxRounded(10);
        // Example: top 0, a 30px inset, bottom 330, endValue 30, max 11 and min 9. Price 10 gives
        // 30 + 1 × (270 / 2) = 165.
        float y = (float) (top + (maxData - price) * ((superRect.bottom - superRect.endValue - top) / (maxData - minData)));

        // When max equals min and the price equals both, 0 times an infinite scale is NaN, and the
        // inset top is returned instead.
        if (Float.isNaN(y)) {
            return top;
        }
        return y;
    }

    /**
     * Draws the price line and the gradient under it, with this draw's buy/sell markers.
     */
    public final void drawPriceArea(Canvas canvas, TimesSeries data, SuperRect rect) {
        // This local theme shadows the field, so the line width and marker style below are read
        // through this.colors.
        VolumeTheme colors = this.colors.getLineTheme();
        //绘制分时图,价格线与面积
        paint.reset();
        List<Path> paths = ChartPainter.resetPaths(1);
        //一条价格线，以及线下的渐变区域
        Path line = paths.get(0);
        paint.setStrokeWidth(ScreenUtils.dpToPxRounded(this.colors.getLineWidth()));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        float lineY, firstX = rect.left, lastX = 0;
        TimesEntity entity;
        float arrowPrice;
        List<BsMarker> bsMarkers = new ArrayList<>();

        for (int index = 0; index < data.getCount(); index++) {
            lastX = rect.left + getUnitWidth() * index;
            entity = data.getItem(index);

            lineY = priceToY(data, rect, entity.lastPrice);
            // The path begins at the first positive price and earlier points are skipped. After
            // that, every point joins the line, including zero prices.
            if (line.isEmpty()) {
                if (entity.lastPrice > 0) {
                    line.moveTo(lastX, lineY);
                    firstX = lastX;
                }
            } else {
                line.lineTo(lastX, lineY);
            }

            BsPoint bs = entity.bsPoint;
            if (bs != null) {
                arrowPrice = lineY;
                // Buy/sell markers sit on the price line, at their point's x and y.
                bsMarkers.add(new BsMarker(bs.getType(), lastX, arrowPrice));
            }
        }
        int lineColor = colors.getMainLineColor();
        if (altStyle) {
            lineColor = colors.getAltLineColor();
        }
        paint.setColor(lineColor);
        // The line is stroked before the path is extended, so only the price line itself gets the
        // stroke.
        canvas.drawPath(line, paint);
        // Dropping to the plot bottom at the last x, then back at the first drawn x, closes the
        // line into the area that is filled.
        line.lineTo(lastX, rect.bottom - rect.endValue);
        line.lineTo(firstX, rect.bottom - rect.endValue);
        line.close();
        //填充价格线下方区域
        if (fillArea) {
            LinearGradient gradient;
            if (altStyle) {
                if (this.altGradient == null) {
                    // Vertical gradient from the y of the range maximum down to the plot bottom.
                    // CLAMP holds the end colours beyond that span.
                    this.altGradient = new LinearGradient(rect.left, priceToY(data, rect, data.getRangeMax()), rect.left, (rect.bottom - rect.endValue), colors.getAltGradientStart(), colors.getAltGradientEnd(), Shader.TileMode.CLAMP);
                }
                gradient = this.altGradient;
                paint.setAlpha(255);
            } else {
                if (this.mainGradient == null) {
                    this.mainGradient = new LinearGradient(rect.left, priceToY(data, rect, data.getRangeMax()), rect.left, (rect.bottom - rect.endValue), colors.getMainGradientStart(), colors.getMainGradientEnd(), Shader.TileMode.CLAMP);
                }
                gradient = this.mainGradient;
                // The main style fills at alpha 25 of 255, so the gradient shows faintly. The alt
                // style uses full alpha.
                paint.setAlpha(25);
            }
            paint.setShader(gradient);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(line, paint);
        }
        // Markers are drawn last, so they sit above both the line and the fill.
        ChartPainter.drawBsPoints(canvas, bsMarkers, this.colors.getBsPointStyle());
    }

    public float[] getLastPointPosition(TimesSeries data, SuperRect superRect) {
        // Returns null for null data, no points or no unit width yet. Otherwise it returns {x, y}
        // of the last point, placed the same way as in drawPriceArea.
        if (data == null || data.getItems().isEmpty() || getUnitWidth() <= 0) {
            return null;
        }
        int length = data.getCount();
        TimesEntity dot = data.getItem(length - 1);
        float x = superRect.left + getUnitWidth() * (length - 1);
        float y = priceToY(data, superRect, dot.lastPrice);
        float[] axis = new float[]{x, y};
        Logs.debug("LastPointAxis, x =" + axis[0] + ",y=" + axis[1] + ",length = " + length + ",getLastPrice=" + dot.lastPrice);
        return axis;
    }
}
