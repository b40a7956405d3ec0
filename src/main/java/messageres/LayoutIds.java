package messageres;

import cn.belnorex.supery.R;

/** Layout ids read by the message screens; each points at the app's R. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int messageCenterItem = R.layout.message_center_item;
}
