package commonres;

import cn.belnorex.supery.R;

/**
 * View ids of the shared list rows; each points at the id of the same name.
 */
public final class CommonViewIds {
    public static final int publicTvNameOne = R.id.publicTvNameOne;
    public static final int publicTvPriceFour = R.id.publicTvPriceFour;
    public static final int publicTvChangeFour = R.id.publicTvChangeFour;
    public static final int publicDividerSix = R.id.publicDividerSix;
    public static final int publicIvArrow = R.id.publicIvArrow;
    public static final int publicGestureLayout = R.id.publicGestureLayout;

    private CommonViewIds() {
    }
}
