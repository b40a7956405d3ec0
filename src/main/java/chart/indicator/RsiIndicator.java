/*
 * Draws the RSI sub-chart: three lines over the visible range of a KLineSeries, scaled between
 * their own lowest and highest visible values. A header shows the axis extremes, the period label
 * and the three values at the last or selected index. drawIndicator refreshes the cached rows
 * through ensureData and stores the crossing points for the current mode in points. It then draws
 * the lines and markers inside a clipped plot area.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.Pair;

import cn.belnorex.graph.helper.TextAxisType;
import cn.belnorex.graph.view.SuperRect;

import chart.KLineSeries;
import chart.draw.ChartPainter;
import chart.draw.CrossoverTracker;
import chart.draw.IndicatorSettings;

import java.util.Collections;
import java.util.List;

public class RsiIndicator extends IndicatorRenderer {

  // data[0..2] = RSI1~RSI3
  public double[][] data;
  public final RectF plotArea = new RectF();
  /**
   * Colors pair with labels and rows by index.
   */
  public final int[] colors4 = {
          colors.getMaColor1(),
          colors.getMaColor2(),
          colors.getMaColor3()
  };
  public final String[] labels = new String[3]; // 每条 RSI 线显示一个 label

  public RsiIndicator(TextPaint paint) {
    super(paint);
  }
  /**
   * Refetches when nothing is cached or the first row's length no longer matches the series count.
   * It returns false when no rows come back, and then nothing is drawn.
   */
  private boolean ensureData(KLineSeries stepData) {
    if (data == null || data[0].length != stepData.getCount()) {
      data = stepData.getMaLines();
    }
    return data != null;
  }

  /**
   * Runs each visible index through a fresh CrossoverTracker. Types 100 and 101 compare RSI1 with
   * RSI2 in opposite orders, 106 compares RSI1 with the constant 80, and 107 compares the constant
   * 20 with RSI1. Other types give an empty list.
   */
  public List<Pair<Integer, Double>> getDrawPoints(int type, KLineSeries data) {
    if (ensureData(data)) {
      int s = data.startIndex;
      int e = data.endIndex;
      CrossoverTracker tracker = new CrossoverTracker();
      if (type == 100) {
        //金叉
        tracker.reset();
        for (int i = s; i <= e; i++) {
          tracker.update(i, this.data[0][i], this.data[1][i]);
        }
        return tracker.getCrossPoints();
      }else if (type == 101) {
        //死叉
        tracker.reset();
        for (int i = s; i <= e; i++) {
          tracker.update(i, this.data[1][i], this.data[0][i]);
        }
        return tracker.getCrossPoints();
      }else if (type == 106) {
        tracker.reset();
        for (int i = s; i <= e; i++) {
          tracker.update(i, this.data[0][i], 80);
        }
        return tracker.getCrossPoints();
      }else if (type == 107) {
        tracker.reset();
        for (int i = s; i <= e; i++) {
          tracker.update(i, 20, this.data[0][i]);
        }
        return tracker.getCrossPoints();
      }
    }

    return Collections.emptyList();
  }
  /**
   * Takes the first three entries of getSortedUniquePeriods(6), which must hold at least three.
   */
  public final String getParamsLabel() {
    int[] p = IndicatorSettings.getInstance().getSortedUniquePeriods(6);
    return String.format("RSI (%s,%s,%s)",p[0],p[1],p[2]);
  }
  @Override
  public void reset() {
    super.reset();
    data = null;
  }

  @Override
  public void drawIndicator(Canvas canvas, SuperRect mainRect, KLineSeries stepData, boolean selected) {
    if (ensureData(stepData)) {
      points = getDrawPoints(mode, stepData);
      int s = stepData.startIndex;
      int e = stepData.endIndex;

      // 计算最小最大值
      double[] minMax = ChartPainter.rangeOf(data, s, e);
      double min = minMax[0];
      double max = minMax[1];

      //draw header
      RectF headerRect = drawHeader(canvas, " RSI ", mainRect);
      float headerHeight = headerRect.height();

      //draw infos
      float headerGap = dpToPx(2);
      plotArea.set(mainRect);
      plotArea.top = headerRect.bottom + headerGap;
      mainRect.setLimit(headerHeight + headerGap);

      float drawX = headerRect.right + dpToPx(10);
      float centerY = headerRect.centerY();
      TextAxisType typeLeftCenter = TextAxisType.LEFT_CENTER;

      if (!isNearBottom(mainRect)) {
        ChartPainter.drawAlignedText(canvas,
                formatNumber(max),
                dpToPx(11),
                colors.getAxisTextColor(),
                mainRect.left - dpToPx(3),
                headerRect.bottom,
                TextAxisType.RIGHT_TOP);
        ChartPainter.drawAlignedText(canvas,
                formatNumber(min),
                dpToPx(11),
                colors.getAxisTextColor(),
                mainRect.left - dpToPx(3),
                mainRect.bottom,
                TextAxisType.RIGHT_BOTTOM);
      }

      if (isVisible()) {
        RectF bounds = ChartPainter.drawAlignedText(canvas,
                getParamsLabel(),
                dpToPx(11),
                colors.getValueTextColor(),
                drawX,
                centerY,
                typeLeftCenter);

        drawX = bounds.right + dpToPx(10);
      }

      // draw last date value
      int i = e;
      if (selected) {
        i = getSelectedIndex();
        if (getCenterX() < mainRect.centerX()) {
          typeLeftCenter = TextAxisType.RIGHT_CENTER;
          drawX = mainRect.right;
        }
        drawGridLine(canvas, mainRect, colors.getGridColor());
      }

      labels[0] = formatLabel(" RSI1: ", data[0][i]);
      labels[1] = formatLabel(" RSI2: ", data[1][i]);
      labels[2] = formatLabel(" RSI3: ", data[2][i]);
      ChartPainter.drawStyledText(canvas,
              drawX,
              centerY,
              labels,
              colors4,
              dpToPx(11),
              typeLeftCenter);

      // draw main rect
      if (!isOutOfBounds(mainRect)) {
        // The save/restore pair keeps clipContent's clip limited to the lines and markers.
        canvas.save();
        clipContent(canvas, plotArea, stepData);

        //draw data lines
        ChartPainter.drawSeries(canvas,
                data,
                plotArea,
                s,
                e,
                getUnitWidth(),
                min,
                max,
                colors4,
                dpToPx(0.7f),false,getDecimalDigits());

        //draw points
        drawPoints(canvas,plotArea,getUnitWidth(),s,min,max);
        canvas.restore();
      }
    }
  }
}
