package res;

import cn.belnorex.supery.R;

/** Unit strings of the K-line amount legend, one per R.string of the same name. */
public final class ColorConstants {

    private ColorConstants() {
    }

    public static final int unitTrillion = R.string.unitTrillion;
    public static final int unitHundredMillion = R.string.unitHundredMillion;
    public static final int unitTenThousand = R.string.unitTenThousand;
}
