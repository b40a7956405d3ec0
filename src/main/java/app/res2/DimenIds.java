/*
 * Holds one compile-time integer constant, spacingId, as a fixed resource id.
 */
package app.res2;

public final class DimenIds {
    public static final int spacingId = 2131296258;
}
