/*
 * Binds GraphInfoItem rows for a MultiType list: text, compare-based colors, a direction arrow and
 * click handling. In level mode, each row reports its content to stockTradeByLevel on double tap,
 * and only the row at position 4 shows its divider. Otherwise the double-tap layout is disabled,
 * and the row at position 0 flashes once per item. When the adapter holds exactly ten items at the
 * moment a holder is created, each row is sized to a tenth of the parent's measured height and the
 * flash is skipped. The arrow and flash colors come from resolveArrowRes and resolveDealColor,
 * both tied to ColorManager's color scheme.
 */
package cn.belnorex.middleware.widget.graph.extra

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.belnorex.base.component.BaseApp
import cn.belnorex.middleware.R
import cn.belnorex.middleware.helper.ThemeColors
import cn.belnorex.middleware.manager.ColorManager
import cn.belnorex.middleware.widget.DoubleTapVibratorLinearLayout
import cn.belnorex.middleware.widget.graph.view.GraphInfoListLayout

import com.drakeet.multitype.ItemViewBinder

import listener.ItemClickListener

import model.GraphInfoItem

class GraphInfoViewBinder(
    private val marketCode: String,
    private val isLevel: Boolean,
    private val stockTradeByLevel: GraphInfoListLayout.LevelStockListener?,
    private val onItemClickListener: ItemClickListener? = null
) : ItemViewBinder<GraphInfoItem, GraphInfoViewBinder.ViewHolder>() {

    /**
     * Declared inner so the holder can read the binder's adapter when it computes isFullPage.
     */
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val contentView: TextView = itemView.findViewById(R.id.tv_content)
        val detailView: TextView = itemView.findViewById(R.id.tv_detail)
        val dividerLine: View = itemView.findViewById(R.id.v_divider_line)
        val symbolIcon: AppCompatImageView = itemView.findViewById(R.id.iv_symbol)
        val vibratorLayout: DoubleTapVibratorLinearLayout = itemView.findViewById(R.id.double_tap_vibrator_layout)

        /**
         * Evaluated once, when the holder is created, so a recycled holder keeps that value even
         * if the item count changes later.
         */
        val isFullPage: Boolean = adapter.items.size == 10

        fun adjustHeight(parent: ViewGroup) {
            if (isFullPage) {
                // Example: a parent measured at 600 px gives each row 60 px, so ten rows fill it
                // exactly; the parent's measured height at creation time is used as is.
                vibratorLayout.layoutParams.height = (parent.measuredHeight / 10)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.g_graph_info_item, parent, false)
        return ViewHolder(view).apply {
            adjustHeight(parent)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: GraphInfoItem) {
        holder.titleView.text = item.title
        holder.contentView.text = item.content
        holder.detailView.text = item.detail
        // Both colors are resolved against the application context rather than the row's own
        // context.
        holder.contentView.setTextColor(ColorManager.getCompareColor(BaseApp.getContext(), item.contentCompare))
        holder.detailView.setTextColor(ColorManager.getCompareColor(BaseApp.getContext(), item.detailCompare))

        // The listener is replaced on every bind so that a recycled row reports the item it
        // currently shows.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(it, item)
        }

        // isLevel is fixed for the binder's lifetime, so every row bound by one binder takes the
        // same branch.
        if (isLevel) {
            holder.vibratorLayout.setOnDoubleTapListener(object : DoubleTapVibratorLinearLayout.OnDoubleTapListener {
                override fun onDoubleTap() {
                    stockTradeByLevel?.onLevelStockSelected(item.content)
                }
            })
        } else {
            holder.vibratorLayout.setBackground(null)
            holder.vibratorLayout.setEnableGesture(false)
        }
        // layoutPosition 4 is the fifth row; every other row hides its divider so a recycled
        // holder does not carry a visible divider along.
        if (isLevel && holder.layoutPosition == 4) {
            holder.dividerLine.visibility = View.VISIBLE
        } else {
            holder.dividerLine.visibility = View.GONE
        }

        bindArrow(holder.symbolIcon, item.symbol, item.dealType, item.detailCompare)

        // flash the first row once, unless the list fills a whole page
        if (!isLevel && !holder.isFullPage && holder.layoutPosition == 0 && !item.isFlashed) {
            // The model is marked before the animation starts, so rebinding the same item at
            // position 0 does not flash again, while a new item arriving at the top does.
            item.isFlashed = true
            flashBackground(
                resolveDealColor(holder.itemView.context, item.symbol, item.dealType),
                holder.itemView
            )
        }
    }

    private fun flashBackground(color: Int, view: View) {
        // Animates the backgroundColor property from 0 to color and back to 0 over one second.
        // ArgbEvaluator interpolates each ARGB channel, so the row fades in from transparent and
        // back out instead of stepping through unrelated integer values.
        ObjectAnimator.ofInt(view, "backgroundColor", 0, color, 0).apply {
            interpolator = DecelerateInterpolator()
            duration = 1000
            repeatCount = 0
            repeatMode = ValueAnimator.REVERSE
            setEvaluator(ArgbEvaluator())
        }.start()
    }

    private fun resolveDealColor(context: Context, symbol: String?, dealType: String?): Int {
        return when {
            // A dealType that is non-blank after trimming characters up to and including space
            // takes priority and yields the neutral color. For example, dealType " " trims to
            // empty and falls through, so symbol "b" then gives the color for compare 1.
            dealType != null && !TextUtils.isEmpty(dealType.trim { it <= ' ' }) -> {
                ThemeColors.getNeutralColor(context)
            }

            "B".equals(symbol, ignoreCase = true) -> ContextCompat.getColor(
                context,
                ColorManager.getCompareColorRes(
                    1
                )
            )

            "S".equals(symbol, ignoreCase = true) -> ContextCompat.getColor(
                context,
                ColorManager.getCompareColorRes(
                    -1
                )
            )

            else -> ThemeColors.getNeutralColor(context)
        }
    }

    /**
     * -1 - R.drawable.g_ic_arrow_down
     * 1 - R.drawable.g_ic_arrow_up
     * 0 - R.drawable.g_ic_arrow_hor
     */
    private fun bindArrow(
        symbolIcon: AppCompatImageView,
        symbol: String?,
        dealType: String?,
        compare: Int
    ) {
        // Only the sign of compare, passed in as detailCompare, picks the icon.
        symbolIcon.setImageResource(resolveArrowRes(compare))
    }

    @DrawableRes
    private fun resolveArrowRes(compare: Int): Int {
        return when {
            // Any negative value counts, not just -1, and isRedDown switches to the red variant;
            // for example, compare = -3 with red-down on gives g_ic_arrow_down_red.
            compare < 0 -> if (ColorManager.isRedDown()) R.drawable.g_ic_arrow_down_red else R.drawable.g_ic_arrow_down
            compare > 0 -> if (ColorManager.isRedDown()) R.drawable.g_ic_arrow_up_red else R.drawable.g_ic_arrow_up
            else -> R.drawable.g_ic_arrow_hor
        }
    }

    companion object
}
