/*
 * Holds view ids copied from the supery R class, kept in name order.
 */
package quoteresources;

import cn.belnorex.supery.R;

public final class ResourceIds {
    public static final int delayTag = R.id.delayTag;
    public static final int ivMarket = R.id.ivMarket;
    /**
     * The Hk ids cover change, code, name and price, while the Ml ids cover only change and price.
     */
    public static final int tvHkChangePct = R.id.tvHkChangePct;
    public static final int tvHkCode = R.id.tvHkCode;
    public static final int tvHkName = R.id.tvHkName;
    public static final int tvHkPrice = R.id.tvHkPrice;
    public static final int tvMlChangePct = R.id.tvMlChangePct;
    public static final int tvMlPrice = R.id.tvMlPrice;
    public static final int tvPremiumRate = R.id.tvPremiumRate;
}
