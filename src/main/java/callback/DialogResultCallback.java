package callback;

/**
 * Hands a dialog's outcome back to its caller: the dialog, a flag and the cause.
 */
public interface DialogResultCallback<T, R, E> {
    void call(T t, R r, E e);
}
