/*
 * Bundles several config results into one read-only object and applies no null defaults of its
 * own.
 */
package cn.belnorex.middleware.model.config

class AggregationConfigureModel(
    val level2ReminderModels: List<FreeLevel2ReminderModel>,
    val personalOptionModel: DynamicTabModel,
    val newStockTipModel: NewStockTipModel,
    val showDigitalCurrencyTab: Boolean,
    val shareAsMiniProgram: Boolean,
    val showNorthAgreeAlert: Boolean,
    val isNorthAgreeCheck: Boolean
)
