/*
 * Names the middleware's string ids for greetings, numbered status labels and two document titles
 * in one class. Each id is an int copied from cn.belnorex.middleware.R when the class first loads.
 * Callers pass these ints wherever a string resource id is expected. The class holds no other
 * state and needs no call order.
 */
package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class ResourceIdsRes {
    /**
     * greetingOffHours and greetingWeekdayDaytime are two independent ids; nothing here reads the
     * clock, so the caller picks which one applies.
     */
    public static final int greetingOffHours = R.string.greetingOffHours;

    public static final int greetingWeekdayDaytime = R.string.greetingWeekdayDaytime;

    public static final int privacyPolicyTitle = R.string.privacyPolicyTitle;

    /**
     * shortStatusLabel4 and statusLabel4 are separate ids, and no short form exists here for any
     * other number.
     */
    public static final int shortStatusLabel4 = R.string.shortStatusLabel4;

    /**
     * The eighteen status labels, numbered 0 to 17, are listed in name order, so statusLabel10 to
     * statusLabel17 sit between statusLabel1 and statusLabel2; map a status number to its label by
     * name, not by position in this class.
     */
    public static final int statusLabel0 = R.string.statusLabel0;

    public static final int statusLabel1 = R.string.statusLabel1;

    public static final int statusLabel10 = R.string.statusLabel10;

    public static final int statusLabel11 = R.string.statusLabel11;

    public static final int statusLabel12 = R.string.statusLabel12;

    public static final int statusLabel13 = R.string.statusLabel13;

    public static final int statusLabel14 = R.string.statusLabel14;

    public static final int statusLabel15 = R.string.statusLabel15;

    public static final int statusLabel16 = R.string.statusLabel16;

    public static final int statusLabel17 = R.string.statusLabel17;

    public static final int statusLabel2 = R.string.statusLabel2;

    public static final int statusLabel3 = R.string.statusLabel3;

    public static final int statusLabel4 = R.string.statusLabel4;

    public static final int statusLabel5 = R.string.statusLabel5;

    public static final int statusLabel6 = R.string.statusLabel6;

    public static final int statusLabel7 = R.string.statusLabel7;

    public static final int statusLabel8 = R.string.statusLabel8;

    public static final int statusLabel9 = R.string.statusLabel9;

    public static final int thirdPartySdkStatementTitle = R.string.thirdPartySdkStatementTitle;
}
