/*
 * Copies string ids from the middleware module's R into one constant holder; every field's name
 * matches its resource name exactly, upper or lower case.
 */
package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class AppStrings {
    public static final int BUTTON_CONFIRM = R.string.BUTTON_CONFIRM;

    public static final int CAMERA_TAKE_PICTURE = R.string.CAMERA_TAKE_PICTURE;

    public static final int NOT_SUPPORT_UDEF = R.string.NOT_SUPPORT_UDEF;

    /**
     * The buy and sell level titles form a pair, but each is a separate string id.
     */
    public static final int buyLevelTitle = R.string.buyLevelTitle;

    public static final int sellLevelTitle = R.string.sellLevelTitle;

    public static final int PERMISSION_REQUEST_FAILED = R.string.PERMISSION_REQUEST_FAILED;

    public static final int PICK_PICTURE_FROM_ALBUM = R.string.PICK_PICTURE_FROM_ALBUM;

    public static final int addSuccessTip = R.string.addSuccessTip;

    public static final int removeSuccessTip = R.string.removeSuccessTip;
}
