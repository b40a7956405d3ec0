/*
 * Holds one resource ID as a literal int constant.
 */
package app.resources3;

public final class SingleResourceIds {
    public static final int SINGLE_a = 2131755009;
}
