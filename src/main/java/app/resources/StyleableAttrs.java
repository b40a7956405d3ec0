/*
 * Holds declare-styleable arrays and attribute indexes from the imported R for the custom views.
 * An array goes to obtainStyledAttributes, which returns a TypedArray whose slot i matches the
 * array's element i; an index named Array_attr is that attr's position in Array, so it is read
 * from the TypedArray of that same array. Each int[] field is the same array object as R's, since
 * assigning an array copies only the reference. Later fields drop the array prefix, so the owning
 * array shows only in the R name they copy.
 */
package app.resources;

import cn.belnorex.middleware.R;

/**
 * Styleable arrays and attribute indexes read by the custom views; each points at its declare-styleable.
 */
public final class StyleableAttrs {
    /**
     * The arrays come first, then prefixed indexes from AgreementCheckBoxLayout_checked, then
     * unprefixed indexes from animateScale to the end.
     */
    public static final int[] sortOrderTextView = R.styleable.sortOrderTextView;

    /**
     * final fixes only the reference: an element written through this field changes R's array too,
     * and with it every later obtainStyledAttributes call that passes either one.
     */
    public static final int[] AgreementCheckBoxLayout = R.styleable.AgreementCheckBoxLayout;

    public static final int[] PersonalCenterOptionItemLayout = R.styleable.PersonalCenterOptionItemLayout;

    public static final int[] LoopViewPager = R.styleable.LoopViewPager;

    public static final int[] styleableNumberKeyboard = R.styleable.styleableNumberKeyboard;

    public static final int[] CheckableFrameLayout = R.styleable.CheckableFrameLayout;

    public static final int[] MultiStateTextView = R.styleable.MultiStateTextView;

    public static final int[] DoubleTapVibratorLinearLayout = R.styleable.DoubleTapVibratorLinearLayout;

    public static final int[] DrawableTextView = R.styleable.DrawableTextView;

    public static final int[] animatedArrow = R.styleable.animatedArrow;

    /**
     * CenterScaleIndicator's indexes appear further down without a prefix, from animateScale to
     * unselectedTextColor, mixed alphabetically with those of other arrays.
     */
    public static final int[] CenterScaleIndicator = R.styleable.CenterScaleIndicator;

    public static final int[] TimeProgressView = R.styleable.TimeProgressView;

    public static final int[] styleableExpandText = R.styleable.styleableExpandText;

    public static final int[] CircleIndicator = R.styleable.CircleIndicator;

    public static final int[] TwoTextAutoRowView = R.styleable.TwoTextAutoRowView;

    public static final int[] loopIndexLayout = R.styleable.loopIndexLayout;

    /**
     * RatingLineChart, BarGraph, MultiGraph and HorizontalBarChart each own prefixed indexes
     * below; several share attribute names such as gridColor or indicatorColor, yet each index is
     * valid only with its own array.
     */
    public static final int[] RatingLineChart = R.styleable.RatingLineChart;

    public static final int[] BarGraph = R.styleable.BarGraph;

    public static final int[] multiIndicatorStyleable = R.styleable.multiIndicatorStyleable;

    public static final int[] MultiGraph = R.styleable.MultiGraph;

    public static final int[] HorizontalBarChart = R.styleable.HorizontalBarChart;

    public static final int[] ringStyleable = R.styleable.ringStyleable;

    public static final int[] DecorationRecyclerView = R.styleable.DecorationRecyclerView;

    public static final int[] MaxHeightRecyclerView = R.styleable.MaxHeightRecyclerView;

    /**
     * AgreementCheckBoxLayout_checked and CheckableFrameLayout's checked index further down share
     * an attribute name but point into different arrays; using one with the other view's
     * TypedArray reads whatever attribute sits at that slot.
     */
    public static final int AgreementCheckBoxLayout_checked = R.styleable.AgreementCheckBoxLayout_checked;

    public static final int AgreementCheckBoxLayout_text = R.styleable.AgreementCheckBoxLayout_text;

    /**
     * BarGraph's primary and secondary start and end colours are four separate indexes, each read
     * on its own from a BarGraph TypedArray.
     */
    public static final int BarGraph_barCount = R.styleable.BarGraph_barCount;

    public static final int BarGraph_barSpacing = R.styleable.BarGraph_barSpacing;

    public static final int BarGraph_barWidth = R.styleable.BarGraph_barWidth;

    public static final int BarGraph_baselineColor = R.styleable.BarGraph_baselineColor;

    public static final int BarGraph_centerTextColor = R.styleable.BarGraph_centerTextColor;

