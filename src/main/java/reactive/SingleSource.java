/*
 * Source that delivers its result to the Observer2 passed to subscribe.
 */
package reactive;

public interface SingleSource<T> {
     void subscribe(Observer2<? super T> observer);
}
