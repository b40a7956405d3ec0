/*
 * Builds the groups of function entries for the all-services screen on the calling thread, with no
 * network request. The list is wrapped in a TradeFuncEntriesModel and posted as Result.Success
 * together with the Action the caller passed in.
 */
package cn.belnorex.trade.business

import android.content.Context
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import app.asset.model.FuncEntryGroup
import app.asset.model.TradeFuncEntriesModel

// Service types 1 and 2 each have a fixed list of entries; any other type has none
class TradeAllServiceViewModel : ViewModel() {

    val serviceResult = ExternalLiveData<Result<TradeFuncEntriesModel>>()

    /**
     * Every call posts a new Success result, even for an unknown type.
     */
    fun loadServices(context: Context, functionServiceType: Int, action: Action) {
        val serviceList = when (functionServiceType) {
            // Type 1 yields six groups, each built with createForType.
            1 -> {
                mutableListOf<FuncEntryGroup>().apply {
                    add(FuncEntryGroup.createForType(context, 11))
                    add(FuncEntryGroup.createForType(context, 12))
                    add(FuncEntryGroup.createForType(context, 13))
                    add(FuncEntryGroup.createForType(context, 18))
                    add(FuncEntryGroup.createForType(context, 19))
                    add(FuncEntryGroup.createForType(context, 16))
                }
            }
            // Type 2 yields three createForSubType groups followed by the type-16 group, which is
            // also the last group for type 1.
            2 -> {
                listOf(
                    FuncEntryGroup.createForSubType(context, 21),
                    FuncEntryGroup.createForSubType(context, 22),
                    FuncEntryGroup.createForSubType(context, 23),
                    FuncEntryGroup.createForType(context, 16)
                )
            }
            else -> listOf()
        }
        val tradeFuncEntriesModel = TradeFuncEntriesModel(serviceList)
        serviceResult.value = Result.Success(action, tradeFuncEntriesModel)
    }
}
