package functional;

/**
 * Represents an operation that accepts a single input argument
 * and produces a single output but may throw an exception.
 *
 */
public interface ThrowingFunction<T, R> {
    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     * @return the function result
     * @throws Exception when an error occurs
     */
    R apply(T t) throws Exception;
}
