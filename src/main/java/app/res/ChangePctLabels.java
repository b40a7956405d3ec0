package app.res;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class ChangePctLabels {
    public static final int emptyHint = R.string.emptyHint;
    public static final int failedHint = R.string.failedHint;
}
