package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class ViewIds {
    public static final int accountInfo = R.id.accountInfo;

    public static final int background = R.id.background;

    public static final int biometricsConfirm = R.id.biometricsConfirm;

    public static final int biometricsSpace = R.id.biometricsSpace;

    public static final int btnConfirm = R.id.btnConfirm;

    public static final int btnOk = R.id.btnOk;

    public static final int cancel = R.id.cancel;

    public static final int content = R.id.content;

    public static final int countDownText = R.id.countDownText;

    public static final int dialogAmount = R.id.dialogAmount;

    public static final int dialogProgress = R.id.dialogProgress;

    public static final int dialogTitle = R.id.dialogTitle;

    public static final int indicatorTabEnd = R.id.indicatorTabEnd;

    public static final int indicatorTabMiddle = R.id.indicatorTabMiddle;

    public static final int indicatorTabStart = R.id.indicatorTabStart;

    public static final int itemContainer = R.id.itemContainer;

    public static final int itemKey = R.id.itemKey;

    public static final int itemValue = R.id.itemValue;

    public static final int nestedContainer = R.id.nestedContainer;

    public static final int orderItemName = R.id.orderItemName;

    public static final int orderItemTips = R.id.orderItemTips;

    public static final int orderItemValue = R.id.orderItemValue;

    public static final int passwordClose = R.id.passwordClose;

    public static final int passwordConfirm = R.id.passwordConfirm;

    public static final int passwordEdit = R.id.passwordEdit;

    public static final int passwordKeyboard = R.id.passwordKeyboard;

    public static final int passwordTitle = R.id.passwordTitle;

    public static final int scrollBackground = R.id.scrollBackground;

    public static final int wheel = R.id.wheel;

    public static final int wheelHourMin = R.id.wheelHourMin;
}
