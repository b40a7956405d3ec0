package messageres;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class LayoutRes2 {
    private LayoutRes2() {
    }

    public static final int message_activity_center = R.layout.message_activity_center;
    public static final int message_activity_message_list = R.layout.message_activity_message_list;
    public static final int message_layout_center_item = R.layout.message_layout_center_item;
    public static final int message_layout_message_list_item = R.layout.message_layout_message_list_item;
}
