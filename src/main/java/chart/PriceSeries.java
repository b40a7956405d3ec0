/*
 * Keeps a list of price points and, on each setItems, finds the points with the highest and lowest
 * close and sets a value range whose floor sits 1% under the lowest close. getAxisLabels and
 * getNormalizedValue read those fields, so they rely on setItems or updateRange having run on a
 * non-empty list.
 */
package chart;

import chart.draw.NumberFormatKt;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** 数据处理 */
public class PriceSeries extends SeriesBase<PriceEntity> {

  public double minValue;
  public double valueRange;
  public PriceEntity maxEntity;
  public PriceEntity minEntity;

  @Override
  public void setItems(List<PriceEntity> items) {
    super.setItems(items);
    updateRange();
  }

  private class PriceComparator implements Comparator<PriceEntity> {

    @Override
    public int compare(PriceEntity a, PriceEntity b) {
      return Double.compare(a.getClose(), b.getClose());
    }
  }

  public String[] getDefaultLabels3() {
    String[] labels = new String[3];
    for (int i = 0; i < labels.length; i++) {
      labels[i] = "--";
    }
    return labels;
  }

  public String[] getDefaultLabels5() {
    String[] labels = new String[5];
    for (int i = 0; i < labels.length; i++) {
      labels[i] = "--";
    }
    return labels;
  }

  public String[] getAxisLabels() {
    String[] labels = new String[3];
    // Three labels evenly spaced from minValue to the highest close, e.g. minValue 99 and max 103
    // give 99.00, 101.00 and 103.00.
    double step = (maxEntity.getClose() - minValue) / 2;
    labels[2] = NumberFormatKt.formatFloat((float) maxEntity.getClose(), 2);
    labels[0] = NumberFormatKt.formatFloat((float) minValue, 2);
    labels[1] = NumberFormatKt.formatFloat((float) (minValue + step), 2);
    return labels;
  }

  /**
   * Maps a close into 0..1 over the range: close 101 with minValue 99 and valueRange 4 gives 0.5.
   */
  public float getNormalizedValue(int index) {
    double v = getItem(index).getClose();
    return (float) ((v - minValue) / valueRange);
  }

  public String[] getTimeLabels() {
    // Five labels from the first item's time, each passing i * 6 as the last argument of
    // reformatDate.
    PriceEntity firstValue = getItem(0);
    String[] labels = new String[5];

    for (int i = 0; i < labels.length; i++) {
      String formattedTime =
          NumberFormatKt.reformatDate(firstValue.getDateTime(), "yyyyMMddHHmm", "HH:mm", i * 6);
      labels[i] = formattedTime;
    }
    return labels;
  }

  public final void updateRange() {
    if (getItems().isEmpty()) {
      return;
    }
    maxEntity = Collections.max(getItems(), new PriceComparator());
    minEntity = Collections.min(getItems(), new PriceComparator());

    // The 0.99 factor keeps the lowest point above the floor, e.g. a lowest close of 100 gives
    // minValue 99.
    minValue = minEntity.getClose() * 0.99f;

    valueRange = maxEntity.getClose() - minValue;
  }

  public boolean hasItems() {
    return !getItems().isEmpty();
  }
}
