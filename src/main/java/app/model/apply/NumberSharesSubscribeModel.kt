/*
 * Holds the state for choosing a share count: the amount, price and method, the selectable item
 * list next to originItemModelList, and the current fee, interest and margin figures. Most fields
 * are vars changed in place. originItemModelList is val, while numberItemModelList is var and can
 * be replaced.
 */
package app.model.apply

import cn.belnorex.middleware.component.tradedialog.model.SubscriptionMethod
import cn.belnorex.middleware.model.ScaleModel
import java.math.BigDecimal

data class NumberSharesSubscribeModel(
    var applyAmount: BigDecimal,
    val moneyType: String,
    val enableBalance: String,
    val issuePrice: String,
    val ipoType: String,
    var ipoMethod: SubscriptionMethod,
    var numberItemChooseFormDialog: Boolean,
    var numberItemModelList: List<ApplyInfo>,
    val originItemModelList: List<ApplyInfo>,
    var marginInterest: BigDecimal,//融资利息
    var marginChargeFee: BigDecimal,//融资费率
    var cashChargeFee: BigDecimal,//现金费率
    var scaleModel: ScaleModel,
    val ipoBaseInfoModel: IpoBaseInfoModel,
    var marginUseCash: BigDecimal,
    var marginValue: BigDecimal
)
