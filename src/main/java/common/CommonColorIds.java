package common;

/**
 * Colour ids of the common module read by the fund lists; each points at the resource of the same name.
 */
public final class CommonColorIds {
    public static final int risk_level_text = R.color.risk_level_text;
}
