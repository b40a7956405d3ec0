/*
 * Draws intraday volume bars below an optional " VOL " title and the maximum-volume text. Each bar
 * is scaled so the largest volume fills the height left beneath that text.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextPaint;

import chart.TimesSeries;
import chart.draw.ChartPainter;
import cn.belnorex.graph.entity.TimesEntity;
import cn.belnorex.graph.helper.TextAxisType;
import cn.belnorex.graph.view.SuperRect;

public class VolumeRenderer extends PointIndicatorRenderer {
    public boolean showTitle = true;

    public VolumeRenderer(TextPaint paint) {
        super(paint);
    }

    // 画成交量柱子，颜色按相对前一个点的涨跌
    @Override
    public void drawIndicator(Canvas canvas, SuperRect rect, TimesSeries data, boolean showLastPrice) {
        paint.reset();
        paint.setAntiAlias(true);
        RectF label;
        if (showTitle) {
            //画标题
            label = drawTitle(canvas, " VOL ", rect);
        } else {
            // With no title, a zero-size rect at the top-left corner places the max-volume text at
            // the top of the pane.
            label = new RectF(rect.left, rect.top, rect.left, rect.top);
        }
        //画成交量左上最值
        float startPadding = dpToPx(2);
        String text = formatVolume(data.getMaxVolume());
        float textSize = dpToPx(11);
        int color = colors.getTextColor();
        float labelBottom = ChartPainter.drawAlignedText(canvas, text, textSize, color, label.left, dpToPx(3) + label.bottom, TextAxisType.LEFT_TOP).bottom + startPadding;

        //柱子可用的高度
        float barAreaHeight = rect.bottom - labelBottom;
        if (barAreaHeight <= 0) {
            return;
        }
        //画柱子
        float unitWidth = getUnitWidth();
        float x, startX, stopX;
        TimesEntity entity;
        double volume;

        float defaultRight, prevPrice;
        int trend;
        // Scale so the max volume reaches labelBottom. With 100px of height and a max of 5,000, a
        // volume of 2,500 gives a 50px bar.
        double timesPerUnit = barAreaHeight / data.getMaxVolume();
        float timesForStyle = barWidthFactor(data);
        for (int index = 0; index < data.getCount(); index++) {
            x = rect.left + index * unitWidth;
            entity = data.getItem(index);
            volume = entity.volume;

            // Bars are centred on the point's x. Unit width 2 and factor 2.3 give a bar 4.6px wide
            // that starts 2.3px to its left.
            startX = (float) (x - unitWidth * timesForStyle / 2f);
            stopX = startX + unitWidth * timesForStyle;
            prevPrice = data.getPrevClose();

            int prevIndex = index - 1;
            // Colour compares with the previous point's last price, or with the previous close for
            // the first point.
            if (prevIndex >= 0) prevPrice = data.getItem(prevIndex).lastPrice;
            trend = Float.compare(entity.lastPrice, prevPrice);
            paint.setColor(ChartPainter.colorForTrend(trend));
            defaultRight = (float) (rect.bottom - volume * timesPerUnit);
            canvas.drawRect(startX, defaultRight, stopX, rect.bottom, paint);
        }
        if (showLastPrice) {
            drawGridLine(canvas, rect);
        }
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }
    
    private float barWidthFactor(TimesSeries timeData) {
        // 数据点少于 1000 时用较窄的柱宽系数
        if (timeData.getCount() < 1000) {
            return 0.7F;
        } else {
            return 2.3F;
        }
    }
}
