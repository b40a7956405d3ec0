package functional;

/**
 * Represents a predicate (boolean-valued function) of one argument.
 */
public interface ThrowingPredicate<T> {
    /**
     * Evaluates this predicate on the given argument.
     *
     * @param t the input argument
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     * @throws Exception if the implementation deems it an error
     */
    boolean test(T t) throws Exception;
}
