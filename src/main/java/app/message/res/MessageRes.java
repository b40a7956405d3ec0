package app.message.res;

import cn.belnorex.supery.R;

/** Resource ids read by the message list; each points at the app's R. */
public final class MessageRes {
    private MessageRes() {
    }

    public static final int messageListItem = R.layout.message_list_item;
}
