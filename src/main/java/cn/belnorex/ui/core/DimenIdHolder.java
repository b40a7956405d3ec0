/*
 * Holds three int constants, smallDimenId, mediumDimenId and largeDimenId, as static fields.
 */
package cn.belnorex.ui.core;

public final class DimenIdHolder {
    public static final int smallDimenId = 2131165316;
    public static final int mediumDimenId = 2131165317;
    public static final int largeDimenId = 2131165601;
}
