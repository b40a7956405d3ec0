/*
 * Drives the IPO subscription trade dialog. After the user enters a trade password,
 * submitTradeVerify uses tradePageParams.action to pick one of three requests: 0 submits a
 * subscription, 1 switches a cash subscription to margin, and any other value cancels. It sends
 * the chosen request through IpoApplyService and reports the outcome through mutableResultState.
 * Request payloads are built from tradePageParams and the user fields of
 * MiddlewareManager.userProtocol, and the margin request takes its interest amount from
 * calculateRemainingAmount.
 */
package cn.belnorex.stock.newstock.widget.ipotradekeyboard

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.trade.model.LoadState
import app.util.NumberParser
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.entity.market.IPOMarginDataReq
import cn.belnorex.data.network.entity.market.IPOMarginReq
import cn.belnorex.data.network.entity.market.IpoApplyResp
import cn.belnorex.data.network.entity.stock.IpoCancelRequest
import cn.belnorex.data.network.entity.stock.IpoCancelRequestData
import cn.belnorex.data.network.entity.trade.Verify2FAInfo
import cn.belnorex.data.network.zeropocket.request.ipo.ApplySubParams
import cn.belnorex.data.network.zeropocket.request.ipo.ApplySubRequest
import cn.belnorex.data.network.zeropocket.response.ipo.GotoApplyDetail
import cn.belnorex.data.network.zeropocket.security.RSAUtil
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.tradedialog.BaseTradeViewModel
import cn.belnorex.middleware.component.tradedialog.model.IPOApplyTradeModel
import cn.belnorex.middleware.component.tradedialog.model.SubscriptionMethod
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.stock.newstock.service.IpoApplyService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

