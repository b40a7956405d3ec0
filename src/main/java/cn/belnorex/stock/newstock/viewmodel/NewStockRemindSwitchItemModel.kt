/*
 * Describes one toggle row of the new-stock reminder settings: an identifying key, a title string
 * resource, a hint resolved only when given a Context, a divider flag, and checked/enabled state.
 * The companion Factory builds four preset rows. Only isChecked and isEnable are var, so those are
 * the fields that can change after a row is built.
 */
package cn.belnorex.stock.newstock.viewmodel

import android.content.Context
import androidx.annotation.StringRes
import res.StringRes2

class NewStockRemindSwitchItemModel(
    /**
     * 提醒项的标识
     */
    val key: Int,
    /**
     * 文字
     */
    @StringRes val textNameRes: Int,
    /**
     * 次级文字
     */
    val textHintGetter: (Context) -> String = { "" },
    /**
     * 是否把底部线条给展示出来
     */
    val showLine: Boolean = false,
    /**
     * 是否被选中
     */
    var isChecked: Boolean = false,
    /**
     * 是否开启；当某一个item不可切换时为false;
     */
    var isEnable: Boolean = false
) {

    companion object Factory {


        /**
         * This is the only preset built with isEnable = true. It also passes no hint getter, so it
         * keeps the default one, which ignores the Context. The other presets start disabled and
         * unchecked.
         */
        fun createDefaultItem(): NewStockRemindSwitchItemModel {
            return NewStockRemindSwitchItemModel(
                key = 0,
                textNameRes = StringRes2.new_stock_remind_default,
                showLine = true,
                isEnable = true
            )
        }

        /**
         * 最晚提交打新时间到达时通知
         */
        fun createLatestSubmissionItem(): NewStockRemindSwitchItemModel {
            // The hint is a lambda rather than a string, so the resource is looked up only when a
            // caller passes a Context.
            return NewStockRemindSwitchItemModel(
                key = 1,
                textNameRes = StringRes2.new_stock_remind_latest_submission,
                textHintGetter = { it.getString(StringRes2.new_stock_remind_latest_submission_hint) },
                showLine = true
            )
        }

        /**
         * 到达认购时间，立即通知
         */
        fun createSubscriptionReminderItem(): NewStockRemindSwitchItemModel {
            return NewStockRemindSwitchItemModel(
                key = 2,
                textNameRes = StringRes2.new_stock_remind_subscription,
                textHintGetter = { it.getString(StringRes2.new_stock_remind_subscription_hint) },
                showLine = true
            )
        }

        /**
         * 到达上市之日提醒
         */
        fun createListingReminderItem(): NewStockRemindSwitchItemModel {
            // The key jumps from 2 to 4, so code matching on key must use 4 for this row, not 3.
            return NewStockRemindSwitchItemModel(
                key = 4,
                textNameRes = StringRes2.new_stock_remind_listing,
                textHintGetter = { it.getString(StringRes2.new_stock_remind_listing_hint) },
                showLine = true
            )
        }
    }

}
