/*
 * Keeps a map from function code to the subscription ids subscribed to it, built and emptied from
 * comma-separated code strings. It also registers listeners, tied to a lifecycle owner, on the
 * ShareFlowEventBus bus for a subscription id.
 */
package com.elmeto.nettylib.business.netty.utils

import androidx.lifecycle.LifecycleOwner
import com.elmeto.nettylib.ShareFlowEventBus
import com.elmeto.nettylib.business.netty.SubscribeResponseData

// 管理订阅以及订阅资产
// 1、存放订阅关系，也就是哪些标的订阅哪些东西，以及如何取消订阅
// 一对多
// 需要记录现在有哪些rids是订阅的
object SubscribeManager {
    /**
     * Key is a function code, value is its subscription ids; removeInListSet deletes a key once
     * its set empties.
     */
    @Volatile
    internal var subscribeFuncCodeListSet: MutableMap<Int,HashSet<Int>> = mutableMapOf()
    fun register(lifecycleOwner: LifecycleOwner, subscribeId: Int, action: (SubscribeResponseData) -> Unit){
        ShareFlowEventBus.getOrCreateBus<SubscribeResponseData>(subscribeId).register(lifecycleOwner, action)
    }
    // 加入队列中
    internal fun addInListSet(toFuncIds: String, subscribeId:Int){
        // toIntOrNull skips pieces that aren't plain integers, such as "" or " 2"; for "1,2,2" the
        // id joins codes 1 and 2 once each.
        val resultStrings = toFuncIds.split(',')
        resultStrings.forEach { funcCodeText->
            funcCodeText.toIntOrNull()?.let {funcCode->
                if (subscribeFuncCodeListSet[funcCode]==null){
                    subscribeFuncCodeListSet.put(funcCode, hashSetOf())
                }
                subscribeFuncCodeListSet[funcCode]?.add(subscribeId)
            }
        }
    }
    // 移除队列中
    internal fun removeInListSet(toFuncIds: String, subscribeId:Int){
        val resultStrings = toFuncIds.split(',')
        resultStrings.forEach { funcCodeText->
            funcCodeText.toIntOrNull()?.let {funcCode->
                if (subscribeFuncCodeListSet[funcCode]!=null){
                    subscribeFuncCodeListSet[funcCode]?.remove(subscribeId)
                }
                // Drops emptied entries: removing id 7 from {3:[7]} leaves an empty map.
                if (subscribeFuncCodeListSet[funcCode]?.size == 0){
                    subscribeFuncCodeListSet.remove(funcCode)
                }
            }
        }
    }
}
