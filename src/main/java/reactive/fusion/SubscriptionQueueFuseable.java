package reactive.fusion;

import org.reactivestreams.Subscription;

/**
 * A QueueFuseable that is also a Subscription.
 */
public interface SubscriptionQueueFuseable<T> extends QueueFuseable<T>, Subscription { }
