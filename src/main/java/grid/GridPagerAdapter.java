package grid;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter that provides item views and notifies registered observers of data changes.
 */
public abstract class GridPagerAdapter<T> {

    public List<T> items;
    public boolean looping;
    public final DataSetObservable dataSetObservable = new DataSetObservable();
    public int itemCountLimit = 3;
    public List<Integer> spans;

    public GridPagerAdapter(List<T> items, boolean looping, List<Integer> spans) {
        // The list is kept by reference, not copied.
        this.items = items;
        this.looping = looping;
        this.spans = spans;
    }

    /**
     * @return whether looping is on
     */
    public boolean isLooping() {
        return looping;
    }

    /**
     * Returns the item count, capped at the given value unless looping is on.
     *
     * @param row upper bound for the count when not looping
     * @return count
     */
    public int getCount(int row) {
        // When not looping, the count is capped at row: 5 items with row 3 give 3, while looping
        // gives 5.
        if (!looping) {
            if (items.size() > row) {
                return row;
            } else {
                return items.size();
            }
        }
        return items.size();
    }

    public List<Integer> getSpans() {
        return spans;
    }

    /**
     * Fetches an item from the data store
     *
     * @param position the absolute item position
     * @return item
     */
    public T getItem(int position) {
        // No wrapping is done here, so position must lie in 0..items.size()-1 even when looping.
        return items.get(position);
    }

    /**
     * Return a View that represents the data in the data set at position.
     *
     * @param convertView This view may be null.
     * @return View
     */
    public abstract View getView(int position, View convertView, ViewGroup parent);

    public void notifyDataSetChanged() {
        dataSetObservable.notifyChanged();
    }

    public void registerDataObserver(DataSetObserver observer) {
        // DataSetObservable throws on a null observer or one already registered. Unregistering an
        // observer that is not registered also throws.
        dataSetObservable.registerObserver(observer);
    }

    /**
     * Sets the item count limit.
     *
     * @param itemCountLimit item count
     */
    public void setItemCountLimit(int itemCountLimit) {
        this.itemCountLimit = itemCountLimit;
    }

    public void setSpans(List<Integer> spans) {
        this.spans = spans;
    }

    public void toggleLooping() {
        // Does not notify observers; call notifyDataSetChanged if views depend on this flag.
        this.looping = !this.looping;
    }

    public void unregisterDataObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }
}
