/*
 * Holds string ids, not colors, for the volume legend's unit words, each read from the supery R.
 */
package resources;

import cn.belnorex.supery.R;

/** Unit strings of the K-line volume legend. */
public final class ColorConstants {

    private ColorConstants() {
    }

    public static final int UNIT_TRILLION = R.string.unitTrillion;
    public static final int UNIT_HUNDRED_MILLION = R.string.unitHundredMillion;
    public static final int UNIT_TEN_THOUSAND = R.string.unitTenThousand;
}
