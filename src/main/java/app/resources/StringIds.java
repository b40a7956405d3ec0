/*
 * Names string resource ids from the imported R, one per R.string entry of the same name; callers
 * resolve each to text for the current configuration.
 */
package app.resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class StringIds {
    /**
     * today, tomorrow and dayAfterTomorrow are three unrelated ids; nothing here maps a day offset
     * to one of them, so that choice happens in the caller.
     */
    public static final int dayAfterTomorrow = R.string.dayAfterTomorrow;

    public static final int defaultErrorText = R.string.defaultErrorText;

    public static final int defaultStatusDesc = R.string.defaultStatusDesc;

    public static final int fingerprintPageTitle = R.string.fingerprintPageTitle;

    public static final int newShareAllottedTip = R.string.newShareAllottedTip;

    public static final int newShareLeftDayTip = R.string.newShareLeftDayTip;

    public static final int newShareSubscribeAllottedTip = R.string.newShareSubscribeAllottedTip;

    public static final int noDealData = R.string.noDealData;

    public static final int openExternally = R.string.openExternally;

    public static final int today = R.string.today;

    public static final int tomorrow = R.string.tomorrow;
}
