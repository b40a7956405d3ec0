package app.res;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class BuilderMarker {
    public static final int priceStyle = R.style.priceStyle;
}
