package app.res;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class ArrayIds {
    public static final int reportTypeNames = R.array.reportTypeNames;
}
