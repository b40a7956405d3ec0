/*
 * Shows a disclaimer row that routes to the help page on tap, with repeated taps held back through
 * state in the shared ClickThrottle object. Because that object is shared, the last-clicked view
 * hash and time it holds can be overwritten by other views that use it.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.ClickThrottle
import cn.belnorex.logger.Logs
import com.drakeet.multitype.ItemViewBinder
import model.DisclaimerStatement
import resource.R
import router.Router
import util.RouteUrls

/**
 * 免责声明，点击跳转到帮助页面
 */
class DisclaimerStatementViewBinder : ItemViewBinder<DisclaimerStatement, DisclaimerStatementViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.item_disclaimer_statement, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DisclaimerStatement) {
        val itemView = holder.itemView
        // 同一个 View 在点击间隔内的重复点击会被忽略
        itemView.setOnClickListener {
            val throttle = ClickThrottle
            // A tap on a view other than the last recorded one always goes through and becomes the
            // new reference.
            if (itemView.hashCode() != throttle.lastClickViewHash) {
                throttle.lastClickViewHash = itemView.hashCode()
                throttle.lastClickTime = System.currentTimeMillis()
                Logs.info("click disclaimer risk disclosure view, route to help page")
            } else {
                // For the same view, a tap that comes no more than clickInterval ms after the last
                // accepted tap is dropped. A dropped tap does not move lastClickTime, so steady
                // tapping still gets through once per interval.
                if (System.currentTimeMillis() - throttle.lastClickTime <= throttle.clickInterval) {
                    return@setOnClickListener
                }
                throttle.lastClickTime = System.currentTimeMillis()
                Logs.info("click disclaimer risk disclosure view, route to help page")
            }
            Router.route(RouteUrls.helpPage(), holder.itemView.context)
        }
    }

}
