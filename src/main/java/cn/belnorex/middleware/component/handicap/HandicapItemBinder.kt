/*
 * Binds each HandicapLevelItem to a recycled row showing name, colored price and amount, with a
 * background color set per item. The row root is a DoubleTapVibratorLinearLayout. Its double-tap
 * gesture is enabled only when the item has a doubleTapAction, and its click listener exists only
 * when the item has a clickAction. A click vibrates for 50 ms when the device has a vibrator, then
 * runs the action.
 */
package cn.belnorex.middleware.component.handicap

import android.content.Context
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.R
import cn.belnorex.middleware.widget.DoubleTapVibratorLinearLayout
import com.drakeet.multitype.ItemViewBinder
import entity.HandicapLevelItem

class HandicapItemBinder : ItemViewBinder<HandicapLevelItem, HandicapItemBinder.ViewHolder>() {

    /**
     * Shared by all rows of this binder and fetched again on each bind of a clickable item. It
     * stays null until such an item is bound.
     */
    private var vibrator: Vibrator? = null
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_transaction_name)
        val priceView: TextView = itemView.findViewById(R.id.tv_transaction_price)
        val amountView: TextView = itemView.findViewById(R.id.tv_transaction_amount)
        /**
         * The item layout's root must be this layout type, otherwise the cast throws
         * ClassCastException.
         */
        val layout = itemView as DoubleTapVibratorLinearLayout
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HandicapLevelItem) {
        holder.layout.apply {
            // Both branches set the gesture state, so a recycled row never keeps the previous
            // item's setting.
            if (item.doubleTapAction == null) {
                enableGesture = false
            } else {
                enableGesture = true
                onDoubleTapListener = DoubleTapListener(item)
            }

            // Clears any listener left by a previous item, so rows without a clickAction do
            // nothing when tapped.
            setOnClickListener(null)
            item.clickAction?.let { clickAction ->
                vibrator = holder.itemView.context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                setOnClickListener {
                    if (vibrator!=null && vibrator!!.hasVibrator()) {
                        vibrator?.vibrate(50L)
                    }
                    clickAction.invoke("")
                }
            }
            setBackgroundColor(item.backgroundColor)
        }
        holder.nameView.text = item.name
        holder.priceView.text = item.price
        holder.priceView.setTextColor(item.priceColor)
        holder.amountView.text = item.amount
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.middleware_item_handicap, parent, false)
        return ViewHolder(view)
    }

    /**
     * Reads doubleTapAction at tap time, so nothing happens if it is null by then.
     */
    class DoubleTapListener(private val item: HandicapLevelItem) :
        DoubleTapVibratorLinearLayout.OnDoubleTapListener {
        override fun onDoubleTapped() {
            item.doubleTapAction?.invoke()
        }

    }

}
