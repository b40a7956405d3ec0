package callback;

/**
 * Hands a dialog's result (or the dialog itself) back to its caller; the value may be null.
 */
public interface DialogCallback<T> {
    void call(T t);
}
