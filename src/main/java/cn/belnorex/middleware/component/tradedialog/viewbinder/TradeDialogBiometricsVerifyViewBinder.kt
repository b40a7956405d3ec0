/*
 * Renders a BiometricsConfig item as a row with an optional spacer and a confirm button in a
 * multitype list. Binding shows or hides the spacer from the item's needEmpty flag. It then
 * attaches a click listener that passes the bound item to a companion helper, which runs the
 * item's biometricsStartAction. Because the listener captures the item at bind time, a recycled
 * holder acts on the item it was bound to most recently.
 */
package cn.belnorex.middleware.component.tradedialog.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import com.drakeet.multitype.ItemViewBinder
import app.trade.model.BiometricsConfig
import resources.LayoutIds
import resources.ViewIds

class TradeDialogBiometricsVerifyViewBinder : ItemViewBinder<BiometricsConfig, TradeDialogBiometricsVerifyViewBinder.TradeDialogBiometricsVerifyViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TradeDialogBiometricsVerifyViewHolder {
        return TradeDialogBiometricsVerifyViewHolder(
            inflater.inflate(LayoutIds.tradeDialogBiometricsVerify, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: TradeDialogBiometricsVerifyViewHolder,
        item: BiometricsConfig
    ) {
        // GONE rather than INVISIBLE takes the spacer's height out of the layout, so rows without
        // needEmpty close the gap.
        if (item.needEmpty) {
            holder.spaceView.visibility = View.VISIBLE;
        } else {
            holder.spaceView.visibility = View.GONE;
        }
        holder.confirmText.apply {
            setOnClickListener {
                onConfirmClick(item = item, it)
            }
        }
    }

    inner class TradeDialogBiometricsVerifyViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val spaceView: Space = itemView.findViewById(ViewIds.biometricsSpace)
        val confirmText: TextView = itemView.findViewById(ViewIds.biometricsConfirm)
    }


    companion object {
        /**
         * Lives in the companion, so the listener can reach it without holding a binder instance;
         * it logs the click and then starts the item's biometric action.
         */
        private fun onConfirmClick(item: BiometricsConfig,view:View){
            Logs.wtf("on confirm click")
            item.biometricsStartAction.call()
        }
    }
}
