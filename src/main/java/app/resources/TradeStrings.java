package app.resources;

import cn.belnorex.supery.R;

/** Strings of the trade order details, one per R.string of the same name (written by part trade: only trade reads it). */
public final class TradeStrings {

    private TradeStrings() {
    }

    public static final int defaultItemName = R.string.defaultItemName;
}
