package app.resources3;

/**
 * Inlined into callers at compile time; STYLE_c leaves 15465711 below Integer.MAX_VALUE.
 */
public final class StyleResourceIds {
    public static final int STYLE_a = 2132017924;
    public static final int STYLE_b = 2132017934;
    public static final int STYLE_c = 2132017936;
}
