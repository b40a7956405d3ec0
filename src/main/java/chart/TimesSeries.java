/*
 * Holds intraday points and derives a price scale around the previous close, plus indicator lines
 * computed from last prices. updateStats drives the scale: it keeps points with a positive last
 * price, takes the previous close from the first of them, finds price and volume extremes, widens
 * the range with normalizeRange and builds three axis rows with buildRows. The getters only return
 * fields, so they read zero until updateStats has succeeded once.
 */
package chart;

import cn.belnorex.graph.entity.TimesEntity;

import chart.draw.IndicatorSettings;
import chart.draw.NumberFormatKt;
import chart.draw.TechnicalIndicators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TimesSeries extends SeriesBase<TimesEntity> {
  /**
   * Fixed-size list backed by the array given to setLegendItems, so writes to that array show
   * through.
   */
  public List<AxisLabel> legendItems;
  public float minPrice = 0f;
  public float maxPrice = 0f;

  public float getMinPrice() {
    return minPrice;
  }

  public float getMaxPrice() {
    return maxPrice;
  }

  public double getMaxVolume() {
    return maxVolume;
  }

  public double maxVolume = 0;

  public float getRangeMax() {
    return rangeMax;
  }

  /**
   * Top price before normalizeRange widens the range; prevClose is the reference for every percent
   * row.
   */
  public float rangeMax = 0;
  public float prevClose = 0;

  public float getPrevClose() {
    return prevClose;
  }

  public void setLegendItems(AxisLabel[] legends) {
    this.legendItems = Arrays.asList(legends);
  }

  public List<AxisLabel> getLegendItems() {
    return legendItems;
  }

  /**
   * Left-pads with NaN to numPad so the last value lines up with the last item; longer input is
   * returned whole and null counts as empty.
   */
  private double[] padLeft(double[] data, int numPad) {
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
   * Pads every row to cols; a null data gives rows all-NaN rows.
   */
  private double[][] padMatrix(double[][] data, int rows, int cols) {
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

  public double[][] getSmaValues() {
    if (getItems().isEmpty()) {
      return new double[0][];
    }

    // Bollinger bands use last prices here in place of closes, with the two periods returned for
    // 4.
    double[] closes = getLastPrices();

    int[] periods = IndicatorSettings.getInstance().getSortedUniquePeriods(4);
    double[][] bands = TechnicalIndicators.bollinger(closes, periods[0], periods[1]);
    return padMatrix(bands, 3, closes.length);
  }

  /**
   * One last price per item in list order; every indicator here reads from it.
   */
  private double[] getLastPrices() {
    double[] closes = new double[getCount()];
    for (int i = 0; i < closes.length; i++) {
      closes[i] = getItem(i).lastPrice;
    }
    return closes;
  }

  public double[][] getEmaValues() {
    if (getItems().isEmpty()) {
      return new double[0][];
    }
    int n = getCount();
    int[] periods = IndicatorSettings.getInstance().getSortedUniquePeriods(5);

    // Stochastic lines from the three periods returned for 5, padded to the item count.
    double[][] values = TechnicalIndicators.stochastic(getLastPrices(), periods[0], periods[1], periods[2]);
    return padMatrix(values, 3, n);
  }

  public double[][] getBollValues() {
    if (getItems().isEmpty()) {
      return new double[0][];
    }
    int n = getCount();
    int[] periods = IndicatorSettings.getInstance().getSortedUniquePeriods(3);

    // MACD lines from the three periods returned for 3.
    double[][] values = TechnicalIndicators.macd(getLastPrices(), periods[0], periods[1], periods[2]);
    return padMatrix(values, 3, n);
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
    double[] closes = getLastPrices();

    // RSI lines use the first three periods returned for 6, each padded to the item count.
    int[] periods = IndicatorSettings.getInstance().getSortedUniquePeriods(6);

    double[] rsi1 = TechnicalIndicators.rsi(closes, periods[0]);
    double[] rsi2 = TechnicalIndicators.rsi(closes, periods[1]);
    double[] rsi3 = TechnicalIndicators.rsi(closes, periods[2]);

    values[0] = padLeft(rsi1, n);
    values[1] = padLeft(rsi2, n);
    values[2] = padLeft(rsi3, n);

    return values;
  }

  /**
   * Returns false and leaves every field as it was when the list is empty or no point has a
   * positive last price.
   */
  public boolean updateStats() {
    if (getItems().isEmpty()) {
      return false;
    }
    List<TimesEntity> validData = new ArrayList<>();
    for (TimesEntity entry : getItems()) {
      if (entry.lastPrice > 0) {
        validData.add(entry);
      }
    }
    if (validData.isEmpty()) {
      return false;
    }
    TimesEntity firstData = validData.get(0);
    // The previous close is recovered from the first valid point, e.g. lastPrice 10.5 and
    // changeValue 0.5 give 10.0.
    prevClose = firstData.lastPrice - firstData.changeValue;
    minPrice = firstData.lastPrice;
    maxPrice = firstData.lastPrice;
    // A zero or negative average price counts as missing and stays out of the range.
    if (firstData.averagePrice > 0) {
      minPrice = Math.min(firstData.lastPrice, firstData.averagePrice);
      maxPrice = Math.max(firstData.lastPrice, firstData.averagePrice);
    }

    // Volume covers every item, including those left out of the price range.
    maxVolume = getItem(0).volume;
    for (int i = 0; i < getCount(); i++) {
      TimesEntity entry = getItem(i);
      maxVolume = Math.max(maxVolume, entry.volume);
    }
    for (TimesEntity entry : validData) {
      float lastPrice = entry.lastPrice;
      float averagePrice = entry.averagePrice;
      if (lastPrice > 0) {
        minPrice = Math.min(minPrice, lastPrice);
        maxPrice = Math.max(maxPrice, lastPrice);
      }
      if (averagePrice > 0) {
        minPrice = Math.min(minPrice, averagePrice);
        maxPrice = Math.max(maxPrice, averagePrice);
      }
    }
    // Saved before normalizeRange so rangeMax is the unpadded top price.
    rangeMax = maxPrice;
    normalizeRange();
    buildRows();
    return true;
  }

  /**
   * Widens the range to take in prevClose, then pads each end by the larger of its move from
   * prevClose and 0.2%. With prevClose 10, min 9.8 and max 10.3, upRate is 0.03 and downRate 0.02,
   * so max becomes 10.609 and min becomes 9.604.
   */
  public final void normalizeRange() {
    minPrice = Math.min(minPrice, prevClose);
    maxPrice = Math.max(maxPrice, prevClose);

    // With a zero previous close both ends move up by 0.2% of themselves.
    if (Float.compare(prevClose, 0) == 0) {
      maxPrice = maxPrice + 0.002f * maxPrice;
      minPrice = minPrice + 0.002f * minPrice;
    } else {
      float upRate = (maxPrice - prevClose) / prevClose;
      float downRate = (prevClose - minPrice) / prevClose;
      maxPrice += Math.max(upRate, 0.002f) * maxPrice;
      minPrice -= Math.max(downRate, 0.002f) * minPrice;
    }
  }

  /**
   * buildRows refills it with exactly three rows: top price, previous close and bottom price.
   */
  public final List<Row> rows = new ArrayList<>(3);

  public List<Row> getRows() {
    return rows;
  }

  public final void buildRows() {
    rows.clear();
    // Percent change of the top bound, e.g. 10.609 against 10 gives about 6.09; a zero prevClose
    // gives 0 so nothing divides by zero.
    float highRate = Float.compare(0, prevClose) == 0 ? 0 : (maxPrice - prevClose) / prevClose * 100;
    rows.add(new Row(NumberFormatKt.formatPrice(maxPrice), NumberFormatKt.formatChangeRatio(highRate)));
    String middle = NumberFormatKt.formatPrice(prevClose);
    // The middle row is the previous close itself, so its change is fixed at zero.
    String middleRate = "0.00%";
    rows.add(new Row(middle, middleRate));
    float lowRate = Float.compare(0, prevClose) == 0 ? 0 : (minPrice - prevClose) / prevClose * 100;
    rows.add(new Row(NumberFormatKt.formatPrice(minPrice), NumberFormatKt.formatChangeRatio(lowRate)));
  }

  public int getPadding() {
    return padding;
  }

  public TimesSeries setPadding(int padding) {
    this.padding = padding;
    return this;
  }

  public int padding = 332;

  /**
   * One axis row; the constructor takes label before percent.
   */
  public static class Row {
    public String percent;
    public String label;

    public Row(String label, String percent) {
      this.label = label;
      this.percent = percent;
    }
  }
}
