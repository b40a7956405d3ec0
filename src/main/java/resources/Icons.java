package resources;

import cn.belnorex.supery.R;

/** Resources of the trade screens, one per R.drawable of the same name. */
public final class Icons {

    private Icons() {
    }

    public static final int ic_trade_record = R.drawable.ic_trade_record;
}
