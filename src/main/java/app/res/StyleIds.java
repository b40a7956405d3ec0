package app.res;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class StyleIds {
    public static final int neutralText = R.style.neutralText;
    public static final int placeholderStyle = R.style.placeholderStyle;
    public static final int ratingChangeStyle = R.style.ratingChangeStyle;
}
