/*
 * Exposes two styleable attribute sets, with their attribute indexes, for the margin risk level
 * views. A view reads its XML attributes by passing one of the arrays to obtainStyledAttributes
 * and then indexing the returned TypedArray with the matching int fields.
 */
package app.resources2;

import cn.belnorex.supery.R;

/** Attributes of MarginRiskLevelView, one per R.styleable or R.attr of the same name. */
public final class ViewAttrIds {

    /**
     * Private so the class is never instantiated; it only carries static ids.
     */
    private ViewAttrIds() {
    }

    /**
     * This array is the attribute set to pass to obtainStyledAttributes. The marginRiskLevel_ ints
     * below are positions in the TypedArray it returns, not attribute ids.
     */
    public static final int[] marginRiskLevel = R.styleable.marginRiskLevel;
    public static final int marginRiskLevel_axis = R.styleable.marginRiskLevel_axis;
    public static final int marginRiskLevel_fillColor = R.styleable.marginRiskLevel_fillColor;
    public static final int marginRiskLevel_hintPadding = R.styleable.marginRiskLevel_hintPadding;
    public static final int marginRiskLevel_maxValue = R.styleable.marginRiskLevel_maxValue;
    public static final int marginRiskLevel_showMarkers = R.styleable.marginRiskLevel_showMarkers;
    public static final int marginRiskLevel_textToTrack = R.styleable.marginRiskLevel_textToTrack;
    public static final int marginRiskLevel_trackColor = R.styleable.marginRiskLevel_trackColor;
    public static final int marginRiskLevel_trackHeight = R.styleable.marginRiskLevel_trackHeight;
    public static final int marginRiskLevel_trackToHint = R.styleable.marginRiskLevel_trackToHint;
    public static final int marginRiskLevel_valueText = R.styleable.marginRiskLevel_valueText;
    /**
     * This is the second attribute set. Its two indexes below drop the styleable prefix from their
     * field names, but they still index a TypedArray obtained with this array, not one obtained
     * with marginRiskLevel.
     */
    public static final int[] themedMarginRiskLevelView = R.styleable.themedMarginRiskLevelView;
    public static final int themedMarginRiskLevelViewBackground = R.styleable.themedMarginRiskLevelView_themedMarginRiskLevelViewBackground;
    public static final int themedMarginRiskLevelViewTextColor = R.styleable.themedMarginRiskLevelView_themedMarginRiskLevelViewTextColor;
}
