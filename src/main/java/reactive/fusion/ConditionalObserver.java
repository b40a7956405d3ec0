package reactive.fusion;

import io.reactivex.Observer;

/**
 * An Observer that also defines tryOnNext.
 */
public interface ConditionalObserver<T> extends Observer<T> {

    /**
     * Offers an item conditionally.
     * @param item the item to consider
     */
    boolean tryOnNext(T item);
}
