package events;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stream.EventStream;

public class EventBus {

  /**
   * volatile makes the double-checked lock in getInstance publish a fully constructed bus.
   */
  public static volatile EventBus instance;

  public static EventBus getInstance() {
    if (instance == null) {
      synchronized (EventBus.class) {
        if (instance == null) {
          instance = new EventBus();
        }
      }
    }
    return instance;
  }

  public io.reactivex.rxjava3.subjects.b_2<Object> subject = PublishSubject.e().b();
  public final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

  /**
   * When subject.a() returns false, the event is dropped without error.
   */
  public void post(Object event) {
    if (subject.a()) {
      subject.onNext(event);
    }
  }

  public <T> EventStream<T> observe(Class<T> eventType) {
    return subject.ofType(eventType);
  }
}
