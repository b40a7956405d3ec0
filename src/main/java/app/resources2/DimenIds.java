/*
 * One public int literal, a compile-time constant copied into every class reading it.
 */
package app.resources2;

public final class DimenIds {

    public static final int dimenId = 2131165358;

}
