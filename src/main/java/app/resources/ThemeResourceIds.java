/*
 * Integer identifier for a single theme resource, held as a constant.
 */
package app.resources;

public final class ThemeResourceIds {
    public static final int themePrimary = 2130903045;
}
