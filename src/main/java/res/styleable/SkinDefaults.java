package res.styleable;

/**
 * Default style attributes of the skinnable views.
 */
public final class SkinDefaults {
    public static final int progressBarStyle = android.R.attr.progressBarStyle;

    private SkinDefaults() {
    }
}
