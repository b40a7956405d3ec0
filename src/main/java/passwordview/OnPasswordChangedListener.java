package passwordview;

/**
 * Listener of a grid password field: onPasswordChanged on every change, onInputFinish once the
 * field is full.
 */
public interface OnPasswordChangedListener {

    void onPasswordChanged(String password);

    default void onInputFinish(String password) {
    }
}
