/*
 * Draws the MACD sub-chart over the visible index range of a KLineSeries. It shows a DIF line, a
 * DEA line and a MACD histogram on a value range that is symmetric around zero. A header carries
 * the max and min axis labels, the period label and the three values at the last or selected
 * index. drawIndicator caches the three rows through ensureData, then stores the crossing points
 * for the current mode in points before drawing. The cached rows stay until reset() clears them.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.Path;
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

public class MacdIndicator extends IndicatorRenderer {

  // data[0] = DIF, data[1] = DEA, data[2] = MACD柱
  public double[][] data;
  public final RectF plotArea = new RectF();
  /**
   * Colors pair by position with labels and the rows: index 0 is DIF, 1 is DEA and 2 is MACD.
   * drawStyledText takes the two arrays together, so their order must match.
   */
  public final int[] colors2 = {
          colors.getMaColor1(),   // DIF
          colors.getMaColor2(),   // DEA
          colors.getMaColor3()    // MACD柱
  };
  /**
   * Reused on every draw, so each call overwrites the three entries instead of allocating new
   * ones.
   */
  public final String[] labels = new String[3];

  public MacdIndicator(TextPaint paint) {
    super(paint);
  }
  /**
   * Fetches rows only when nothing is cached, so the cached rows stay in use until reset() sets
   * data to null. It returns false when the series yields no rows, and then both callers draw or
   * return nothing.
   */
  private boolean ensureData(KLineSeries stepData) {
    if (data == null) {
      data = stepData.getBollValues();
    }
    return data != null;
  }

  /**
   * getSortedUniquePeriods(3) must hold at least three entries, which are shown in array order.
   * For example, {9, 12, 26} gives "MACD (9,12,26)".
   */
  public final String getParamsLabel() {
    int[] periods = IndicatorSettings.getInstance().getSortedUniquePeriods(3);
    return String.format("MACD (%s,%s,%s)",periods[0],periods[1],periods[2]);
  }
  /**
   * Feeds each index from startIndex to endIndex into a fresh CrossoverTracker and returns the
   * crossing points it collects. The type chooses which pair of values is compared. Any type other
   * than 100 to 103, or a series with no rows, gives an empty list. Each row must hold at least
   * endIndex + 1 values.
   */
  public List<Pair<Integer, Double>> getDrawPoints(int type, KLineSeries data) {
    if (ensureData(data)) {
      int s = data.startIndex;
      int e = data.endIndex;
      CrossoverTracker tracker = new CrossoverTracker();
      switch (type) {
        // 金叉：DIF 上穿 DEA（data[0] 上穿 data[1]）
        case 100:
          tracker.reset();
          for (int i = s; i <= e; i++) {
            tracker.update(i, this.data[0][i], this.data[1][i]);
          }
          return tracker.getCrossPoints();

        // 死叉：DIF 下穿 DEA（data[0] 下穿 data[1]）
        case 101:
          tracker.reset();
          for (int i = s; i <= e; i++) {
            // Passes the same two rows as case 100 but in reverse order, so the tracker reports
            // the opposite crossing.
            tracker.update(i, this.data[1][i], this.data[0][i]);
          }
          return tracker.getCrossPoints();

        // 上穿零轴：MACD 柱（data[2]）从负转正
        case 102:
          tracker.reset();
          for (int i = s; i <= e; i++) {
            // The histogram is compared with a constant 0, so the zero line acts as the second
            // series. Case 103 swaps that order in the same way.
            tracker.update(i, this.data[2][i], 0);
          }
          return tracker.getCrossPoints();

        // 下穿零轴：MACD 柱（data[2]）从正转负
        case 103:
          tracker.reset();
          for (int i = s; i <= e; i++) {
            tracker.update(i, 0, this.data[2][i]);
          }
          return tracker.getCrossPoints();
      }
    }

    return Collections.emptyList();
  }
  @Override
  public void reset() {
    super.reset();
    // Clearing the cache makes ensureData fetch fresh rows on the next draw.
    data = null;
  }
  @Override
  public void drawIndicator(Canvas canvas, SuperRect mainRect, KLineSeries stepData, boolean selected) {
    if (ensureData(stepData)) {
      paint.reset();
      paint.setAntiAlias(true);
      int s = stepData.startIndex;
      int e = stepData.endIndex;
      double[] minMax = ChartPainter.rangeOf(data, s, e);
      double rangeMin = minMax[0];
      double rangeMax = minMax[1];
      // Makes the scale symmetric so that zero sits in the middle of the plot. For example,
      // rangeMin -0.8 and rangeMax 0.5 give max 0.8 and min -0.8.
      double max = Math.max(Math.abs(rangeMin), Math.abs(rangeMax));
      double min = -max; // DIF/DEA 可正可负，最小值对称取负
      // Recomputed on every draw so the markers follow the current mode and visible range;
      // drawPoints reads this list at the end.
      points = getDrawPoints(mode, stepData);

      // draw header
      RectF headerRect = drawHeader(canvas, " MACD ", mainRect);
      float txtLeft = headerRect.left;
      float txtBottom = headerRect.bottom;
      float headerHeight = headerRect.height();

      //draw infos
      float headerGap = dpToPx(2);
      plotArea.set(mainRect);
      // The plot starts 2dp below the header, and the same header height plus gap is passed to
      // mainRect.setLimit.
      plotArea.top = headerRect.bottom + headerGap;
      mainRect.setLimit(headerHeight + headerGap);

      float drawX = headerRect.right + dpToPx(10);
      float y = headerRect.centerY();
      TextAxisType typeLeftCenter = TextAxisType.LEFT_CENTER;

      // The max and min labels are right-aligned 3dp before the panel's left edge: max just under
      // the header, min at the bottom.
      if (!isNearBottom(mainRect)) {
        ChartPainter.drawAlignedText(canvas,
                formatNumber(max),
                dpToPx(11),
                colors.getAxisTextColor(),
                txtLeft - dpToPx(3),
                txtBottom,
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
                y,
                typeLeftCenter);

        drawX = bounds.right + dpToPx(10);
      }


      // draw last date value
      int index;
      // With a selection, the values follow the selected index. When getCenterX() lies in the left
      // half, the label block is right-aligned at the panel's right edge. Without a selection, the
      // values are those of the last visible index.
      if (selected) {
        index = getSelectedIndex();
        if (getCenterX() < mainRect.centerX()) {
          typeLeftCenter = TextAxisType.RIGHT_CENTER;
          drawX = mainRect.right;
        }
        drawGridLine(canvas, mainRect, colors.getGridColor());
      } else {
        index = e;
      }
      // Each row index is clamped into 0..length-1 on its own, so an index past the data, such as
      // 120 with 100 values, shows the value at 99 instead of throwing.
      int i = Math.min(index, data[0].length - 1);
      int j = Math.min(index, data[1].length - 1);
      int k = Math.min(index, data[2].length - 1);
      i = i < 0 ? 0 : i;
      j = j < 0 ? 0 : j;
      k = k < 0 ? 0 : k;
      labels[0] = formatLabel(" DIF: ",data[0][i]); // DIF
      labels[1] = formatLabel(" DEA: ",data[1][j]); // DEA
      labels[2] = formatLabel(" MACD: ",data[2][k]); // MACD柱
      ChartPainter.drawStyledText(canvas,
              drawX,
              y,
              labels,
              colors2,
              dpToPx(11),
              typeLeftCenter);

      // draw main rect
      if (!isOutOfBounds(mainRect)) {
        // range is pixels per value unit, since the DIF line below computes y as bottom minus (max
        // + value) times range.
        double range = ChartPainter.heightPerUnit(plotArea, max, min);

        List<Path> paths = ChartPainter.resetPaths(2);
        Path difPath = paths.get(0); // DIF
        Path deaPath = paths.get(1); // DEA
        double[] difValues = data[0];
        double[] deaValues = data[1];
        double[] macdValues = data[2];

        canvas.save();
        clipContent(canvas,plotArea,stepData);
        float unitWidth = getUnitWidth();
        for (int idx = s; idx <= e; idx++) {
          // Indices beyond any row are skipped. A NaN DIF skips the bar too, so the lines resume
          // at the next valid index.
          if (idx >= difValues.length || idx >= deaValues.length || idx >= macdValues.length) continue;
          float l = ChartPainter.xOfIndex(plotArea, unitWidth, idx, s);
          // Bars take 70% of a slot, and centerX places the line points over the middle of each
          // bar.
          float width = unitWidth * 0.7f;
          float centerX = l + width / 2f;

          double dif = difValues[idx];
          if (Double.isNaN(dif)) continue;
          double dea = deaValues[idx];
          double macd = macdValues[idx];

          //draw bar
          int color = ChartPainter.colorForTrend(Double.compare(macd, 0.0));
          paint.setColor(color);
          float top = ChartPainter.yOfValue(plotArea, macd, max, range);
          float right = l + width;
          float bottom = ChartPainter.yOfValue(plotArea, 0.0, max, range);
          // The bar spans from the zero line to the MACD value. Top and bottom are swapped for
          // negative values so drawRect always receives the upper edge first.
          float barTop = top > bottom ? bottom : top;
          float barBottom = top > bottom ? top : bottom;
          canvas.drawRect(l, barTop, right, barBottom, paint);

          //draw line DIF
          float cx = centerX;
          // Because min is -max, max + dif equals dif - min, so the point is measured up from the
          // plot's bottom edge.
          float cy = (float) (plotArea.bottom - (max + dif) * range);
          ChartPainter.addPathPoint(difPath, cx, cy);

          //draw line DEA
          cy = (float) (plotArea.bottom - (max + dea) * range);
          ChartPainter.addPathPoint(deaPath, cx, cy);
        }

        //draw line DIF
        ChartPainter.strokePath(canvas, difPath, colors2[0], dpToPx(0.7f));

        //draw line DEA
        ChartPainter.strokePath(canvas, deaPath, colors2[1], dpToPx(0.7f));

        //draw points
        drawPoints(canvas,plotArea,unitWidth,s,min,max);
        // Restores the clip set by clipContent, so later drawing is not limited to the plot.
        canvas.restore();
      }
    }
  }
}
