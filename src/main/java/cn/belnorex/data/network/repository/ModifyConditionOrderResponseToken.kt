/*
 * Supplies a Gson type token so the generic BaseResponse<JsonElement> type is still known at
 * runtime when parsing.
 */
package cn.belnorex.data.network.repository

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class ModifyConditionOrderResponseToken :
    TypeToken<BaseResponse<JsonElement>>()
