/*
 * Groups the share-count, subscription, fee, tips and base-info models. newStockConfigModel starts
 * as null and, being a var, can be assigned after construction.
 */
package app.model.apply

import cn.belnorex.middleware.model.NewStockConfigModel

data class IpoSubscribeBundle(
    // 认购量组合
    val numberSharesSubscribeModel: NumberSharesSubscribeModel,
    // 认购组合
    val subscriptionModel: SubscriptionInfo,
    // 费用明细组合
    val ipoFeeDetailModel: IpoFeeDetailModel,
    // 提示组合
    val ipoTipsModel: IpoTipsModel,
    // 基础信息组合
    val ipoBaseInfoModel: IpoBaseInfoModel,
    // 绘制页面所需
    var newStockConfigModel: NewStockConfigModel? = null,
) {


}
