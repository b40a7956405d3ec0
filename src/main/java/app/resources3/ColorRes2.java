/*
 * Holds the ids of icon and toolbar tint colors, plus one drawable, copied from the supery
 * module's R class. It shares its simple name with app.resources2.ColorRes2, so a source file that
 * uses both must refer to one of them by its full package name.
 */
package app.resources3;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the passport and mine screens; each points at the resource of its name.
 */
public final class ColorRes2 {
    public static final int activateStatusIcon = R.color.activateStatusIcon;
    public static final int backButton = R.color.backButton;
    public static final int backIcon = R.color.backIcon;
    public static final int backIconColor = R.color.backIconColor;
    /**
     * closeIcon is the only drawable id here, and every other field is an R.color id. It must
     * therefore be passed where a drawable is loaded, not where a color is resolved.
     */
    public static final int closeIcon = R.drawable.closeIcon;
    public static final int emailBindedSuccess = R.color.emailBindedSuccess;
    public static final int firstIntroductionIcon = R.color.firstIntroductionIcon;
    public static final int fourthIntroductionIcon = R.color.fourthIntroductionIcon;
    public static final int ic_back = R.color.ic_back;
    public static final int identityStatusTitleIcon = R.color.identityStatusTitleIcon;
    public static final int phoneBindedSuccess = R.color.phoneBindedSuccess;
    public static final int pwdStatusIcon = R.color.pwdStatusIcon;
    public static final int secondIntroductionIcon = R.color.secondIntroductionIcon;
    public static final int thirdIntroductionIcon = R.color.thirdIntroductionIcon;
    public static final int toolbarBack = R.color.toolbarBack;
    /**
     * toolbarBack, toolbar_back and toolbar_back_res point at three distinct color resources, so
     * each must be read through its exact field.
     */
    public static final int toolbar_back = R.color.toolbar_back;
    public static final int toolbar_back_res = R.color.toolbar_back_res;
    public static final int toolbar_icon_color = R.color.toolbar_icon_color;
}
