/*
 * Gathers five integer resource ids: four fixed literal values and one color id taken from R.
 */
package app.resources4;

import cn.belnorex.supery.R;

public final class ResourceIdsOne {
  public static final int idA = 0x7f0600e9;
  public static final int idB = 0x7f06018b;
  public static final int idC = 0x7f0601ab;
  public static final int idD = 0x7f0601b1;
  public static final int defaultColor = R.color.defaultColor;
}
