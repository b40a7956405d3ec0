/*
 * Holds a list of candlestick entries, a visible window over them given by startIndex and
 * endIndex, and indicator lines built from the close prices or volumes. updateWindow must run
 * before lowest, highest and maxVolume are read. It picks a default window of the last 70 items
 * when none is set or the end runs past the data, then scans the window for extremes. The
 * indicator getters take their periods from IndicatorSettings and their values from
 * TechnicalIndicators, then left-pad each result with NaN so its last value lines up with the last
 * item.
 */
package chart;

import cn.belnorex.graph.entity.KLineEntity;

import chart.draw.IndicatorSettings;
import chart.draw.TechnicalIndicators;

import java.util.Arrays;

public class KLineSeries extends SeriesBase<KLineEntity> {
  public int startIndex = -1;
  public int endIndex = -1;
  /**
   * These are filled by updateWindow from the items between startIndex and endIndex, and stay -1
   * until it first runs on a non-empty list.
   */
  public int lowestIndex = -1;
  public int highestIndex = -1;
  public double lowest = -1;
  public double highest = -1;
  public double maxVolume = -1;

  public int step = 1;

  public float scrollOffset = 0;
  public float dragOffset = 0;
  public float zoom = 0f;

  /**
   * Damps the movement: while the offset's magnitude is at most 50 a move adds half of v, and
   * beyond that only a tenth, e.g. scrollOffset 60 and v 20 adds 2.
   */
  public void scroll(float v) {
    if (Math.abs(scrollOffset) > 50) {
      scrollOffset += v * 0.1f;
    } else {
      scrollOffset += v * 0.5f;
    }
  }

  /**
   * Returns an array of length numPad whose tail is data and whose head is NaN, e.g. data [1,2]
   * with numPad 4 gives [NaN,NaN,1,2]. Data already at least numPad long is returned as is, not
   * trimmed; null counts as empty and yields numPad NaNs.
   */
  public final double[] padLeft(double[] data, int numPad) {
    double[] padded = new double[numPad];
    if (data == null) {
      data = new double[0];
    }

    int numData = data.length;
    int numGap = numPad - numData;
    if (numGap <= 0) {
      return data;
    }
    System.arraycopy(data, 0, padded, numGap, numData);
    Arrays.fill(padded, 0, numGap, Double.NaN);
    return padded;
  }

  /**
   * Pads each row to cols through padLeft. A null data becomes rows null rows, which come back as
   * all NaN; otherwise rows is ignored and the result has as many rows as data.
   */
  public final double[][] padMatrix(double[][] data, int rows, int cols) {
    if (data == null) {
      data = new double[rows][];
    }
    int length = data.length;
    double[][] padded = new double[length][cols];
    for (int i = 0; i < length; i++) {
      padded[i] = padLeft(data[i], cols);
    }
    return padded;
  }

  /**
   * Moves the window to start at index, keeping its width. Does nothing while no window is set.
   */
  public void setIndex(int index) {
    // Turns the absolute target into a relative shift, e.g. startIndex 10 and index 25 shift both
    // ends by 15.
    shiftIndex(index - startIndex);
  }

  public void shiftIndex(int shift) {
    // Nothing is clamped here; updateWindow resets a window whose start is negative or whose end
    // passes the last item.
    if (startIndex >= 0) {
      startIndex += shift;
      endIndex += shift;
    }
  }

  public double[][] getSmaValues() {
    // An empty series yields no rows rather than rows of NaN.
    if (getItems().isEmpty()) {
      return new double[0][];
    }

    double[] closes = getCloses();

    int[] periods = IndicatorSettings.getInstance().getSortedUniquePeriods(4);
    // Computes Bollinger bands over the closes from the first two periods IndicatorSettings
    // returns for 4, padded to one slot per close.
    double[][] bands = TechnicalIndicators.bollinger(closes, periods[0], periods[1]);
    return padMatrix(bands, 3, closes.length);
  }

  /**
   * One close per item, in list order; the loop runs only when items exist, so getItem never
   * returns null here.
   */
  public final double[] getCloses() {
    double[] closes = new double[getCount()];
    for (int i = 0; i < closes.length; i++) {
      closes[i] = getItem(i).close;
    }
    return closes;
  }

  public double[][] getEmaValues() {
    if (getItems().isEmpty()) {
      return new double[0][];
    }
    int n = getCount();
    int[] periods = IndicatorSettings.getInstance().getSortedUniquePeriods(5);

    // Computes stochastic lines over the closes from the first three periods returned for 5.
    double[][] values = TechnicalIndicators.stochastic(getCloses(), periods[0], periods[1], periods[2]);
    return padMatrix(values, 3, n);
  }

