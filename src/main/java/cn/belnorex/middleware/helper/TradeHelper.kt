/*
 * Collects trade helpers. They turn a fund holding record into fee lists and into the TradeInfo
 * used by the redeem page, build a trade authorization from a password and a fresh random key, and
 * open the order page. openTrade runs its checks in a fixed order: login, token expiry, the
 * optional maintenance window, then the grey market agreement. The first check that fails shows
 * login or a dialog and returns. Only when all pass does the trade protocol run navigateToOrder
 * after trade login, and that fills the order page postcard; openOrderPage opens the same route
 * with caller-supplied OrderParams instead.
 */
package cn.belnorex.middleware.helper

import app.login.LoginHelper.login
import app.activity.ActivityStackManager
import android.content.Context
import android.content.Intent
import android.view.Gravity
import crypto.AesUtils
import cn.belnorex.data.network.entity.trade.FundHoldingRecordData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.fund.FeeInfo
import cn.belnorex.middleware.model.fund.TradeInfo
import cn.belnorex.middleware.model.trade.OrderParams
import com.alibaba.android.arouter.facade.Postcard
import crypto.CryptoUtils
import crypto.StringPair
import dialog.DialogView
import util.toDoubleOrDefault
import numbers.toSafeDouble
import resources.ResourceIds
import router.routeTo

/**
 * 交易助手
 */
object TradeHelper {

    /**
     * 清除用户状态
     */
    fun clearUserState() {
        // Only the last active time is reset here; nothing else on the user protocol is changed.
        MiddlewareManager.getUserProtocol().setLastActiveTime(-1L)
    }

    /**
     * 创建FeeList
     */
    fun createFeeList(
        subscriptFee: Double,
        defaultSubscriptFee: Double,
        redemptionFee: Double,
        defaultRedemptionFee: Double,
        performanceFee: Double,
        annualManagementFee: Double
    ): List<FeeInfo> {
        // NaN marks a fee as absent. Each fee is added only when it is a number, with code 0 for
        // subscription, 1 redemption, 2 performance and 3 annual management, so the list keeps
        // that order but may have gaps. Example: subscription 0.015, redemption NaN, performance
        // NaN and management 0.01 give two entries, codes 0 and 3.
        val list = mutableListOf<FeeInfo>()
        if (!subscriptFee.isNaN()) {
            list.add(FeeInfo(0, subscriptFee, defaultSubscriptFee))
        }
        if (!redemptionFee.isNaN()) {
            list.add(FeeInfo(1, redemptionFee, defaultRedemptionFee))
        }
        if (!performanceFee.isNaN()) {
            // Performance and management fees carry no default, so the two-argument FeeInfo is
            // used.
            list.add(FeeInfo(2, performanceFee))
        }
        if (!annualManagementFee.isNaN()) {
            list.add(FeeInfo(3, annualManagementFee))
        }
        return list
    }

    /**
     * 从已申购基金记录转化生成FeeInfo 数据列表
     * @param holding [FundHoldingRecordData]
     */
    fun createFeeListFromHolding(holding: FundHoldingRecordData?): List<FeeInfo> {
        // A null holding yields an empty list rather than an error.
        if (holding == null) {
            return mutableListOf()
        }
        // Each string field is parsed with NaN as the fallback, so a fee that does not parse is
        // dropped by createFeeList instead of appearing as a value.
        return createFeeList(
            holding.subscriptionFee.toDoubleOrDefault(Double.NaN),
            holding.defaultSubscriptionFee.toDoubleOrDefault(Double.NaN),
            holding.redemptionFee.toDoubleOrDefault(Double.NaN),
            holding.defaultRedemptionFee.toDoubleOrDefault(Double.NaN),
            holding.performanceFee.toDoubleOrDefault(Double.NaN),
            holding.annualManagementFee.toDoubleOrDefault(Double.NaN)
        )
    }

    /**
     * 已申购基金记录转化生成交易页面所需要的信息TradeInfo
     * @param holdingRecord [FundHoldingRecordData]
     */
    fun toTradeInfo(holdingRecord: FundHoldingRecordData): TradeInfo {
        // Unlike createFeeListFromHolding, this uses toSafeDouble, so purchase and redeem FeeInfo
        // are always built, whatever the strings hold.
        val purchaseFee = holdingRecord.subscriptionFee.toSafeDouble()
        val defaultPurchaseFee = holdingRecord.defaultSubscriptionFee.toSafeDouble()
        val redeemFee = holdingRecord.redemptionFee.toSafeDouble()
        val defaultRedeemFee = holdingRecord.defaultRedemptionFee.toSafeDouble()

        // Only product, currency, the two fees and the minimum purchase are set here.
        // showRedeemPage adds the holding-specific fields on the returned object.
        val tradeInfo = TradeInfo()
            .setProductId(holdingRecord.productId)
            .setProductName(holdingRecord.name)
            .setCurrency(holdingRecord.currency)
            .setPurchaseFee(FeeInfo(0, purchaseFee, defaultPurchaseFee))
            .setRedeemFee(FeeInfo(1, redeemFee, defaultRedeemFee))
            .setMinPurchaseMoney(holdingRecord.minInitialInvestmentAmount.toSafeDouble())

        return tradeInfo
    }

