/*
 * Integer identifiers for four string resources, declared as compile-time constants in one holder
 * class.
 */
package app.resources;

public final class StringResourceIds {
    public static final int stringOne = 2131296256;

    public static final int stringTwo = 2131296257;

    public static final int stringThree = 2131296258;

    public static final int stringFour = 2131296259;
}
