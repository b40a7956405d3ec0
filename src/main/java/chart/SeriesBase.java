/*
 * Holds the item list shared by the chart series; getItems swaps a null list for an empty one
 * through setItems, so overrides such as PriceSeries.setItems run then too.
 */
package chart;

import java.util.Collections;
import java.util.List;

public abstract class SeriesBase<T> {
  public List<T> items;

  public List<T> getItems() {
    if (items == null) {
      setItems(Collections.emptyList());
    }
    return items;
  }

  public T getItem(int index) {
    return getItems().isEmpty() ? null : getItems().get(index);
  }

  public int getCount() {
    return getItems().size();
  }

  public void setItems(List<T> items) {
    this.items = items;
  }
}
