package app.asset.model

/**
 * @desc 交易功能类别入口集合
 */
class TradeFuncEntriesModel(
    val tradeFuncEntryModels: List<FuncEntryGroup>
)
