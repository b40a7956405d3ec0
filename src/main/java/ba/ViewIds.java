/*
 * Re-exports the R.id values of the crypto flow distribution layout, so code can look those views
 * up with findViewById through this class. Most ids follow one pattern repeated per side and per
 * group: for each of inflow and outflow, and each of the groups Xlo, Lo, Mo and So, there is a
 * pb…Value id, a tv…Order, a tv…Percent and a tv…Value id, and a v…Icon id. The rest are the time
 * buttons and segment control, headers, containers and plain text views.
 */
package ba;

import cn.belnorex.supery.R;

/** View ids of the crypto flow distribution layout, one per R.id of the same name. */
public final class ViewIds {

    private ViewIds() {
    }

    /**
     * Five btnTime ids, one per time span named in the id, next to the segmentControlTime id
     * further down.
     */
    public static final int btnTime15min = R.id.btnTime15min;
    public static final int btnTime1day = R.id.btnTime1day;
    public static final int btnTime1min = R.id.btnTime1min;
    public static final int btnTime5day = R.id.btnTime5day;
    public static final int btnTime60min = R.id.btnTime60min;
    /**
     * tvTodayCapital further down and this container id both name today's capital: one a text id,
     * the other a container id.
     */
    public static final int clTodayCapitalDetailContainer = R.id.clTodayCapitalDetailContainer;
    /**
     * The empty state and the distribution content have separate ids, so each can be found and
     * shown on its own.
     */
    public static final int flowDistributionEmpty = R.id.flowDistributionEmpty;
    public static final int llFlowDistribution = R.id.llFlowDistribution;
    public static final int llMainFlow = R.id.llMainFlow;
    /**
     * Eight pb ids: inflow then outflow, and within each side the groups in alphabetical order Lo,
     * Mo, So, Xlo.
     */
    public static final int pbInflowLoValue = R.id.pbInflowLoValue;
    public static final int pbInflowMoValue = R.id.pbInflowMoValue;
    public static final int pbInflowSoValue = R.id.pbInflowSoValue;
    public static final int pbInflowXloValue = R.id.pbInflowXloValue;
    public static final int pbOutflowLoValue = R.id.pbOutflowLoValue;
    public static final int pbOutflowMoValue = R.id.pbOutflowMoValue;
    public static final int pbOutflowSoValue = R.id.pbOutflowSoValue;
    public static final int pbOutflowXloValue = R.id.pbOutflowXloValue;
    public static final int rbr_rainbow_ring = R.id.rbr_rainbow_ring;
    public static final int segmentControlTime = R.id.segmentControlTime;
    public static final int tvGuideline = R.id.tvGuideline;
    /**
     * From here the tv ids run inflow first, then outflow; within a side each group has Order,
     * Percent and Value ids, and the side has one Number id.
     */
    public static final int tvInflow = R.id.tvInflow;
    public static final int tvInflowLoOrder = R.id.tvInflowLoOrder;
    public static final int tvInflowLoPercent = R.id.tvInflowLoPercent;
    public static final int tvInflowLoValue = R.id.tvInflowLoValue;
    public static final int tvInflowMoOrder = R.id.tvInflowMoOrder;
    public static final int tvInflowMoPercent = R.id.tvInflowMoPercent;
    public static final int tvInflowMoValue = R.id.tvInflowMoValue;
    public static final int tvInflowNumber = R.id.tvInflowNumber;
    public static final int tvInflowSoOrder = R.id.tvInflowSoOrder;
    public static final int tvInflowSoPercent = R.id.tvInflowSoPercent;
    public static final int tvInflowSoValue = R.id.tvInflowSoValue;
    public static final int tvInflowXloOrder = R.id.tvInflowXloOrder;
    public static final int tvInflowXloPercent = R.id.tvInflowXloPercent;
    public static final int tvInflowXloValue = R.id.tvInflowXloValue;
    public static final int tvOutflow = R.id.tvOutflow;
    public static final int tvOutflowLoOrder = R.id.tvOutflowLoOrder;
    public static final int tvOutflowLoPercent = R.id.tvOutflowLoPercent;
    public static final int tvOutflowLoValue = R.id.tvOutflowLoValue;
    public static final int tvOutflowMoOrder = R.id.tvOutflowMoOrder;
    public static final int tvOutflowMoPercent = R.id.tvOutflowMoPercent;
    public static final int tvOutflowMoValue = R.id.tvOutflowMoValue;
    public static final int tvOutflowNumber = R.id.tvOutflowNumber;
    public static final int tvOutflowSoOrder = R.id.tvOutflowSoOrder;
    public static final int tvOutflowSoPercent = R.id.tvOutflowSoPercent;
    public static final int tvOutflowSoValue = R.id.tvOutflowSoValue;
    public static final int tvOutflowXloOrder = R.id.tvOutflowXloOrder;
    public static final int tvOutflowXloPercent = R.id.tvOutflowXloPercent;
    public static final int tvOutflowXloValue = R.id.tvOutflowXloValue;
    public static final int tvTodayCapital = R.id.tvTodayCapital;
    public static final int tvVaDataTime = R.id.tvVaDataTime;
    public static final int tvVaUnit = R.id.tvVaUnit;
    public static final int vFlowDistributionDivider = R.id.vFlowDistributionDivider;
    /**
     * Eight v…Icon ids, one per side and group, matching the pb and tv ids of the same pairing.
     */
    public static final int vInflowLoIcon = R.id.vInflowLoIcon;
    public static final int vInflowMoIcon = R.id.vInflowMoIcon;
    public static final int vInflowSoIcon = R.id.vInflowSoIcon;
    public static final int vInflowXloIcon = R.id.vInflowXloIcon;
    public static final int vNetMoneyFlowHint = R.id.vNetMoneyFlowHint;
    public static final int vOutflowLoIcon = R.id.vOutflowLoIcon;
    public static final int vOutflowMoIcon = R.id.vOutflowMoIcon;
    public static final int vOutflowSoIcon = R.id.vOutflowSoIcon;
    public static final int vOutflowXloIcon = R.id.vOutflowXloIcon;
    public static final int vaTextview = R.id.vaTextview;
    public static final int vaTextview2 = R.id.vaTextview2;
    public static final int vaTextview3 = R.id.vaTextview3;
    public static final int vaTextview6 = R.id.vaTextview6;
}
