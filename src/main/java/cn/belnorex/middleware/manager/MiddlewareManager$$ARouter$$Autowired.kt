/*
 * Resolves each module provider by its route path and stores it in the matching MiddlewareManager
 * property, acting as the ISyringe for that object. inject first stores a SerializationService in
 * its own field. Then, for each of the eleven routes, it builds and navigates the path, casts the
 * result to the property's nullable interface and assigns it only when it is non-null. A property
 * whose route yields null keeps its old state, which for MiddlewareManager's lateinit fields means
 * uninitialized, so that object's init block fills it through RouteNavigator afterwards.
 */
package cn.belnorex.middleware.manager

import cn.belnorex.middleware.protocol.IMessageProtocol
import cn.belnorex.middleware.protocol.IMineProtocol
import cn.belnorex.middleware.protocol.INewWatchlistProvider
import cn.belnorex.middleware.protocol.INewsProtocol
import cn.belnorex.middleware.protocol.IOpenAccountProtocol
import cn.belnorex.middleware.protocol.IPassportProtocol
import cn.belnorex.middleware.protocol.IStockProtocol
import cn.belnorex.middleware.protocol.ITradeProtocol
import cn.belnorex.middleware.protocol.IUserClientProtocol
import cn.belnorex.middleware.protocol.IUserProtocol
import cn.belnorex.middleware.protocol.IWatchlistProvider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import router.ArouterManager

/**
 * Injects the routed providers into MiddlewareManager.
 */
class `MiddlewareManager$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * A navigation result that is an object of some other type fails its cast and throws, so inject
   * ends there and every later route in the list stays unassigned.
   */
  override fun inject(target: Any) {
    serializationService = ArouterManager.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException for any target other than MiddlewareManager; since that
    // is a Kotlin object, all assignments land on its single shared instance.
    val substitute = target as MiddlewareManager
    (ArouterManager.getInstance().build("/belnorex_passport/belnorex_provider/PassportProtocol").navigation() as IPassportProtocol?)?.let { substitute.`passportProtocol` = it }
    (ArouterManager.getInstance().build("/belnorex_user/belnorex_provider/UserProtocol").navigation() as IUserProtocol?)?.let { substitute.`userProtocol` = it }
    (ArouterManager.getInstance().build("/belnorex_open_account/belnorex_provider/OpenAccountProtocol").navigation() as IOpenAccountProtocol?)?.let { substitute.`openAccountProtocol` = it }
    (ArouterManager.getInstance().build("/belnorex_user/belnorex_provider/UserClientProtocol").navigation() as IUserClientProtocol?)?.let { substitute.`userClientProtocol` = it }
    (ArouterManager.getInstance().build("/belnorex_message/belnorex_provider/MessageProtocol").navigation() as IMessageProtocol?)?.let { substitute.`messageProtocol` = it }
    (ArouterManager.getInstance().build("/belnorex_trade/belnorex_provider/TradeProtocol").navigation() as ITradeProtocol?)?.let { substitute.`tradeProtocol` = it }
    (ArouterManager.getInstance().build("/belnorex_news/belnorex_provider/NewsProtocol").navigation() as INewsProtocol?)?.let { substitute.`newsProtocol` = it }
    (ArouterManager.getInstance().build("/belnorex_watchlist/belnorex_provider/WatchlistService").navigation() as IWatchlistProvider?)?.let { substitute.`watchlistProvider` = it }
    (ArouterManager.getInstance().build("/belnorex_watchlist/belnorex_provider/NewWatchlistService").navigation() as INewWatchlistProvider?)?.let { substitute.`newWatchlistProvider` = it }
    (ArouterManager.getInstance().build("/belnorex_stock/belnorex_provider/StockProtocol").navigation() as IStockProtocol?)?.let { substitute.`stockProtocol` = it }
    (ArouterManager.getInstance().build("/belnorex_mine/belnorex_provider/MineProtocol").navigation() as IMineProtocol?)?.let { substitute.`mineProtocol` = it }
  }
}
