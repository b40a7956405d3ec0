/*
 * Draws the main price chart for the visible range of a KLineSeries. Up to 190 visible steps it
 * draws candles with moving-average lines, a date axis, high/low callouts and crossing markers;
 * beyond that it draws a plain close-price line. drawIndicator merges the candle extremes with the
 * extremes of the cached rows into one value range, and every drawing step shares it. It draws the
 * three-level y axis first, then the clipped content and buy/sell markers, then the header title,
 * the selected item's price and date boxes and the MA value labels. The rows stay cached until
 * reset() or until the series length changes.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.Pair;

import cn.belnorex.graph.entity.KLineEntity;
import cn.belnorex.graph.helper.TextAxisType;
import cn.belnorex.graph.view.SuperRect;

import app.chart.graph.SdkHolder;
import app.chart.graph.StringRes2;
import app.util.DateUtils;

import chart.BsPoint;
import chart.KLineSeries;
import chart.draw.ChartPainter;
import chart.draw.IndicatorSettings;
import chart.draw.PlotBounds;

import chart.marker.BsMarker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainIndicator extends IndicatorRenderer {

  public double [][] data;
  /**
   * Compared with 3 in drawDateAxis to show the time of day instead of the date for 14-character
   * timestamps.
   */
  public int period = 0;
  public final RectF plotArea = new RectF();
  /**
   * Supplies line and label colors by row index. copyColors takes a prefix of this array, so only
   * five rows have their own colors.
   */
  public final int[] colors3 = {
          colors.getMaColor1(),
          colors.getMaColor2(),
          colors.getMaColor3(),
          colors.getMaColor4(),
          colors.getMaColor5()
  };
  /**
   * Scratch array refilled by drawYAxis; its length sets the number of axis levels.
   */
  public final double[] axisValues = new double[3];
  public final String title;

  public MainIndicator(TextPaint paint) {
    super(paint);
    title = SdkHolder.INSTANCE.getContext().getString(StringRes2.MAIN_INDICATOR_TITLE);
  }

  /**
   * Splits min..max into evenly spaced levels from top to bottom. Each value is drawn
   * right-aligned at the rect's left edge, with a grid line at every level except the bottom one.
   * For min 10 and max 20 the levels are 20, 15 and 10, at the top, middle and bottom of rect.
   */
  public final void drawYAxis(Canvas canvas, double min, double max,RectF rect) {
    double step = (max - min) / (axisValues.length - 1);
    for (int i = 0; i < axisValues.length; i++) {
      axisValues[i] = max - i * step;
    }
    // Pixels per value unit; a level's y is its distance below max multiplied by this.
    double range = rect.height() / (max - min);
    for (int i = 0; i < axisValues.length; i++) {
      double current = axisValues[i];
      float x = rect.left;
      float y = (float) (rect.top + (max - current) * range);
      ChartPainter.drawAlignedText(canvas,
              formatNumber(current),
              dpToPx(11),
              colors.getAxisTextColor(),
              x,
              y,
              TextAxisType.RIGHT_BOTTOM);
      if (i != axisValues.length - 1) {
        ChartPainter.drawColoredLine(canvas, rect.left, y, rect.right, y,colors.getGridColor());
      }
    }
  }
  /**
   * Used instead of candles for long ranges. It joins the close of each item from start to end
   * into one path. For each item that carries a bsPoint, it collects a BsMarker at that close
   * point and returns the markers for the caller to draw.
   */
  public final List<BsMarker> drawCloseLine(Canvas canvas,
                                        List<KLineEntity> list,
                                        RectF rect,
                                        int start,
                                        int end,
                                        float width,
                                        double minValue,
                                        double maxValue) {
    List<BsMarker> bsMarkers = new ArrayList<>();
    List<Path> paths = ChartPainter.resetPaths(1);
    Path path = paths.get(0);
    double range = ChartPainter.heightPerUnit(rect, maxValue, minValue);
    for (int i = start; i <= end; i++) {
      float cx = ChartPainter.xOfIndex(rect, width, i, start);
      KLineEntity item = list.get(i);
      double close = item.close;
      // Items with a zero or NaN close add neither a path point nor a marker.
      if(ChartPainter.isZeroOrNaN(close)) continue;
      float cy = ChartPainter.yOfValue(rect, close, maxValue, range);
      ChartPainter.addPathPoint(path,cx,cy);

      BsPoint bsPoint = item.bsPoint;
      if (bsPoint != null) {
        bsMarkers.add(new BsMarker(bsPoint.getType(), cx, cy));
      }
    }
    ChartPainter.strokePath(canvas, path, 0x99499EF0, dpToPx(0.7f));
    return bsMarkers;
  }
  public final void drawDateAxis(Canvas canvas, SuperRect mainRect, List<KLineEntity> list, int start, int end) {
    float unit = getUnitWidth();
    float y = mainRect.bottom - mainRect.endValue;  //draw date
    // labelStep is the number of candles in about 80dp, at least 1. Labels only fall on multiples
    // of labelStep, so they stay on the same candles while scrolling. For example, unit 12px with
    // 80dp = 240px gives labelStep = 20, and start 33 gives first = 40.
    int labelStep = (int) Math.ceil(dpToPx(80) / unit);
    if (labelStep < 1) {
      labelStep = 1;
    }
    // Rounds start up to the next multiple of labelStep. With labelStep 20, start 33 becomes 40,
    // and start 40 stays 40.
    int remainder = start % labelStep;
    int first = remainder != 0 ? start + (labelStep - remainder) : start;
    float lastStopX = Float.NEGATIVE_INFINITY;
    RectF last = null;
    for (int i = first; i <= end; i += labelStep) {
      // Centers the label on the candle body, which is 70% of a slot wide.
      float x = mainRect.left + (i - start) * unit + unit * 0.7f / 2f;

      KLineEntity item = list.get(i);
      String date = item.date;
      // Eight-character dates become year/month/day. 14-character timestamps show only the time
      // when period is 3, and month/day otherwise. Dates of other lengths are drawn unchanged.
      if (date.length() == 8) {
        date = DateUtils.reformatDate(date,"yyyyMMdd","yyyy/MM/dd","");
      }else if (date.length() == 14) {
        if (period == 3) {
          date = DateUtils.reformatDate(date,"yyyyMMddHHmmss","HH:mm","");
        }else {
          date = DateUtils.reformatDate(date,"yyyyMMddHHmmss","MM/dd","");
        }
      }
      PlotBounds bounds = ChartPainter.measureAlignedBounds(date,
              x,
              y,
              dpToPx(11),
              TextAxisType.CENTER_TOP);
      float left = bounds.bounds.left;
      // A label is skipped when its box comes within 5px of either edge, or starts less than 10dp
      // after the right edge of the last drawn label. lastStopX moves only for labels that are
      // actually drawn.
      if (left < mainRect.left + 5) {
        continue;
      }
      if(left - lastStopX < dpToPx(10)) continue;
      float right = bounds.bounds.right;
      if (right > mainRect.right - 5) {
        continue;
      }
      lastStopX = right;

      //draw scale line
      ChartPainter.drawColoredLine(canvas, x, y, x, (y - dpToPx(6)),colors.getAxisTextColor());

      //draw date
      last = ChartPainter.drawAlignedText(canvas,
              date,
              dpToPx(11),
              colors.getAxisTextColor(),
              x,
              y,
              TextAxisType.CENTER_TOP);
    }

    // draw split line
    if (last != null) {
      // The two full-width split lines use the top and bottom of the last drawn label box, so they
      // appear only when at least one label was drawn.
      paint.reset();
      paint.setAntiAlias(true);
      paint.setColor(colors.getUpLineColor());
      canvas.drawLine(mainRect.left,last.top,mainRect.right,last.top,paint);
      paint.reset();
      paint.setAntiAlias(true);
      paint.setColor(colors.getDownLineColor());
      canvas.drawLine(mainRect.left,last.bottom,mainRect.right,last.bottom,paint);
    }
  }
  // 在信号点对应的收盘价位置画圈
  public void drawMarkers(Canvas canvas,
                          RectF rect,
                          KLineSeries series,
                          float unitWidth,
                          int startIndex,
                          double minValue,
                          double maxValue) {
    // Circles the close price of each entry in the inherited points list and skips indices outside
    // 0..count-1. The value range passed in must match the one used for the candles, or the
    // circles miss them.
    if (!points.isEmpty()) {
      paint.reset();
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(dpToPx(1.5f));
      paint.setAntiAlias(true);
      paint.setColor(colors.getMarkerColor());
      double range = ChartPainter.heightPerUnit(rect, maxValue, minValue);
      int count = series.getCount();
      for (Pair<Integer, Double> pair : points) {
        int index = pair.first;
        if (index >= 0 && index < count) {
          double close = series.getItem(index).close;
          canvas.drawCircle(ChartPainter.xOfIndex(rect, unitWidth, index, startIndex),
                  ChartPainter.yOfValue(rect, close, maxValue, range),
                  dpToPx(10),
                  paint);
        }
      }
    }
  }
  public void setPeriod(int period) {
    this.period = period;
  }

  @Override
  public void reset() {
    super.reset();
    data = null;
  }
  public final int[] copyColors(int numMaLines) {
    return Arrays.copyOf(colors3, numMaLines);
  }
  /**
   * Fetches rows again when none are cached, the cache is empty, or the first row's length differs
   * from the series count. It returns true only for a non-empty result.
   */
  public final boolean ensureData(KLineSeries stepData) {
    // 数据为空或行数不一致时重新获取
    if (data == null || data.length == 0 || data[0].length != stepData.getCount()) {
      data = stepData.getRsiValues();
    }
    return data != null && data.length > 0;
  }
  /**
   * The text from formatLabel is used as the format pattern, so its %s is filled with periods[i].
   * periods must be no longer than data, and index must lie inside every row.
   */
  public final String[] formatMaLabels(int[] periods, int index) {
    String[] array = new String[periods.length];
    for (int i = 0; i < array.length; i++) {
      array[i] = String.format(formatLabel(" MA%s: ", data[i][index]), periods[i]);
    }
    return array;
  }

  //当前屏幕内的数据条目过多时，切换为close线
  public final boolean isLongRange(int startIndex, int endIndex) {
    return endIndex - startIndex > 190;
  }
  @Override
  public void drawIndicator(Canvas canvas, SuperRect mainRect, KLineSeries stepData, boolean selected) {
    if (ensureData(stepData)) {
      // The plot leaves 30dp at the top for the header. At the bottom it leaves the date axis
      // height endValue plus 10dp.
      plotArea.set(mainRect);
      plotArea.top += dpToPx(30);
      plotArea.bottom -= mainRect.endValue + dpToPx(10);
      int s = stepData.startIndex;
      int e = stepData.endIndex;
      double min = stepData.lowest;
      double max = stepData.highest;
      // minMax holds the lowest and highest values of the rows over s..e.
      double[] minMax = ChartPainter.rangeOfRows(data, s, e, true);

      // The wider of the candle range and the row range wins, but a row extreme of exactly 0 is
      // ignored. With low 10.2: row min 9.8 gives 9.8, row min 10.5 gives 10.2, and row min 0
      // gives 10.2. maxValue is chosen the same way against the highest price.
      double minValue = !(minMax[0] > min) && Double.compare(minMax[0], 0.0) != 0 ? minMax[0] : min;
      double maxValue = !(minMax[1] < max) && Double.compare(minMax[1], 0.0) != 0 ? minMax[1] : max;

      //draw main rect
      drawYAxis(canvas,minValue,maxValue,plotArea);
      List<BsMarker> bsPoints = null;
      canvas.save();
      clipContent(canvas,mainRect,stepData);
      List<KLineEntity> list = stepData.getItems();
      // Long ranges get only the close line. Candles, MA lines, the date axis, high/low callouts
      // and markers appear only for shorter ranges, while buy/sell markers come from either
      // branch.
      if (isLongRange(s,e)) {
        bsPoints = drawCloseLine(canvas,list,plotArea,s,e,getUnitWidth(),minValue,maxValue);
      }else {
        bsPoints = ChartPainter.drawCandles(canvas,list,
                s,
                e,
                getUnitWidth(),
                minValue,
                maxValue,
                0.7f,
                plotArea);
        ChartPainter.drawLines(canvas, data, plotArea, s, e, getUnitWidth(), minValue, maxValue, copyColors(data.length), dpToPx(0.7f),getDecimalDigits());
        //draw date
        drawDateAxis(canvas,mainRect,stepData.getItems(),s,e);
        drawHighLowLabels(canvas,plotArea,stepData,s,minValue,maxValue);
        drawMarkers(canvas,plotArea,stepData,getUnitWidth(),s,minValue,maxValue);
      }
      ChartPainter.drawBsPoints(canvas,bsPoints,colors.getBsColor());
      canvas.restore();

      // draw header
      float headerWidth = dpToPx(10);
      // Mode 99 hides the title. Otherwise headerWidth grows to 10dp plus the title width plus
      // 10dp, so the MA labels start after the title.
      if (mode != 99) {
        RectF bounds = ChartPainter.drawAlignedText(canvas,
                title,
                dpToPx(11),
                colors.getValueTextColor(),
                mainRect.left + headerWidth,
                mainRect.top,
                TextAxisType.LEFT_TOP);
        headerWidth += bounds.width() + headerWidth;
      }
      float drawX = mainRect.left + headerWidth;

      // draw last date value
      int i = e;
      float y = mainRect.top;
      TextAxisType type = TextAxisType.LEFT_TOP;
      // With a selection, the labels show the selected item, right-aligned at the panel's right
      // edge when getCenterX() is in the left half. A horizontal line and a price box mark the
      // selected close, colored by the sign of changeValue. A date box sits under the plot at
      // getCenterX().
      if (selected) {
        i = getSelectedIndex();
        if (getCenterX() < mainRect.centerX()) {
          type = TextAxisType.RIGHT_TOP;
          drawX = mainRect.right;
          y = mainRect.top;
        }
        drawGridLine(canvas, mainRect, colors.getGridColor());
        KLineEntity item = stepData.getItem(i);
        double range = ChartPainter.heightPerUnit(plotArea, maxValue, minValue);
        float cy = ChartPainter.yOfValue(plotArea, item.close, maxValue, range);
        ChartPainter.drawColoredLine(canvas, plotArea.left, cy, plotArea.right, cy, colors.getBoxBackgroundColor());
        String label = formatNumber(item.close);
        int color = ChartPainter.colorForTrend(Double.compare(item.changeValue,0.0));
        PlotBounds bounds = ChartPainter.measureAlignedBounds(label,
                plotArea.left,
                cy,
                dpToPx(11),
                TextAxisType.RIGHT_CENTER);
        ChartPainter.drawTextInBoxWithBackground(canvas,
                label,
                dpToPx(11),
                bounds,
                color,
                colors.getBoxBackgroundColor(),
                colors.getHighlightColor(), 0);

        //draw select line date
        String date = item.date;
        // Here 14-character timestamps always show month/day and time, whatever the period.
        if (date.length() == 8) {
          date = DateUtils.reformatDate(date,"yyyyMMdd","yyyy/MM/dd","");
        } else if (date.length() == 14) {
          date = DateUtils.reformatDate(date,"yyyyMMddHHmmss","MM/dd HH:mm","");
        }

        float cx = getCenterX();
        bounds = ChartPainter.measureFittedBounds(date,
                dpToPx(11),
                cx,
                mainRect.bottom - mainRect.endValue,
                TextAxisType.CENTER_TOP,
                0,
                dpToPx(2),
                mainRect);
        ChartPainter.drawTextInBoxWithBackground(canvas, date, dpToPx(11),
                bounds,
                colors.getDateTextColor(),
                colors.getBoxBackgroundColor(),
                colors.getHighlightColor(), 0);
      }

      //draw params information
      if (!isLongRange(s,e)) {
        // MA labels are drawn only when candles are. Their width is limited to the plot width
        // minus the header width.
        int[] periods = IndicatorSettings.getInstance().getSortedUniquePeriods(1);
        int width = (int) (plotArea.width() - headerWidth);
        ChartPainter.drawStyledTextWithWidth(canvas,
                drawX,
                y,
                formatMaLabels(periods, i),
                copyColors(periods.length),
                dpToPx(11),
                type,
                width);
      }
    }
  }
  /**
   * 在主图区域绘制最大值和最小值
   */
  public final void drawHighLowLabels(
                                 Canvas canvas,
                                 RectF mainRect,
                                 KLineSeries data,
                                 int startIndex,
                                 double minValue,
                                 double maxValue) {
    // Places a callout box next to the lowest and the highest item of the series. Here range comes
    // from pixelScale, while the other drawing steps use heightPerUnit.
    double range = ChartPainter.pixelScale(mainRect, maxValue, minValue);
    double low = data.lowest;
    double high = data.highest;
    // k is half the candle body width, so each callout points at the center of the body.
    float k = getUnitWidth() *0.7f / 2f;
    float cx = ChartPainter.xOfIndex(mainRect, getUnitWidth(), data.highestIndex, startIndex) + k;
    float cy = ChartPainter.yOfValue(mainRect, high, maxValue, range);
    float cx2 = ChartPainter.xOfIndex(mainRect, getUnitWidth(), data.lowestIndex, startIndex) + k;
    float cy2 = ChartPainter.yOfValue(mainRect, low, maxValue, range);

    float d = dpToPx(8.5f);
    TextAxisType textAxisType = TextAxisType.LEFT_BOTTOM;
    String label = formatNumber(low);
    // A point in the right half puts the box to the left of it. Otherwise the box sits 8.5dp to
    // the right.
    if (cx2 > mainRect.centerX()) {
      textAxisType = TextAxisType.RIGHT_BOTTOM;
      d = -d;
    }
    PlotBounds bounds = ChartPainter.measureOffsetBounds(label, cx2, cy2,
            dpToPx(11),
            textAxisType,
            0,
            dpToPx(1));
    // 使用 PlotBounds 的方法更新底部位置
    bounds.offset(d, cy2 - bounds.bounds.bottom);
    // 绘制连接线
    RectF rect = bounds.bounds;
    // The low box is moved so its bottom edge is level with the low price. The connector runs from
    // the price point to the box's bottom-right corner.
    ChartPainter.drawColoredLine(canvas, cx2, cy2, rect.right, rect.bottom,colors.getBoxBackgroundColor());
    ChartPainter.drawTextInBoxWithBackground(canvas, label,
            dpToPx(11),
            bounds,
            colors.getValueTextColor(),
            colors.getBoxBackgroundColor(),
            colors.getBoxBorderColor(),
            0);

    d = dpToPx(8.5f);
    textAxisType = TextAxisType.LEFT_TOP;
    label = formatNumber(high);
    if (cx > mainRect.centerX()) {
      textAxisType = TextAxisType.RIGHT_TOP;
      d = -d;
    }
    bounds = ChartPainter.measureOffsetBounds(label, cx, cy,
            dpToPx(11),
            textAxisType,
            0,
            dpToPx(1));
    // 使用 PlotBounds 的方法更新顶部位置
    bounds.offset(d, cy - bounds.bounds.top);
    // 绘制连接线
    rect = bounds.bounds;
    // The high box is aligned by its top edge instead, with the connector running to its top-left
    // corner.
    ChartPainter.drawColoredLine(canvas, cx, cy, rect.left, rect.top, colors.getBoxBackgroundColor());
    ChartPainter.drawTextInBoxWithBackground(canvas, label,
            dpToPx(11),
            bounds,
            colors.getValueTextColor(),
            colors.getBoxBackgroundColor(),
            colors.getBoxBorderColor(),
            0);
  }
}
