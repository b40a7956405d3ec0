package app.resources;

import cn.belnorex.supery.R;

/** Strings of the trade order details, one per R.string of the same name. */
public final class TradeStrings {

    private TradeStrings() {
    }

    public static final int defaultItemName = R.string.defaultItemName;
}
