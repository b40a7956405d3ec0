/*
 * Re-exports eight colour resource ids from R, a primary and a secondary for each of the so, mo,
 * lo and xlo groups.
 */
package ba;

import cn.belnorex.supery.R;

/** Colours of the crypto flow distribution ring, one per R.color of the same name. */
public final class ColorRes2 {

    private ColorRes2() {
    }

    /**
     * These are resource ids; ContextCompat.getColor turns each one into an ARGB colour.
     */
    public static final int flow_lo_primary = R.color.flow_lo_primary;
    public static final int flow_lo_secondary = R.color.flow_lo_secondary;
    public static final int flow_mo_primary = R.color.flow_mo_primary;
    public static final int flow_mo_secondary = R.color.flow_mo_secondary;
    public static final int flow_so_primary = R.color.flow_so_primary;
    public static final int flow_so_secondary = R.color.flow_so_secondary;
    public static final int flow_xlo_primary = R.color.flow_xlo_primary;
    public static final int flow_xlo_secondary = R.color.flow_xlo_secondary;
}
