/*
 * Compares info rows by title to decide identity and by value to decide content, so a row whose
 * value changes is updated in place.
 */
package cn.belnorex.va.detail.adapter

import cn.belnorex.va.detail.data.CryptoHandicap
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback

class CryptoInfoDiffCallBack(newList: List<CryptoHandicap>) : BaseQuickDiffCallback<CryptoHandicap>(newList) {
    override fun areItemsTheSame(oldItem: CryptoHandicap, newItem: CryptoHandicap): Boolean {
        //如果item唯一标识，去比较
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: CryptoHandicap, newItem: CryptoHandicap): Boolean {
        //如果Item对应的内容相同，不刷新
        return oldItem.value == newItem.value
    }

    /**
     * The non-null empty-string payload marks a value change, so the adapter rebinds the row
     * through convertPayloads instead of convert.
     */
    override fun getChangePayload(oldItem: CryptoHandicap, newItem: CryptoHandicap): Any? {
        //areItemsTheSame（）返回true,areContentsTheSame（）返回false,才会进入这个方法

        return if (oldItem.value != newItem.value) "" else null
    }

}
