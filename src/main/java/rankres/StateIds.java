package rankres;

import cn.belnorex.supery.R;

/** Views of the rank lists' state and footer views, one per R.id of the same name. */
public final class StateIds {

    private StateIds() {
    }

    public static final int retry = R.id.reloadButton;
    public static final int loadMore = R.id.common_footer_reload;
}
