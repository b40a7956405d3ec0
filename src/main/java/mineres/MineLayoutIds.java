package mineres;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the passport and mine screens; each points at the resource of its name.
 */
public final class MineLayoutIds {
    public static final int banner_view = R.color.banner_view;
}
