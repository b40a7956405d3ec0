package res;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class ResourceIds {
    public static final int bottomSheet = R.id.bottomSheet;

    public static final int bottomSheetContainer = R.id.bottomSheetContainer;

    public static final int bottomSheetCoordinator = R.id.bottomSheetCoordinator;

    public static final int close = R.id.close;

    public static final int confirm = R.id.confirm;

    public static final int leftEdge = R.id.leftEdge;

    public static final int ratioText = R.id.ratioText;

    public static final int rightEdge = R.id.rightEdge;

    public static final int scaleList = R.id.scaleList;

    public static final int useCashLabel = R.id.useCashLabel;

    public static final int useCashValue = R.id.useCashValue;

    public static final int useMarginLabel = R.id.useMarginLabel;

    public static final int useMarginValue = R.id.useMarginValue;
}
