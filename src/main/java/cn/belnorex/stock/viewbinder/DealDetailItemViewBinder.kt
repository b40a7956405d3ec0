/*
 * Binds each trade row of a deal detail list: the time text, the price and volume coloured by
 * their change types, and an arrow picked from the volume's change type. The binder keeps the
 * parent ViewGroup from the latest onCreateViewHolder so onBindViewHolder can resize each row.
 * When the adapter holds exactly ten items, each row takes a tenth of the parent's measured
 * height; otherwise it keeps the height from its layout. On the first bind of position 0 in a list
 * that is not ten items long, the row's background flashes a colour chosen from hint and tip. The
 * item's highlight flag then keeps it from flashing again.
 */
package cn.belnorex.stock.viewbinder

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
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import commonres.CommonDrawableIds
import commonres.CommonViewIds
import stockres.ResourceIds
import app.ui.item.InfoRow
import cn.belnorex.base.component.BaseApp
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.widget.DoubleTapVibratorLinearLayout
import com.drakeet.multitype.ItemViewBinder

class DealDetailItemViewBinder(val marketCode: String) : ItemViewBinder<InfoRow, DealDetailItemViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder,
                           item: InfoRow) {
        holder.tradeTimeView.text = item.title
        holder.priceView.text = item.content
        holder.dealVolView.text = NumberFormatUtils.formatUnitsStringDecimal(holder.itemView.context, item.detail, true, true)
        // The price colour follows contentColorType, while the volume colour follows
        // detailColorType, the same value that picks the arrow image below.
        holder.priceView.setTextColor(StockColorHelper.getChangeColorInt(BaseApp.getAppContext(), item.contentColorType))
        holder.dealVolView.setTextColor(StockColorHelper.getChangeColorInt(BaseApp.getAppContext(), item.detailColorType))

        // 没有背景色
        holder.gestureLayout.background = null
        // 关闭双击手势
        holder.gestureLayout.enableGesture = false
        // 有底部分割线
        holder.divider.visibility = View.VISIBLE
        // 设置箭头图片
        setArrowImage(holder.arrowIcon, item.hint, item.tip, item.detailColorType)
        // parentView is null only until this binder has created a holder. After that, the latest
        // parent is reused, so a rebound row picks up the ten-way split as soon as the list
        // reaches ten items.
        parentView?.let { holder.adjustHeight(it) }
        // 第一个位置的cell首次出现时
        if (!holder.fullDepth && holder.layoutPosition == 0 && !item.highlight) {
            // The flag is set before the flash and lives on the item, so the same InfoRow bound
            // again at position 0 does not flash. A new InfoRow object starts unflagged.
            item.highlight = true
            // 增加渐变色提醒
            flashBackground(getDealColor(holder.itemView.context, item.hint, item.tip), holder.itemView)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The height is set when the holder is created and set again on each bind.
        parentView = parent
        return ViewHolder(inflater.inflate(ResourceIds.dealDetailItem, parent, false)).apply { adjustHeight(parent) }
    }

    /**
     * Written by onCreateViewHolder and read on each bind; it holds only the most recent parent.
     */
    private var parentView: ViewGroup? = null

    /**
     * The image depends only on the sign of detailColorType.
     */
    fun setArrowImage(imageView: AppCompatImageView, hint: String?, tip: String?, detailColorType: Int) {
        imageView.setImageResource(pickColorRes(detailColorType))
    }

    /**
     * A negative value gives a down arrow, a positive one an up arrow and zero a flat arrow. The
     * Inverse variants are used when isGreenUpRedDown is true, e.g. compare = -3 with that setting
     * on gives arrowDownInverse.
     */
    @DrawableRes private fun pickColorRes(compare: Int): Int {
        return if (compare < 0) {
            if (StockColorHelper.isGreenUpRedDown()) {
                CommonDrawableIds.arrowDownInverse
            } else {
                CommonDrawableIds.arrowDown
            }
        } else if (compare > 0) {
            if (StockColorHelper.isGreenUpRedDown()) {
                CommonDrawableIds.arrowUpInverse
            } else {
                CommonDrawableIds.arrowUp
            }
        } else {
            CommonDrawableIds.arrowFlat
        }
    }

    /**
     * Animates the view's backgroundColor from 0 to viewColor and back to 0 over 500 ms.
     * ArgbEvaluator blends each channel, so both ends are fully transparent and the row ends with
     * a transparent colour background.
     */
    fun flashBackground(@ColorInt viewColor: Int, view: View) {
        val animator = ObjectAnimator.ofInt(view, "backgroundColor", 0, viewColor, 0)
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 500
        animator.repeatCount = 0
        animator.repeatMode = ValueAnimator.REVERSE
        animator.setEvaluator(ArgbEvaluator())
        animator.start()
    }

    /**
     * A tip that is still non-empty after trimming spaces and control characters wins and gives
     * the divider colour. Otherwise hint "B" in any case gives the rising change colour and "S"
     * the falling one; any other hint, null included, gives the divider colour. Example: tip "  "
     * with hint "s" gives getChangeColorRes(-1).
     */
    fun getDealColor(context: Context, hint: String?, tip: String?): Int {
        if (tip != null && !TextUtils.isEmpty(tip.trim { it <= ' ' })) {
            return SkinColorHelper.getDividerColor(context)
        } else if ("B".equals(hint, ignoreCase = true)) {
            return ContextCompat.getColor(context, StockColorHelper.getChangeColorRes(1))
        } else if ("S".equals(hint, ignoreCase = true)) {
            return ContextCompat.getColor(context, StockColorHelper.getChangeColorRes(-1))
        }
        return SkinColorHelper.getDividerColor(context)
    }

    companion object {}

    /**
     * An inner class, so fullDepth can read the item count of the binder's adapter.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tradeTimeView: TextView = itemView.findViewById(CommonViewIds.publicTvNameOne)
        val priceView: TextView = itemView.findViewById(CommonViewIds.publicTvPriceFour)
        val dealVolView: TextView = itemView.findViewById(CommonViewIds.publicTvChangeFour)
        val divider: View = itemView.findViewById(CommonViewIds.publicDividerSix)
        val arrowIcon: AppCompatImageView = itemView.findViewById(CommonViewIds.publicIvArrow)
        val gestureLayout: DoubleTapVibratorLinearLayout = itemView.findViewById(CommonViewIds.publicGestureLayout)

        // 列表恰好十条时，每条按父布局高度均分
        val fullDepth: Boolean get() = adapter.items.size == 10

        /**
         * Read once from the inflated layout, before any adjustHeight call. This lets a holder
         * stretched for a ten-item list return to the layout's own height later.
         */
        private val baseHeight: Int = gestureLayout.layoutParams.height

        /**
         * With ten items, a parent measured at 800 px gives 80 px rows. Integer division drops the
         * remainder, so 805 px also gives 80. A parent not yet measured reports 0.
         */
        fun adjustHeight(parent: ViewGroup) {
            if (fullDepth) {
                gestureLayout.layoutParams.height = parent.measuredHeight / 10
            } else {
                gestureLayout.layoutParams.height = baseHeight
            }
        }
    }
}
