package ba;

import cn.belnorex.supery.R;

/** Drawables of the crypto flow distribution bars, one per R.drawable of the same name. */
public final class ColorPicker {

    private ColorPicker() {
    }

    public static final int flow_progress_inflow = R.drawable.flow_progress_inflow;
    public static final int flow_progress_outflow = R.drawable.flow_progress_outflow;
}
