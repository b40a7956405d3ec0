package mine;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the passport and mine screens; each points at the resource of its name.
 */
public final class MineLayoutIds {
    public static final int mineActivityPersonalCenter = R.layout.mine_activity_personal_center;
    public static final int mineLayoutPersonalCenterBanner = R.layout.mine_layout_personal_center_banner;
}
