/*
 * Holds two literal int constants, 2 apart, above every ResourceIds3 literal.
 */
package app.resources;

public final class ExtraResourceIds {

  public static final int extraResourceIdLowerA = 2132148227;

  public static final int extraResourceIdLowerB = 2132148229;
}
