/*
 * Integer identifiers for four attribute resources, declared as compile-time constants.
 */
package app.resources;

public final class AttributeResourceIds {
    public static final int attrOne = 2130969455;

    public static final int attrTwo = 2130969456;

    public static final int attrThree = 2130969457;

    public static final int attrFour = 2130969584;
}
