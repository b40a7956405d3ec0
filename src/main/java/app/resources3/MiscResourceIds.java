package app.resources3;

/**
 * Compile-time constants: callers copy these values in, so edits need their recompilation.
 */
public final class MiscResourceIds {
    public static final int MISC_a = 2131099881;
    public static final int MISC_b = 2131099969;
    public static final int MISC_c = 2131100081;
}
