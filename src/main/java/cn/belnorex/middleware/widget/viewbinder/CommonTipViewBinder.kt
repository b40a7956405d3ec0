package cn.belnorex.middleware.widget.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import cn.belnorex.base.extension.textAppearance as applyTextAppearance
import cn.belnorex.middleware.model.CommonTipModel
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.ItemViewBinder

class CommonTipViewBinder : ItemViewBinder<CommonTipModel, CommonTipViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(R.layout.middleware_common_tip_view, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CommonTipModel) {
        // tipResId must be a real string id; 0 makes getString throw.
        holder.textView.text = holder.itemView.context.getString(item.tipResId)
        // This property setter reads the value as sp.
        holder.textView.textSize = item.textSize
        // Aliased so the extension is used instead of TextView's own setTextAppearance
        holder.textView.applyTextAppearance(item.textColorStyleRes)
        holder.textView.gravity = item.gravity
        holder.textView.setPadding(
            ScreenUtils.dpToPx(item.paddingStart),
            ScreenUtils.dpToPx(item.paddingTop),
            ScreenUtils.dpToPx(item.paddingEnd),
            ScreenUtils.dpToPx(item.paddingBottom)
        )
        holder.textView.setBackgroundResource(item.backgroundColor)
        // Set on every bind, so a recycled row never keeps an earlier item's listener.
        holder.itemView.setOnClickListener(item.viewClickListener)
    }

    companion object

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: AppCompatTextView = itemView.findViewById(R.id.middleware_common_tip_view)
    }
}