    public static final int BarGraph_indicatorColor = R.styleable.BarGraph_indicatorColor;

    public static final int BarGraph_labelColor = R.styleable.BarGraph_labelColor;

    public static final int BarGraph_labelsAtBottom = R.styleable.BarGraph_labelsAtBottom;

    public static final int BarGraph_primaryEndColor = R.styleable.BarGraph_primaryEndColor;

    public static final int BarGraph_primaryStartColor = R.styleable.BarGraph_primaryStartColor;

    public static final int BarGraph_secondaryEndColor = R.styleable.BarGraph_secondaryEndColor;

    public static final int BarGraph_secondaryStartColor = R.styleable.BarGraph_secondaryStartColor;

    public static final int BarGraph_selectedIndicatorColor = R.styleable.BarGraph_selectedIndicatorColor;

    public static final int BarGraph_selectedLabelColor = R.styleable.BarGraph_selectedLabelColor;

    public static final int BarGraph_textSize = R.styleable.BarGraph_textSize;

    public static final int BarGraph_triangleColor = R.styleable.BarGraph_triangleColor;

    /**
     * An index does not carry the attribute's format; the getter used with it, such as getBoolean
     * or getInt, has to match the format declared for that attr in the styleable.
     */
    public static final int DoubleTapVibratorLinearLayout_enableGesture = R.styleable.DoubleTapVibratorLinearLayout_enableGesture;

    public static final int DoubleTapVibratorLinearLayout_enableVibrate = R.styleable.DoubleTapVibratorLinearLayout_enableVibrate;

    public static final int DoubleTapVibratorLinearLayout_vibrateTime = R.styleable.DoubleTapVibratorLinearLayout_vibrateTime;

    /**
     * DrawableTextView has one index per side plus drawableWidth and drawableHeight; each is read
     * independently from a TypedArray of DrawableTextView.
     */
    public static final int DrawableTextView_drawableBottom = R.styleable.DrawableTextView_drawableBottom;

    public static final int DrawableTextView_drawableHeight = R.styleable.DrawableTextView_drawableHeight;

    public static final int DrawableTextView_drawableLeft = R.styleable.DrawableTextView_drawableLeft;

    public static final int DrawableTextView_drawableRight = R.styleable.DrawableTextView_drawableRight;

    public static final int DrawableTextView_drawableTop = R.styleable.DrawableTextView_drawableTop;

    public static final int DrawableTextView_drawableWidth = R.styleable.DrawableTextView_drawableWidth;

    public static final int HorizontalBarChart_axisColor = R.styleable.HorizontalBarChart_axisColor;

    public static final int HorizontalBarChart_placeholderColor = R.styleable.HorizontalBarChart_placeholderColor;

    public static final int HorizontalBarChart_textColor = R.styleable.HorizontalBarChart_textColor;

    public static final int HorizontalBarChart_valueColor = R.styleable.HorizontalBarChart_valueColor;

    /**
     * LoopViewPager and MaxHeightRecyclerView each expose a single index here, read from
     * TypedArrays made with those arrays.
     */
    public static final int LoopViewPager_heightRatio = R.styleable.LoopViewPager_heightRatio;

    public static final int MaxHeightRecyclerView_maxHeight = R.styleable.MaxHeightRecyclerView_maxHeight;

    /**
     * MultiGraph's priceHeight, volumeHeight and showDashed sit among its colour indexes, so the
     * getter for each follows that attr's own format, not its neighbours'.
     */
    public static final int MultiGraph_axisLabelColor = R.styleable.MultiGraph_axisLabelColor;

    public static final int MultiGraph_crosshairColor = R.styleable.MultiGraph_crosshairColor;

    public static final int MultiGraph_dashedColor = R.styleable.MultiGraph_dashedColor;

    public static final int MultiGraph_dateBoxFillColor = R.styleable.MultiGraph_dateBoxFillColor;

    public static final int MultiGraph_dateBoxStrokeColor = R.styleable.MultiGraph_dateBoxStrokeColor;

    public static final int MultiGraph_emptyTextColor = R.styleable.MultiGraph_emptyTextColor;

    public static final int MultiGraph_gridColor = R.styleable.MultiGraph_gridColor;

    public static final int MultiGraph_priceHeight = R.styleable.MultiGraph_priceHeight;

    public static final int MultiGraph_showDashed = R.styleable.MultiGraph_showDashed;

    public static final int MultiGraph_tooltipFillColor = R.styleable.MultiGraph_tooltipFillColor;

    public static final int MultiGraph_tooltipStrokeColor = R.styleable.MultiGraph_tooltipStrokeColor;

