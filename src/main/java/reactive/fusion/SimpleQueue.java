package reactive.fusion;

/**
 * A simplified queue interface supporting offer and poll.
 * @param <T> the value type
 */
public interface SimpleQueue<T> {
    /**
     * Offers a value into the queue.
     * @param t the value to offer
     */
    public boolean offer(T t);

    /**
     * Polls the next item.
     */
    public T poll() throws Exception;
    /**
     * Clears the queue content.
     */
    public void clear();
    /**
     * Returns true if the queue is empty.
     */
    public boolean isEmpty();
}
