/*
 * Declares a binder with no members; its nested view holder has only a protected no-argument
 * constructor and holds no views.
 */
package cn.belnorex.middleware.component.tradedialog.viewbinder

import androidx.recyclerview.widget.RecyclerView

class TradeDialogVerifyTextViewBinder {

    class TradeDialogVerifyTextViewHolder : RecyclerView.ViewHolder {

        protected constructor() : super(null!!)
    }
}
