package reactive.fusion;

import streams.Subscription;

/**
 * A QueueFuseable that is also a Subscription.
 */
public interface SubscriptionQueueFuseable<T> extends QueueFuseable<T>, Subscription { }
