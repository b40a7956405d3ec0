/*
 * Routed trade-protocol provider that gates actions behind login plus account checks, returns
 * cached position and fund data only for the current client, builds the trade dialogs and formats
 * amounts and prices. After login, either the trade check or the account check decides whether to
 * open the account web page, show an option list or run the action.
 */
package cn.belnorex.trade.service

import android.content.Context
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.entity.trade.FundHoldingResponse
import cn.belnorex.data.network.entity.trade.PositionAndFundResp
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.component.tradedialog.BaseTradeDialog
import cn.belnorex.middleware.component.tradedialog.model.CustomTradeModel
import cn.belnorex.middleware.component.tradedialog.model.StockOrderTradeModel
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.protocol.ITradeProtocol
import cn.belnorex.trade.widget.fundtradekeyboard.CustomTradeDialog
import cn.belnorex.trade.widget.stocktradekeyboard.StockOrderTradeDialog
import com.alibaba.android.arouter.facade.annotation.Route
import app.login.LoginHelper
import app.trade.order.OrderFormatter
import app.resources2.StringIds

/**
 * Registered with ARouter under this path so other modules can look up this implementation by
 * route.
 */
@Route(path = "/belnorex_trade/belnorex_provider/TradeProtocol")
class TradeProtocolImpl : ITradeProtocol {

    override fun runAfterTradeLogin(context: Context, action: () -> Unit) {
        // The trade check is passed as the callback to checkLogin, so it runs only when that
        // helper invokes it.
        LoginHelper.checkLogin({
            runAfterTradeCheck(context, action)
        })
    }

    /**
     * Same gate, but the account check tests activation rather than an empty or frozen account.
     */
    override fun runAfterAccountLogin(context: Context, action: () -> Unit) {
        LoginHelper.checkLogin({
            runAfterAccountCheck(context, action)
        })
    }

    override fun getPositionAndFund(clientId: Int): PositionAndFundResp.Data? {
        // Cached data belongs to the current client, so any other client id gets null.
        if (clientId != MiddlewareManager.userProtocol.getCurrentClientId()) return null

        return TradeDataStore.getInstance().getPosition()
    }

    override fun getFundHolding(clientId: Int): FundHoldingResponse.Data? {
        if (clientId != MiddlewareManager.userProtocol.getCurrentClientId()) return null

        return TradeDataStore.getInstance().getFundHolding()
    }

    override fun dismissTradeDialogs() {
        // Clears both cached data sets, so later getPositionAndFund and getFundHolding calls
        // return null until new data is set.
        TradeDataStore.getInstance().clearFundHolding()
        TradeDataStore.getInstance().clearPosition()
    }

    override fun createCustomTradeDialog(customTradeModel: CustomTradeModel): BaseTradeDialog<*, *> {
        return CustomTradeDialog.newInstance(customTradeModel)
    }

    override fun createStockOrderDialog(stockOrderTradeModel: StockOrderTradeModel): BaseTradeDialog<*, *> {
        return StockOrderTradeDialog.createDialog(stockOrderTradeModel)
    }

    override fun formatAmount(amount: String?): String {
        // A null amount shows as "--"; otherwise the volume formatter produces the text.
        return amount?.let { NumberFormatUtils.formatVolume(it) } ?: "--"
    }

    override fun formatTradePrice(marketCode: String, price: String): String {
        return OrderFormatter.formatPriceByMarket(marketCode, price)
    }

    companion object {
        /**
         * No opened account opens the open-account web page, an inactive account shows the bottom
         * option list, and only an opened, active account runs the action.
         */
        private fun runAfterAccountCheck(context: Context, action: () -> Unit) {
            if (!MiddlewareManager.userProtocol.isOpenAccount()) { // 未开户
                val url = ApiUrlBuilder.buildTertiaryUrl("/open-account/")
                Navigator.openWebPage(context, url, context.getString(StringIds.open_account_title))
            } else if (!MiddlewareManager.userProtocol.isAccountActivated()) {
                DialogHelper.showBottomOptionList(context)
            } else {
                action.invoke()
            }
        }

        /**
         * 检查开户状态及账户状态后执行 action
         */
        private fun runAfterTradeCheck(context: Context, action: () -> Unit) {
            if (!MiddlewareManager.userProtocol.isOpenAccount()) { // 未开户
                val url = ApiUrlBuilder.buildTertiaryUrl("/open-account/")
                Navigator.openWebPage(context, url, context.getString(StringIds.open_account_title))
            } else if (MiddlewareManager.userProtocol.getAccount().isEmpty()
                || MiddlewareManager.userProtocol.isAccountFrozen()
            ) {
                DialogHelper.showTitledOptionList(getStringValue(StringIds.trade_account_dialog_title), context)
            } else {
                action.invoke()
            }
        }
    }
}
