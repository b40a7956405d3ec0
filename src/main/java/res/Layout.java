package res;

import cn.belnorex.supery.R;

/** Resources of the trade screens, one per R.layout of the same name. */
public final class Layout {

    private Layout() {
    }

    public static final int fragment_transaction_position = R.layout.fragment_transaction_position;
}