  public final double[] getMa(int period) {
    return computeMa(getCloses(), period);
  }

  /**
   * With fewer values than period it returns n zeros, not NaN; otherwise the SMA output is
   * left-padded with NaN to n. Here n is the item count, not closes.length, and both callers pass
   * one value per item.
   */
  public final double[] computeMa(double[] closes, int period) {
    int n = getCount();
    if (closes.length < period) {
      return new double[n];
    }
    double[] ma = TechnicalIndicators.sma(closes, period);
    return padLeft(ma, n);
  }

  public double[][] getBollValues() {
    if (getItems().isEmpty()) {
      return new double[0][];
    }
    int n = getCount();
    int[] periods = IndicatorSettings.getInstance().getSortedUniquePeriods(3);

    // Computes MACD lines over the closes from the first three periods returned for 3.
    double[][] values = TechnicalIndicators.macd(getCloses(), periods[0], periods[1], periods[2]);
    return padMatrix(values, 3, n);
  }

  public double[][] getRsiValues() {
    if (getItems().isEmpty()) {
      return new double[0][];
    }
    // One moving-average line per period returned for 1, so the row count follows the settings.
    int[] periods = IndicatorSettings.getInstance().getSortedUniquePeriods(1);
    double[][] values = new double[periods.length][];
    for (int i = 0; i < periods.length; i++) {
      values[i] = getMa(periods[i]);
    }
    return values;
  }

  /**
   * RSI lines for the first three configured periods; periods needs at least three entries.
   */
  public double[][] getMaLines() {
    if (getItems().isEmpty()) {
      return new double[0][];
    }
    double[][] values = new double[3][];

    int n = getCount();
    double[] closes = getCloses();

    int[] periods = IndicatorSettings.getInstance().getSortedUniquePeriods(6);

    double[] rsi1 = TechnicalIndicators.rsi(closes, periods[0]);
    double[] rsi2 = TechnicalIndicators.rsi(closes, periods[1]);
    double[] rsi3 = TechnicalIndicators.rsi(closes, periods[2]);

    values[0] = padLeft(rsi1, n);
    values[1] = padLeft(rsi2, n);
    values[2] = padLeft(rsi3, n);

    return values;
  }

  public double[][] getVolumeMaLines() {
    if (getItems().isEmpty()) {
      return new double[0][];
    }
    int[] periods = IndicatorSettings.getInstance().getSortedUniquePeriods(2);
    double[][] values = new double[periods.length][];
    for (int i = 0; i < periods.length; i++) {
      // getVolumes is rebuilt on each pass of the loop; each period gets its own padded volume
      // average.
      values[i] = computeMa(getVolumes(), periods[i]);
    }
    return values;
  }

  public final double[] getVolumes() {
    double[] values = new double[getCount()];
    for (int i = 0; i < values.length; i++) {
      values[i] = getItem(i).volume;
    }
    return values;
  }

  /**
   * Returns true only for an empty list, leaving every field unchanged, and false after refreshing
   * the extremes. A reset window covers the last 70 items: with 100 items it becomes 30..99, with
   * 40 items 0..39.
   */
  public boolean updateWindow() {
    if (getCount() == 0) {
      return true;
    }
    if (startIndex < 0 || endIndex > getCount() - 1) {
      int count = getCount();
      if (count < 70) {
        startIndex = 0;
      } else {
        startIndex = count - 70;
      }
      endIndex = count - 1;
    }
    // Seeding from the first windowed item means a one-item window reports that item, and strict
    // comparisons keep the earliest index on ties.
    KLineEntity currValue = getItem(startIndex);
    lowest = currValue.lowest;
    highest = currValue.highest;
    lowestIndex = startIndex;
    highestIndex = startIndex;
    maxVolume = currValue.volume;
    for (int i = startIndex; i <= endIndex; i++) {
      currValue = getItem(i);
      if (currValue.lowest < lowest) {
        lowest = currValue.lowest;
        lowestIndex = i;
      }
      if (currValue.highest > highest) {
        highest = currValue.highest;
        highestIndex = i;
      }
      if (currValue.volume > maxVolume) {
        maxVolume = currValue.volume;
      }
    }
    return false;
  }

  /**
   * Clearing startIndex makes the next updateWindow choose the default window; endIndex,
   * scrollOffset and zoom are left as they are.
   */
  public void resetScroll() {
    startIndex = -1;
    dragOffset = 0f;
  }
}
