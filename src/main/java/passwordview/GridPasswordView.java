package passwordview;

/**
 * A password field of fixed length drawn as a grid.
 */
public interface GridPasswordView {

    void toggleInput();

    void requestInput();

    void clearPassword();

    void setOnPasswordChangedListener(OnPasswordChangedListener listener);
}
