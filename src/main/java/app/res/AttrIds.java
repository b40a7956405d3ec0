/*
 * Holds two theme attribute resource identifiers as integer constants.
 */
package app.res;

public final class AttrIds {
	public static final int themeAttrPrimary = 2130903041;
	public static final int themeAttrSecondary = 2130903090;
}
