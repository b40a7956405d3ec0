package app.res;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class TextStyleIds {
    public static final int styleNormal = R.style.styleNormal;
    public static final int styleSelected = R.style.styleSelected;
}
