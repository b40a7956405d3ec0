package chartres;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the passport and mine screens; each points at the resource of its name.
 */
public final class LayoutRes {
    public static final int view_technique = R.layout.view_technique;
}