    public static final int MultiGraph_tooltipTextColor = R.styleable.MultiGraph_tooltipTextColor;

    public static final int MultiGraph_volumeHeight = R.styleable.MultiGraph_volumeHeight;

    /**
     * RatingLineChart_axisLabelColor shares its attr name with MultiGraph_axisLabelColor above,
     * but the two are positions in different arrays.
     */
    public static final int RatingLineChart_axisLabelColor = R.styleable.RatingLineChart_axisLabelColor;

    public static final int RatingLineChart_barColor = R.styleable.RatingLineChart_barColor;

    public static final int RatingLineChart_gridColor = R.styleable.RatingLineChart_gridColor;

    public static final int RatingLineChart_highlightColor = R.styleable.RatingLineChart_highlightColor;

    public static final int RatingLineChart_indicatorColor = R.styleable.RatingLineChart_indicatorColor;

    public static final int RatingLineChart_labelTextColor = R.styleable.RatingLineChart_labelTextColor;

    public static final int RatingLineChart_lineColor = R.styleable.RatingLineChart_lineColor;

    public static final int RatingLineChart_pointColor = R.styleable.RatingLineChart_pointColor;

    public static final int RatingLineChart_selectedBarColor = R.styleable.RatingLineChart_selectedBarColor;

    public static final int RatingLineChart_selectedLabelTextColor = R.styleable.RatingLineChart_selectedLabelTextColor;

    public static final int RatingLineChart_titleColor = R.styleable.RatingLineChart_titleColor;

    public static final int RatingLineChart_valueTextColor = R.styleable.RatingLineChart_valueTextColor;

    /**
     * TimeProgressView indexes split into passed* and upcoming* colour groups plus size and gap
     * values; each is looked up from a TimeProgressView TypedArray.
     */
    public static final int TimeProgressView_barInset = R.styleable.TimeProgressView_barInset;

    public static final int TimeProgressView_barThickness = R.styleable.TimeProgressView_barThickness;

    public static final int TimeProgressView_dateTextSize = R.styleable.TimeProgressView_dateTextSize;

    public static final int TimeProgressView_dotRadius = R.styleable.TimeProgressView_dotRadius;

    public static final int TimeProgressView_emptyTextGap = R.styleable.TimeProgressView_emptyTextGap;

    public static final int TimeProgressView_labelGap = R.styleable.TimeProgressView_labelGap;

    public static final int TimeProgressView_passedBarColor = R.styleable.TimeProgressView_passedBarColor;

    public static final int TimeProgressView_passedDateColor = R.styleable.TimeProgressView_passedDateColor;

    public static final int TimeProgressView_passedDotColor = R.styleable.TimeProgressView_passedDotColor;

    public static final int TimeProgressView_passedTitleColor = R.styleable.TimeProgressView_passedTitleColor;

    public static final int TimeProgressView_rangeTextSize = R.styleable.TimeProgressView_rangeTextSize;

    public static final int TimeProgressView_spacing = R.styleable.TimeProgressView_spacing;

    public static final int TimeProgressView_textGap = R.styleable.TimeProgressView_textGap;

    public static final int TimeProgressView_titleTextSize = R.styleable.TimeProgressView_titleTextSize;

    public static final int TimeProgressView_upcomingBarColor = R.styleable.TimeProgressView_upcomingBarColor;

    public static final int TimeProgressView_upcomingDateColor = R.styleable.TimeProgressView_upcomingDateColor;

    public static final int TimeProgressView_upcomingDotColor = R.styleable.TimeProgressView_upcomingDotColor;

    public static final int TimeProgressView_upcomingTitleColor = R.styleable.TimeProgressView_upcomingTitleColor;

    /**
     * TwoTextAutoRowView_layout is the last prefixed index; from the next field on, names drop the
     * array prefix.
     */
    public static final int TwoTextAutoRowView_layout = R.styleable.TwoTextAutoRowView_layout;

    /**
     * This unprefixed index belongs to CenterScaleIndicator, as its R name shows, so it reads
     * correctly only from a TypedArray made with the CenterScaleIndicator array.
     */
    public static final int animateScale = R.styleable.CenterScaleIndicator_animateScale;

    /**
     * animatedArrowColor and animatedArrowStrokeWidth index the animatedArrow array, whose R names
     * are animatedArrow_color and animatedArrow_strokeWidth.
     */
    public static final int animatedArrowColor = R.styleable.animatedArrow_color;

    public static final int animatedArrowStrokeWidth = R.styleable.animatedArrow_strokeWidth;

