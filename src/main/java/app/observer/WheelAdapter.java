/*
 * Base for a wheel's typed item source, giving count, item-by-index and index-of lookups. Observer
 * registration and notifyChanged delegate to a ReverseNotifier that the adapter creates itself.
 */
package app.observer;

import androidx.annotation.NonNull;

public abstract class WheelAdapter<T> {

    public final ReverseNotifier observable;

    public WheelAdapter() {
        observable = new ReverseNotifier();
    }

    public final void notifyChanged() {
        observable.notifyListeners();
    }

    public void registerObserver(@NonNull Observer2 observer) {
        observable.registerObserver(observer);
    }

    public void unregisterObserver(@NonNull Observer2 observer) {
        observable.unregisterObserver(observer);
    }

    public abstract int getItemCount();

    public abstract T getItem(int index);

    public abstract int indexOf(T item);

}
