/*
 * Holds three compile-time integer constants used as fixed layout resource ids.
 */
package app.res2;

public final class LayoutIds {
    public static final int firstLayout = 2130903040;
    public static final int secondLayout = 2130903042;
    public static final int thirdLayout = 2130903043;
}
