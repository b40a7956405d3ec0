package app.resources2;

/**
 * Compile-time constants, inlined by callers, so changing them needs their recompilation.
 */
public final class StyleIds {

    public static final int styleFirst = 2131886082;
    public static final int styleSecond = 2131886083;

}
