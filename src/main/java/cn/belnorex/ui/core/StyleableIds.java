/*
 * Gathers the declare-styleable arrays and attribute indexes for the badge image view, the badge
 * radio button and the fine line, read from the R class at class load. Each int[] field is the
 * attribute set passed to obtainStyledAttributes, and each int field after it is a position in the
 * TypedArray that call returns. An index is valid only with the array of its own group, so a radio
 * button index must not be read from a TypedArray obtained with the image view array.
 */
package cn.belnorex.ui.core;

/**
 * The badge attributes of BadgeImageView and BadgeRadioButton (R holds their ids).
 */
public final class StyleableIds {
    /**
     * Pass this to obtainStyledAttributes, then read the six badge attributes below through their
     * indexes.
     */
    public static final int[] BadgeImageViewStyleable = cn.belnorex.supery.R.styleable.BadgeImageView;
    public static final int imageShowBadgeAttr = cn.belnorex.supery.R.styleable.BadgeImageView_showBadge;
    public static final int badgePositionAttr = cn.belnorex.supery.R.styleable.BadgeImageView_badgePosition;
    public static final int badgeRadiusAttr = cn.belnorex.supery.R.styleable.BadgeImageView_badgeRadius;
    public static final int badgeOffsetXAttr = cn.belnorex.supery.R.styleable.BadgeImageView_badgeOffsetX;
    public static final int badgeOffsetYAttr = cn.belnorex.supery.R.styleable.BadgeImageView_badgeOffsetY;
    public static final int badgeColorAttr = cn.belnorex.supery.R.styleable.BadgeImageView_badgeColor;
    /**
     * The same six badge attributes declared again for the radio button, so their indexes belong
     * to this array.
     */
    public static final int[] BadgeRadioButtonStyleable = cn.belnorex.supery.R.styleable.BadgeRadioButton;
    public static final int radioShowBadgeAttr = cn.belnorex.supery.R.styleable.BadgeRadioButton_showBadge;
    public static final int radioBadgePositionAttr = cn.belnorex.supery.R.styleable.BadgeRadioButton_badgePosition;
    public static final int radioBadgeRadiusAttr = cn.belnorex.supery.R.styleable.BadgeRadioButton_badgeRadius;
    public static final int radioBadgeOffsetXAttr = cn.belnorex.supery.R.styleable.BadgeRadioButton_badgeOffsetX;
    public static final int radioBadgeOffsetYAttr = cn.belnorex.supery.R.styleable.BadgeRadioButton_badgeOffsetY;
    public static final int radioBadgeColorAttr = cn.belnorex.supery.R.styleable.BadgeRadioButton_badgeColor;

    public static final int[] fineLineStyleable = cn.belnorex.supery.R.styleable.FineLine;
    public static final int lineWidthAttr = cn.belnorex.supery.R.styleable.FineLine_lineWidth;
    public static final int lineColorAttr = cn.belnorex.supery.R.styleable.FineLine_lineColor;
    public static final int orientationAttr = cn.belnorex.supery.R.styleable.FineLine_orientation;
    public static final int lineTypeAttr = cn.belnorex.supery.R.styleable.FineLine_lineType;
    public static final int intervalOnAttr = cn.belnorex.supery.R.styleable.FineLine_intervalOn;
    public static final int intervalOffAttr = cn.belnorex.supery.R.styleable.FineLine_intervalOff;
    public static final int intervalPhaseAttr = cn.belnorex.supery.R.styleable.FineLine_intervalPhase;

    private StyleableIds() {
    }
}
