package reactive.fusion;

import io.reactivex.disposables.Disposable;

/**
 * A QueueFuseable that is also disposable.
 */
public interface DisposableQueueFuseable<T> extends QueueFuseable<T>, Disposable {

}