    /**
     * 用随机密钥获取交易授权
     * @param tradePassword 交易密码
     * @return 返回封装好的交易授权凭证
     */
    fun fetchTradeAuth(tradePassword: String): StringPair {
        Logs.debug("get trade auth with rnd key")
        // A new random key is generated on every call, so each returned pair is built with a fresh
        // key.
        val randomKey = AesUtils.generateRandomKey()
        // The user id and account are read from the user protocol at call time, so the result
        // reflects whichever user it holds then.
        val tradeAuth = CryptoUtils.emptyCredentials(
            "",
            MiddlewareManager.getUserProtocol().getUserId(),
            MiddlewareManager.getUserProtocol().getAccount(),
            tradePassword,
            randomKey
        )
        return tradeAuth
    }

    /**
     * 进入基金赎回界面
     * @param context Context
     * @param holdingRecord [FundHoldingRecordData] 根据持仓基金信息构建交易信息
     */
    fun showRedeemPage(context: Context, holdingRecord: FundHoldingRecordData) {
        // Starts from toTradeInfo, then adds holding values, the minimum redeem limits, the Redeem
        // trade type and the NaN-filtered fee list.
        val tradeInfo = toTradeInfo(holdingRecord)
            .setHoldMoney(holdingRecord.marketValue.toSafeDouble())
            .setAvailableAmount(holdingRecord.availableAmount.toSafeDouble())
            .setAvailableQuantity(holdingRecord.availableQuantity.toSafeDouble())
            .setMinRedeemMoney(holdingRecord.minRedemptionValue.toSafeDouble())
            .setMinRedeemQuantity(holdingRecord.minRedemptionQuantity.toSafeDouble())
            .setTradeType(TradeInfo.TradeType.Redeem)
            .setFeeDetailList(createFeeListFromHolding(holdingRecord))

        // Without a price, the net worth becomes NaN and the date empty, which keeps a missing
        // price apart from a zero price.
        if (holdingRecord.price != null) {
            tradeInfo.setLatestNetWorth(holdingRecord.price?.value.toSafeDouble())
                .setLatestNetWorthDate(holdingRecord.price?.date ?: "")
        } else {
            tradeInfo.setLatestNetWorth(Double.NaN).setLatestNetWorthDate("")
        }
        Navigator.openFundRedeem(context, tradeInfo)
    }

    /**
     * 开始交易
     * @param context Context
     * @param marketCode 交易市场代码
     * @param stockCode 交易标的代码
     * @param stockType 交易标的类型
     * @param stockName 交易标的名称，非必传，目前只有灰市交易才用到
     * @param isGreyMarketTrade 是否灰市交易，灰市交易要多检查一步
     * @param assetType 资产类型
     * @param orderPrice 委托价格
     * @param orderProp 委托属性
     * @param checkMaintenance 是否检查交易维护时间，默认检查交易维护时间
     */
    fun openTrade(
        context: Context,
        marketCode: String,
        stockCode: String,
        stockType: String,
        stockName: String = "",
        isGreyMarketTrade: Boolean = false,
        assetType: String = "stock",
        orderPrice: String? = null,
        orderProp: String? = null,
        checkMaintenance: Boolean = true,
    ) {
        // The HS binding state is read before the checks and captured by the lambda below, so
        // navigation uses the value seen when openTrade was called.
        val isNormalHsAccount = MiddlewareManager.getUserProtocol().isHsAccountBound()
        // When the user is not logged in, login starts and this call ends, so openTrade must be
        // invoked again afterwards.
        if (!MiddlewareManager.getUserProtocol().isLoggedIn()) {
            login()
            return
        }
        // An expired token shows a cancelable single-button dialog whose button opens login
        // through goToLogin; the trade stops.
        if (MiddlewareManager.getUserProtocol().isTokenExpired()) {
            val message = context.getString(ResourceIds.reloginMessage)
            val buttonText = context.getString(ResourceIds.reloginButton)
            val dialog = DialogManager.createSingleButtonDialog(
                context, alertMsg = message, button = buttonText, confirmAction = { tempContext, view ->
                    goToLogin(tempContext, view)
                }, confirmToClose = true, cancelable = true
            )
            dialog.show()
            return
        }
        // Passing checkMaintenance = false skips this step. When maintenance is active, the dialog
        // shows the time range text, or the default message when that text is null, and the trade
        // stops.
        if (checkMaintenance) {
            val maintenanceActive = NotificationPopupHelper.isMaintenanceActive()
            if (maintenanceActive) {
                val timeRange = NotificationPopupHelper.getMaintenanceTimeText(context) ?: context.getString(
                    ResourceIds.maintenanceDefaultMessage
                )
                val buttonText = context.getString(ResourceIds.maintenanceButton)
                val dialog = DialogManager.createSingleButtonDialog(
                    context,
                    alertMsg = timeRange,
                    button = buttonText,
                    alertMsgGravity = Gravity.START
                )
                dialog.show()
                return
            }
        }
        // Grey market trades also need a signed agreement. Without one, the grey market dialog is
        // shown with the stock details and the trade stops.
        if (isGreyMarketTrade && !MiddlewareManager.getUserProtocol().isSignedAgreement()) {
            Logs.debug("in grey market time and user not agree gray market trade protocol，not allow trade")
            DialogHelper.showGreyMarketDialog(
                context = context,
                marketCode = marketCode,
                stockName = stockName,
                stockCode = stockCode,
                stockType = stockType
            )
            return
        }
        Logs.debug("trade front check pass,to open transaction oder page")
        // Navigation runs inside runAfterTradeLogin with usePreset fixed to true, so the HS flag
        // sent to the order page equals the binding state read above.
        MiddlewareManager.getTradeProtocol().runAfterTradeLogin(context) {
            navigateToOrder(
                assetType = assetType,
                context = context,
                marketCode = marketCode,
                stockCode = stockCode,
                stockType = stockType,
                orderProp = orderProp,
                orderPrice = orderPrice,
                usePreset = true,
                isNormalHsAccount = isNormalHsAccount
            )
        }
    }

