/*
 * Exposes the app's styleables to the widget code: each int[] lists the attribute ids to pass to
 * obtainStyledAttributes, and each paired int is the index of one attribute in the resulting
 * TypedArray.
 */
package uires;

import cn.belnorex.supery.R;

/**
 * Styleables of the skinnable core widgets (R holds their ids).
 */
public final class ResIds {
    public static final int[] BadgeImageView = R.styleable.BadgeImageView;
    public static final int BadgeImageView_paintColor = R.styleable.BadgeImageView_paintColor;
    public static final int[] BadgeRadioButton = R.styleable.BadgeRadioButton;
    public static final int BadgeRadioButton_paintColor = R.styleable.BadgeRadioButton_paintColor;
    public static final int[] BadgeViewUtil = R.styleable.BadgeViewUtil;
    public static final int BadgeViewUtil_badgeColor = R.styleable.BadgeViewUtil_badgeColor;
    public static final int BadgeViewUtil_badgeTextColor = R.styleable.BadgeViewUtil_badgeTextColor;
    public static final int[] ClearEditText = R.styleable.ClearEditText;
    public static final int ClearEditText_clearDrawable = R.styleable.ClearEditText_clearDrawable;

    /**
     * The private constructor keeps the class to its constants, with no instances.
     */
    private ResIds() {
    }
}
