package resources;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the passport and mine screens; each points at the resource of its name.
 */
public final class DrawableResourceIds {
    public static final int ic_btn_back = R.color.ic_btn_back;
}
