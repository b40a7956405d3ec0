/*
 * Binds each feedback record to a row of the history list, showing its content and its creation
 * time reformatted by DateUtils.
 */
package cn.belnorex.mine.view.adapter

import app.res3.LayoutIds
import app.res3.ViewIds
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.data.network.zeropocket.response.feedback.RecordsItemResp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HistoryAdapter : BaseQuickAdapter<RecordsItemResp, BaseViewHolder>(LayoutIds.mine_history_feedback_item) {
    override fun convert(holder: BaseViewHolder, item: RecordsItemResp?) {
        holder.setText(ViewIds.tvFeedbackContent, item?.content)
        // The item may be null, so both fields are read with safe calls.
        holder.setText(ViewIds.tvFeedbackTime,
            DateUtils.reformatDateTime(item?.createTime))
    }
}
