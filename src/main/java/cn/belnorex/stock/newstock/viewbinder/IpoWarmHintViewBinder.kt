/*
 * Shows the subscription cutoff hint and manages two collapsible sections, each opened by a label
 * or a checkbox. onBindViewHolder uses the financing cutoff time for margin, principal-free and
 * discount-package methods and the internet cutoff time for all others. It formats that time into
 * the matching string resource. The toggles are attached once in the holder's init, so the
 * expanded state belongs to the recycled view rather than to the bound item.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.component.tradedialog.model.SubscriptionMethod
import com.drakeet.multitype.ItemViewBinder
import app.model.apply.IpoTipsModel
import app.res.ResourceIds
import app.res.ResourceIds2
import app.res.ViewIds

class IpoWarmHintViewBinder : ItemViewBinder<IpoTipsModel, IpoWarmHintViewBinder.IpoTipsViewHolder>() {

    override fun onBindViewHolder(holder: IpoTipsViewHolder, item: IpoTipsModel) {
        val context = holder.itemView.context
        /**
         * 展示的认购截止时间
         */
        val date: String
        /**
         * 资源id
         */
        @StringRes val resId: Int
        // The three financing-based methods share one cutoff field and hint text. Cash and any
        // other method fall to the else branch.
        if (item.ipoMethod == SubscriptionMethod.MarginSubscription
            || item.ipoMethod == SubscriptionMethod.WithoutPrincipalSubscription
            || item.ipoMethod == SubscriptionMethod.DiscountPackageSubscription
        ) {
            date = item.financingCutoffTime
            resId = ResourceIds2.financingCutoffHint
        } else {
            date = item.internetCutoffTime
            resId = ResourceIds2.cashCutoffHint
        }
        holder.tvWarmHint.text = context.getString(resId, date)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): IpoTipsViewHolder {
        val view = inflater.inflate(ResourceIds.itemIpoWarmHint, parent, false)
        return IpoTipsViewHolder(view)
    }

    class IpoTipsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvWarmHint = itemView.findViewById<TextView>(ViewIds.tvWarmHint)
        val tvMustKnow = itemView.findViewById<TextView>(ViewIds.tvMustKnow)
        val tvMustKnowContent = itemView.findViewById<TextView>(ViewIds.tvMustKnowContent)
        val cbMustKnow = itemView.findViewById<CheckBox>(ViewIds.cbMustKnow)

        val tvDisclaimer = itemView.findViewById<TextView>(ViewIds.tvDisclaimer)
        val tvDisclaimerContent = itemView.findViewById<TextView>(ViewIds.tvDisclaimerContent)
        val cbDisclaimer = itemView.findViewById<CheckBox>(ViewIds.cbDisclaimer)

        /**
         * 绑定点击事件：
         * - 触发点击时，展开/收起关联内容；
         * - 同时把图标的选中态同步。
         */
        fun bindToggle(clickView: TextView, contentView: TextView, arrowView: CheckBox) {
            // The label and the checkbox share one listener. A checkbox tap toggles its own
            // checked state first, then toggleContent sets isChecked from the content visibility,
            // so the arrow always matches the section.
            val toggle = View.OnClickListener { toggleContent(contentView, arrowView, it) }
            clickView.setOnClickListener(toggle)
            arrowView.setOnClickListener(toggle)
        }

        companion object {
            /**
             * 切换内容区域显隐，并把箭头状态保持一致。
             */
            private fun toggleContent(contentView: TextView, arrowView: CheckBox, view: View) {
                // Only VISIBLE counts as expanded, so a section that is INVISIBLE opens on the
                // next click.
                if (contentView.visibility == View.VISIBLE) {
                    contentView.visibility = View.GONE
                    arrowView.isChecked = false
                } else {
                    contentView.visibility = View.VISIBLE
                    arrowView.isChecked = true
                }
            }
        }

        /**
         * This init follows the property initializers, and Kotlin runs those in declaration order.
         * The views it uses are therefore assigned before bindToggle reads them.
         */
        init {
            bindToggle(tvMustKnow, tvMustKnowContent, cbMustKnow)
            bindToggle(tvDisclaimer, tvDisclaimerContent, cbDisclaimer)
        }

    }
}
