/*
 * Re-exports string resource ids from R: the change-percentage period labels, a confirm label, the
 * flow hint title and content, and the net inflow and outflow labels.
 */
package ba;

import cn.belnorex.supery.R;

/** Labels of the crypto detail screens, one per R.string of the same name. */
public final class ChangePctLabels {

    private ChangePctLabels() {
    }

    /**
     * Each value is a string resource id, not text; Resources.getString turns it into the label.
     */
    public static final int PCT_180D = R.string.PCT_180D;
    public static final int PCT_1D = R.string.PCT_1D;
    public static final int PCT_1Y = R.string.PCT_1Y;
    public static final int PCT_30D = R.string.PCT_30D;
    public static final int PCT_7D = R.string.PCT_7D;
    public static final int PCT_90D = R.string.PCT_90D;
    public static final int confirm = R.string.confirm;
    public static final int flow_hint_content = R.string.flow_hint_content;
    public static final int flow_hint_title = R.string.flow_hint_title;
    public static final int net_inflow = R.string.net_inflow;
    public static final int net_outflow = R.string.net_outflow;
}
