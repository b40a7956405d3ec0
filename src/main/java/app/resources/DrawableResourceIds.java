/*
 * Integer identifiers for two drawable resources, held as compile-time constants.
 */
package app.resources;

public final class DrawableResourceIds {
    public static final int drawableOne = 2131165383;

    public static final int drawableTwo = 2131165408;
}
