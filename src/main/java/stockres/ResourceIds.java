package stockres;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class ResourceIds {
    public static final int brokerItem = cn.belnorex.supery.R.layout.broker_item;
    public static final int dealDetailItem = cn.belnorex.supery.R.layout.deal_detail_item;
    public static final int executiveItem = cn.belnorex.supery.R.layout.executive_item;
    public static final int shareholderChangeItem = cn.belnorex.supery.R.layout.shareholder_change_item;
    public static final int shareholderItem = cn.belnorex.supery.R.layout.shareholder_item;
    public static final int threeColumnItem = cn.belnorex.supery.R.layout.three_column_item;
}
