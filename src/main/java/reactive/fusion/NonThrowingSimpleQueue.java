package reactive.fusion;

/**
 * A SimpleQueue whose poll declares no checked exception.
 */
public interface NonThrowingSimpleQueue<T> extends SimpleQueue<T> {

    /**
     * Narrows the inherited poll so callers need not catch a checked Exception.
     */
    @Override
    public T poll();

}
