/*
 * Describes, for Gson, the JSON body of a cash and buying-power reply, which sits inside the
 * generic BaseResponse envelope as its Data type. Gson matches each JSON key to a property through
 * the exact string in its SerializedName, so a property can be renamed freely, but changing that
 * string breaks the mapping. Data carries three views of the cash position: a list of CashBalance,
 * a Breakdown split into wm and broker lists, and a list of CashBalanceForCurrency. Every property
 * is nullable and every amount or ratio is held as text, so readers must check for null and parse
 * before doing arithmetic.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Supplies Data as the type argument of BaseResponse; the classes below hold no logic and are
 * filled only by deserialization.
 */
class PurchasingPowerResponse : BaseResponse<PurchasingPowerResponse.Data>() {

    /**
     * The keys mix plain lower case with one snake-case key, cashbalances_breakdown, and must
     * match the server text exactly; a key missing from the reply leaves its property null.
     */
    class Data(
        @SerializedName("cashbalances")
        val cashBalances: List<CashBalance>?,
        @SerializedName("cashbalances_breakdown")
        val cashBalancesBreakdown: Breakdown?,
        @SerializedName("cashbalanceforcurrencies")
        val cashBalanceForCurrencies: List<CashBalanceForCurrency>?
    )

    /**
     * One currency's cash line. Some pairs share a label in the existing notes, such as
     * balanceForTrading and enableBalance, or frozenBalance and balanceOfFreezing, yet each is
     * read from its own key, so one may be set while the other is null. Key casing also varies,
     * lower case for some and camel case for others, so copy each key exactly as written when
     * adding a property.
     */
    class CashBalance(
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("balance")
        val balance: String?,                            //余额
        @SerializedName("balanceforunsettlement")
        val balanceForUnsettlement: String?,             //未交割金额
        @SerializedName("balancefortrading")
        val balanceForTrading: String?,                  //可交易余额
        @SerializedName("balanceforwithdrawal")
        val balanceForWithdrawal: String?,               //可提现余额
        @SerializedName("billBalance")
        val billBalance: String?,                        //订单余额
        @SerializedName("creditLine")
        val creditLine: String?,                         //信用线
        @SerializedName("enableBalance")
        val enableBalance: String?,                      //可交易金额
        @SerializedName("fetchBalance")
        val fetchBalance: String?,                       //可提现金额
        @SerializedName("frozenBalance")
        val frozenBalance: String?,                      //冻结金额
        @SerializedName("marginCall")
        val marginCall: String?,
        @SerializedName("marginRatio")
        val marginRatio: String?,
        @SerializedName("maxExposure")
        val maxExposure: String?,
        @SerializedName("mrgRatioCall")
        val mrgRatioCall: String?,                       //追保线
        @SerializedName("mrgRatioSell")
        val mrgRatioSell: String?,                       //强平线
        @SerializedName("mrgRatioWarn")
        val mrgRatioWarn: String?,                       //预警线
        @SerializedName("marginValue")
        val marginValue: String?,
        @SerializedName("tradeDayBalance")
        val tradeDayBalance: String?,                    //当日现金余额
        @SerializedName("uncomeBalance")
        val uncomeBalance: String?,
        @SerializedName("balanceoftransition")
        val balanceOfTransition: String?,                //转仓余额
        @SerializedName("balanceoffreezing")
        val balanceOfFreezing: String?                   //冻结金额
    )

    /**
     * Either list may be null or empty on its own; wm entries carry a currency, while broker
     * entries carry moneyType instead.
     */
    class Breakdown(
        @SerializedName("wm")
        val breakdownWms: List<BreakdownWm>?,            //现金余额明细
        @SerializedName("broker")
        val breakdownBrokers: List<BreakdownBroker>?     //券商资金余额
    )

    /**
     * Uses the same keys as the matching CashBalance properties, but keeps only the balance,
     * trading, withdrawal, unsettled, transition and freezing figures for one currency.
     */
    class BreakdownWm(
        @SerializedName("currency")
        val currency: String?,                           //货币
        @SerializedName("balance")
        val balance: String?,                            //总余额
        @SerializedName("balancefortrading")
        val balanceForTrading: String?,                  //可交易余额
        @SerializedName("balanceforwithdrawal")
        val balanceForWithdrawal: String?,               //可提现余额
        @SerializedName("balanceforunsettlement")
        val balanceForUnsettlement: String?,             //未交割金额
        @SerializedName("balanceoftransition")
        val balanceOfTransition: String?,                //转仓余额
        @SerializedName("balanceoffreezing")
        val balanceOfFreezing: String?                   //冻结金额
    )

    /**
     * Has no currency property, so pairing a broker entry with a wm entry by currency means
     * comparing moneyType with BreakdownWm.currency.
     */
    class BreakdownBroker(
        @SerializedName("billBalance")
        val billBalance: String?,                        //订单余额
        @SerializedName("creditLine")
        val creditLine: String?,                         //信用线
        @SerializedName("enableBalance")
        val enableBalance: String?,                      //可用余额
        @SerializedName("fetchBalance")
        val fetchBalance: String?,                       //可提现余额
        @SerializedName("frozenBalance")
        val frozenBalance: String?,                      //冻结金额
        @SerializedName("marginCall")
        val marginCall: String?,
        @SerializedName("marginRatio")
        val marginRatio: String?,
        @SerializedName("maxExposure")
        val maxExposure: String?,
        @SerializedName("moneyType")
        val moneyType: String?,                          //货币类型
        @SerializedName("mrgRatioCall")
        val mrgRatioCall: String?,                       //追保线
        @SerializedName("mrgRatioSell")
        val mrgRatioSell: String?,                       //强平线
        @SerializedName("mrgRatioWarn")
        val mrgRatioWarn: String?,                       //预警线
        @SerializedName("uncomeBalance")
        val uncomeBalance: String?
    )

    /**
     * Mirrors CashBalance but leaves out the credit line, the margin and ratio properties, and the
     * transition and freezing totals, so those keys are ignored here even if the server sends
     * them.
     */
    class CashBalanceForCurrency(
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("balance")
        val balance: String?,                            //余额
        @SerializedName("balanceforunsettlement")
        val balanceForUnsettlement: String?,             //未交割金额
        @SerializedName("balancefortrading")
        val balanceForTrading: String?,                  //可交易余额
        @SerializedName("balanceforwithdrawal")
        val balanceForWithdrawal: String?,               //可提现余额
        @SerializedName("billBalance")
        val billBalance: String?,                        //订单余额
        @SerializedName("enableBalance")
        val enableBalance: String?,                      //可交易金额
        @SerializedName("fetchBalance")
        val fetchBalance: String?,                       //可提现金额
        @SerializedName("frozenBalance")
        val frozenBalance: String?,                      //冻结金额
        @SerializedName("tradeDayBalance")
        val tradeDayBalance: String?,                    //当日现金余额
        @SerializedName("uncomeBalance")
        val uncomeBalance: String?
    )
}
