/*
 * Describes the JSON body of a total stock assets reply. It carries the same three cash views as
 * PurchasingPowerResponse by reusing that class's nested types, plus a holdings object and a list
 * of stock values. Any edit to those shared nested classes changes how both replies are read.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class TotalStockAssetsResponse : BaseResponse<TotalStockAssetsResponse.Data>() {
    /**
     * The first three keys match PurchasingPowerResponse.Data exactly; stockHolding and
     * totalStockAsset are the only additions.
     */
    class Data(
        @SerializedName("cashbalances")
        val cashBalances: List<PurchasingPowerResponse.CashBalance>?,
        @SerializedName("cashbalances_breakdown")
        val cashBalancesBreakdown: PurchasingPowerResponse.Breakdown?,
        @SerializedName("cashbalanceforcurrencies")
        val cashBalanceForCurrencies: List<PurchasingPowerResponse.CashBalanceForCurrency>?,
        @SerializedName("stockHolding")
        val stockHolding: PositionAndFundResp.PositionAndFund?,
        @SerializedName("totalStockAsset")
        val totalStockAsset: List<TotalStockAsset>?
    )

    /**
     * Pairs a currency code with its stock asset value as text; a missing key leaves either
     * property null.
     */
    class TotalStockAsset(
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("stockAssetValue")
        val stockAssetValue: String?
    )
}
