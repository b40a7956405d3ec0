package newsres;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class NewsViewIds {
    private NewsViewIds() {
    }

    public static final int btn_retry = R.id.reloadButton;
}
