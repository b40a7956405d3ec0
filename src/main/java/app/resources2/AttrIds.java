package app.resources2;

/**
 * Compile-time constant, inlined by callers, so changing it needs their recompilation.
 */
public final class AttrIds {

    public static final int attrId = 2130969159;

}
