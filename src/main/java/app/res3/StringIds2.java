/*
 * Holds integer resource id constants, with STRING_ID_C an alias of stringIdC.
 */
package app.res3;

/**
 * Resource id constants.
 */
public final class StringIds2 {
    public static final int stringIdA = 2132017921;
    public static final int stringIdB = 2132017938;
    public static final int stringIdC = 2132017941;
    public static final int STRING_ID_C = stringIdC;
}
