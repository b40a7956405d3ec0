/*
 * Declares a routable activity marked @Skinable, whose behaviour comes entirely from
 * BaseReactActivity.
 */
package cn.belnorex.market.view

import cn.belnorex.middleware.bridge.rn.component.BaseReactActivity
import cn.belnorex.skin.annotation.Skinable
import com.alibaba.android.arouter.facade.annotation.Route

@Skinable
@Route(path = "/belnorex_market/MarginStockRnActivity")
class MarginStockRnActivity : BaseReactActivity()
