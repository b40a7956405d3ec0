package ba;

import cn.belnorex.supery.R;

/** Layouts of the crypto data page, one per R.layout of the same name. */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int va_layout_flow_distribution = R.layout.va_layout_flow_distribution;
}
