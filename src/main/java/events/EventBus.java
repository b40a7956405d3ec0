/*
 * Shared event bus: post pushes events into one serialized PublishSubject, and observe hands out
 * that stream filtered by class, so subscribers get only matching events posted after they
 * subscribe.
 */
package events;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventBus {

  public static volatile EventBus instance = new EventBus();

  public static EventBus getInstance() {
    // instance is built at class load, so this branch creates a bus only if instance was set to
    // null.
    if (instance == null) {
      synchronized (EventBus.class) {
        if (instance == null) {
          instance = new EventBus();
        }
      }
    }
    return instance;
  }

  public Subject<Object> subject = PublishSubject.create().toSerialized();
  public final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

  /**
   * When subject.hasObservers() returns false, the event is dropped without error.
   */
  public void post(Object event) {
    if (subject.hasObservers()) {
      subject.onNext(event);
    }
  }

  public <T> Observable<T> observe(Class<T> eventType) {
    return subject.ofType(eventType);
  }
}
