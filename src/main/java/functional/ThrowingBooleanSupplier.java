package functional;

/**
 * Operations that may return a boolean value but may throw an exception.
 *
 */
public interface ThrowingBooleanSupplier {
    /**
     * Executes logic and returns a boolean value; may throw an exception
     * @return a boolean value
     * @throws Exception if the implementation deems it an error
     */
    boolean getAsBoolean() throws Exception;
}