    /**
     * axisColorAttr, bottomLineColorAttr, captionColorAttr and the other *ColorAttr fields from
     * multiIndicatorStyleable index that array, while innerColorAttr, outerColorAttr,
     * subtitleColorAttr and titleColorAttr index ringStyleable; the suffix alone does not tell
     * them apart.
     */
    public static final int axisColorAttr = R.styleable.multiIndicatorStyleable_axisColorAttr;

    public static final int baseScale = R.styleable.CenterScaleIndicator_baseScale;

    public static final int bottomLineColorAttr = R.styleable.multiIndicatorStyleable_bottomLineColorAttr;

    public static final int captionColorAttr = R.styleable.multiIndicatorStyleable_captionColorAttr;

    /**
     * checked indexes CheckableFrameLayout, not AgreementCheckBoxLayout, despite the bare name.
     */
    public static final int checked = R.styleable.CheckableFrameLayout_checked;

    /**
     * dividerResId, drawFirstDivider, drawLastDivider, paddingStart and paddingEnd all index
     * DecorationRecyclerView; with no android prefix in their R names, paddingStart and paddingEnd
     * are that styleable's own attrs, not the framework padding attributes.
     */
    public static final int dividerResId = R.styleable.DecorationRecyclerView_dividerResId;

    /**
     * dividerWidth indexes CenterScaleIndicator, unlike dividerResId just above it.
     */
    public static final int dividerWidth = R.styleable.CenterScaleIndicator_dividerWidth;

    public static final int drawFirstDivider = R.styleable.DecorationRecyclerView_drawFirstDivider;

    public static final int drawLastDivider = R.styleable.DecorationRecyclerView_drawLastDivider;

    public static final int frameCornerRadius = R.styleable.CenterScaleIndicator_frameCornerRadius;

    public static final int frameEnabled = R.styleable.CenterScaleIndicator_frameEnabled;

    public static final int frameFillColor = R.styleable.CenterScaleIndicator_frameFillColor;

    public static final int frameStroke = R.styleable.CenterScaleIndicator_frameStroke;

    public static final int frameStrokeColor = R.styleable.CenterScaleIndicator_frameStrokeColor;

    /**
     * gravity is CenterScaleIndicator's own attr; its R name CenterScaleIndicator_gravity has no
     * android prefix, so it is not android:gravity.
     */
    public static final int gravity = R.styleable.CenterScaleIndicator_gravity;

    /**
     * hintIcon, hintText, icon, subTitle and title all index PersonalCenterOptionItemLayout.
     */
    public static final int hintIcon = R.styleable.PersonalCenterOptionItemLayout_hintIcon;

    public static final int hintText = R.styleable.PersonalCenterOptionItemLayout_hintText;

    public static final int icon = R.styleable.PersonalCenterOptionItemLayout_icon;

    /**
     * indicatorColor here is CenterScaleIndicator's; BarGraph_indicatorColor and
     * RatingLineChart_indicatorColor above are other arrays' indexes with the same attr name.
     */
    public static final int indicatorColor = R.styleable.CenterScaleIndicator_indicatorColor;

    public static final int indicatorCornerRadius = R.styleable.CenterScaleIndicator_indicatorCornerRadius;

    public static final int indicatorEnabled = R.styleable.CenterScaleIndicator_indicatorEnabled;

    public static final int indicatorHeight = R.styleable.CenterScaleIndicator_indicatorHeight;

    public static final int indicatorStyle = R.styleable.CenterScaleIndicator_indicatorStyle;

    public static final int indicatorWidth = R.styleable.CenterScaleIndicator_indicatorWidth;

    public static final int innerColorAttr = R.styleable.ringStyleable_innerColorAttr;

    /**
     * itemHeight, itemMargin, selectedWidth, unselectedWidth and the two *DrawableRes fields index
     * CircleIndicator.
     */
    public static final int itemHeight = R.styleable.CircleIndicator_itemHeight;

    public static final int itemMargin = R.styleable.CircleIndicator_itemMargin;

    public static final int labelColorAttr = R.styleable.multiIndicatorStyleable_labelColorAttr;

    /**
     * The three loopIndexLayout* fields index loopIndexLayout; loopIndexLayoutOrientation is that
     * styleable's own attr, not android:orientation.
     */
    public static final int loopIndexLayoutAnimDuration = R.styleable.loopIndexLayout_animDuration;

    public static final int loopIndexLayoutInterval = R.styleable.loopIndexLayout_interval;

    public static final int loopIndexLayoutOrientation = R.styleable.loopIndexLayout_orientation;

