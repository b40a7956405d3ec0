/*
 * Shows a message center with five category rows: system, safety, activity, trade and quote,
 * looked up in PushManager as types 1, 5, 4, 2 and 3. initView registers a local receiver for
 * "new_message" and builds the rows. refreshItems fills every row from PushManager's latest
 * message per type, and runs on each broadcast and on resume. On resume it runs once at once and
 * again after requestLatest completes. Tapping a row opens that category's list by route name,
 * marks the type read and hides the row's unread dot.
 */
package com.zenbedex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belnorex.route.api.Router;

import com.zenbedex.R;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.listener.ActionReceiver;
import com.zenbedex.common.push.PushManager;
import com.zenbedex.common.util.DateUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.model.MessageModel;
import com.zenbedex.widget.badgeView.BadgeView;

public class MessageCenterActivity extends BaseActivity {

    /**
     * Row holders are all null until initItems runs, and refreshItems dereferences each of them.
     */
    private MessageItem systemItem;
    private MessageItem safetyItem;
    private MessageItem activityItem;
    private MessageItem tradeItem;
    private MessageItem quoteItem;

    private BroadcastReceiver newMessageReceiver = new ActionReceiver(this) {
        @Override
        public void onAction(Context context, Intent intent) {
            // The receiver is registered one line before initItems, so a broadcast arriving in
            // between would reach refreshItems with null rows. systemItem stands in for all five
            // because they are assigned together.
            if (systemItem == null) {
                return;
            }
            refreshItems();
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_message);
        AppUtils.registerLocalReceiver(newMessageReceiver, new String[]{"new_message"});
        initItems();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.unregisterLocalReceivers(new BroadcastReceiver[]{newMessageReceiver});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first pass shows what PushManager already holds, so content appears without waiting
        // on the request. The second pass, after requestLatest completes, shows anything newly
        // fetched.
        refreshItems();
        PushManager.getInstance().requestLatest().onComplete(() -> {
            refreshItems();
        });
    }

    /**
     * Fills one row from the latest message of the given type. With no message, the row shows the
     * empty hint and a blank time, and the badge keeps its previous state. Otherwise it shows the
     * title and formatted release time, with the dot shown only while the message is unread.
     */
    private void bindItem(MessageItem targetItem, int type, int emptyHintResId) {
        MessageModel message = PushManager.getInstance().getLatestMessage(type);
        if (message == null) {
            targetItem.messageView.setText(AppUtils.getString(emptyHintResId));
            targetItem.timeView.setText("");
        } else {
            targetItem.messageView.setText(message.title);
            targetItem.timeView.setText(DateUtils.formatTime(message.releaseTime));
            targetItem.badge.setBadgeShown(!message.isRead());
        }
    }

    private void initItems() {
        // Each click navigates, then marks the type read and hides the dot locally, so the badge
        // clears before the next refresh. The number passed to markAsRead must match the type this
        // row uses in refreshItems.
        systemItem = new MessageItem(R.string.system_message, R.drawable.volume, findViewById(R.id.system_message),view -> {
            Router.build("systemmessage").navigate(getContext());
            PushManager.getInstance().markAsRead(1);
            systemItem.badge.setBadgeShown(false);
        });

        safetyItem = new MessageItem(R.string.safety_alert, R.drawable.safe_icon, findViewById(R.id.safety_alert_message), view -> {
            Router.build("safetymessage").navigate(getContext());
            PushManager.getInstance().markAsRead(5);
            safetyItem.badge.setBadgeShown(false);
        });

        activityItem = new MessageItem(R.string.activity_message, R.drawable.activity_icon, findViewById(R.id.activity_message), view -> {
            Router.build("activitymessage").navigate(getContext());
            PushManager.getInstance().markAsRead(4);
            activityItem.badge.setBadgeShown(false);
        });

        tradeItem = new MessageItem(R.string.trade_message, R.drawable.trade_icon, findViewById(R.id.trade_message), view -> {
            Router.build("trademessage").navigate(getContext());
            PushManager.getInstance().markAsRead(2);
            tradeItem.badge.setBadgeShown(false);
        });

        quoteItem = new MessageItem(R.string.quote_message, R.drawable.quote_message_icon, findViewById(R.id.quote_message), view -> {
            Router.build("quotemessage").navigate(getContext());
            PushManager.getInstance().markAsRead(3);
            quoteItem.badge.setBadgeShown(false);
        });
    }

    /**
     * The type numbers here must match the markAsRead calls in initItems. The safety row goes
     * through its own method because it hides rather than showing a hint.
     */
    private void refreshItems() {
        bindItem(systemItem, 1, R.string.no_system_message);
        bindItem(activityItem, 4, R.string.no_activity_message);
        bindItem(tradeItem, 2, R.string.no_trade_message);
        bindItem(quoteItem, 3, R.string.no_quote_message);
        refreshSafetyItem();
    }

    /**
     * Unlike bindItem, this hides the safety row entirely when there is no type 5 message and
     * shows it again once one exists.
     */
    private void refreshSafetyItem() {
        MessageModel message = PushManager.getInstance().getLatestMessage(5);
        if (message == null) {
            safetyItem.itemView.setVisibility(View.GONE);
        } else {
            safetyItem.itemView.setVisibility(View.VISIBLE);
            safetyItem.messageView.setText(message.title);
            safetyItem.timeView.setText(DateUtils.formatTime(message.releaseTime));
            safetyItem.badge.setBadgeShown(!message.isRead());
        }
    }

    private class MessageItem {
        private final View itemView;
        private final BadgeView badge;
        private final TextView messageView;
        private final TextView timeView;

        /**
         * Sets the row's title and icon, finds its message and time views, and attaches the click
         * listener. The badge is a radius-4 dot with zero text size and padding, anchored on the
         * icon, so it marks unread state without a count.
         */
        MessageItem(@StringRes int titleResId, @DrawableRes int iconResId, View item, View.OnClickListener listener) {
            this.itemView = item;
            TextView titleText = item.findViewById(R.id.item_title);
            ImageView iconView = item.findViewById(R.id.icon);
            titleText.setText(titleResId);
            iconView.setImageResource(iconResId);
            badge = new BadgeView(getContext(), 0);
            badge.setBadgeTextSize(0).setHorizontalPadding(0).setVerticalPadding(0).setDotRadius(4);
            badge.setTargetView(iconView);
            messageView = item.findViewById(R.id.message);
            timeView = item.findViewById(R.id.time);
            item.setOnClickListener(listener);
        }
    }

}
