/*
 * Wraps the trade, cash and market repositories in suspend calls for the IPO subscription flow.
 * The query methods move their repository call onto Dispatchers.Default and return its result
 * unchanged. cancelIpo and modifyCashToMargin first build a trade auth header from the password,
 * the password type and the serialized 2FA info, then send it with the request. queryCoupons is
 * the only method that reshapes data: it turns raw coupon groups into three lists of CouponCard.
 * The object keeps no state, so its methods can be called in any order.
 */
package cn.belnorex.stock.newstock.service

import app.model.apply.CouponCard
import app.model.apply.CouponLists
import cn.belnorex.data.network.entity.market.IPOMarginReq
import cn.belnorex.data.network.entity.market.IpoApplyResp
import cn.belnorex.data.network.entity.stock.CouponsReq
import cn.belnorex.data.network.entity.stock.DiscountPackageResp
import cn.belnorex.data.network.entity.stock.IpoCancelRequest
import cn.belnorex.data.network.entity.trade.TradeApplyIpoDetailRequest
import cn.belnorex.data.network.entity.trade.TradeApplyIpoDetailResponse
import cn.belnorex.data.network.entity.trade.Verify2FAInfo
import cn.belnorex.data.network.repository.CashRepository
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.data.network.zeropocket.request.ipo.ApplySubRequest
import cn.belnorex.data.network.zeropocket.request.ipo.GotoApplySubRequest
import cn.belnorex.data.network.zeropocket.response.ipo.GotoApplyDetail
import cn.belnorex.middleware.helper.AuthHeaderBuilder
import cn.belnorex.middleware.helper.TradeHelper
import crypto.StringPair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object IpoApplyService {

    suspend fun queryIpoApplyDetailEn(request: TradeApplyIpoDetailRequest): TradeApplyIpoDetailResponse.ApplyIpoDetailInfo {
        return withContext(Dispatchers.Default) {
            TradeRepository.queryIpoApplyDetailEn(request)
        }
    }

    suspend fun applySub(request: ApplySubRequest?): GotoApplyDetail {
        return withContext(Dispatchers.Default) {
            TradeRepository.applySub(request)
        }
    }

    suspend fun gotoApplySub(request: GotoApplySubRequest?): GotoApplyDetail {
        return withContext(Dispatchers.Default) {
            TradeRepository.gotoApplySub(request)
        }
    }

    suspend fun cancelIpo(
        tradePassword: String?,
        passwordType: Int,
        request: IpoCancelRequest?,
        verify2FAInfo: Verify2FAInfo?
    ): IpoApplyResp.OrderData {
        // Fetches the trade authorization for the given password. Its auth part goes into the
        // header, and its first part becomes the first element of the pair below.
        val authHeaders = TradeHelper.fetchTradeAuth(tradePassword)
        val twoFAStr = AuthHeaderBuilder.serializeVerifyInfo(verify2FAInfo)
        // The header combines auth, passwordType, the fixed "2.0" literal and the 2FA string.
        // modifyCashToMargin repeats the same steps, so any change to the header format must be
        // made in both places.
        val authHeaderStr = AuthHeaderBuilder.buildAuthHeader(
            authHeaders.auth,
            passwordType,
            "2.0",
            twoFAStr
        )
        val pair = StringPair(authHeaders.first, authHeaderStr)
        // There is no withContext here, so the repository call runs in the caller's coroutine
        // context. The .entity call unwraps the response to the order data.
        return CashRepository.cancelIpo(pair, request).entity
    }

    suspend fun modifyCashToMargin(
        tradePassword: String?,
        passwordType: Int,
        req: IPOMarginReq?,
        verify2FAInfo: Verify2FAInfo?
    ): IpoApplyResp.OrderData {
        // Same auth-header sequence as cancelIpo, applied to the cash-to-margin change.
        val authHeaders = TradeHelper.fetchTradeAuth(tradePassword)
        val twoFAStr = AuthHeaderBuilder.serializeVerifyInfo(verify2FAInfo)
        val authHeaderStr = AuthHeaderBuilder.buildAuthHeader(
            authHeaders.auth,
            passwordType,
            "2.0",
            twoFAStr
        )
        val pair = StringPair(authHeaders.first, authHeaderStr)
        return CashRepository.modifyCashToMargin(pair, req).entity
    }

    suspend fun queryCoupons(req: CouponsReq): CouponLists {
        return withContext(Dispatchers.Default) {
            val defaultList = mutableListOf<CouponCard>()
            val voucherList = mutableListOf<CouponCard>()
            val rebateList = mutableListOf<CouponCard>()

            val result = MarketRepository.queryCoupons(req)
            // Each group from the repository carries a subType bucket. Null groups, null lists and
            // null coupons are all skipped.
            result.forEach { couponsData ->
                couponsData?.list?.forEachIndexed { index, coupon ->
                    coupon?.let {
                        // A coupon is usable only when its flag is exactly "0". Any other value,
                        // including null, marks it unavailable.
                        val isAvailable = coupon.flag == "0"
                        // Null text fields become empty strings, so CouponCard never holds null.
                        // isBestCoupon is true only for the first entry of a group's list, and
                        // only when that entry is usable. For flags ["1", "0"] no card is best,
                        // because the index counts positions in the raw list, nulls included.
                        val card = CouponCard(
                            name = it.cardName ?: "",
                            id = it.id ?: "",
                            moneyType = it.moneyType ?: "",
                            status = it.status ?: "",
                            timeLimit = it.timeLimit ?: "",
                            limitData = it.limit_data ?: "",
                            type = it.type ?: "",
                            money = it.rewardMoney ?: "",
                            isAvailable = isAvailable,
                            tip = coupon.tip ?: "",
                            isBestCoupon = isAvailable && index == 0,
                        )
                        // subTypes 1, 2 and 3 map to the default, voucher and rebate lists. Cards
                        // with any other subType are built and then dropped.
                        when (couponsData.subType) {
                            1 -> {
                                defaultList.add(card)
                            }
                            2 -> {
                                voucherList.add(card)
                            }
                            3 -> {
                                rebateList.add(card)
                            }
                        }
                    }
                }
            }

            // When two groups share a subType, their cards are appended in group order, so that
            // list can hold more than one best card.
            CouponLists(
                defaultList = defaultList,
                voucherList = voucherList,
                rebateList = rebateList,
            )
        }
    }

    suspend fun queryDiscountPackageList(
        marketCode: String,
        stockCode: String
    ): DiscountPackageResp.Data {
        return withContext(Dispatchers.Default) {
            MarketRepository.queryDiscountPackageList(marketCode, stockCode)
        }
    }
}