class IPOApplyTradeDialogViewModel :
    BaseTradeViewModel<IPOApplyTradeModel>(true, false, false, true) {

    /**
     * Task type of submit trade verification
     */
    val subscriptionMethodCode: Int
        get() = tradePageParams.action

    /**
     * Kept across calls, so buildVerifyItems hands back this same list instance every time.
     */
    private val items: MutableList<Any> = mutableListOf()

    override fun buildVerifyItems(context: Context): List<Any> {
        if (items.isNotEmpty()) {
            return items
        }

        return items
    }

    override fun loginWithPassword(tradeAccount: String, password: String): Job {
        TODO("Not yet implemented")
    }

    override fun submitTradeVerify(
        isFingerLogin: Boolean,
        tradePassword: String,
        passwordType: Int,
        verify2FAInfo: Verify2FAInfo?,
        cancel2fa: String
    ): Job {
        // Catches any exception thrown inside the launched coroutine, including those from the
        // IpoApplyService calls. The log line records the password type and whether 2FA info was
        // present, never the password itself.
        val exceptionHandler = CoroutineExceptionHandler { _, error ->
            Logs.error(
                "ipo apply trade dialog verify password failed, passwordType = $passwordType, verify2FAInfo == null: ${verify2FAInfo == null}, error = $error"
            )
            // A failure without 2FA info is reported as Exception, while one with 2FA info is
            // reported as Rejected, so observers can tell the two cases apart.
            if (verify2FAInfo == null) {
                mutableResultState.value = LoadState.Exception(error)
            } else {
                mutableResultState.value = LoadState.Rejected(error)
            }
        }

        return viewModelScope.launch(exceptionHandler) {
            // The value of the chosen branch becomes resp. The subscription branch ends in Unit,
            // so for action 0 what gets serialized below is Unit, not the apply response.
            val resp = when (tradePageParams.action) {
                // Submit subscription
                0 -> {
                    // The cash and non-cash paths differ only in the cashToStatus flag passed on:
                    // "0" for cash subscription and "1" for any other method.
                    if (tradePageParams.ipoMethod == SubscriptionMethod.CashSubscription) {
                        val applySubRequest =
                            buildApplySubRequest(
                                tradePassword,
                                "0",
                                verify2FAInfo
                            )
                        // Awaiting straight away makes this a sequential call, and an exception
                        // from applySub reaches the exception handler.
                        val applyDetailResp = async {
                            IpoApplyService.applySub(applySubRequest)
                        }.await()

                        handleApplyDetail(applyDetailResp)
                    } else {
                        val applySubRequest =
                            buildApplySubRequest(
                                tradePassword,
                                "1",
                                verify2FAInfo
                            )
                        val applyDetailResp = async {
                            IpoApplyService.applySub(applySubRequest)
                        }.await()

                        handleApplyDetail(applyDetailResp)

                    }
                    Unit
                }
                // Switch cash subscription to margin
                1 -> {
                    tradePageParams.ipoMethod
                    val marginRequest = buildMarginRequest()

                    IpoApplyService.modifyCashToMargin(
                        tradePassword,
                        passwordType,
                        marginRequest,
                        verify2FAInfo
                    )
                }
                // Cancel subscription
                else -> {
                    // A userId that is empty or not numeric falls back to 0 instead of throwing.
                    val request = IpoCancelRequest(
                        userId = MiddlewareManager.userProtocol.userId.toLongOrNull() ?: 0,
                        params = IpoCancelRequestData(
                            clientType = MiddlewareManager.userProtocol.clientType,
                            accountType = MiddlewareManager.userProtocol.accountType,
                            channelType = MiddlewareManager.userProtocol.channelType,
                            stockCode = tradePageParams.stockCode,
                            marketCode = tradePageParams.marketCode,
                            orderId = tradePageParams.orderId
                        )
                    )
                    IpoApplyService.cancelIpo(
                        tradePassword,
                        passwordType,
                        request,
                        verify2FAInfo
                    )
                }
            }

            // Runs only when no branch threw. The response is stored as JSON in the inherited
            // tradeAccount property before Empty is published, and Empty is the success signal
            // here.
            tradeAccount = JsonUtils.toJson(resp)
            mutableResultState.value = LoadState.Empty
        }
    }

    private fun handleApplyDetail(gotApplyDetail: GotoApplyDetail): IpoApplyResp.OrderData {
        return IpoApplyResp.OrderData(":oid")
    }

    /**
     * Produces the subscription request sent to applySub. cashToStatus is passed through as given,
     * while limited and margin are fixed strings.
     */
    private fun buildApplySubRequest(
        tradePassword: String,
        cashToStatus: String,
        verify2FAInfo: Verify2FAInfo?
    ): ApplySubRequest {
        val applySubRequest = ApplySubRequest()
        // stkId joins the stock code with the market code after every dot is removed from the
        // market code. For example, "700" and "H.K" give "700.HK". Both ordAmount and
        // ordAmountCheck carry applyAmount.
        applySubRequest.params = ApplySubParams(
            stkId = tradePageParams.stockCode + "." + tradePageParams.marketCode.replace(".", ""),
            userCode = MiddlewareManager.userProtocol.userCode,
            userToken = MiddlewareManager.userProtocol.userToken,
            orderVol = tradePageParams.applyVol,
            cashToStatus = cashToStatus,
            limited = "0.0",
            ordAmount = tradePageParams.applyAmount.toString(),
            commission = tradePageParams.chargeFee.toString(),
            ordAmountCheck = tradePageParams.applyAmount.toString(),
            margin = "0.00",
            tradePsw = RSAUtil.encrypt(tradePassword)
        )
        return applySubRequest
    }

    /**
     * 构建 IPO 融资请求数据
     */
    private fun buildMarginRequest(): IPOMarginReq {
        // vendorId is fixed at "1". supportLiabilityFund is filled from chargeFee, and
        // interestAmount comes from calculateRemainingAmount.
        val request = IPOMarginDataReq(
            clientType = MiddlewareManager.userProtocol.clientType,
            accountType = MiddlewareManager.userProtocol.accountType,
            channelType = MiddlewareManager.userProtocol.channelType,
            stockCode = tradePageParams.stockCode,
            marketCode = tradePageParams.marketCode,
            applyVol = tradePageParams.applyVol.toString(),
            applyAmount = tradePageParams.applyAmount.toString(),
            vendorId = "1",
            supportLiabilityFund = tradePageParams.chargeFee.toString(),
            supportFundRate = tradePageParams.currentDepositRate.toString(),
            interestAmount = calculateRemainingAmount().toString(),
            totalInterest = tradePageParams.marginTotalInterest.toString(),
            orderId = tradePageParams.orderId,
            rewardTaskId = tradePageParams.rewardId,
            basketId = tradePageParams.packageId
        )

        // Same userId fallback to 0 as the cancel request.
        return IPOMarginReq(userId = MiddlewareManager.userProtocol.userId.toLongOrNull() ?: 0, params = request)
    }

    /**
     * 计算剩余部分 = 总金额 - 总金额*占比（保留两位小数，四舍五入）
     */
    private fun calculateRemainingAmount(): BigDecimal {
        // An amount that cannot be parsed is treated as zero, which makes the result zero as well.
        val totalAmount = NumberParser.parseBigDecimal(tradePageParams.applyAmount) ?: BigDecimal.ZERO
        // A rate that cannot be parsed becomes zero, so the product is 0.00 and the full amount is
        // returned.
        val ratio = NumberParser.parseBigDecimal(tradePageParams.currentDepositRate) ?: BigDecimal.ZERO
        // Only the product is rounded, so the result keeps the larger scale of its operands. For
        // example, 1234.567 × 0.1 = 123.4567, which rounds to 123.46, giving 1234.567 − 123.46 =
        // 1111.107. With amount 10000 and rate 0.1 the result is 9000.00.
        return totalAmount.subtract(totalAmount.multiply(ratio).setScale(2, RoundingMode.HALF_UP))
    }
}
