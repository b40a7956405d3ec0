/*
 * Callback that receives a subscription handle, a success value, or an error.
 */
package reactive;

import io.reactivex.disposables.Disposable;

public interface Observer2<T>{
     void onSubscribe(Disposable d);

     void onSuccess(T t);

     void onError(Throwable e);
}
