/*
 * Declares a route callback, built from a HoldingActionModel, that takes an ARouter Postcard and
 * returns nothing.
 */
package cn.belnorex.trade.helper

import cn.belnorex.trade.model.HoldingActionModel
import com.alibaba.android.arouter.facade.Postcard

class HoldingActionRoute(model: HoldingActionModel) : (Postcard) -> Unit {

    override fun invoke(routeTo: Postcard) {
        throw NullPointerException()
    }
}
