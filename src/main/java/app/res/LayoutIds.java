package app.res;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class LayoutIds {
    public static final int doubleBarMarkerLayout = R.layout.double_bar_marker_layout;
    public static final int itemCouponChoose = R.layout.item_coupon_choose;
    public static final int item_agency_rating_change = R.layout.item_agency_rating_change;
    public static final int singleBarMarkerLayout = R.layout.single_bar_marker_layout;
}