    /**
     * 打开委托页面
     */
    fun openOrderPage(
        context: Context,
        marketCode: String,
        stockCode: String,
        stockType: String,
        orderParams: OrderParams
    ) {
        // Same route as navigateToOrder, but without the clear-top flags, HS flag or asset type,
        // and carrying the caller's OrderParams as they are.
        routeTo(
            "/belnorex_trade/TransactionOrderActivity",
            context
        ) {
            fillOrderParamsPostcard(marketCode, stockCode, stockType, orderParams, this)
        }
    }

    private fun fillOrderParamsPostcard(
        marketCode: String,
        stockCode: String,
        stockType: String,
        orderParams: OrderParams,
        postcard: Postcard
    ) {
        postcard.withString("market_code", marketCode)
        postcard.withString("stock_code", stockCode)
        postcard.withString("stock_type", stockType)
        // An order of its own (orderId) opens the page to modify it ("B"), else to create one ("0").
        postcard.withString("key_transaction_type", if (orderParams.orderId.isNullOrEmpty()) "0" else "B")
        postcard.withParcelable("key_transaction_init_params", orderParams)
    }

    /**
     * 跳转到登录界面
     */
    private fun goToLogin(context: Context, view: DialogView) {
        // The activity on top of the stack is used rather than the passed context, and nothing
        // happens when there is none.
        ActivityStackManager.get().currentActivity?.let {
            MiddlewareManager.getMineProtocol().openLogin(it)
        }
    }

    private fun navigateToOrder(
        assetType: String,
        context: Context,
        marketCode: String,
        stockCode: String,
        stockType: String,
        orderProp: String? = null,
        orderPrice: String? = null,
        usePreset: Boolean,
        isNormalHsAccount: Boolean
    ) {
        // A non-empty stockType overrides the assetType argument: crypto when AssetUtils.isType201
        // holds for the parsed type, stock otherwise. An empty stockType keeps the argument, which
        // defaults to stock.
        val newAssetType = if (stockType.isNotEmpty()) {
            if (AssetUtils.isType201(AssetUtils.parseStockType(stockType))) "crypto" else "stock"
        } else assetType
        routeTo(
            "/belnorex_trade/TransactionOrderActivity",
            context
        ) {
            fillTransactionPostcard(
                marketCode,
                stockCode,
                stockType,
                orderProp,
                orderPrice,
                usePreset,
                isNormalHsAccount,
                newAssetType,
                this
            )
        }
    }

    private fun fillTransactionPostcard(
        marketCode: String,
        stockCode: String,
        stockType: String,
        orderProp: String? = null,
        orderPrice: String? = null,
        usePreset: Boolean,
        isNormalHsAccount: Boolean,
        assetType: String,
        postcard: Postcard
    ) {
        postcard.withString("market_code", marketCode)
        postcard.withString("stock_code", stockCode)
        postcard.withString("stock_type", stockType)
        // This path always opens in create mode, with a fresh OrderParams holding only the order
        // property and price; nulls become empty strings.
        postcard.withString("key_transaction_type", "0")
        postcard.withParcelable(
            "key_transaction_init_params",
            OrderParams("", orderProp ?: "", orderPrice ?: "", "", "", "")
        )
        // CLEAR_TOP with SINGLE_TOP reuses an order page already on the task instead of stacking
        // another.
        postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // The HS flag is true only when usePreset and isNormalHsAccount are both true.
        postcard.withBoolean("key_transaction_normal_hs_account", usePreset && isNormalHsAccount)
        postcard.withString("key_transaction_asset_type", assetType)
    }
}
