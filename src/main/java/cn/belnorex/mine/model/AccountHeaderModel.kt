/*
 * Holds the account header row's texts, click listener and whether switching is shown.
 */
package cn.belnorex.mine.model

import android.view.View

class AccountHeaderModel(
    var tradeAccount: String,
    var nickName: String,
    var uid: String,
    val onClickAction: View.OnClickListener,
    var showSwitch: Boolean
)
