/*
 * Holds three drawable ids copied from the supery R class, in name order.
 */
package res;

import cn.belnorex.supery.R;

public final class Drawables {
    public static final int backArrow = R.drawable.backArrow;
    public static final int emptyStockPriceAlert = R.drawable.emptyStockPriceAlert;
    public static final int faq = R.drawable.faq;
}
