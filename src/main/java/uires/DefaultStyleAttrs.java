package uires;

/**
 * Default style attributes of the skinnable core widgets.
 */
public final class DefaultStyleAttrs {
    public static final int imageButtonStyle = android.R.attr.imageButtonStyle;
    public static final int radioButtonStyle = android.R.attr.radioButtonStyle;

    private DefaultStyleAttrs() {
    }
}