    public static final int outerColorAttr = R.styleable.ringStyleable_outerColorAttr;

    public static final int paddingEnd = R.styleable.DecorationRecyclerView_paddingEnd;

    public static final int paddingStart = R.styleable.DecorationRecyclerView_paddingStart;

    public static final int ringGapAttr = R.styleable.ringStyleable_ringGapAttr;

    public static final int secondaryLabelColorAttr = R.styleable.multiIndicatorStyleable_secondaryLabelColorAttr;

    public static final int secondaryValueColorAttr = R.styleable.multiIndicatorStyleable_secondaryValueColorAttr;

    public static final int selectedDrawableRes = R.styleable.CircleIndicator_selectedDrawableRes;

    public static final int selectedTextColor = R.styleable.CenterScaleIndicator_selectedTextColor;

    public static final int selectedWidth = R.styleable.CircleIndicator_selectedWidth;

    public static final int showDividers = R.styleable.CenterScaleIndicator_showDividers;

    public static final int showTextAttr = R.styleable.ringStyleable_showTextAttr;

    /**
     * The five sortOrderTextView* fields index sortOrderTextView, with ascColor, descColor,
     * baseColor, neutralColor and cycleMode as its attrs.
     */
    public static final int sortOrderTextViewAscColor = R.styleable.sortOrderTextView_ascColor;

    public static final int sortOrderTextViewBaseColor = R.styleable.sortOrderTextView_baseColor;

    public static final int sortOrderTextViewCycleMode = R.styleable.sortOrderTextView_cycleMode;

    public static final int sortOrderTextViewDescColor = R.styleable.sortOrderTextView_descColor;

    public static final int sortOrderTextViewNeutralColor = R.styleable.sortOrderTextView_neutralColor;

    /**
     * stateOne, stateTwo and stateThree index MultiStateTextView; they are declared in
     * alphabetical, not numeric, order, which has no effect on their values.
     */
    public static final int stateOne = R.styleable.MultiStateTextView_stateOne;

    public static final int stateThree = R.styleable.MultiStateTextView_stateThree;

    public static final int stateTwo = R.styleable.MultiStateTextView_stateTwo;

    /**
     * The styleable* fields index two arrays: the three expand-text ones styleableExpandText, and
     * styleableKeyColor styleableNumberKeyboard.
     */
    public static final int styleableAnimationDuration = R.styleable.styleableExpandText_animationDuration;

    public static final int styleableCollapsedLines = R.styleable.styleableExpandText_collapsedLines;

    public static final int styleableInitialAlpha = R.styleable.styleableExpandText_initialAlpha;

    public static final int styleableKeyColor = R.styleable.styleableNumberKeyboard_keyColor;

    public static final int subTitle = R.styleable.PersonalCenterOptionItemLayout_subTitle;

    public static final int subtitleColorAttr = R.styleable.ringStyleable_subtitleColorAttr;

    public static final int subtitleTextSizeAttr = R.styleable.ringStyleable_subtitleTextSizeAttr;

    /**
     * The tab* fields, like selectedTextColor and unselectedTextColor, index CenterScaleIndicator.
     */
    public static final int tabBottomMargin = R.styleable.CenterScaleIndicator_tabBottomMargin;

    public static final int tabLayoutMode = R.styleable.CenterScaleIndicator_tabLayoutMode;

    public static final int tabPaddingHorizontal = R.styleable.CenterScaleIndicator_tabPaddingHorizontal;

    public static final int tabPaddingVertical = R.styleable.CenterScaleIndicator_tabPaddingVertical;

    public static final int tabTextSize = R.styleable.CenterScaleIndicator_tabTextSize;

    public static final int title = R.styleable.PersonalCenterOptionItemLayout_title;

    public static final int titleColorAttr = R.styleable.ringStyleable_titleColorAttr;

    public static final int titleTextSizeAttr = R.styleable.ringStyleable_titleTextSizeAttr;

    public static final int topLineColorAttr = R.styleable.multiIndicatorStyleable_topLineColorAttr;

    public static final int unselectedDrawableRes = R.styleable.CircleIndicator_unselectedDrawableRes;

    public static final int unselectedTextColor = R.styleable.CenterScaleIndicator_unselectedTextColor;

    public static final int unselectedWidth = R.styleable.CircleIndicator_unselectedWidth;

    /**
     * valueColorAttr closes the multiIndicatorStyleable group; each field here is written by hand,
     * so a new attr in a styleable needs its own field added here before code can reach it by
     * these names.
     */
    public static final int valueColorAttr = R.styleable.multiIndicatorStyleable_valueColorAttr;
}
