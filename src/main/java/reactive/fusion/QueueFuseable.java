package reactive.fusion;

/**
 * A SimpleQueue that accepts fusion requests.
 * @param <T> the value type
 */
public interface QueueFuseable<T> extends SimpleQueue<T> {

    /**
     * Requests a fusion mode from the queue.
     * @param requestedMode the requested mode
     */
    int requestFusion(int requestedMode);
}
