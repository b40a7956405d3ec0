/*
 * Builds list models for an account info page: a password tip with a tappable link, fee rows per
 * market from a fare response, and the ordered list of account entries. Fee rows hold lambdas that
 * produce text only when given a Context, so describeFee and describePlatformFee run at render
 * time against the captured fare. buildItemList reads account state from UserManager and
 * userProtocol. It appends the fare section only when a broker account exists.
 */
package cn.belnorex.mine.helper

import android.content.Context
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.margin.RouteNavigator
import res.ResColorIds
import app.res3.StringIds
import cn.belnorex.user.service.UserManager
import cn.belnorex.base.utils.SpanUtils
import cn.belnorex.data.network.entity.trade.FareListResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.FareTextFormatter
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.CommonSpannableTipModel
import cn.belnorex.middleware.model.CommonTipModel
import cn.belnorex.mine.model.MarketFeeItem
import cn.belnorex.mine.model.MineItemFactory

object MineListHelper {

    /**
     * The link is applied only when the tip's TextView is rendered, through the textSetter,
     * not when the model is built.
     */
    fun createPasswordTip(): CommonSpannableTipModel {
        return CommonSpannableTipModel(
            paddingTop = 12f,
            paddingBottom = 12f,
            textSetter = { normal ->
                bindPasswordLink(normal)
            },
        )
    }

    /**
     * Joins the fee text and fare range with ", ". A null fare passes nulls or empty strings,
     * leaving missing-data formatting to FareTextFormatter.
     */
    private fun describeFee(fare: FareListResponse.FareItem?, context: Context): String {
        val feeText = FareTextFormatter.formatFeeText(
            context,
            fare?.marketCode,
            fare?.feeCount,
            fare?.feeType,
            true,
        )
        val feeRange = FareTextFormatter.formatFareRangeByMarket(
            context,
            fare?.marketCode.orEmpty(),
            fare?.minFare.orEmpty(),
            fare?.maxFare.orEmpty()
        )
        return "$feeText, $feeRange"
    }

    /**
     * Missing platform values are passed as empty strings rather than null.
     */
    private fun describePlatformFee(fare: FareListResponse.FareItem?, context: Context): String {
        return FareTextFormatter.formatPlatformFee(
            context,
            fare?.marketCode.orEmpty(),
            fare?.feePlatform.orEmpty(),
            fare?.minFarePlatform.orEmpty(),
        )
    }

    @StringRes
    fun getMarketNameRes(marketCode: String): Int {
        // The match is exact and case-sensitive. The empty code used for a null fare maps to
        // market_other.
        return when (marketCode) {
            "sh" -> StringIds.market_sh
            "hk" -> StringIds.market_hk
            "us" -> StringIds.market_us
            else -> StringIds.market_other
        }
    }

    /**
     * The link substring of the tip is made clickable in primary_highlight and opens the password
     * screen.
     */
    private fun bindPasswordLink(normal: TextView) {
        val fullText = normal.context.getString(StringIds.modify_password_tip)
        val highlightText = normal.context.getString(StringIds.modify_password_link)

        SpanUtils.setClickableSpan(
            normal,
            fullText,
            highlightText,
            ContextCompat.getColor(normal.context, ResColorIds.primary_highlight)
        ) { openModifyPassword() }
    }

    fun openModifyPassword() {
        // Navigates by route path string, so the target screen is resolved at runtime by the
        // router.
        RouteNavigator.navigateWithBlock("/belnorex_passport/ModifyPasswordActivity")
    }

    /**
     * These three entrance items are the fallback when no fare list arrives and the default
     * fareModels for buildItemList.
     */
    fun createDefaultItems(): List<MarketFeeItem> {
        return listOf(
            MineItemFactory.createWealthEntrance(),
            MineItemFactory.createFeeEntrance(),
            MineItemFactory.createPointsEntrance()
        )
    }

    fun createFareItems(data: FareListResponse.Data?): List<MarketFeeItem> {
        // Null data or a null list yields the default entrance items instead of fee rows; an empty
        // list yields an empty list.
        val fareItemList = data?.fareItemList ?: return createDefaultItems()
        return fareItemList.map { fare ->
            val staticText = fare?.marketCode ?: ""
            // The boolean is true only when feePlatform is non-empty. A null entry in the list
            // still produces a row, named market_other.
            MarketFeeItem(
                getMarketNameRes(staticText),
                !fare?.feePlatform.isNullOrEmpty(),
                { context: Context ->
                    describeFee(fare, context)
                },
                { context: Context ->
                    describePlatformFee(fare, context)
                },
            )
        }
    }

    /**
     * Builds the item list of the basic info page.
     */
    fun buildItemList(clientId: Int, fareModels: List<MarketFeeItem> = createDefaultItems()): List<Any> {
        // The order is fixed: FNZ entrance, HS client (broker only), broker type, HK VIP, broker
        // account, then the fare tip and fare rows (broker only). Without a broker account the
        // list has 4 items. With one it has 6 plus the fare rows, for example 9 with the three
        // defaults.
        val userProtocol = MiddlewareManager.userProtocol
        val itemModels = mutableListOf<Any>()
        // The FNZ account counts as present when it has an id.
        val hasFnzAccount = UserManager.hasFnzAccount(clientId)
        val fnzAccountNo = UserManager.getFnzAcctId(clientId)
        val hasBrokerAccount = userProtocol.hasTradeAccount(clientId)
        val hsClientId = UserManager.getHsClientId(clientId)

        // Broker type is read even without a broker account, because createBrokerTypeEntrance
        // receives both values.
        val brokerType = UserManager.getClientKeyFor(clientId)
        val isHkVip= userProtocol.isVipUser()
        Logs.warn("basic info page get item model list, clientId = $clientId, hasFnzAccount = $hasFnzAccount, hasBrokerAccount = $hasBrokerAccount")

        itemModels.add(
            MineItemFactory.createFnzAccountEntrance(
                hasFnzAccount,
                fnzAccountNo
            )
        )

        if (hasBrokerAccount ) {
            Logs.warn("has broker account, add security account item")
            itemModels.add(MineItemFactory.createHsClientEntrance(hsClientId))
        }

        itemModels.add(
            MineItemFactory.createBrokerTypeEntrance(
                hasBrokerAccount,
                brokerType
            )
        )

        itemModels.add(
            MineItemFactory.createHkVipEntrance(isHkVip)
        )

        itemModels.add(MineItemFactory.createBrokerAccountEntrance(hasBrokerAccount))
        if (hasBrokerAccount) {
            Logs.warn("has broker account, add fare item")
            itemModels.add(
                CommonTipModel(
                    tipResId = StringIds.fare_section_title,
                    paddingTop = 10f,
                    paddingBottom = 10f,
                    backgroundColor = ResColorIds.fare_tip_background,
                )
            )
            // Fare rows follow the section tip directly, so they render under that heading.
            itemModels.addAll(fareModels)
        }

        return itemModels
    }

}
